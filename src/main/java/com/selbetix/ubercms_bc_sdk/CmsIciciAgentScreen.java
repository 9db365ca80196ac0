/*
 * Shows the collection details of the current QR record (stop id, client name, amount and a
 * breakdown by denomination), takes a 10-digit mobile number, a total confirmation and up to three
 * optional photos of the notes, then posts a confirmation to the server. onCreate binds the views
 * and fills them from Globals.qrInfo and Globals.qrResponse through setData, and reads the earlier
 * post model from the "postmodel" intent extra. A tap on collect checks the inputs, builds a new
 * IciciQrPostModel and runs QrPostTask, which posts it and, when the confirm succeeds and the
 * notes box is checked, uploads the photos as Base64 JPEGs. The task reports failure only through
 * Globals.lastErrMsg and isLogout. onPostExecute checks these through showErrorDialog and then
 * either shows an error or moves on to CmsSuccessScreen. The bitmaps list is shared by the camera
 * result, the image adapter, the delete popup and the upload.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.DenominationData;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciImagesModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsIciciAgentScreen extends BaseActivity {
    /**
     * Request code passed to startActivityForResult in takePicture and matched again in
     * onActivityResult.
     */
    public final static int REQUEST_CAMERA=1;
    private View blurView;
    /**
     * Captured photos in capture order; it is the backing list of imageAdapter, so any change must
     * be followed by refresh() for the list view to match.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Photo picked by a long press, kept until removeImage deletes it from bitmaps.
     */
    private Bitmap selBitmap = null;
    private List<DenominationData> denominationList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Set by the background task when a logout status comes back; showErrorDialog reads it to pick
     * the dialog variant and then resets it.
     */
    private boolean isLogout = false;
    /**
     * HTML escaping is off so characters of the Base64 strings such as '=' are written as they are
     * instead of as unicode escapes in the image JSON.
     */
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Holds the model from the intent extra until collect replaces it with the model that is
     * actually posted, which goNext then forwards.
     */
    private IciciQrPostModel iciciQrPostModel;
    /**
     * Mirrors notesCb; read on the background thread to decide whether photos are uploaded after
     * the confirm.
     */
    private boolean checked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets; while the keyboard is up, the bottom padding
        // becomes the keyboard height so the input fields stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If keyboard is displayed, adjust the padding for the keyboard
            if (imeInsets.bottom > 0) {
                // Ensure that padding is applied for the keyboard
                int bottomPadding = imeInsets.bottom; // Height of the keyboard
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
            }

            return insets;
        });
        // Light appearance gives dark status and navigation bar icons over the edge-to-edge
        // content.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Set light status bar icons
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // context and dataSource must be set before setData and the adapters, which use context,
        // and before any click reads dataSource.
        context = this;
        dataSource = new DataSource(this);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.icici));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);

        if(Utils.isValidString(version)){
            versionTv.setText("Version : "+version);
        }
        stopIdTv = findViewById(R.id.tv_stop_id);
        clientNameTv = findViewById(R.id.tv_client_name);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        mobileEt = findViewById(R.id.et_mobile);
        listView = findViewById(R.id.lv_denominations);
        totalCb = findViewById(R.id.cb_total);
        notesCb = findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListener);
        imagesLayout = findViewById(R.id.layout_images);
        longClickTv = findViewById(R.id.tv_long_click);
        addIv = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv = findViewById(R.id.lv_cap_images);
        // The adapter wraps the same bitmaps list, so additions and removals show up after
        // notifyDataSetChanged in refresh.
        imageAdapter = new ImageAdapter(context,R.layout.image_child,bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        imageLayout = findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // Returning true consumes every touch on this view, so touches on it are not passed on to
        // the views under it.
        blurView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume all touches on the full screen view
                return true;
            }

        });
        imageView = findViewById(R.id.iv_image_view);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        // setData reads only Globals, so it does not depend on the intent model parsed just below.
        setData();
        Gson gson = new Gson();
        // Model handed over by the previous screen; on collect its transaction id and status id
        // are copied into the new request.
        iciciQrPostModel = gson.fromJson(getIntent().getStringExtra("postmodel"),IciciQrPostModel.class);
        Utils.logD("fp agent screen :"+iciciQrPostModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored and the photo list stays unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CAMERA) {
            // Get the Uri of the captured image
            try {
                // The captured image's Uri comes back in the EXTRA_STREAM extra of the result
                // intent.
                Uri uri = (Uri) data.getExtras().get(Intent.EXTRA_STREAM);
                String uriStr = uri.toString();
                uri = Uri.parse(uriStr);
                Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context,uri);
                if(bitmap!=null){
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Landscape images are turned to portrait: a 4000x3000 bitmap is rotated 90
                    // degrees into 3000x4000, while a 3000x4000 one is copied unrotated.
                    if (w > h){
                        matrix.postRotate(90);
                    }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                    // The new photo is appended at the end, and refresh shows it together with the
                    // long-press hint.
                    bitmaps.add(bitmap);
                    refresh();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the in-app camera screen; its result comes back through onActivityResult under
     * REQUEST_CAMERA.
     */
    private void takePicture() {
        Intent intent = new Intent(context,CameraActivity.class);
        startActivityForResult(intent,REQUEST_CAMERA);
    }

    /**
     * Redraws the photo list and shows the long-press hint only while at least one photo exists.
     */
    private void refresh() {
        if (imageAdapter!=null) {
            imageAdapter.notifyDataSetChanged();
        }
        if(Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        }
        else{
            longClickTv.setVisibility(View.GONE);
        }
    }
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_add) {
                // Sizes 0, 1 and 2 allow another capture, so the list holds at most three photos;
                // at three the toast is shown instead.
                if (bitmaps.size()<=2) {
                    takePicture();
                }
                else{
                    Utils.showToast(context,getString(R.string.max_images));
                }
            }
            else if (id == R.id.btn_collect) {
                final String mobile = mobileEt.getText().toString().trim();
                // The trimmed number must be exactly 10 characters; whether they are digits is not
                // checked here.
                if (Utils.isValidString(mobile)&&mobile.length()==10){
                    if(totalCb.isChecked()) {
                        // Checks run in this order: mobile number, total checkbox, then at least
                        // one photo, which is required only while the notes box is checked.
                        if(!notesCb.isChecked() || (notesCb.isChecked() && Utils.isValidArrayList((ArrayList<?>) bitmaps))) {

                            Utils.dismissKeyboard(mobileEt);
                            IciciQrPostModel postModel = new IciciQrPostModel();
                            postModel.setQrInfo(Globals.qrInfo);
                            IciciQrPostModel qrModel = Globals.qrResponse.getData();
                            // When the QR response carries no data, the click does nothing and
                            // shows no message.
                            if(qrModel!=null){
                                // Overwrites the global corporate selection before it is copied
                                // into the request.
                                Globals.selectedCorporate = 443;
                                postModel.setBcLatitude(qrModel.getBcLatitude());
                                postModel.setBcLongitude(qrModel.getBcLongitude());
                                MerchantLoginData loginData = Globals.merchantLoginData;
                                if(loginData!=null) {
                                    Integer merchant_id = loginData.getMerchantId();
                                    if (merchant_id!=null) {
                                        // The bc id stays unset when there is no login data or no
                                        // merchant id.
                                        postModel.setBcId(merchant_id);
                                    }
                                }
                                // The login id is the value stored under the "USERNAME_PREF"
                                // preference.
                                postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                postModel.setCorporateId(Globals.selectedCorporate);
                                postModel.setImei(Utils.getImei(context));
                                postModel.setMobileNumber(mobile);
                                postModel.setStatusId(qrModel.getStatusId());
                                // The transaction id is copied only when present; the next line
                                // replaces the status id taken from qrModel with the one from the
                                // intent model.
                                if (iciciQrPostModel.getFingPayTransactionId() != null)
                                    postModel.setFingPayTransactionId(iciciQrPostModel.getFingPayTransactionId());
                                postModel.setStatusId(iciciQrPostModel.getStatusId());
                                postModel.setQrInfo(Globals.qrInfo);
                                // Keeps the model that was built so goNext forwards exactly what
                                // was posted.
                                iciciQrPostModel = postModel;
                                new QrPostTask().execute(postModel);
                            }
                        }
                        else{
                            Utils.showSimpleAlert(CmsIciciAgentScreen.this,getString(R.string.notes_confirm));
                        }
                    }
                    else{
                        Utils.showSimpleAlert(CmsIciciAgentScreen.this,getString(R.string.total_confirm));
                    }
                }
                else{
                    Utils.showSimpleAlert(CmsIciciAgentScreen.this,getString(R.string.valid_mobile));
                }
            }
            else if (id == R.id.btn_ok) {
                // OK closes the full-size image popup opened by a tap on a thumbnail.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Shows the photo section while the notes box is checked and hides it otherwise, keeping
     * checked in step with the box.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                CmsIciciAgentScreen.this.checked = true;
            }
            else{
                imagesLayout.setVisibility(View.GONE);
                CmsIciciAgentScreen.this.checked = false;
            }
        }
    };
    /**
     * Builds one row per denomination with a positive count, then a coins row and a TOTAL row. For
     * example, 3 notes of 500, 2 of 100 and 15 in coins give the rows 500 X (3, 1500), 100 X (2,
     * 200), Coins (-1, 15) and TOTAL (5, 1715). Nothing is filled and no adapter is set unless
     * both globals are non-null.
     */
    private void setData() {

        if(Globals.qrResponse!=null && Globals.qrInfo!=null){

            String stopId = Globals.qrInfo.getStopID();
            if(Utils.isValidString(stopId)){
                stopIdTv.setText(stopId);
            }

            IciciQrPostModel qrData = Globals.qrResponse.getData();
            String clientName = qrData != null ? qrData.getClientName() : null;
            if(clientName != null && Utils.isValidString(clientName)){
                clientNameTv.setText(clientName);
            }

            String totalAmount = Utils.getFormattedPrice(Globals.qrInfo.getTotalAmount());
            if(Utils.isValidString(totalAmount)){
                totalAmtTv.setText(totalAmount);
            }

            // A new list replaces the field each time, and the adapter built below is bound to it.
            denominationList = new ArrayList<>();
            double total = 0D;
            int count = 0;
            int value = Globals.qrInfo.getDenominations2000();
            if(value>0){
                total = total+(2000*value);
                count = count+value;
                denominationList.add(new DenominationData("2000 X ",value,2000*value));
            }
            value = Globals.qrInfo.getDenominations500();
            if(value>0){
                total = total+(500*value);
                count = count+value;
                denominationList.add(new DenominationData("500 X ",value,500*value));
            }
            value = Globals.qrInfo.getDenominations200();
            if(value>0){
                total = total+(200*value);
                count = count+value;
                denominationList.add(new DenominationData("200 X ",value,200*value));
            }
            value = Globals.qrInfo.getDenominations100();
            if(value>0){
                total = total+(100*value);
                count = count+value;
                denominationList.add(new DenominationData("100 X ",value,100*value));
            }
            value = Globals.qrInfo.getDenominations50();
            if(value>0){
                total = total+(50*value);
                count = count+value;
                denominationList.add(new DenominationData("50 X ",value,50*value));
            }
            value = Globals.qrInfo.getDenominations20();
            if(value>0){
                total = total+(20*value);
                count = count+value;
                denominationList.add(new DenominationData("20 X ",value,20*value));
            }
            value = Globals.qrInfo.getDenominations10();
            if(value>0){
                total = total+(10*value);
                count = count+value;
                denominationList.add(new DenominationData("10 X ",value,10*value));
            }
            // coins add to the total value but not to the note count
            value = Globals.qrInfo.getDenominationsCoins();
            if(value>0){
                total = total+(1D*value);
                // A count of -1 marks the coins row; MyAdapter shows it as " - ".
                denominationList.add(new DenominationData("Coins",-1,1D*value));
            }
            // TOTAL is always the last row; its count covers notes only, while its value also
            // includes coins.
            denominationList.add(new DenominationData("TOTAL",count,total));
            adapter = new MyAdapter(context,R.layout.denomination_child,denominationList);
            listView.setAdapter(adapter);
        }
    }



    /**
     * Returns false when an error message was waiting and the dialog was shown, and true when
     * there was none, which callers take as success.
     */
    private boolean showErrorDialog() {
        if(Globals.lastErrMsg!=null && Globals.lastErrMsg.length()>0) {
            if (isLogout) {
                isLogout = false;
                // The last argument is true only after a logout status; isLogout is reset first so
                // later errors get the plain dialog.
                errDlg = new CustomDialogRnfi(CmsIciciAgentScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsIciciAgentScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message keeps the next check from showing the same error again.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Shows the captured photos as thumbnails; a tap opens the full-size popup, and a long press
     * offers deletion.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;
        public ImageAdapter(Context context, int layoutId, List<Bitmap> objects) {
            super(context, 0, objects);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call instead of reusing convertView; the row position
            // is stored in the image tag for the listeners.
            convertView = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = convertView.findViewById(R.id.iv_image);
            viewHolder.image.setTag(Integer.valueOf(position));
            convertView.setTag(viewHolder);

            Bitmap item = getItem(position);
            if(item!=null) {
                viewHolder.image.setImageBitmap(item);
            }
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position comes from the tag set when the row was built, not from the
                    // outer parameter.
                    int position = (int) v.getTag();
                    Bitmap item = ImageAdapter.this.getItem(position);
                    if(item!=null){
                        // Remembers the photo so removeImage can delete it, then asks for
                        // confirmation.
                        selBitmap = item;
                        showPopUp();
                    }

                    return true;
                }
            });
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Bitmap item = ImageAdapter.this.getItem(position);
                    if(item!=null){
                        // Puts the tapped photo in the popup image view and shows the popup, which
                        // the OK button hides.
                        imageView.setImageBitmap(item);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog for deleting the photo held in selBitmap.
     */
    public void showPopUp(){
        Dialog errorDialog = new CustomDialog2(CmsIciciAgentScreen.this, getString(R.string.del_image));
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    /**
     * Does nothing when no photo is selected; otherwise it removes the first matching entry,
     * redraws and clears the selection so a second call cannot remove anything.
     */
    public void removeImage(){
        if(selBitmap!=null){
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

    /**
     * Compresses to JPEG at quality 70 and encodes with NO_WRAP, so the result is a single line
     * with no line breaks.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Posts the confirmation and, if needed, the photos, then hands control back on the UI thread.
     * doInBackground records results only in Globals and isLogout, and onPostExecute reads them
     * there.
     */
    public class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Any open progress dialog is closed before a new one is shown, and the old error is
            // cleared so it cannot fail this post.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(IciciQrPostModel... models) {
            try {
                String url = FingPayUtils.getIciciQrConfirmUrl();
                String requestString = "";
                IciciQrPostModel postModel = models[0];
                // Without a valid URL or model the request stays empty and nothing is sent; with
                // no error recorded, onPostExecute then goes on as on success.
                if(Utils.isValidString(url) && postModel!=null){
                    requestString = gson.toJson(postModel);
                }
                if(Utils.isValidString(requestString)){
                    Utils.logD(requestString);
                    InputStream response = HttpRequest.postData(url,requestString,context);
                    // A null response stream also leaves no error message, so the flow carries on
                    // to the success screen.
                    if(response!=null){
                        PaymentResponse paymentResponse =
                                (PaymentResponse) Utils.parseResponse(response, PaymentResponse.class);
                        if(paymentResponse!=null){
                            Utils.logD(paymentResponse.toString());
                            long responseCode = paymentResponse.getStatusCode();
                            // status codes 10006 and 10018 flag a logout
                            if(responseCode==10006||responseCode==10018){
                                isLogout = true;
                                Globals.lastErrMsg = paymentResponse.getMessage();
                            }
                            else if(paymentResponse.isStatus()){
                                Globals.paymentResponse = paymentResponse;
                                if(checked){
                                    if(Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                        url = FingPayUtils.getIciciPostImagesUrl();
                                        IciciImagesModel model = new IciciImagesModel();
                                        // The status id of the posted model ties the uploaded
                                        // images to that confirmation.
                                        model.setStatusId(postModel.getStatusId());
                                        List<String> images = new ArrayList<>();
                                        for (Bitmap bitmap : bitmaps) {
                                            String base = encodeTobase64(bitmap);
                                            // Photos whose encoding comes out empty are skipped
                                            // rather than sent as empty strings.
                                            if (Utils.isValidString(base))
                                                images.add(base);
                                        }
                                        model.setImages(images);
                                        requestString = imageGson.toJson(model);
                                        if (Utils.isValidString(requestString)) {
                                            response = HttpRequest.postData(url, requestString, context);
                                            if (response != null) {
                                                GeneralResponse generalResponse = (GeneralResponse) Utils.parseResponse(response, GeneralResponse.class);
                                                if (generalResponse != null) {
                                                    Utils.logD(generalResponse.toString());
                                                    // A failed upload stores its message, so the flow
                                                    // stops with an error even though the confirm
                                                    // succeeded; isLogout is set when the code read
                                                    // matches either listed value.
                                                    if (!generalResponse.isStatus()) {
                                                        responseCode = paymentResponse.getStatusCode();
                                                        if(responseCode==10006||responseCode==10018){
                                                            isLogout = true;
                                                            Globals.lastErrMsg = generalResponse.getMessage();
                                                        }
                                                        else {
                                                            Globals.lastErrMsg = generalResponse.getMessage();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else{
                                // The server rejected the confirm; its message becomes the error
                                // shown.
                                Globals.lastErrMsg = paymentResponse.getMessage();
                            }
                        }
                        else{
                            // The response could not be parsed into a PaymentResponse.
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            }
            catch(Exception e) {
                // A message recorded before the exception is kept; the exception text is used only
                // when none exists.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result is always null; onPostExecute relies only on the globals written above.
            return null;
        }

        @Override
        public void onPostExecute(String s) {

            // Moves on only when no error message is waiting; otherwise the dialog from
            // showErrorDialog stays on screen.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Forwards the trimmed mobile number and the posted model as JSON under "postmodel".
     * FORWARD_RESULT passes the success screen's result to this screen's caller, and finish
     * removes this screen from the back stack.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.putExtra("mobile", mobileEt.getText().toString().trim());
        intent.putExtra("postmodel",new Gson().toJson(iciciQrPostModel));
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }


    private CustomDialogRnfi errDlg;
    private TextView screenTv;
    private Context context;
    private DataSource dataSource;
    private TextView stopIdTv;
    private TextView clientNameTv;
    private TextView totalAmtTv;
    private EditText mobileEt;
    private NonScrollableListView listView;
    private CheckBox totalCb;
    private TextView longClickTv;
    private CheckBox notesCb;
    private LinearLayout imagesLayout;
    private ImageView addIv;
    private ListView capImagesLv;
    private Button collectBtn;
    private RelativeLayout imageLayout;
    private ImageView imageView;
    private Button okBtn;
    private MyAdapter adapter;
    private ImageAdapter imageAdapter;
    private TextView versionTv;

    /**
     * Renders one denomination row per item as label, count and formatted value, including the
     * coins and TOTAL rows built by setData.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private LayoutInflater inflater;
        private int layoutId;
        public MyAdapter(Context context, int layoutId, List<DenominationData> objects) {
            super(context, 0, objects);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; the holder is stored as a tag but is not read
            // back.
            convertView = inflater.inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.denominationTv = convertView.findViewById(R.id.tv_denomination);
            viewHolder.countTv = convertView.findViewById(R.id.tv_count);
            viewHolder.valueTv = convertView.findViewById(R.id.tv_value);
            convertView.setTag(viewHolder);

            DenominationData data = getItem(position);
            String denomination = data.getDenomination();
            if(Utils.isValidString(denomination)){
                viewHolder.denominationTv.setText(denomination);
            }
            int count = data.getCount();
            // The coins row carries -1 as its count and shows " - " in place of a number.
            if(count!=-1) {
                viewHolder.countTv.setText(String.valueOf(data.getCount()));
            }
            else{
                viewHolder.countTv.setText(" - ");
            }
            // The value is formatted with the grouping pattern passed to Utils.getFormattedPrice
            // and left blank if formatting yields nothing.
            String value = Utils.getFormattedPrice(data.getTotal(),"#,##,##,##0");
            if(Utils.isValidString(value)){
                viewHolder.valueTv.setText(value);
            }

            return convertView;
        }
    }

    /**
     * Holds the three text views of a denomination row.
     */
    public class ViewHolder{
        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

    /**
     * Holds the thumbnail view of a photo row.
     */
    public class ImageViewHolder{
        public ImageView image;
    }
}
