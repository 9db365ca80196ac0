/*
 * Shows an agent's cash pickup confirmation screen. It fills a denomination table from the scanned
 * QR data held in Globals, lets the agent photograph the notes, and posts a confirmation to the
 * confirm URL given by FingPayUtils. Tapping the add icon starts CameraActivity; the image it
 * returns is turned to portrait and appended to the bitmap list that ImageAdapter shows. Pressing
 * collect checks the mobile number and both check boxes, builds a post model and runs QrPostTask,
 * which sends the confirmation and then, while the notes box is checked, the images as Base64. The
 * task reports back only through Globals.lastErrMsg and the isLogout flag, and onPostExecute
 * either shows an error dialog or opens CmsSuccessScreen.
 */
package com.selbetix.ubercms_bc_sdk;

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

/**
 * All screen state lives in instance fields, so the click listeners, the adapters and the
 * AsyncTask below read and write the same fields.
 */
public class CmsConfidencePetroleumAgentScreen extends BaseActivity {

    /**
     * Request code passed to startActivityForResult in takePicture; onActivityResult acts only on
     * a result that carries this code.
     */
    public static final int REQUEST_CAMERA = 1;
    private MyAdapter adapter;
    private Context context;
    private Button collectBtn;
    private Button okBtn;
    private ImageAdapter imageAdapter;
    private EditText mobileEt;
    private CheckBox notesCb;
    private CheckBox totalCb;
    private LinearLayout imagesLayout;
    private ListView capImagesLv;
    private ImageView imageView;
    private RelativeLayout imageLayout;
    private View blurView;
    private TextView clientNameTv;
    private TextView longClickTv;
    private NonScrollableListView listView;
    private TextView screenTv;
    private TextView stopIdTv;
    private TextView totalAmtTv;
    private TextView versionTv;
    private ImageView addIv;
    private CustomDialogRnfi errDlg;
    private DataSource dataSource;
    /**
     * Backing list for ImageAdapter: refresh notifies the adapter after each change, and
     * QrPostTask reads this same list from its background thread to build the image upload.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Bitmap picked by the last long press, held until removeImage drops it from the list and
     * resets this field to null.
     */
    private Bitmap selBitmap = null;

    /**
     * Rows for the denomination table, rebuilt by setData with a TOTAL row at the end.
     */
    private List<DenominationData> denominationList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Set by QrPostTask when the server returns either of two specific status codes;
     * showErrorDialog reads and clears it and then builds its dialog with the last flag set to
     * true.
     */
    private boolean isLogout = false;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Mirrors the notes check box through changeListener; QrPostTask uploads images only while
     * this is true.
     */
    private boolean checked = false;
    /**
     * First parsed from the postmodel intent extra in onCreate, then replaced by the model built
     * on collect, which goNext forwards to CmsSuccessScreen.
     */
    private IciciQrPostModel iciciQrPostModel;

