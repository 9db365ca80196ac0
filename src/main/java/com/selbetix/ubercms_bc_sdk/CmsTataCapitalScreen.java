/*
 * Shows one collection order from the response model passed in the launching intent: stop id,
 * client name, total and a per-denomination breakdown with a TOTAL row. The user enters a 10-digit
 * mobile number, must tick the total confirmation, and may tick the notes confirmation, which then
 * requires up to three camera photos. Collect builds a payment request and posts it on a
 * background task; if notes were confirmed, the photos are then uploaded as Base64 JPEGs.
 * Background errors travel through Globals.lastErrMsg and isLogout, which onPostExecute checks
 * through showErrorDialog. Only when no error is pending does it open the OTP screen with the
 * mobile number, request and response models.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataQrDenominations;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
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

public class CmsTataCapitalScreen extends BaseActivity
{
    private Context                 context;
    private DataSource              dataSource;
    /**
     * Request code passed to startActivityForResult in takePicture and matched again in
     * onActivityResult.
     */
    public static final int         REQUEST_CAMERA      = 1;
    private TextView                screenTv, versionTv,stopIdTv, clientNameTv, totalAmtTv, longClickTv;
    private EditText                mobileEt;
    private NonScrollableListView   listView;
    private ListView                capImagesLv;
    private CheckBox                totalCb, notesCb;
    private Button                  collectBtn, okBtn;
    private ImageView               addIv, imageView;
    private MyAdapter               adapter;
    private LinearLayout            imagesLayout;
    private RelativeLayout          imageLayout;
    private View                    blurView;
    /**
     * The same list instance backs ImageAdapter, so every add or remove must be followed by
     * refresh() to redraw. The upload in QrPostTask also reads it from the background thread.
     */
    private List<Bitmap>            bitmaps             = new ArrayList<>();
    private ImageAdapter            imageAdapter;
    /**
     * Set by a long click on a thumbnail and consumed by removeImage, which clears it again.
     */
    private Bitmap                  selBitmap           = null;
    private CustomDialogRnfi errDlg;
    /**
     * Set on the background thread when a response carries status code 10006 or 10018. Read and
     * reset by showErrorDialog to pick the dialog variant.
     */
    private boolean                 isLogout            = false;

    private List<DenominationData>  denominationList    = new ArrayList<>();
    public  TataCapitalQrResponseModel qrResponseModel;
    /**
     * imageGson disables HTML escaping so Base64 characters such as '=' are written literally
     * rather than as unicode escapes in the image upload body; gson is used for the payment
     * request and the denomination JSON.
     */
    private Gson gson = new Gson(), imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Kept after Collect so goNext can forward the exact request that was posted.
     */
    private TataInitPaymentReqModel paymentReqModel;
    /**
     * Mirrors notesCb through changeListener, so the background task reads a plain flag rather
     * than the view.
     */
    private boolean                 checked             = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.cms_icici_agent_screen);

        // Edge-to-edge drawing means the root view must pad itself; the listener below supplies
        // that padding from the current insets.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            // If IME is open, use that inset, else fall back to system bars
            v.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
            );

            // If the keyboard is open, use its inset as the bottom padding
            if (ime.bottom > 0) {
                // Overrides only the bottom padding while the keyboard is showing. For example, a
                // 48px navigation bar with a 300px keyboard open gives a bottom padding of 300,
                // keeping the mobile field and Collect button above the keyboard.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Dark system bar icons
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // getInsetsController may return null, so the light-bar appearance is only applied when a
        // controller exists.
        if (windowInsetsController != null)
        {
            windowInsetsController.setAppearanceLightStatusBars(true); // icons dark
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context         = CmsTataCapitalScreen.this;
        dataSource      = new DataSource(this);
        Intent intent   = getIntent();
        if (intent != null)
        {
            // If the extra is missing, qrResponseModel stays null. setData then leaves the summary
            // blank and Collect silently does nothing.
            qrResponseModel = (TataCapitalQrResponseModel) intent.getSerializableExtra("RESP_MODEL");
        }

        screenTv = findViewById(R.id.tv_screen_name);
        // Four specific corporate ids get fixed titles. Every other id takes the super merchant
        // name from Globals.selectedCorporateModel, which must then be non-null.
        if (Globals.selectedCorporate == 1099)
        {
            screenTv.setText("Partner Finance");
        }
        else if (Globals.selectedCorporate == 1108)
        {
            screenTv.setText("Partner Logistics");
        }
        else if (Globals.selectedCorporate == 1117)
        {
            screenTv.setText("Partner Services");
        }
        else if (Globals.selectedCorporate == 1131)
        {
            screenTv.setText(getString(R.string.rnvp_tch));
        }
        else
        {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }

        versionTv       = findViewById(R.id.tv_version);
        String version  = Utils.getVersion(context);
        if (Utils.isValidString(version))
        {
            versionTv.setText("Version : " + version);
        }

        stopIdTv        = findViewById(R.id.tv_stop_id);
        clientNameTv    = findViewById(R.id.tv_client_name);
        totalAmtTv      = findViewById(R.id.tv_total_amount);
        mobileEt        = findViewById(R.id.et_mobile);
        listView        = findViewById(R.id.lv_denominations);
        totalCb         = findViewById(R.id.cb_total);
        notesCb         = findViewById(R.id.cb_notes);
        // Ticking notes reveals the image capture section and sets the checked flag the upload
        // depends on.
        notesCb.setOnCheckedChangeListener(changeListener);
        imagesLayout    = findViewById(R.id.layout_images);
        longClickTv     = findViewById(R.id.tv_long_click);
        addIv           = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv     = findViewById(R.id.lv_cap_images);
        imageAdapter    = new ImageAdapter(context, R.layout.image_child, bitmaps);
        // The adapter wraps the bitmaps field itself, not a copy, so changes to that list show
        // after notifyDataSetChanged.
        capImagesLv.setAdapter(imageAdapter);

        collectBtn      = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout         = findViewById(R.id.layout_image_popup);
        blurView            = findViewById(R.id.view_blur_image);
        // Returning true consumes every touch on the blur layer, so controls behind the image
        // preview popup can't be tapped while it is open.
        blurView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        imageView           = findViewById(R.id.iv_image_view);
        okBtn               = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);

        // Must run after the views above are bound, because setData writes into them.
        setData();
    }

    private void goNext()
    {
        // The mobile number is trimmed the same way the Collect validation trimmed it, so the next
        // screen receives the validated value.
        Intent i = new Intent(context, CmsTataOtpScreen.class);
        // FORWARD_RESULT hands any result this activity owes its caller to the next screen.
        // finish() then removes this screen so Back does not return to it.
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        i.putExtra("mobile", mobileEt.getText().toString().trim());
        i.putExtra("postmodel", paymentReqModel);
        i.putExtra("RESP_MODEL", qrResponseModel);
        startActivity(i);

        finish();
    }

    /**
     * Redraws the thumbnail list and shows the long-click hint only while at least one image is
     * held.
     */
    private void refresh()
    {
        if (imageAdapter != null)
        {
            imageAdapter.notifyDataSetChanged();
        }

        if (Utils.isValidArrayList((ArrayList) bitmaps))
        {
            longClickTv.setVisibility(View.VISIBLE);
        }
        else
        {
            longClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header and builds the denomination table. Each non-null count in the JSON adds a
     * row of count times face value. A 2000 count of 0 still adds a row, while a missing one adds
     * none.
     */
    private void setData()
    {
        if (qrResponseModel != null)
        {
            String stopId = qrResponseModel.getStopId();
            if (Utils.isValidString(stopId))
            {
                stopIdTv.setText(stopId);
            }

            String clientName = qrResponseModel.getClientName();
            if (Utils.isValidString(clientName))
            {
                clientNameTv.setText(clientName);
            }

            String total = Utils.getFormattedPrice(qrResponseModel.getTotalAmount());
            if (Utils.isValidString(total))
            {
                totalAmtTv.setText(total);
            }

            // The list is rebuilt from scratch, so calling setData again does not duplicate rows.
            denominationList = new ArrayList<>();
            String denomination = qrResponseModel.getDenominations();
            TataQrDenominations denominationObj = null;

            int totalCount      = 0;
            double totalValue   = 0;

            // With no denomination string, denominationObj stays null and the table holds only a
            // TOTAL row of count 0 and value 0.
            if (Utils.isValidString(denomination))
            {
                denominationObj = gson.fromJson(denomination, TataQrDenominations.class);
            }

            if (denominationObj != null)
            {
                Utils.logD(denominationObj.toString());

                // Rows are added from the largest note down, so the table order is fixed
                // regardless of JSON field order.
                Integer denom2000 = denominationObj.getDenominations2000();
                if ( denom2000!= null)
                {
                    double amt = denom2000*2000;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom2000;
                    denominationList.add(new DenominationData("2000 X ", denom2000, amt));
                }

                Integer denom500 = denominationObj.getDenominations500();
                if (denom500 != null)
                {
                    double amt = denom500*500;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom500;
                    denominationList.add(new DenominationData("500 X ", denom500, amt));
                }

                Integer denom200 = denominationObj.getDenominations200();
                if (denom200 != null)
                {
                    double amt = denom200*200;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom200;
                    denominationList.add(new DenominationData("200 X ", denom200, amt));
                }

                Integer denom100 = denominationObj.getDenominations100();
                if (denom100 != null)
                {
                    double amt = denom100*100;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom100;
                    denominationList.add(new DenominationData("100 X ", denom100, amt));
                }

                Integer denom50 = denominationObj.getDenominations50();
                if (denom50 != null)
                {
                    double amt = denom50*50;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom50;
                    denominationList.add(new DenominationData("50 X ", denom50, amt));
                }

                Integer denom20 = denominationObj.getDenominations20();
                if (denom20 != null)
                {
                    double amt = denom20*20;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom20;
                    denominationList.add(new DenominationData("20 X ", denom20, amt));
                }

                Integer denom10 = denominationObj.getDenominations10();
                if (denom10 != null)
                {
                    double amt = denom10*10;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom10;
                    denominationList.add(new DenominationData("10 X ", denom10, amt));
                }

                Integer denom5 = denominationObj.getDenominations5();
                if (denom5 != null)
                {
                    double amt = denom5*5;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom5;
                    denominationList.add(new DenominationData("5 X", denom5, amt));
                }

                Integer denom2 = denominationObj.getDenominations2();
                if (denom2 != null)
                {
                    double amt = denom2*2;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom2;
                    denominationList.add(new DenominationData("2 X", denom2, amt));
                }

                Integer denom1 = denominationObj.getDenominations1();
                if (denom1 != null)
                {
                    // The face value is 1, so the amount is the count itself.
                    double amt = (double) denom1;
                    totalValue = totalValue+amt;
                    totalCount = totalCount+denom1;
                    denominationList.add(new DenominationData("1 X", denom1, amt));
                }
            }

            // Accumulated from the rows above. For example, 3 notes of 500 and 2 of 100 give rows
            // 1500 and 200 and a TOTAL row of count 5 and value 1700.
            denominationList.add(new DenominationData("TOTAL", totalCount, totalValue));
            adapter = new MyAdapter(context, R.layout.denomination_child, denominationList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Returns true when no error message is pending, letting the caller continue. Otherwise it
     * shows the message in a non-cancelable dialog, clears it and returns false.
     */
    private boolean showErrorDialog()
    {
        boolean status = true;

        if ((Globals.lastErrMsg != null) && (Globals.lastErrMsg.length() > 0))
        {
            if (isLogout)
            {
                isLogout = false;
                // The fourth argument is true only when the failure came with a logout status
                // code. isLogout is reset first so a later error does not reuse it.
                errDlg  = new CustomDialogRnfi(CmsTataCapitalScreen.this, Globals.lastErrMsg, false, true);
            }
            else
            {
                errDlg  = new CustomDialogRnfi(CmsTataCapitalScreen.this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the global message stops the same error from being shown again on the next
            // check.
            Globals.lastErrMsg = "";

            // Any progress dialog still open from the background task is dismissed before the
            // alert appears.
            Utils.dismissProgressDialog();
            errDlg.show();

            status = false;
        }

        return status;
    }

    private View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // One listener serves three views, told apart by id: the add-image icon, the Collect
            // button and the popup OK button.
            int id = v.getId();
            if (id == R.id.iv_add)
            {
                // A new photo is allowed while 0, 1 or 2 are held, so at most three images can be
                // captured.
                if (bitmaps.size()<=2)
                {
                    takePicture();
                }
                else
                {
                    Utils.showToast(context, getString(R.string.max_images));
                }

            }
            else if (id == R.id.btn_collect)
            {
                String mobile = mobileEt.getText().toString().trim();

                // The trimmed mobile must be exactly 10 characters; only length is checked here.
                if (!Utils.isValidString(mobile) || (mobile.length() != 10))
                {
                    Utils.showSimpleAlert(CmsTataCapitalScreen.this, getString(R.string.valid_mobile));
                }
                else if (totalCb.isChecked())
                {
                    // When notes are confirmed, at least one captured image is also required
                    // before posting. Without notes, the request is posted with no image check.
                    if (notesCb.isChecked())
                    {
                        if ((notesCb.isChecked()) && (Utils.isValidArrayList((ArrayList)bitmaps)))
                        {
                            Utils.dismissKeyboard(mobileEt);
                            if (qrResponseModel != null)
                            {
                                TataInitPaymentReqModel model = new TataInitPaymentReqModel();
                                model.setMobileNumber(mobile);
                                // The login id comes from the stored USERNAME_PREF value; the drop
                                // amount is the full total from the response model, not the sum of
                                // the denomination table.
                                model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                model.setCorporateSuperMerchantId(Globals.selectedCorporate);
                                model.setDropAmount(qrResponseModel.getTotalAmount());

                                // The transaction id is copied only when the response holds a
                                // non-empty one; otherwise the request field is left unset.
                                TataCapitalQrResponseModel res  = qrResponseModel;

                                if (res != null)
                                {
                                    String txnId                = res.getFingpayTxnId();
                                    if (Utils.isValidString(txnId))
                                    {
                                        model.setFingpayTxnId(txnId);
                                    }
                                }

                                // Stored before the task starts so goNext can forward it once the
                                // post succeeds.
                                paymentReqModel             = model;
                                new QrPostTask().execute(model);
                            }
                        }
                        else
                        {
                            Utils.showSimpleAlert(CmsTataCapitalScreen.this, getString(R.string.notes_confirm));
                        }
                    }
                    else
                    {
                        // This branch builds the same request as above but skips the image
                        // requirement, since notes were not confirmed.
                        Utils.dismissKeyboard(mobileEt);
                        if (qrResponseModel != null)
                        {
                            TataInitPaymentReqModel model = new TataInitPaymentReqModel();
                            model.setMobileNumber(mobile);
                            model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                            model.setCorporateSuperMerchantId(Globals.selectedCorporate);
                            model.setDropAmount(qrResponseModel.getTotalAmount());

                            TataCapitalQrResponseModel res  = qrResponseModel;

                            if (res != null)
                            {
                                String txnId                = res.getFingpayTxnId();
                                if (Utils.isValidString(txnId))
                                {
                                    model.setFingpayTxnId(txnId);
                                }
                            }

                            paymentReqModel             = model;
                            new QrPostTask().execute(model);
                        }
                    }
                }
                else
                {
                    // This alert appears when the mobile number is valid but the total
                    // confirmation is not ticked.
                    Utils.showSimpleAlert(CmsTataCapitalScreen.this, getString(R.string.total_confirm));
                }
            }
            else if (id == R.id.btn_ok)
            {
                // Hides the full-size image preview opened by tapping a thumbnail.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Posts the payment request off the UI thread. The String result is always null; success or
     * failure is reported only through Globals.lastErrMsg and isLogout, read in onPostExecute.
     */
    public class QrPostTask extends AsyncTask<TataInitPaymentReqModel, Object, String>
    {
        @Override
        public String doInBackground(TataInitPaymentReqModel... objects)
        {
            try
            {
                String url      = FingPayUtils.getTataCapitalInitPaymentUrl();
                String input    = "";
                // Only the first argument is used; execute is always called with one model.
                TataInitPaymentReqModel model = objects[0];

                // input stays empty when the URL is invalid or the model is null, and in that case
                // nothing is sent.
                if (Utils.isValidString(url) && (model != null))
                {
                    input = gson.toJson(model);
                }

                if (Utils.isValidString(input))
                {
                    Utils.logD(input);
                    InputStream inputStream = HttpRequest.postData(url, input, context);

                    if (inputStream != null)
                    {
                        GeneralResponse resp              = Utils.parseResponse(inputStream, GeneralResponse.class);
                        if (resp != null)
                        {
                            Utils.logD(resp.toString());
                            long statusId   = resp.getStatusCode();
                            // These two status codes are handled as logout cases. The message is
                            // stored and isLogout makes showErrorDialog pick its logout variant.
                            if ((statusId == 10006L) || (statusId == 10018L))
                            {
                                isLogout    = true;
                                Globals.lastErrMsg          = resp.getMessage();
                            }
                            else if (resp.isStatus())
                            {
                                // Images are uploaded only after the payment post succeeds, and
                                // only if notes are confirmed and at least one image is held. An
                                // upload failure still sets an error, which stops navigation to
                                // the next screen.
                                if ((checked) && (Utils.isValidArrayList((ArrayList)bitmaps)))
                                {
                                    // Post Images here
                                    String url1                     = FingPayUtils.getIciciPostImagesUrl();
                                    IciciImagesModel imagesModel    = new IciciImagesModel();
                                    // The upload is keyed by the status id from the response model
                                    // received at launch.
                                    imagesModel.setStatusId(qrResponseModel.getStatusId());
                                    List<String> images = new ArrayList<>();
                                    for (Bitmap bitmap : (ArrayList<Bitmap>) bitmaps)
                                    {
                                        String image = encodeTobase64(bitmap);
                                        if (Utils.isValidString(image))
                                        {
                                            images.add(image);
                                        }
                                    }

                                    // Bitmaps whose encoding comes out empty are skipped, so the
                                    // list may hold fewer entries than bitmaps.
                                    imagesModel.setImages(images);
                                    String input1 = imageGson.toJson(imagesModel);
                                    if (Utils.isValidString(input1))
                                    {
                                        InputStream inputStream1 = HttpRequest.postData(url1, input1, context);

                                        if (inputStream1 != null)
                                        {
                                            GeneralResponse response = Utils.parseResponse(inputStream1, GeneralResponse.class);
                                            if (response != null)
                                            {
                                                Utils.logD(response.toString());
                                                // A successful upload leaves lastErrMsg empty, so
                                                // onPostExecute goes on to the next screen.
                                                if (!response.isStatus())
                                                {
                                                    statusId   = response.getStatusCode();
                                                    if ((statusId == 10006L) || (statusId == 10018L))
                                                    {
                                                        isLogout    = true;
                                                        Globals.lastErrMsg         = response.getMessage();
                                                    }
                                                    else
                                                    {
                                                        Globals.lastErrMsg          = response.getMessage();
                                                    }
                                                }
                                            }
                                            else if (!Utils.isValidString(Globals.lastErrMsg))
                                            {
                                                Globals.lastErrMsg          = getString(R.string.response_null);
                                            }
                                        }
                                        else if (!Utils.isValidString(Globals.lastErrMsg))
                                        {
                                            Globals.lastErrMsg              = getString(R.string.response_null);
                                        }
                                    }
                                }
                            }
                            else
                            {
                                Globals.lastErrMsg              = resp.getMessage();
                            }
                        }
                        else if (!Utils.isValidString(Globals.lastErrMsg))
                        {
                            Globals.lastErrMsg              = getString(R.string.response_null);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception, including a parse failure, becomes the error text unless a
                // message was already recorded, so the earlier, more specific message wins.
                if (!Utils.isValidString(Globals.lastErrMsg))
                {
                    Globals.lastErrMsg         = e.toString();
                }
            }

            // Callers must not read this value; the outcome lives in the globals set above.
            return null;
        }

        @Override
        public void onPostExecute(String result)
        {
            // Navigation happens only when showErrorDialog finds no pending message. Otherwise the
            // user stays on this screen with the alert.
            if (showErrorDialog())
            {
                Utils.dismissProgressDialog();
                goNext();
            }

            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute()
        {
            Utils.dismissProgressDialog();

            // The message is cleared before the request so a stale error from an earlier action
            // cannot block this one.
            Globals.lastErrMsg  = "";
            Utils.getProgressDialog(context);
        }
    }

    /**
     * Renders one denomination row per item, including the TOTAL row, inflating a fresh row view
     * on each getView call.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData>
    {
        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layoutId, List<DenominationData> data)
        {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            convertView                 = inflater.inflate(layoutId, parent, false);
            ViewHolder holder           = new ViewHolder();
            holder.denominationTv       = convertView.findViewById(R.id.tv_denomination);
            holder.countTv              = convertView.findViewById(R.id.tv_count);
            holder.valueTv              = convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);

            DenominationData data       = getItem(position);
            String denomination         = data.getDenomination();

            if (Utils.isValidString(denomination))
            {
                holder.denominationTv.setText(denomination);
            }

            int count                   = data.getCount();
            // A count of -1 is shown as a dash instead of a number.
            if (count == -1)
            {
                holder.countTv.setText(" - ");
            }
            else
            {
                holder.countTv.setText(String.valueOf(count));
            }

            // The value is formatted with a grouping pattern; if formatting yields an empty
            // string, the value cell keeps its layout default.
            String total                = Utils.getFormattedPrice(data.getTotal(), "#,##,##,##0");
            if (Utils.isValidString(total))
            {
                holder.valueTv.setText(total);
            }

            return convertView;
        }
    }

    public class ViewHolder
    {
        public TextView countTv, denominationTv, valueTv;
    }

    /**
     * Compresses the bitmap to JPEG at quality 70 and returns the bytes as Base64. NO_WRAP keeps
     * the string on one line with no newline characters inside the JSON body.
     */
    public static String encodeTobase64(Bitmap image)
    {
        Bitmap immagex              = image;
        ByteArrayOutputStream baos  = new ByteArrayOutputStream();
        immagex.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b                    = baos.toByteArray();
        String imageEncoded         = Base64.encodeToString(b, Base64.NO_WRAP);

        return imageEncoded;
    }

    /**
     * Keeps the images section visibility and the checked flag in step with notesCb. Unticking
     * hides the section but keeps the captured bitmaps; they are just not uploaded.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (isChecked)
            {
                imagesLayout.setVisibility(View.VISIBLE);
                checked             = true;
            }
            else
            {
                imagesLayout.setVisibility(View.GONE);
                checked             = false;
            }
        }
    };

    /**
     * The result comes back through onActivityResult under REQUEST_CAMERA.
     */
    private void takePicture()
    {
        // create Intent to take a picture and return control to the calling application
        Intent intent = new Intent(context, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled captures and other request codes are ignored, so no image is added.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == REQUEST_CAMERA)
            {
                try
                {
                    // The camera screen must return the picture Uri in the EXTRA_STREAM extra.
                    String picUri = ((Uri) data.getExtras().get(Intent.EXTRA_STREAM)).toString();

                    Bitmap myBitmap             = null;
                    myBitmap                    = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(picUri));
                    if (myBitmap != null)
                    {
                        int width               = myBitmap.getWidth();
                        int height              = myBitmap.getHeight();
                        Matrix matrix           = new Matrix();

                        // Landscape captures are turned upright. For example, a 4000x3000 bitmap
                        // becomes 3000x4000, while a portrait or square one passes through
                        // unrotated.
                        if (width > height)
                        {
                            matrix.postRotate(90);
                        }

                        // The full source rectangle is used with the matrix and filtering on, so
                        // the rotated copy is smoothed.
                        Bitmap rotatedBitmap    = Bitmap.createBitmap(
                                myBitmap,
                                0,
                                0,
                                width,
                                height,
                                matrix,
                                true
                        );

                        // Appended to the shared list, then refresh() redraws the thumbnails and
                        // shows the long-click hint.
                        bitmaps.add(rotatedBitmap);
                        refresh();
                    }
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows captured thumbnails. A tap opens the full-size preview, and a long press asks to
     * delete that image.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap>
    {
        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> data)
        {
            super(context, 0, data);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            convertView                 = inflater.inflate(layoutId, parent, false);
            ImageViewHolder holder      = new ImageViewHolder();
            holder.image                = convertView.findViewById(R.id.iv_image);
            // The position is stored as the view's tag so the click handlers, created once per
            // row, look up the right bitmap when they fire.
            holder.image.setTag(position);
            convertView.setTag(holder);
            Bitmap bitmap               = getItem(position);

            if (bitmap != null)
            {
                holder.image.setImageBitmap(bitmap);
            }

            // A long press records the bitmap in selBitmap and opens the delete confirmation;
            // removeImage later acts on that selection.
            holder.image.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View view)
                {
                    int position        = (int) view.getTag();
                    Bitmap bitmap       = getItem(position);
                    if (bitmap != null)
                    {
                        selBitmap       = bitmap;
                        showPopUp();
                    }

                    return true;
                }
            });

            // A tap shows the bitmap in the preview layer; the OK button in the main listener
            // hides it again.
            holder.image.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int position        = (int) view.getTag();
                    Bitmap bitmap       = getItem(position);
                    if (bitmap != null)
                    {
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            return convertView;
        }
    }

    public class ImageViewHolder
    {
        public ImageView image;
    }

    /**
     * Removes the bitmap chosen by the last long press from the shared list, redraws, then clears
     * the selection. It does nothing if no image is selected.
     */
    public void removeImage()
    {
        if (selBitmap != null)
        {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap       = null;
        }
    }

    /**
     * Shows the non-cancelable delete confirmation for the image chosen by long press.
     */
    public void showPopUp()
    {
        Dialog dialog = new CustomDialog2(CmsTataCapitalScreen.this, getString(R.string.del_image));
        dialog.setCancelable(false);
        dialog.show();
    }
}
