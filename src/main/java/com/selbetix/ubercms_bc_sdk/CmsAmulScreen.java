/*
 * Runs a two-step payment flow: the user enters a distributor ID, a background POST looks that
 * distributor up, and once the user confirms the shown name and mobile number, an amount is
 * entered and a second background POST submits the payment. The lookup result is held in
 * detailModel, which the Next handler reads to fill the payment request, so a lookup has to
 * succeed before Next can build one. Both tasks report failures through the shared
 * Globals.lastErrMsg string, which showErrorDialog turns into a modal dialog and then clears. A
 * successful payment leaves the request and response in Globals and hands control to CmsOtpScreen,
 * closing this screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulDetailsModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AmulResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsAmulScreen extends BaseActivity {
    private Context context;
    private TextView screenTv;
    private TextView versionTv;
    private EditText distributorIdEt;
    private ImageView goIv;
    private CheckBox checkBox;

    private LinearLayout distributorLayout;
    private TextView distributorNameTv;
    private TextView distributorNumberTv;
    private RadioGroup radioGroup;

    private LinearLayout amountLayout;
    private RadioGroup distributorRg;
    private EditText amountEt;
    private Button nextBtn;

    private DataSource dataSource;
    private CustomDialogRnfi errDlg;


    /**
     * Distributor found by the last lookup; null before any lookup, while a lookup runs, after a
     * failed one, and after the user answers No.
     */
    private AmulDetailsModel detailModel;
    /**
     * Assigned by PaymentTaskAmul on the background thread and read in its onPostExecute on the
     * main thread.
     */
    private PaymentResponse trResponse;
    private Gson gson = new Gson();

    private TextView tradeBalTv;
    private TextView termsTv;

    /**
     * Taken from the launching intent and copied into every payment request; getDoubleExtra gives
     * 0 when an extra is absent.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Optional preset amount from the intent; when it is present, onCreate fills the amount field
     * and locks it.
     */
    private String amount;
    /**
     * The distributor ID as it was when Go was last pressed; Next compares the field against it,
     * so a payment is not sent for an ID edited after the lookup.
     */
    private String lookedUpDistributorId;


    /**
     * Set when the payment response carries status code 10006; showErrorDialog reads it to pass
     * true as the dialog's fourth argument, then resets it.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0.0;
    private AmulResponseModel agentResponseModel = null;

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Go starts a lookup for the trimmed ID; an empty field only shows an alert.
            if (id == R.id.iv_go) {
                String distributorId = distributorIdEt.getText().toString().trim();
                if (Utils.isValidString(distributorId)) {
                    Utils.dismissKeyboard(distributorIdEt);
                    // The task takes a varargs array, and doInBackground reads only element 0.
                    AmulReqModel[] amt = new AmulReqModel[1];
                    AmulReqModel amulReqModel = new AmulReqModel();
                    amulReqModel.setSapCode(distributorId);
                    amulReqModel.setCorporateSuperMerchantId(612);
                    amt[0] = amulReqModel;
                    lookedUpDistributorId = distributorId;
                    new AmulDetailsTask().execute(amt);
                } else {
                    Utils.showSimpleAlert(CmsAmulScreen.this, getString(R.string.valid_distributor));
                }
            } else if (id == R.id.btn_next) {
                String strAmt = amountEt.getText().toString().trim();
                // Only the exact text 0 is rejected here; other zero forms such as 0.00 pass on to
                // the parse below.
                if (Utils.isValidString(strAmt) && !strAmt.equalsIgnoreCase("0")) {
                    // Parsed before the try block, so a non-numeric amount is reported here rather than
                    // reaching the catch below.
                    try {
                        Double.valueOf(strAmt);
                    } catch (NumberFormatException e) {
                        Utils.showSimpleAlert(CmsAmulScreen.this, getString(R.string.valid_amount));
                        return;
                    }
                    try {
                        Utils.dismissKeyboard(amountEt);
                        PaymentReqModel trModel = new PaymentReqModel();
                        trModel.setAmount(Double.valueOf(strAmt));

                        String agencyCode = distributorIdEt.getText().toString().trim();
                        // Blocks a payment when the field no longer matches the ID that was looked
                        // up, for example when 1234 was looked up and the field now reads 12345.
                        if (!agencyCode.equals(lookedUpDistributorId)) {
                            Utils.showSimpleAlert(CmsAmulScreen.this, getString(R.string.valid_distributor));
                            return;
                        }
                        if (Utils.isValidString(agencyCode)) {
                            trModel.setAgencyCode(agencyCode);
                        }

                        trModel.setCorporateSuperMerchantId(612);

                        // Mobile number and name come from the confirmed lookup result, not from
                        // anything typed on this screen.
                        trModel.setMobileNumber(detailModel.getMobileNumber());


                        String agencyName = detailModel.getEmployeeName();
                        if (Utils.isValidString(agencyName)) {
                            trModel.setAgencyName(agencyName);
                        }

                        String bcLoginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                        if (Utils.isValidString(bcLoginId)) {
                            trModel.setBcLoginId(bcLoginId);
                        }

                        trModel.setBcLatitude(latitude);
                        trModel.setBcLongitude(longitude);
                        // Timestamp is sent as text in day-month-year order with 24-hour time,
                        // such as 05-03-2024 14:07:09.
                        trModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));

                        // Kept in Globals next to the payment response that PaymentTaskAmul
                        // stores.
                        Globals.paymentReqModel = trModel;
                        new PaymentTaskAmul().execute(trModel);

                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(CmsAmulScreen.this, getString(R.string.valid_amount));
                }
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Yes confirms the shown distributor and reveals the amount field and the Next button.
            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_distributor));
                distributorIdEt.setText("");
                // clearCheck fires this listener again with -1, which matches neither branch, so
                // the reset does not repeat.
                radioGroup.clearCheck();
                distributorLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                // Clearing the lookup result means a new Go lookup is needed before a payment can
                // be built.
                detailModel = null;
                Utils.showSimpleAlert(CmsAmulScreen.this, getString(R.string.reenter_distributor));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_amul_screen);

        // Enable Edge-to-Edge
        EdgeToEdge.enable(this);
        // Pads the root view so content stays clear of the system bars and, while it is open, the
        // on-screen keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // 1. Get system bar insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // 2. Get keyboard (IME) padding
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            // 3. Apply system bar padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // 4. Apply IME bottom padding if keyboard is visible
            if (imeInsets.bottom > 0) {
                // The bottom padding is replaced, not added to: with a 48 px navigation bar and an
                // 800 px keyboard, the bottom padding becomes 800.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        // Set Status Bar Icons to Dark
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // Dark icons for light background
            windowInsetsController.setAppearanceLightNavigationBars(true); // Dark navigation icons
        }


        context = CmsAmulScreen.this;
        dataSource = new DataSource(CmsAmulScreen.this);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing AMOUNT extra leaves amount null, which keeps the amount field editable
            // below.
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.amul));

        versionTv = findViewById(R.id.tv_version);
        String verName = Utils.getVersion(context);
        if (Utils.isValidString(verName)) {
            versionTv.setText("Version : " + verName);
        }

        tradeBalTv = findViewById(R.id.tv_trade_bal);
        distributorIdEt = findViewById(R.id.et_distributor_id);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);


        radioGroup = findViewById(R.id.rg_distributor);
        radioGroup.setOnCheckedChangeListener(changeListener);

        distributorLayout = findViewById(R.id.layout_distributor);
        distributorNameTv = findViewById(R.id.tv_distributor_name);
        distributorNumberTv = findViewById(R.id.tv_distributor_number);
        // Uses the same view ID as radioGroup, so both fields refer to one RadioGroup and this
        // line sets the same listener on it again.
        distributorRg = findViewById(R.id.rg_distributor);
        distributorRg.setOnCheckedChangeListener(changeListener);


        amountEt = findViewById(R.id.et_amount);
        amountLayout = findViewById(R.id.layout_amount);
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        // Clears shared state from any earlier flow, so the OTP screen only sees what this
        // screen's payment sets.
        Globals.otpModel = null;
        Globals.paymentReqModel = null;
    }


    /**
     * Looks up a distributor by the posted request and stores the result in detailModel; errors go
     * to Globals.lastErrMsg for onPostExecute.
     */
    public class AmulDetailsTask extends AsyncTask<AmulReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Clearing the result first means a failed lookup cannot show the previous
            // distributor.
            detailModel = null;
        }

        @Override
        public String doInBackground(AmulReqModel... params) {
            try {
                String url = FingPayUtils.getAmulReqUrl();
                String bSalesData = "";
                AmulReqModel amulReqModel = null;
                // If the URL is invalid or no request was passed, bSalesData stays empty and
                // nothing is sent; no error is set either, so onPostExecute finds no error, no
                // detailModel and shows nothing new.
                if (Utils.isValidString(url) && params[0] != null) {
                    amulReqModel = params[0];
                    bSalesData = gson.toJson(amulReqModel);
                }
                if (Utils.isValidString(bSalesData)) {
                    Utils.logD(bSalesData);
                    InputStream is = HttpRequest.postData(url, bSalesData, context);
                    // A null stream also sets no error message, which gives the same silent
                    // result.
                    if (is != null) {
                        AmulResponse response = Utils.parseResponse(is, AmulResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            if (response.isStatus()) {
                                AmulDetailsModel data = response.getData();
                                if (data != null) {
                                    detailModel = data;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }

                    }
                }
            } catch (Exception e) {
                // An earlier message from the response is kept in preference to the exception
                // text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The details are only applied when no error message was pending; otherwise the error
            // dialog has already been shown.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel != null) {
                    // Clearing the Yes or No choice makes the user confirm each new lookup before
                    // the amount field appears.
                    radioGroup.clearCheck();
                    String name = detailModel.getEmployeeName();
                    String number = detailModel.getMobileNumber();
                    // The distributor panel is shown only when both name and number are present.
                    if (Utils.isValidString(name) && Utils.isValidString(number)) {
                        distributorNameTv.setText(name);
                        distributorNumberTv.setText(number);
                        distributorLayout.setVisibility(View.VISIBLE);
                    } else {
                        distributorLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Submits the payment request and stores the parsed response in trResponse and, unless the
     * status code is 10006, in Globals.paymentResponse.
     */
    public class PaymentTaskAmul extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(PaymentReqModel... params) {
            try {

                String url = FingPayUtils.getAmulPaymentUrl();
                String bSalesData = "";
                PaymentReqModel trModel = null;
                if (Utils.isValidString(url) && params[0] != null) {
                    trModel = params[0];
                    bSalesData = gson.toJson(trModel);
                }
                if (Utils.isValidString(bSalesData)) {
                    Utils.logD(bSalesData);
                    InputStream is = HttpRequest.postData(url, bSalesData, context);
                    if (is != null) {
                        trResponse = Utils.parseResponse(is, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 is reported as an error with the logout flag set,
                            // and the response is not stored in Globals.
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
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
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // On a successful status, the response message is used as the transaction ID, and
                // the screen moves on only when that message is non-empty.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // Reset and then refilled, so showErrorDialog shows the server's message for a
                    // failed status; its return value is ignored here, and with no message nothing
                    // is shown.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Opens the OTP screen and finishes this one, so Back from the OTP screen does not return
     * here.
     */
    private void goNext() {
        Intent iGoNext = new Intent(CmsAmulScreen.this, CmsOtpScreen.class);
        // Any result this screen was started for is passed on to CmsOtpScreen, which then answers
        // the original caller.
        iGoNext.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(iGoNext);
        finish();
    }

    /**
     * Returns true only when no error is pending; otherwise it shows the pending message in a
     * non-cancelable dialog and returns false. Example: with lastErrMsg empty it returns true and
     * shows nothing, and with "Timeout" it shows that text, clears it and returns false.
     */
    private boolean showErrorDialog() {
        boolean bResult = false;
        if (!(Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0)) {
            bResult = true;
        }
        if ((Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0)) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsAmulScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsAmulScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared before the dialog is shown, so the next task starts with no pending error.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return bResult;
    }

}