    /**
     * Shows each captured bitmap: a tap opens it in the full-size popup, and a long press selects
     * it and opens the delete dialog.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {
        private int layoutId;
        private LayoutInflater inflater;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            // A new row is inflated for every position instead of reusing the passed view, so a
            // fresh holder is built on each call.
            View rowView = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder = new ImageViewHolder();
            holder.image = rowView.findViewById(R.id.iv_image);
            // The position is stored on the image view, so each listener looks up its bitmap from
            // the tag when it is clicked.
            holder.image.setTag(pos);
            rowView.setTag(holder);
            final Bitmap bitmap = getItem(pos);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            }
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        // Remembered for removeImage; returning true consumes the long press, so
                        // no click follows it.
                        selBitmap = bitmap;
                        showPopUp();
                    }
                    return true;
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = (Integer) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        // Fills the popup image and shows the overlay; the OK button hides it
                        // again.
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return rowView;
        }
    }

    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Keeps the images section and the checked flag in step with the notes box: checking it shows
     * the section and enables the upload, unchecking it hides the section.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);

                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);

                checked = false;
            }
        }
    };

    /**
     * Call after every change to bitmaps: it notifies the image adapter and shows the long-click
     * hint only when Utils.isValidArrayList accepts the list.
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode,
                                    final Intent data) {
        // Nothing is done unless the result is RESULT_OK and the request code is REQUEST_CAMERA.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            try {
                // The image location is read from the EXTRA_STREAM extra of the returned intent,
                // then parsed back into a Uri before BitmapScalingUtil loads it.
                Bundle b = data.getExtras();
                Uri filePath = (Uri) b.get(Intent.EXTRA_STREAM);
                String filePath2 = filePath.toString();
                Uri filepath3 = Uri.parse(filePath2);
                Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context,
                        filepath3);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix mat = new Matrix();
                    // Landscape images are turned a quarter turn so that every stored image is
                    // portrait; for example a 1600 by 1200 bitmap becomes 1200 by 1600, while a
                    // 1200 by 1600 one is copied without rotation.
                    if (width > height) {
                        mat.postRotate(90);
                    }
                    Bitmap bitmapImage = Bitmap.createBitmap(bitmap, 0, 0,
                            width, height, mat, true);
                    // The image is appended after the existing ones; this path does no count
                    // check, because the limit is applied before the camera is opened.
                    bitmaps.add(bitmapImage);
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
     * Binds the views and listeners, fills the table from Globals, then parses the incoming post
     * model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);

        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets; while the keyboard is up, its inset
        // replaces the bottom padding so the fields stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply padding to the main view
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
           // Pad the bottom for the keyboard while it is shown
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Dark status and navigation bar icons, for a light background under edge-to-edge
            // drawing.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // Kept for the adapters, the dialogs and QrPostTask, which all run after onCreate returns.
        context = this;
        dataSource = new DataSource(this);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.confidence_petroleum));
        versionTv = findViewById(R.id.tv_version);
        String versionName = Utils.getVersion(context);
        if (Utils.isValidString(versionName)) {
            versionTv.setText("Version : " + versionName);
        }
        stopIdTv = findViewById(R.id.tv_stop_id);
        clientNameTv = findViewById(R.id.tv_client_name);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        mobileEt = findViewById(R.id.et_mobile);
        listView = findViewById(R.id.lv_denominations);

        totalCb = findViewById(R.id.cb_total);
        notesCb = findViewById(R.id.cb_notes);
        // Only the notes box has a listener; the total box is read once, when collect is pressed.
        notesCb.setOnCheckedChangeListener(changeListener);
        imagesLayout = findViewById(R.id.layout_images);
        longClickTv = findViewById(R.id.tv_long_click);
        addIv = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv = findViewById(R.id.lv_cap_images);
        // The adapter wraps the bitmaps field itself, so later additions show up after refresh.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // The blur view consumes every touch, so the views behind the image popup cannot be tapped
        // while it is shown.
        blurView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        imageView = findViewById(R.id.iv_image_view);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        // setData runs before the intent model is parsed because it needs only Globals.
        setData();

        // The postmodel extra holds JSON for an IciciQrPostModel; Gson returns null when the extra
        // is absent.
        iciciQrPostModel = new Gson().fromJson(
                getIntent().getStringExtra("postmodel"),
                IciciQrPostModel.class);

        Utils.logD("fp agent screen :"+iciciQrPostModel);
    }

    private void setData() {
        // Rows are built only when both Globals.qrResponse and Globals.qrInfo are set; otherwise
        // the list gets no adapter.
        if (Globals.qrResponse != null
                && Globals.qrInfo != null) {
            String stopId = Globals.qrInfo.getStopID();
            if (Utils.isValidString(stopId)) {
                stopIdTv.setText(stopId);
            }

            String clientName = Globals.qrResponse.getData().getClientName();
            if (Utils.isValidString(clientName)) {
                clientNameTv.setText(clientName);
            }
            String totamt = Utils.getFormattedPrice(Globals.qrInfo
                    .getTotalAmount());
            if (Utils.isValidString(totamt)) {
                totalAmtTv.setText(totamt);
            }

            denominationList = new ArrayList<DenominationData>();

            // tot counts notes and total sums their value; each non-zero denomination adds one
            // row, highest denomination first.
            int tot = 0;
            double total = 0;
            DenominationData data = null;

            // For example, 3 notes of 500 and 4 of 100 give rows worth 1500 and 400, a tot of 7
            // and a total of 1900.
            int count = Globals.qrInfo.getDenominations2000();
            if (count > 0) {
                total = total + (count * 2000);
                tot = tot + count;
                data = new DenominationData("2000 X ", count, (count * 2000));
                denominationList.add(data);
            }

            count = Globals.qrInfo.getDenominations500();
            if (count > 0) {
                total = total + (count * 500);
                tot = tot + count;
                data = new DenominationData("500 X ", count, (count * 500));
                denominationList.add(data);
            }

            count = Globals.qrInfo.getDenominations200();
            if (count > 0) {
                total = total + (count * 200);
                tot = tot + count;
                data = new DenominationData("200 X ", count, (count * 200));
                denominationList.add(data);
            }

            count = Globals.qrInfo.getDenominations100();
            if (count > 0) {
                total = total + (count * 100);
                tot = tot + count;
                data = new DenominationData("100 X ", count, (count * 100));
                denominationList.add(data);
            }

            count = Globals.qrInfo.getDenominations50();
            if (count > 0) {
                total = total + (count * 50);
                tot = tot + count;
                data = new DenominationData("50 X ", count, (count * 50));
                denominationList.add(data);
            }

            count = Globals.qrInfo.getDenominations20();
            if (count > 0) {
                total = total + (count * 20);
                tot = tot + count;
                data = new DenominationData("20 X ", count, (count * 20));
                denominationList.add(data);
            }


            count = Globals.qrInfo.getDenominations10();
            if (count > 0) {
                total = total + (count * 10);
                tot = tot + count;
                data = new DenominationData("10 X ", count, (count * 10));
                denominationList.add(data);
            }


            // Coins are a single amount, not a count: the value is added to total but not to tot,
            // and the row's count of -1 makes MyAdapter print a dash.
            int coins = Globals.qrInfo.getDenominationsCoins();
            if (coins > 0) {
                total = total + (coins);
                data = new DenominationData("Coins", -1, coins);
                denominationList.add(data);
            }

            // The TOTAL row is always added last, even when every count is zero, and then shows 0
            // notes and 0.
            data = new DenominationData("TOTAL", tot, total);

            denominationList.add(data);

            adapter = new MyAdapter(context, R.layout.denomination_child,
                    denominationList);

            listView.setAdapter(adapter);
        }
    }

    /**
     * Shared click handler for the add icon, the collect button and the popup OK button, told
     * apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.iv_add) {
                // Opens the camera only while at most two images exist, so this button can bring
                // the list to three at most; with three images the max_images toast appears
                // instead.
                if (getBitmaps().size() <= 2) {
                    takePicture();
                } else {
                    Utils.showToast(context,
                            getString(R.string.max_images));
                }

            } else if (id == R.id.btn_collect) {
                String mob = mobileEt.getText().toString().trim();
                // The trimmed number must be exactly 10 characters long; no digit check is made
                // here.
                if (Utils.isValidString(mob) && mob.length() == 10) {
                    boolean flag = totalCb.isChecked();
                    // Unless the total box is checked, the total_confirm alert is shown and
                    // nothing is posted.
                    if (flag) {
                        boolean flag1 = notesCb.isChecked();
                        // The condition reduces to notes checked with no captured images, which
                        // asks the agent to add photos; with notes unchecked, or with images
                        // present, the post goes ahead.
                        if (flag1
                                && (!flag1 || !Utils
                                .isValidArrayList((ArrayList<?>) getBitmaps()))) {
                            Utils.showSimpleAlert(
                                    CmsConfidencePetroleumAgentScreen.this,
                                    getString(R.string.notes_confirm));
                        } else {

                            Utils.dismissKeyboard(mobileEt);
                            IciciQrPostModel postModel = new IciciQrPostModel();
                            postModel.setQrInfo(Globals.qrInfo);
                            // The post goes ahead only when the QR response carries data; its
                            // coordinates and status id seed the new model.
                            IciciQrPostModel upiModel = Globals.qrResponse.getData();
                            if (upiModel != null) {
                                // The same corporate id is written both to Globals and to the
                                // model.
                                Globals.selectedCorporate = 443;

                                postModel.setBcLatitude(upiModel
                                        .getBcLatitude());
                                postModel.setBcLongitude(upiModel
                                        .getBcLongitude());
                                MerchantLoginData data = Globals.merchantLoginData;
                                if (data != null) {
                                    Integer bcId = data.getMerchantId();
                                    if (bcId != null) {
                                        postModel.setBcId(bcId);
                                    }
                                }
                                // The login id comes from the USERNAME_PREF entry of the
                                // DataSource preferences.
                                postModel.setBcLoginId(dataSource.shardPreferences
                                        .getValue("USERNAME_PREF"));
                                postModel.setCorporateId(443);
                                postModel.setImei(Utils.getImei(context));
                                postModel.setMobileNumber(mob);
                                postModel.setStatusId(upiModel.getStatusId());
                                // The transaction id is copied from the model received in the
                                // intent, but only when it is present.
                                if(iciciQrPostModel.getFingPayTransactionId()!=null) {
                                    postModel.setFingPayTransactionId(iciciQrPostModel.getFingPayTransactionId());
                                }
                                // This replaces the status id taken from the QR response with the
                                // one from the intent model; the image upload later reuses this
                                // value.
                                postModel.setStatusId(iciciQrPostModel.getStatusId());
                                postModel.setQrInfo(Globals.qrInfo);
                                // Stored before the task starts, so goNext forwards exactly the
                                // model that was posted.
                                setIciciQrPostModel(postModel);
                                new QrPostTask().execute(postModel);
                            }
                        }
                    }
                    else {
                        Utils.showSimpleAlert(
                                CmsConfidencePetroleumAgentScreen.this,
                                getString(R.string.total_confirm));
                    }
                } else {
                    Utils.showSimpleAlert(
                            CmsConfidencePetroleumAgentScreen.this,
                            getString(R.string.valid_mobile));
                }
            } else if (id == R.id.btn_ok) {
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shows the non-cancelable delete-image dialog while selBitmap holds the long-pressed image.
     */
    public void showPopUp() {
        CustomDialog2 dlg = new CustomDialog2(
                CmsConfidencePetroleumAgentScreen.this,
                getString(R.string.del_image));
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Renders the denomination rows: a count of -1 marks the coins row and prints as a dash, and
     * values go through Utils.getFormattedPrice with the pattern #,##,##,##0.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int layoutId,
                         List<DenominationData> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            // As in ImageAdapter, every row is inflated anew and the passed view is not reused.
            View rowView = inflater.inflate(layoutId, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.denominationTv = (TextView) rowView
                    .findViewById(R.id.tv_denomination);
            holder.countTv = rowView.findViewById(R.id.tv_count);
            holder.valueTv = rowView.findViewById(R.id.tv_value);
            rowView.setTag(holder);
            DenominationData data = getItem(pos);
            String denomination = data.getDenomination();
            if (Utils.isValidString(denomination)) {
                holder.denominationTv.setText(denomination);
            }
            int count = data.getCount();
            if (count != -1) {
                holder.countTv.setText(String.valueOf(count));
            } else {
                holder.countTv.setText(" - ");
            }

            String total = Utils.getFormattedPrice((data.getTotal()),
                    "#,##,##,##0");
            if (Utils.isValidString(total)) {
                holder.valueTv.setText(total);
            }

            return rowView;
        }
    }

