/*
 * Activity where an agent enters how many notes of each face value were collected, sees the
 * running total, optionally photographs damaged and counterfeit notes, and submits. Nine count
 * fields each have a watcher that writes count times face value into a matching TextView, and
 * setTotal sums those TextViews into the total label; the Collect handler reads the same TextViews
 * again to validate. Two flows share the screen: when onCreate finds the loan-payment extra it
 * fills custData and Collect posts a drop request through InitiateTask, otherwise data comes from
 * Globals.uberCmsValidateResponseModel and confirmationTask posts a reference confirmation.
 * Captured images arrive in onActivityResult and are kept in two bitmap lists shown by two
 * adapters. Both tasks report failures through Globals.lastErrMsg, which showErrorDialog reads
 * before the screen moves on.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CameraPreviewCamNew;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.data.DenominationData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsDenominationsModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsFakeDenominationsModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsIciciDenominationsScreen extends BaseActivity {
    private Camera mCamera;
    private CustomDialog errDlg;
    private TextView clientNameTv, totalAmtTv;
    public TextView totalAmountTxt, totalAmountTxtColon;
    private CheckBox totalCb, notesCb, fakenotesCb;
    private LinearLayout imagesLayout, camerly, mainly;
    private LinearLayout fakeimagesLayout;
    private NonScrollableListView listView;
    private ListView capImagesLv;
    public static final int REQUEST_CAMERA = 1;
    private CameraPreviewCamNew mCameraPreview;
    private ListView fakecapImagesLv;
    private ImageAdapter imageAdapter;
    private FakeNotesImageAdapter imageAdapterfakenotes;
    private Button  collectBtn;
    private Uri imageUri;
    private Button okBtn;

    private String merchantid;
    private RelativeLayout imageLayout;
    private RelativeLayout fakeimageLayout;
    private View blurView, fakeblurView;
    private String base64 = "";
    private String imagePath = "";
    private String respBase64 = "";
    private ImageView imageView, addIv;
    private TextView longClickTv;
    private TextView fakelongClickTv;
    /**
     * Damaged-note images shown by imageAdapter. The add handler allows at most three, and on
     * Collect they are JPEG-encoded into the confirmation request.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Counterfeit-note images shown by imageAdapterfakenotes, with the same three-image cap as
     * bitmaps.
     */
    private List<Bitmap> fakenotesbitmaps = new ArrayList<>();
    /**
     * Image chosen by a long press, held until removeImage deletes it. removeImage checks
     * selFakenotesBitmap first, so a set fake selection decides the target list.
     */
    private Bitmap selBitmap = null;
    private Bitmap selFakenotesBitmap = null;
    private EditText et500, et200, et100, et50, et20, et10, et5, et2, et1, et2000;
    private TextView tv500, tv200, tv100, tv50, tv20, tv10, tv5, tv2, tv1, tv_loan_num, tv2000;
    private Button fakeokBtn;//fake
    private ImageView fakeimageView,fakeaddIv;//fake image
    private EditText denomination1Et, denomination2Et, denomination3Et;//fake
    private EditText countdenominations1Et, countdenominations2Et, countdenominations3Et;//fake
    private TextView totalCountTv;
    private EditText mobileEt;
    private TextView screenTv, versionTv, stopIdTv, totalCalcTv;
    private DataSource dataSource;
    public PGSCustData custData;
    public String emailId;
    private String txnId, secretkey, name, mobileNumber;
    /**
     * Expected amount as text. In the loan flow setData sets it to odCharges plus odAmount, and
     * Collect compares the counted total with it.
     */
    private String imei, amount;
    /**
     * odAmount and odCharges arrive as strings from the intent and are parsed with
     * Double.parseDouble in setData and on Collect; superMerchId is parsed as an int in onCreate
     * and again on Collect.
     */
    private String odAmount, odCharges, superMerchId, uniqueid;
    /**
     * Static reference to the current activity, set in onCreate and used by the adapters, dialogs,
     * image helpers and both tasks.
     */
    private static Context context;
    private List<DenominationData> denominationList = new ArrayList<>();
    private Gson gson = new Gson();
    private boolean isLogout = false;
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Set by either check box listener to that box's new state, so it follows whichever box was
     * toggled last. Collect encodes images only while it is true.
     */
    private boolean checked = false;
    /**
     * Tells the camera case of onActivityResult which list a new image goes to; set by the add
     * icon that opened the chooser.
     */
    private boolean isFakeCapture = false;


    /**
     * The watchers add each row value to total. The figure shown in the label and sent on Collect
     * is recomputed by setTotal from the row TextViews instead.
     */
    public int total = 0, secondaryTotal = 0;
    /**
     * Location read from the intent in the loan flow, 0.0 when an extra is missing; left null in
     * the reference flow.
     */
    private Double latitude, longitude;

    /**
     * Single click handler for both add icons, the Collect button and both popup OK buttons,
     * chosen by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_add) {
                isFakeCapture = false;
                // An add is allowed while 0, 1 or 2 images are held, so the list tops out at
                // three: with three held, size 3 is greater than 2 and the toast is shown instead.
                if (bitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.iv_fakeadd) {
                // The fake-note add icon checks the size of fakenotesbitmaps the same way before
                // opening the picker.
                isFakeCapture = true;
                if (fakenotesbitmaps.size() <= 2) {
                    selectImage();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_collect) {
                // The six fake-note fields are read up front. They feed both the empty-form check
                // and the fake denomination model further down.
                String countdenow = countdenominations1Et.getText().toString().trim();
                String countdentwo = countdenominations2Et.getText().toString().trim();
                String countdenthree = countdenominations3Et.getText().toString().trim();
                String denom = denomination1Et.getText().toString().trim();
                String denomtwo = denomination2Et.getText().toString().trim();
                String denomthree = denomination3Et.getText().toString().trim();

                // These are row values, not counts: each TextView holds count times face value as
                // written by the watchers, so summing them gives the cash total. For example 4
                // notes of 500 and 3 of 20 leave "2000" and "60", so totalamount ends at 2060.
                String fivehundred = tv500.getText().toString().trim();
                String twohundred = tv200.getText().toString().trim();
                String hundred = tv100.getText().toString().trim();
                String fifty = tv50.getText().toString().trim();
                String twenty = tv20.getText().toString().trim();
                String ten = tv10.getText().toString().trim();
                String five = tv5.getText().toString().trim();
                String two = tv2.getText().toString().trim();
                String one = tv1.getText().toString().trim();
                // This local shadows the field of the same name. Only this trimmed text is checked
                // below and sent in the reference flow.
                String mobileNumber = mobileEt.getText().toString().trim();
                double totalamount = 0;
                if (Utils.isValidString(fivehundred)) {
                    totalamount = totalamount + Integer.parseInt(fivehundred);
                }
                if (Utils.isValidString(twohundred)) {
                    totalamount = totalamount + Integer.parseInt(twohundred);
                }
                if (Utils.isValidString(hundred)) {
                    totalamount = totalamount + Integer.parseInt(hundred);
                }
                if (Utils.isValidString(fifty)) {
                    totalamount = totalamount + Integer.parseInt(fifty);
                }
                if (Utils.isValidString(twenty)) {
                    totalamount = totalamount + Integer.parseInt(twenty);
                }
                if (Utils.isValidString(ten)) {
                    totalamount = totalamount + Integer.parseInt(ten);
                }
                if (Utils.isValidString(five)) {
                    totalamount = totalamount + Integer.parseInt(five);
                }
                if (Utils.isValidString(two)) {
                    totalamount = totalamount + Integer.parseInt(two);
                }
                if (Utils.isValidString(one)) {
                    totalamount = totalamount + Integer.parseInt(one);
                }
                Utils.logD("totalamount " + totalamount);
                // Any non-empty mobile text passes here; length and digits are not checked.
                if (Utils.isValidString(mobileNumber)) {
                    // custData is set only when onCreate found the loan-payment extra, so this
                    // test splits the two flows.
                    if (custData != null) {
                        // The counted total must equal amount exactly as doubles. amount was built
                        // in setData as charges plus amount, for example 150 plus 1000 gives 1150,
                        // so counting 1150 passes and counting 1100 shows the amount_match alert.
                        if (Double.parseDouble(String.valueOf(totalamount)) == Double.parseDouble(amount)) {
                            // A matching total above 50000 is refused with the less_amount alert;
                            // exactly 50000 is allowed.
                            if (Double.parseDouble(String.valueOf(totalamount))<=50000) {
                                CustDropWithDenominationsReq custDropWithDenominationsReq = new CustDropWithDenominationsReq();
                                // The paid fields on custData are filled from the intent strings
                                // first, because the drop amount set below is read back from
                                // custData.
                                custData.setPaidOdAmount(Double.parseDouble(odAmount));
                                custData.setPaidOdCharges(Double.parseDouble(odCharges));
                                custData.setTotalPaidAmount(Double.parseDouble(amount));
                                custDropWithDenominationsReq.setLoanAccountNumber(tv_loan_num.getText().toString());
                                custDropWithDenominationsReq.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                custDropWithDenominationsReq.setBcLatitude(latitude);
                                custDropWithDenominationsReq.setBcLongitude(longitude);
                                Utils.logD("superMerchId " + superMerchId);
                                // superMerchId was already parsed in onCreate, so it holds an
                                // integer string by the time this runs.
                                custDropWithDenominationsReq.setCorporateSuperMerchantId(Integer.parseInt(superMerchId));
                                custDropWithDenominationsReq.setMobileNumber(mobileEt.getText().toString());
                                custDropWithDenominationsReq.setpGSCustData(custData);
                                custDropWithDenominationsReq.setDropAmount(custData.getTotalPaidAmount());
                                custDropWithDenominationsReq.setEmialId(emailId);
                                // Each row with a non-empty count puts that count on the
                                // denominations object and sets notes type 1; rows left empty keep
                                // their field at its default.
                                GenericQrDenominations qrDenominations = new GenericQrDenominations();
                                String five_hundreds = et500.getText().toString().trim();
                                String two_hundreds = et200.getText().toString().trim();
                                String hundreds = et100.getText().toString().trim();
                                String fifties = et50.getText().toString().trim();
                                String twenties = et20.getText().toString().trim();
                                String tens = et10.getText().toString().trim();
                                String fives = et5.getText().toString().trim();
                                String twos = et2.getText().toString().trim();
                                String ones = et1.getText().toString().trim();
                                if (Utils.isValidString(ones)) {
                                    qrDenominations.setDenominations1(Integer.parseInt(ones));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(twos)) {
                                    qrDenominations.setDenominations2(Integer.parseInt(twos));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(fives)) {
                                    qrDenominations.setDenominations5(Integer.parseInt(fives));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(tens)) {
                                    qrDenominations.setDenominations10(Integer.parseInt(tens));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(twenties)) {
                                    qrDenominations.setDenominations20(Integer.parseInt(twenties));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(fifties)) {
                                    qrDenominations.setDenominations50(Integer.parseInt(fifties));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(hundreds)) {
                                    qrDenominations.setDenominations100(Integer.parseInt(hundreds));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(two_hundreds)) {
                                    qrDenominations.setDenominations200(Integer.parseInt(two_hundreds));
                                    qrDenominations.setNotesType(1);
                                }
                                if (Utils.isValidString(five_hundreds)) {
                                    qrDenominations.setDenominations500(Integer.parseInt(five_hundreds));
                                    qrDenominations.setNotesType(1);
                                }

                                // The total sent is read from the label that setTotal wrote, not
                                // from totalamount computed above.
                                qrDenominations.setTotalAmount(Double.parseDouble(totalCountTv.getText().toString()));
                                custDropWithDenominationsReq.setGenericQrDenominations(qrDenominations);
                                Utils.logD("custDropWithDenominationsReq " + custDropWithDenominationsReq);
                                // The request is posted on a background task;
                                // InitiateTask.onPostExecute decides whether the screen moves on.
                                new InitiateTask().execute(custDropWithDenominationsReq);
                            }else{
                                Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.less_amount), false, false, false, false, false);
                            }
                        } else {
                            Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        }
                    } else {
                        // Reference flow: the counted total must equal the drop amount from the
                        // validate response, compared as doubles.
                        if (totalamount == Globals.uberCmsValidateResponseModel.getDropAmount()) {
                            // The agent must tick the total confirmation box before anything is
                            // sent; otherwise the total_confirm alert is shown.
                            if (totalCb.isChecked()) {
                                // The condition reduces to: the notes box is ticked but no
                                // damaged-note image has been captured.
                                if (notesCb.isChecked() && (!notesCb.isChecked() || !Utils.isValidArrayList((ArrayList<?>) bitmaps))) {
                                    Utils.logD("3");
                                    Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.notes_confirm), false, false, false, false, false);
                                } else if (fakenotesCb.isChecked() && (!fakenotesCb.isChecked() || !Utils.isValidString(countdenow) && !Utils.isValidString(countdentwo) && !Utils.isValidString(countdenthree) && !Utils.isValidString(denom) && !Utils.isValidString(denomtwo) && !Utils.isValidString(denomthree)) && (!fakenotesCb.isChecked() || !Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps))) {
                                    Utils.logD("4");
                                    Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.fakenotes_confirm), false, false, false, false, false);
                                } else {
                                    Utils.logD("collect");
                                    String fivehundreds = et500.getText().toString().trim();
                                    String twohundreds = et200.getText().toString().trim();
                                    String hundreds = et100.getText().toString().trim();
                                    String fifties = et50.getText().toString().trim();
                                    String twenties = et20.getText().toString().trim();
                                    String tens = et10.getText().toString().trim();
                                    String fives = et5.getText().toString().trim();
                                    String twos = et2.getText().toString().trim();
                                    String ones = et1.getText().toString().trim();

                                    // The request carries the transaction and reference ids from
                                    // the validate response, which was already read above for the
                                    // drop amount.
                                    ReferenceConfirmationReqModel reqModel = new ReferenceConfirmationReqModel();
                                    UberCmsDenominationsModel model = new UberCmsDenominationsModel();
                                    UberCmsFakeDenominationsModel fakeModel=new UberCmsFakeDenominationsModel();
                                    reqModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
                                    reqModel.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());
                                    reqModel.setMobileNumber(mobileNumber);
                                    // Same per-row rule as the loan flow: a non-empty count is
                                    // parsed into its own field and sets notes type 1.
                                    if (Utils.isValidString(tens)) {
                                        model.setDenominations10(Integer.parseInt(tens));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(twenties)) {
                                        model.setDenominations20(Integer.parseInt(twenties));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(fifties)) {
                                        model.setDenominations50(Integer.parseInt(fifties));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(hundreds)) {
                                        model.setDenominations100(Integer.parseInt(hundreds));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(twohundreds)) {
                                        model.setDenominations200(Integer.parseInt(twohundreds));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(fivehundreds)) {
                                        model.setDenominations500(Integer.parseInt(fivehundreds));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(fives)) {
                                        model.setDenominations5(Integer.parseInt(fives));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(twos)) {
                                        model.setDenominations2(Integer.parseInt(twos));
                                        model.setNotesType(1);
                                    }
                                    if (Utils.isValidString(ones)) {
                                        model.setDenominations1(Integer.parseInt(ones));
                                        model.setNotesType(1);
                                    }
                                    Utils.logD("data :::::::::::::::::: "+model);
                                    reqModel.setDenominations(model);
                                    // Damaged-note images are sent only while the shared checked
                                    // flag is true and at least one image exists. Each is
                                    // JPEG-encoded at quality 70 without line breaks, and an empty
                                    // encoding is skipped.
                                    if (checked && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                        List<String> base6List = new ArrayList<>();
                                        for (Bitmap bitmap : bitmaps) {
                                            String base64 = encodeTobase64(bitmap);
                                            if (Utils.isValidString(base64)) {
                                                base6List.add(base64);
                                                reqModel.setMutilatedNotesList(base6List);
                                            }
                                        }
                                    }
                                    // Fake-note images and counts are filled in only when the
                                    // first count and the first denomination are both given. The
                                    // fake denominations are parsed into fakeModel, which goes with
                                    // the request.
                                    if (checked && Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
                                        // This base6List is a new list, separate from the one
                                        // filled with damaged-note images above.
                                        List<String> base6List = new ArrayList<>();
                                        for (Bitmap bitmap : fakenotesbitmaps) {
                                            String base64 = encodeTobase64(bitmap);
                                            if (Utils.isValidString(base64)) {
                                                base6List.add(base64);
                                                // All three nested checks test the same condition,
                                                // so the confirm_value_denom alerts in the else
                                                // branches are reached only when the first pair is
                                                // empty. The request is then not sent.
                                                if (Utils.isValidString(countdenow) && Utils.isValidString(denom)) {
                                                    if (Utils.isValidString(countdenow) && Utils.isValidString(denom)) {
                                                        if (Utils.isValidString(countdenow) && Utils.isValidString(denom)) {
                                                            reqModel.setFakeNotesList(base6List);
                                                            reqModel.setFakeNotesdenominations(fakeModel);
                                                            // A 2000 denomination is never recorded, and any
                                                            // value other than 500, 200, 100, 50, 20 or 10 sets
                                                            // nothing. For example denomination "50" with count
                                                            // "4" calls setDenominations50(4).
                                                            if (!denom.equalsIgnoreCase("2000")) {
                                                                if (denom.equalsIgnoreCase("500")) {
                                                                    fakeModel.setDenominations500(Integer.valueOf(countdenow));
                                                                } else if (denom.equalsIgnoreCase("200")) {
                                                                    fakeModel.setDenominations200(Integer.valueOf(countdenow));
                                                                } else if (denom.equalsIgnoreCase("100")) {
                                                                    fakeModel.setDenominations100(Integer.valueOf(countdenow));
                                                                } else if (denom.equalsIgnoreCase("50")) {
                                                                    fakeModel.setDenominations50(Integer.valueOf(countdenow));
                                                                } else if (denom.equalsIgnoreCase("20")) {
                                                                    fakeModel.setDenominations20(Integer.valueOf(countdenow));
                                                                } else if (denom.equalsIgnoreCase("10")) {
                                                                    fakeModel.setDenominations10(Integer.valueOf(countdenow));
                                                                }
                                                            }

                                                            // A row whose count is empty sets nothing.
                                                            if (Utils.isValidString(countdentwo) && !denomtwo.equalsIgnoreCase("2000")) {
                                                                // Rows are applied in order, so a later row with the
                                                                // same denomination replaces an earlier one: 100
                                                                // with count 2 in row one and 100 with count 5 in
                                                                // row three leaves 5.
                                                                if (denomtwo.equalsIgnoreCase("500")) {
                                                                    fakeModel.setDenominations500(Integer.valueOf(countdentwo));
                                                                } else if (denomtwo.equalsIgnoreCase("200")) {
                                                                    fakeModel.setDenominations200(Integer.valueOf(countdentwo));
                                                                } else if (denomtwo.equalsIgnoreCase("100")) {
                                                                    fakeModel.setDenominations100(Integer.valueOf(countdentwo));
                                                                } else if (denomtwo.equalsIgnoreCase("50")) {
                                                                    fakeModel.setDenominations50(Integer.valueOf(countdentwo));
                                                                } else if (denomtwo.equalsIgnoreCase("20")) {
                                                                    fakeModel.setDenominations20(Integer.valueOf(countdentwo));
                                                                } else if (denomtwo.equalsIgnoreCase("10")) {
                                                                    fakeModel.setDenominations10(Integer.valueOf(countdentwo));
                                                                }
                                                            }

                                                            // The third row follows the same rules as the
                                                            // second: it needs a non-empty count and is skipped
                                                            // for 2000.
                                                            if (Utils.isValidString(countdenthree) && !denomthree.equalsIgnoreCase("2000")) {
                                                                if (denomthree.equalsIgnoreCase("500")) {
                                                                    fakeModel.setDenominations500(Integer.valueOf(countdenthree));
                                                                } else if (denomthree.equalsIgnoreCase("200")) {
                                                                    fakeModel.setDenominations200(Integer.valueOf(countdenthree));
                                                                } else if (denomthree.equalsIgnoreCase("100")) {
                                                                    fakeModel.setDenominations100(Integer.valueOf(countdenthree));
                                                                } else if (denomthree.equalsIgnoreCase("50")) {
                                                                    fakeModel.setDenominations50(Integer.valueOf(countdenthree));
                                                                } else if (denomthree.equalsIgnoreCase("20")) {
                                                                    fakeModel.setDenominations20(Integer.valueOf(countdenthree));
                                                                } else if (denomthree.equalsIgnoreCase("10")) {
                                                                    fakeModel.setDenominations10(Integer.valueOf(countdenthree));
                                                                }
                                                            }
                                                        } else {
                                                            Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.confirm_value_denom), false, false, false, false, false);
                                                        }
                                                    } else {
                                                        Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.confirm_value_denom), false, false, false, false, false);

                                                    }
                                                } else {
                                                    Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.confirm_value_denom), false, false, false, false, false);
                                                    return;
                                                }

                                            }
                                        }
                                    }
                                    // The request is sent only if none of the alerts above was
                                    // shown during the loop.
                                    new confirmationTask().execute(reqModel);
                                    Utils.logD("model :"+reqModel.toString());
                                }
                            }else{
                                Utils.logD("2");
                                Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.total_confirm), false, false, false, false, false);
                            }
                        }else{
                            Utils.logD("1");
                            Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.amount_match), false, false, false, false, false);
                        }

                    }

                } else {
                    Utils.showSimpleAlert(CmsIciciDenominationsScreen.this, getString(R.string.valid_mobile), false, false, false, false, false);
                }
            } else if (id == R.id.btn_ok) {
                // OK on the image popup only hides it; the image list is left as it is.
                imageLayout.setVisibility(View.GONE);
            } else if (id == R.id.btn_ok_fake) {
                // OK on the fake-note popup hides that popup in the same way.
                fakeimageLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Recomputes the 500 row on every change: it reads et500 directly rather than s, writes count
     * times 500 into tv500, then calls setTotal. For example "3" writes "1500". Clearing the field
     * empties tv500, so setTotal leaves that row out.
     */
    private TextWatcher fivehundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The local total shadows the activity field, which is reached below through the
            // qualified name.
            int value, total = 0;
            String num500 = et500.getText().toString().trim();
            if (Utils.isValidString(num500)) {
                value = Integer.parseInt(num500);
                total = value * 500;
                tv500.setText(String.valueOf(total));
                // Adds this row's value to the activity-level field; the label shown on screen
                // comes from setTotal, not from this sum.
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();

            } else {
                tv500.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern as the 500 watcher with face value 200: a count of "2" writes "400" into tv200
     * and refreshes the total.
     */
    private TextWatcher twohundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num200 = et200.getText().toString().trim();
            if (Utils.isValidString(num200)) {
                value = Integer.parseInt(num200);
                total = value * 200;
                tv200.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv200.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 100: a count of "7" writes "700" into tv100.
     */
    private TextWatcher hundredWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num100 = et100.getText().toString().trim();
            if (Utils.isValidString(num100)) {
                value = Integer.parseInt(num100);
                total = value * 100;
                tv100.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv100.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 50: a count of "3" writes "150" into tv50.
     */
    private TextWatcher fiftyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            int value, total = 0;

            String num50 = et50.getText().toString().trim();
            if (Utils.isValidString(num50)) {
                value = Integer.parseInt(num50);
                total = value * 50;
                tv50.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv50.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 20: a count of "5" writes "100" into tv20.
     */
    private TextWatcher twentyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num20 = et20.getText().toString().trim();
            if (Utils.isValidString(num20)) {
                value = Integer.parseInt(num20);
                total = value * 20;
                tv20.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv20.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 10: a count of "9" writes "90" into tv10.
     */
    private TextWatcher tenWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num10 = et10.getText().toString().trim();
            if (Utils.isValidString(num10)) {
                value = Integer.parseInt(num10);
                total = value * 10;
                tv10.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv10.setText("");
                setTotal();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 5. In the empty case setTotal runs first, then zero is added to
     * the field, which leaves it unchanged.
     */
    private TextWatcher fiveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num5 = et5.getText().toString().trim();
            if (Utils.isValidString(num5)) {
                value = Integer.parseInt(num5);
                total = value * 5;
                tv5.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv5.setText("");
                setTotal();
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Same pattern with face value 2: a count of "6" writes "12" into tv2; the empty case behaves
     * as in the 5 watcher.
     */
    private TextWatcher twoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num2 = et2.getText().toString().trim();
            if (Utils.isValidString(num2)) {
                value = Integer.parseInt(num2);
                total = value * 2;
                tv2.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv2.setText("");
                setTotal();
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Face value 1, so the count itself is copied into tv1 before the total is refreshed.
     */
    private TextWatcher oneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int value, total = 0;
            String num1 = et1.getText().toString().trim();
            if (Utils.isValidString(num1)) {
                value = Integer.parseInt(num1);
                total = value;
                tv1.setText(String.valueOf(total));
                total = CmsIciciDenominationsScreen.this.total + total;
                Utils.logD("total :" + total);
                CmsIciciDenominationsScreen.this.total = total;
                setTotal();
            } else {
                tv1.setText("");
                setTotal();
                total = CmsIciciDenominationsScreen.this.total + total;
                CmsIciciDenominationsScreen.this.total = total;
                Utils.logD("total :" + total);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Ticking the damaged-notes box shows the image section and sets checked; unticking hides it
     * and clears checked. Images already captured stay in bitmaps either way.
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
     * The fake-notes box shows or hides both image sections and sets checked the same way, so
     * unticking it also hides the damaged-note images even while that box is still ticked.
     */
    private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                fakeimagesLayout.setVisibility(View.VISIBLE);
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                fakeimagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }


    };


    /**
     * Notifies the adapter so the list redraws from bitmaps, and shows the long-press hint only
     * while at least one image is held.
     */
    private void refresh() {
        Utils.logD("referesh ");
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
            Utils.logD(" refresh array valid");
            longClickTv.setVisibility(View.VISIBLE);
        } else {
            longClickTv.setVisibility(View.GONE);
        }
    }
    /**
     * Same as refresh for the fake-note list, its adapter and its own hint text.
     */
    private void refreshfake() {
        Utils.logD("referesh fake");
        if (imageAdapterfakenotes != null) {
            imageAdapterfakenotes.notifyDataSetChanged();
        }
        if (Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
            Utils.logD("fake refresh array valid");
            fakelongClickTv.setVisibility(View.VISIBLE);
        } else {
            fakelongClickTv.setVisibility(View.GONE);
        }
    }

    /**
     * Rotates img by orientation degrees when that is non-zero, recycling the input and returning
     * a new bitmap, so callers must keep only the returned one. With useSelectedImage true the
     * angle comes from getRotation instead of the argument. For example an angle of 90 turns a
     * 4000 by 3000 image into 3000 by 4000.
     */
    private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage, int orientation, boolean useSelectedImage) {
        if (useSelectedImage) {
            orientation = getRotation(context, selectedImage);
        }
        Utils.logD("Rotation : " + orientation);
        // Apply the rotation if there is one
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            img.recycle();
            return rotatedImg;
        } else {
            return img;
        }
    }


    /**
     * JPEG at quality 70, then Base64 with NO_WRAP so the text is a single line with no newlines.
     * Used for every image sent on Collect; being static it needs no activity instance.
     */
    public static String encodeTobase64(Bitmap immagex) {
        Bitmap immagex22 = immagex;
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        immagex22.compress(Bitmap.CompressFormat.JPEG, 70, baos2);
        byte[] b2 = baos2.toByteArray();
        String imageEncoded = Base64.encodeToString(b2, Base64.NO_WRAP);
        return imageEncoded;
    }


    /**
     * Same encoding as encodeTobase64 but at JPEG quality 100; the gallery path stores its result
     * in the base64 field.
     */
    private String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String encodedS = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedS;
    }

    /**
     * Adapter for the damaged-note list. Each row is inflated fresh with convertView ignored, and
     * the image view's tag holds the row position that both listeners use to look the bitmap up
     * again.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.image.setTag(position);
            convertView.setTag(viewHolder);

            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                viewHolder.image.setImageBitmap(bitmap);
            }
            // A long press selects this bitmap for deletion and clears any fake selection, so
            // removeImage targets this list, then opens the confirm dialog.
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        selBitmap = bitmap;
                        selFakenotesBitmap = null;
                        showPopUp();
                    }
                    return true;
                }
            });
            // A tap shows the full image in the shared popup and makes that popup visible.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        Utils.logD("adapter image");
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Deletes the image last long-pressed. The target list depends on which adapter set the
     * selection.
     */
    public void removeImage() {
        if (selFakenotesBitmap != null){
        if (selFakenotesBitmap != null) {
            fakenotesbitmaps.remove(selFakenotesBitmap);
            refreshfake();
            selFakenotesBitmap = null;
        }}
        else{
            if (selBitmap != null) {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
        }
    }

    /**
     * Opens the non-cancelable delete confirmation. The selection fields set by the adapters hold
     * the image that removeImage would delete.
     */
    public void showPopUp() {
        Dialog fbDialogue = new CustomDialog2(CmsIciciDenominationsScreen.this, getString(R.string.del_image));
        fbDialogue.setCancelable(false);
        fbDialogue.show();
    }

    public class ViewHolder {
        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

    /**
     * Holder stored as the row view's tag by both image adapters.
     */
    public class ImageViewHolder {
        public ImageView image;
    }

    /**
     * Opens Successscreen without finishing this activity.
     */
    private void goNext() {
        Intent intent = new Intent(context, Successscreen.class);
        startActivity(intent);
    }

    private void goNextapi() {
        Utils.logD("go next");
        ReferenceConfirmationReqModel model = new ReferenceConfirmationReqModel();
        model.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
        model.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());

    }

    /**
     * Adapter for the counterfeit-note list, built the same way as ImageAdapter over
     * fakenotesbitmaps.
     */
    public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {
        private int layoutId;
        private LayoutInflater inflater;

        public FakeNotesImageAdapter(Context context, int layoutId, List<Bitmap> list) {
            super(context, 0, list);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = inflater.inflate(layoutId, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.image.setTag(position);
            convertView.setTag(viewHolder);

            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                viewHolder.image.setImageBitmap(bitmap);
            }
            // A long press sets only selFakenotesBitmap; since removeImage checks that field
            // first, the fake list becomes the delete target.
            viewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        selFakenotesBitmap = bitmap;
                        showPopUp();
                    }
                    return true;
                }
            });
            // A tap shows the image in the same imageView and popup used by the damaged-note list,
            // not in fakeimageView.
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }


    /**
     * Builds a one-item chooser. Choosing it launches the camera with request code 0 and an output
     * Uri from getCaptureImageOutputUri, which onActivityResult reads back from imageUri.
     */
    private void selectImage() {
        Utils.logD("selimage");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final CharSequence[] items = {getString(R.string.take_picture)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // This orientation extra is not part of the standard capture contract;
                    // onActivityResult turns landscape results to portrait regardless of it.
                    takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Uri outputUri = getCaptureImageOutputUri();
                    // imageUri must be set before the camera starts because onActivityResult reads
                    // it. When the Uri is null no output extra is sent and the camera case then
                    // does nothing.
                    imageUri = outputUri;
                    if (outputUri != null) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    }
                    Utils.logD("image");
                    startActivityForResult(takePictureIntent, 0);
                } else {
                    // The gallery pick uses request code 1, handled by the second case of
                    // onActivityResult.
                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Utils.logD("pick");
                    startActivityForResult(pictureActionIntent, 1);
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Returns the orientation column of the most recently added image in external storage, sorted
     * by DATE_ADDED descending, or 0 when the query has no rows. The imageUri argument is not used
     * in the query.
     */
    private static int getRotation(Context context, Uri imageUri) {
        int rotation = 0;
        ContentResolver content = context.getContentResolver();
        Cursor mediaCursor = content.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION, MediaStore.Images.ImageColumns.DATE_ADDED}, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
        if (mediaCursor != null && mediaCursor.getCount() != 0) {
            // The loop reads only the first row and then breaks, so it acts as a single
            // moveToNext.
            while (mediaCursor.moveToNext()) {
                rotation = mediaCursor.getInt(0);
                break;
            }
        }
        mediaCursor.close();
        return rotation;
    }

    /**
     * Fills the header from one of two sources. In the loan flow it shows the customer name and
     * computes amount from the two intent strings, for example charges "150" and amount "1000"
     * give "1150.0", then shows it formatted. Otherwise it shows name, drop amount and mobile from
     * the validate response, and leaves the fields alone when that model is null.
     */
    private void setData() {
        Utils.logD("set data");
        if (getIntent().hasExtra("IS_FROM_TATA_CAPITAL")) {
            if (custData != null) {
                String clientName = custData.getCustomerName();
                if (Utils.isValidString(clientName)) {
                    clientNameTv.setText(clientName);
                }
                // amount must be set here because Collect parses it in the loan flow; odCharges
                // and odAmount must both hold numbers or parseDouble throws.
                amount = String.valueOf(Double.parseDouble(odCharges) + Double.parseDouble(odAmount));
                String temp = Utils.getFormattedPrice(Double.parseDouble(amount));
                if (Utils.isValidString(temp)) {
                    totalAmtTv.setText(temp);
                }
            }
        } else {
            if (Globals.uberCmsValidateResponseModel != null) {
                String clientName = Globals.uberCmsValidateResponseModel.getName();
                Utils.logD("name :" + clientName);

                if (Utils.isValidString(clientName)) {
                    clientNameTv.setText(clientName);
                }

                String temp = String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount());
                Utils.logD("amount :" + temp);
                if (Utils.isValidString(temp)) {
                    totalAmtTv.setText(temp);
                }
                String mobile = Globals.uberCmsValidateResponseModel.getMobileNumber();
                Utils.logD("mobile :" + mobile);
                if (Utils.isValidString(mobile)) {
                    mobileEt.setText(mobile);
                }
            }
        }
    }

    /**
     * Sums the nine row TextViews into the total label. Each holds count times face value or is
     * empty, so "1500" and "20" give 1520. A non-zero sum is shown through
     * Utils.getFormattedPrice2, and zero as a plain "0".
     */
    private void setTotal() {
        Utils.logD("set total");
        int total = 0;
        String fivehundred = tv500.getText().toString().trim();
        String twohundred = tv200.getText().toString().trim();
        String hundred = tv100.getText().toString().trim();
        String fifty = tv50.getText().toString().trim();
        String twenty = tv20.getText().toString().trim();
        String ten = tv10.getText().toString().trim();
        String five = tv5.getText().toString().trim();
        String two = tv2.getText().toString().trim();
        String one = tv1.getText().toString().trim();
        if (Utils.isValidString(fivehundred)) {
            // The first row assigns rather than adds; total starts at 0, so the result is the same
            // either way.
            total = Integer.parseInt(fivehundred);
        }
        if (Utils.isValidString(twohundred)) {
            total = total + Integer.parseInt(twohundred);
        }
        if (Utils.isValidString(hundred)) {
            total = total + Integer.parseInt(hundred);
        }
        if (Utils.isValidString(fifty)) {
            total = total + Integer.parseInt(fifty);
        }
        if (Utils.isValidString(twenty)) {
            total = total + Integer.parseInt(twenty);
        }
        if (Utils.isValidString(ten)) {
            total = total + Integer.parseInt(ten);
        }
        if (Utils.isValidString(five)) {
            total = total + Integer.parseInt(five);
        }
        if (Utils.isValidString(two)) {
            total = total + Integer.parseInt(two);
        }
        if (Utils.isValidString(one)) {
            total = total + Integer.parseInt(one);
        }
        Utils.logD(" td2--------------" + two);
        Utils.logD("total test :" + total);
        Utils.logD("total amount :" + total);
        if (total != 0) {
            totalCountTv.setText(Utils.getFormattedPrice2(total));
        } else {
            totalCountTv.setText("0");
        }

    }

    /**
     * Wires the views and listeners, reads the intent and only then calls setData, which needs
     * custData, odAmount and odCharges already in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_denominations_screen);

        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets and, while the keyboard is showing, replaces the
        // bottom padding with the keyboard height: a 48 px navigation bar and an 800 px keyboard
        // give bottom padding 800, not 848.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });

        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Light status and navigation bar appearance draws dark icons on those bars, to suit a
        // light background.
        if(windowInsetsController!=null){
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        Utils.logD("Oncreate of CmsIcIcIDenominationsScreen");
        // context must be set before any adapter, dialog or task that reads it is created or run.
        context = this;
        dataSource = new DataSource(CmsIciciDenominationsScreen.this);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText("Sample Collect Portal");
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(CmsIciciDenominationsScreen.this);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        clientNameTv = findViewById(R.id.tv_client_name);
        totalAmtTv = findViewById(R.id.tv_total_amount);
        totalAmountTxt = findViewById(R.id.total_amount_txt);
        totalAmountTxtColon = findViewById(R.id.total_amount_txt_colon);
        listView = findViewById(R.id.lv_denominations);
        totalCb = findViewById(R.id.cb_total);
        notesCb = findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListener);
        fakenotesCb = findViewById(R.id.cb_fakenotes);
        fakenotesCb.setOnCheckedChangeListener(changeListenerfake);
        imagesLayout = findViewById(R.id.layout_images);
        fakeimagesLayout = findViewById(R.id.layout_fakeimages);
        longClickTv = findViewById(R.id.tv_long_click);
        fakelongClickTv = findViewById(R.id.tv_long_click_fake);
        addIv = findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        fakeaddIv = findViewById(R.id.iv_fakeadd);
        fakeaddIv.setOnClickListener(listener);
        capImagesLv = findViewById(R.id.lv_cap_images);
        fakecapImagesLv = findViewById(R.id.lv_cap_fakeimages);
        // Both adapters wrap the activity's own lists, so adding to bitmaps or fakenotesbitmaps
        // and then calling notifyDataSetChanged through refresh is enough to redraw.
        imageAdapter = new ImageAdapter(CmsIciciDenominationsScreen.this, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        imageAdapterfakenotes = new FakeNotesImageAdapter(CmsIciciDenominationsScreen.this, R.layout.image_child, fakenotesbitmaps);
        fakecapImagesLv.setAdapter(imageAdapterfakenotes);

        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // The overlay behind each popup consumes every touch so the form underneath can't be used
        // while a popup is open. blurView is reassigned for the second overlay, so the field ends
        // up pointing at the fake one.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        fakeimageLayout = findViewById(R.id.layout_fakeimage_popup);
        blurView = findViewById(R.id.view_blur_image_fake);
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Each count field gets its own watcher, so its row value and the total label update as
        // the agent types.
        et500 = findViewById(R.id.et_fivehundred);
        et500.addTextChangedListener(fivehundredWatcher);
        et200 = findViewById(R.id.et_twohundred);
        et200.addTextChangedListener(twohundredWatcher);
        et100 = findViewById(R.id.et_hundred);
        et100.addTextChangedListener(hundredWatcher);
        et50 = findViewById(R.id.et_fifty);
        et50.addTextChangedListener(fiftyWatcher);
        et20 = findViewById(R.id.et_twenty);
        et20.addTextChangedListener(twentyWatcher);
        et10 = findViewById(R.id.et_ten);
        et10.addTextChangedListener(tenWatcher);
        et5 = findViewById(R.id.et_five);
        et5.addTextChangedListener(fiveWatcher);
        et2 = findViewById(R.id.et_two);
        et2.addTextChangedListener(twoWatcher);
        et1 = findViewById(R.id.et_one);
        et1.addTextChangedListener(oneWatcher);
        tv500 = findViewById(R.id.tv_500);
        tv200 = findViewById(R.id.tv200);
        tv100 = findViewById(R.id.tv100);
        tv50 = findViewById(R.id.tv50);
        tv20 = findViewById(R.id.tv20);
        tv10 = findViewById(R.id.tv10);
        tv5 = findViewById(R.id.tv5);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);
        tv_loan_num = findViewById(R.id.tv_loan_num);
        denomination1Et = findViewById(R.id.et_fakedenomination);
        denomination2Et = findViewById(R.id.et_fakedenomination2);
        denomination3Et = findViewById(R.id.et_fakedenomination3);
        countdenominations1Et = findViewById(R.id.fake_count1);
        countdenominations2Et = findViewById(R.id.fake_count2);
        countdenominations3Et = findViewById(R.id.fake_count3);
        totalCountTv = findViewById(R.id.tv_total_count);
        imageView = findViewById(R.id.iv_image_view);
        okBtn = findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        fakeimageView = findViewById(R.id.iv_image_view_fake);
        fakeokBtn = findViewById(R.id.btn_ok_fake);
        fakeokBtn.setOnClickListener(listener);

        mobileEt = findViewById(R.id.et_mobile);


        Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            Utils.logD("superMerchId id:" + superMerchId);
            // Super merchant id 1099 switches the title; any other value keeps the default. The
            // extra must be a number string, since parseInt runs on it here.
            if (Integer.parseInt(superMerchId) == 1099) {
                screenTv.setText("Sample Lender");
            } else {
                screenTv.setText("Sample Collect Portal");
            }

            // Only the loan flow fills custData, the OD values, loan number, mobile and location,
            // and it hides the fake-notes box.
            if (intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
                custData = (PGSCustData) intent.getSerializableExtra("TATA_CAPITAL_MODEL");
                odAmount = intent.getStringExtra("OD_AMOUNT");
                odCharges = intent.getStringExtra("OD_CHARGES");
                emailId = intent.getStringExtra("EMAIL_ID");
                String num = intent.getStringExtra("LOAN_ACC_NUM");
                tv_loan_num.setText(num);
                String mobile = intent.getStringExtra("MOBILE_NUMBER");
                mobileEt.setText(mobile);
                latitude = intent.getDoubleExtra("LATITUDE", 0.0);
                longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
                fakenotesCb.setVisibility(View.GONE);
            }
        }
        setData();

    }

    /**
     * Handles the camera result (request 0) and the gallery result (request 1). A cancelled result
     * does nothing, so the image lists stay unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent returnImageIntent) {
        Utils.logD("on activity");
        super.onActivityResult(requestCode, resultCode, returnImageIntent);

        if (resultCode == RESULT_CANCELED) {//do nothing
        } else {
            switch (requestCode) {
                case 0:
                    // The camera wrote to imageUri, so the image is read from there rather than
                    // from the returned intent.
                    if (resultCode == RESULT_OK && imageUri != null) {
                        imagePath = imageUri.toString();
                        try {
                            Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(imagePath));
                            if (bitmap != null) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Matrix matrix = new Matrix();
                                // A landscape image (width greater than height) is turned 90
                                // degrees so each stored image is portrait: 4000 by 3000 becomes
                                // 3000 by 4000. Square or portrait images pass through with an
                                // identity matrix.
                                if(width>height){
                                    matrix.postRotate(90);
                                }

                                // recreate the new Bitmap
                                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,  width, height, matrix, true);

                                // The image goes to the list of the add icon that was tapped,
                                // and that list is redrawn after the add.
                                if (isFakeCapture) {
                                    Utils.logD("refreshfake call");
                                    fakenotesbitmaps.add(resizedBitmap);
                                    refreshfake();
                                }else{
                                    Utils.logD("refresh call");
                                    bitmaps.add(resizedBitmap);
                                    refresh();
                                }
                            }
                        } catch (IOException e) {
                            Utils.logE(e);
                        }
                    }
                    break;
                case 1:
                    // Gallery path: reads the file path from the DATA column and the orientation,
                    // decodes the file, rotates it, keeps a full-quality Base64 copy in the base64
                    // field, then applies the same landscape-to-portrait turn as the camera path.
                    if (resultCode == RESULT_OK && returnImageIntent != null) {
                        Uri selectedImage = returnImageIntent.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        if (selectedImage != null) {
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
                                Cursor myCursor = getContentResolver().query(selectedImage, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                                int orientation = 0;
                                if (myCursor != null && myCursor.getCount() != 0) {
                                    while (myCursor.moveToNext()) {
                                        orientation = myCursor.getInt(0);
                                        Utils.logD("Rot : " + orientation);
                                        break;
                                    }
                                }
                                imagePath = selectedImage.getPath();
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                Bitmap bitmap = BitmapFactory.decodeFile(cursor.getString(columnIndex));
                                if (bitmap != null) {
                                    // useSelectedImage is false, so the orientation read from the
                                    // picked image's own row is used instead of getRotation.
                                    bitmap = rotateImageIfRequired(bitmap, selectedImage, orientation, false);
                                    base64 = getBase64(bitmap);
                                    if (bitmap != null) {
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        Matrix matrix = new Matrix();
                                        if(width>height){
                                            matrix.postRotate(90);
                                        }

                                        // recreate the new Bitmap
                                        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,  width, height, matrix, true);
                                        // Here the target list follows the fake-notes check box
                                        // rather than isFakeCapture.
                                        if (fakenotesCb.isChecked()) {
                                            Utils.logD("refreshfake call");
                                            refreshfake();
                                            fakenotesbitmaps.add(resizedBitmap);
                                        }else{
                                            Utils.logD("refresh call");
                                            refresh();
                                            bitmaps.add(resizedBitmap);
                                        }
                                    }
                                }
                                cursor.close();
                                if (Utils.isValidString(base64)) {
                                    Utils.logD("base " + base64);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns true when no error is pending, so callers can go on. Otherwise it shows
     * Globals.lastErrMsg in a non-cancelable dialog, clears the message so it is not shown twice,
     * closes the progress dialog and returns false.
     */
    private boolean showErrorDialog() {
        boolean flag = false;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // isLogout is cleared once it has been read.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialog(CmsIciciDenominationsScreen.this, Globals.lastErrMsg, true, false, false, true, false, false);
            } else {
                errDlg = new CustomDialog(CmsIciciDenominationsScreen.this, Globals.lastErrMsg, true, false, false, true, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * Inserts an empty MediaStore image row titled with the current time in milliseconds plus
     * ".png", such as 12345.png, and returns its content Uri for the camera to write into; insert
     * can return null.
     */
    private Uri getCaptureImageOutputUri() {
        Utils.logD("getCaptureImageOutputUri");
        Uri outputFileUri = null;
        long time = System.currentTimeMillis();
        String name = time + ".png";
        ContentValues values = new ContentValues();
        values.put(android.provider.MediaStore.Images.Media.TITLE, name);
        outputFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return outputFileUri;
    }


    /**
     * Finishes with TRANS_STATUS false and the given message. A non-empty message is returned as
     * RESULT_OK and an empty or null one as RESULT_CANCELED, so RESULT_OK here does not mean
     * success.
     */
    public void closeError(String message) {
        Utils.logD("closeError");
        boolean status = false;
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", status);
        Utils.logD("TRANS_STATUS : " + status);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        if (Utils.isValidString(message)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }


    /**
     * Posts the loan-flow drop request as JSON. A true status stores the returned data and its
     * transaction id in Globals; a false status or a null parse sets Globals.lastErrMsg. An
     * exception fills lastErrMsg only when nothing more specific was set.
     */
    public class InitiateTask extends AsyncTask<CustDropWithDenominationsReq, Object, Object> {

        @Override
        public Object doInBackground(CustDropWithDenominationsReq... args) {
            try {
                String url = FingPayUtils.getTatacapitalInitiatePayment();
                CustDropWithDenominationsReq custDropWithDenominationsReq = args[0];
                if (Utils.isValidString(url) && custDropWithDenominationsReq != null) {
                    String data = gson.toJson(custDropWithDenominationsReq);
                    if (Utils.isValidString(data)) {
                        InputStream inputStream = HttpRequest.postData(url, data, context);
                        if (inputStream != null) {
                            Utils.isGzipEnabled(context);
                            TataCapitalResponse response = (TataCapitalResponse) Utils.parseResponse(inputStream, TataCapitalResponse.class);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus()) {
                                    Globals.custDropWithDenominationsReq = response.getData();
                                    Globals.fingpayTransactionId = Globals.custDropWithDenominationsReq.getFingpayTxnId();
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // showErrorDialog returns true only when doInBackground left no message; the screen
            // then moves on only if response data was stored.
            boolean proceed = showErrorDialog();
            if (proceed) {
                if (Globals.custDropWithDenominationsReq != null) {
                    // Builds the payment-init request from the stored response and passes it, with
                    // the mobile and merchant id, to the OTP screen. FLAG_ACTIVITY_FORWARD_RESULT
                    // hands this activity's result target on to that screen, and this activity
                    // then finishes.
                    TataInitPaymentReqModel reqModel=new TataInitPaymentReqModel();
                    reqModel.setMobileNumber(mobileEt.getText().toString());
                    reqModel.setFingpayTxnId(Globals.fingpayTransactionId);
                    reqModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                    reqModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                    // The drop amount comes from the customer data inside the server response, not
                    // from the local custData.
                    reqModel.setDropAmount(Globals.custDropWithDenominationsReq.getpGSCustData().getTotalPaidAmount());
                    Intent intent = new Intent(context, CmsTataOtpScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("IMEI", imei);
                    // The flag is read again from this screen's intent, with false as the default,
                    // and forwarded.
                    boolean isTata = getIntent().getBooleanExtra("IS_FROM_TATA_CAPITAL", false);
                    intent.putExtra("IS_FROM_TATA_CAPITAL", isTata);
                    intent.putExtra("MOBILE", mobileEt.getText().toString());
                    intent.putExtra("postmodel", reqModel);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    startActivity(intent);
                    CmsIciciDenominationsScreen.this.finish();
                }
            }
            // The progress dialog is dismissed on every path; showErrorDialog may already have
            // done so.
            Utils.dismissProgressDialog();
            super.onPostExecute(result);

        }

        @Override
        public void onPreExecute() {
            // Clearing lastErrMsg first keeps a message left from an earlier request from blocking
            // this one.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);

            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

    /**
     * Posts the reference confirmation as JSON, passing the imei and super merchant id to the HTTP
     * helper, and parses the reply with gzip handling. A true status stores the reply in
     * Globals.addresponse; otherwise its message goes to Globals.lastErrMsg.
     */
    public class confirmationTask extends AsyncTask<ReferenceConfirmationReqModel, Object, Object> {

        @Override
        public Object doInBackground(ReferenceConfirmationReqModel... args) {
            try {
                String url = FingPayUtils.getDenominationsUrl();
                ReferenceConfirmationReqModel custDropWithDenominationsReq = args[0];
                if (Utils.isValidString(url) && custDropWithDenominationsReq != null) {
                    String data = gson.toJson(custDropWithDenominationsReq);
                    if (Utils.isValidString(data)) {
                        InputStream inputStream = HttpRequest.postDataLogin(url, data, context, imei, superMerchId);
                        if (inputStream != null) {
                            boolean isGzipEnabled = Utils.isGzipEnabled(context);
                            AddResponse response = (AddResponse) Utils.parseResponseLogin(inputStream, AddResponse.class, isGzipEnabled, context);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus()) {
                                    Globals.addresponse = response;
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // With no pending error it opens OtpRefIdScreen, forwarding the result target, and
            // finishes this screen.
            boolean proceed = showErrorDialog();
            if (proceed) {
                Intent intent = new Intent(context, OtpRefIdScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("IMEI", imei);
                intent.putExtra("SUPER_MERCHANTID", superMerchId);
                startActivity(intent);
                CmsIciciDenominationsScreen.this.finish();
            }
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Same reset and progress dialog as InitiateTask.onPreExecute.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);

            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
    }

}