    public class ViewHolder {
        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

    /**
     * Posts the confirmation and, after a success, the images, off the main thread; outcomes
     * travel through Globals and isLogout because the returned string is always null.
     */
    public class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        public String doInBackground(IciciQrPostModel... params) {
            try {
                String url = FingPayUtils.getIciciQrConfirmUrl();
                String json = "";
                IciciQrPostModel postModel = params[0];
                // The body is built only when the URL is valid and a model was passed; otherwise
                // json stays empty and no request is sent.
                if (Utils.isValidString(url) && postModel != null) {
                    json = gson.toJson(postModel);
                }
                if (Utils.isValidString(json)) {
                    Utils.logD(json);
                    InputStream is = HttpRequest.postData(url, json,
                            context);
                    if (is != null) {
                        PaymentResponse response = (PaymentResponse) Utils
                                .parseResponse(is, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // Either of these two codes marks the session for logout: isLogout is
                            // set and the server message becomes the error.
                            if (statusCode == 10006L
                                    || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else if (response.isStatus()) {
                                Globals.paymentResponse = response;
                                // posting images
                                if (isChecked2()) {
                                    if (Utils
                                            .isValidArrayList((ArrayList<?>) getBitmaps())) {
                                        String imageUrl = FingPayUtils
                                                .getIciciPostImagesUrl();
                                        IciciImagesModel data = new IciciImagesModel();
                                        // The status id ties the images to the confirmation that
                                        // was just posted.
                                        data.setStatusId(postModel.getStatusId());
                                        List<String> images = new ArrayList<String>();
                                        List<Bitmap> bitmaps = getBitmaps();
                                        for (Bitmap bitmap : bitmaps) {
                                            // Each bitmap becomes a JPEG Base64 string; empty
                                            // results are skipped, so the list can hold fewer
                                            // entries than there are images.
                                            String base64 = encodeTobase64(bitmap);
                                            if (Utils.isValidString(base64)) {
                                                images.add(base64);
                                            }
                                        }
                                        data.setImages(images);
                                        json = getImageGson().toJson(data);
                                        if (Utils.isValidString(json)) {
                                            is = HttpRequest.postData(imageUrl,
                                                    json, context);
                                            if (is != null) {
                                                GeneralResponse generalResponse = (GeneralResponse) Utils
                                                        .parseResponse(is,
                                                                GeneralResponse.class);
                                                if (generalResponse != null) {
                                                    Utils.logD(generalResponse
                                                            .toString());
                                                    // When the image upload fails, its message is stored
                                                    // as the error, which keeps onPostExecute from
                                                    // opening the success screen.
                                                    if (!generalResponse
                                                            .isStatus()) {
                                                        statusCode = response
                                                                .getStatusCode();
                                                        if (statusCode == 10006L
                                                                || statusCode == 10018L) {
                                                            isLogout = true;
                                                            Globals.lastErrMsg = generalResponse
                                                                    .getMessage();
                                                        } else {
                                                            Globals.lastErrMsg = generalResponse
                                                                    .getMessage();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A false status without either special code shows the server
                                // message.
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            // A response that could not be parsed shows the response_null string
                            // as the error.
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }

            } catch (Exception e) {
                // An earlier message is kept; otherwise the exception text becomes the error shown
                // to the agent.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String jsonString) {
            // showErrorDialog returns true only when no error message is pending; then the
            // progress dialog closes and the success screen opens.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(jsonString);
        }

        @Override
        public void onPreExecute() {
            // Clears any earlier progress dialog and error message so the later check sees only
            // this run's outcome, then shows a new progress dialog.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Returns false and shows a non-cancelable alert when Globals.lastErrMsg is not empty; both
     * the message and isLogout are reset, so the next run starts clean.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        String msg = Globals.lastErrMsg;
        if (msg != null && msg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,
                        true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false,
                        false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared before the dialog is shown, so the same message cannot appear twice.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            flag = false;
        }
        return flag;
    }

    /**
     * Passes the mobile number and the posted model as JSON to CmsSuccessScreen;
     * FLAG_ACTIVITY_FORWARD_RESULT hands any result request from this screen's caller on to it,
     * and finish removes this screen.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.putExtra("mobile", mobileEt.getText().toString().trim());
        intent.putExtra("postmodel", gson.toJson(iciciQrPostModel));
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * The captured image comes back to onActivityResult under REQUEST_CAMERA.
     */
    private void takePicture() {
        Intent intent = new Intent(context, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Compresses at JPEG quality 70 and encodes with NO_WRAP, so the string has no line breaks
     * inside the JSON body.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public Gson getImageGson() {
        return imageGson;
    }

    /**
     * Removes the long-pressed bitmap, if there is one, refreshes the list and clears the
     * selection; with no selection it does nothing.
     */
    public void removeImage() {
        if (selBitmap != null) {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

    /**
     * Read from the background task; it gives the state of the notes box at the time of the read.
     */
    public boolean isChecked2() {
        return checked;
    }

    /**
     * Sets the same flag that the notes listener updates; the check box itself is not changed.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIciciQrPostModel(IciciQrPostModel postModel) {
        this.iciciQrPostModel = postModel;
    }
}
