/*
 * Runs a two-step flow: look up a record by the code typed into the annexure field, then send a
 * payment for it and move on to CmsOtpScreen. A tap on the go icon starts EmpDetailsTask, which
 * posts the code and stores the returned record in detailModel. The Yes radio button then fills
 * amount and mobile from that record, and the next button builds a PaymentReqModel for
 * PaymentTask. Both tasks report failures through Globals.lastErrMsg, which showErrorDialog shows
 * once and then clears. The isLogout flag, set from a status code, changes the dialog that
 * showErrorDialog builds.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.HeroReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.HeroEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.data.HeroResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsHeroScreen extends BaseActivity {

    private TextView screenTv;
    private Context context;
    private DataSource dataSource;
    /**
     * Read only in onCreate from the "AMOUNT" extra. The amount used in the click handler is a
     * local variable of the same name.
     */
    private String amount;
    private TextView versionTv;
    private LinearLayout amountLayout;
    private LinearLayout annexureLayout;
    private EditText annexureEt;
    private EditText amountEt;
    private EditText mobileEt;
    private Button nextBtn;
    private ImageView goIv;
    /**
     * Filled from the intent with a default of 0 when an extra is missing. Both stay null if
     * getIntent() returns null, and they are copied as they are into every payment request.
     */
    private  Double latitude, longitude;
    private CustomDialogRnfi errDlg;
    private TextView annexureNoTv;
    private TextView agencyNameTv;
    private TextView agencyMobileTv;
    private TextView agencyEmailTv;
    private TextView annexureDate;
    private TextView annexureAmount;
    private TextView tradeBalTv;
    /**
     * One shared instance turns the request models of both tasks into JSON bodies.
     */
    private Gson gson = new Gson();
    /**
     * Written in PaymentTask.doInBackground and read in its onPostExecute. The AsyncTask callback
     * order makes the background write visible on the UI thread.
     */
    private PaymentResponse trResponse;
    /**
     * Set by either task when the server returns status code 10006. showErrorDialog reads it once,
     * resets it, and passes true as the last CustomDialogRnfi argument for that one dialog.
     */
    private boolean isLogout = false;

    private double tradeBalance = 0.0;
    /**
     * The record from the last lookup. EmpDetailsTask sets it to null before each request and
     * fills it only on a successful response with data. The Yes radio handler and the next button
     * both read it.
     */
    private HeroEmpDetailModel detailModel;
    private RadioGroup radioGroup;

    /**
     * One listener serves both the go icon and the next button and chooses its branch by view id.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.iv_go) {

                String annexure = annexureEt.getText().toString().trim();
                if (Utils.isValidString(annexure)) {
                    Utils.dismissKeyboard(annexureEt);
                    HeroReqModel heroReqModel = new HeroReqModel();
                    heroReqModel.setSapCode(annexure);
                    // The same constant goes into the payment request further down, so the lookup
                    // and the payment carry the same merchant id.
                    heroReqModel.setCorporateSuperMerchantId(665);
                    // Each tap starts a new task. AsyncTask.execute runs tasks one after another
                    // on its default serial executor, so repeated taps queue up rather than
                    // overlap.
                    new EmpDetailsTask().execute(heroReqModel);
                } else {
                    Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_annexure));
                }

            } else if (id == R.id.btn_next) {
                String amount = amountEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                // Only the literal text "0" is rejected here. For example, "0.0" or "00" passes
                // this check and is parsed as zero below.
                if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                    // The number must be exactly ten characters long. Its characters are not
                    // checked here.
                    if (Utils.isValidString(mobile) && mobile.length() == 10) {
                        // Double.valueOf throws NumberFormatException for text that is not a
                        // number. The parse sits inside the try block below, so that exception is
                        // caught there.
                        try {
                            double amt = Double.valueOf(amount);
                            Utils.dismissKeyboard(amountEt);
                            PaymentReqModel paymentReqModel = new PaymentReqModel();
                            // The amount is parsed a second time for the request. The value parsed
                            // in the line above is not used further.
                            paymentReqModel.setAmount(Double.valueOf(amount));
                            String annexure = annexureEt.getText().toString().trim();
                            // The agency code is taken from the field as it reads now, which may
                            // differ from the code that was looked up if the user edited it
                            // afterwards.
                            if (Utils.isValidString(annexure)) {
                                paymentReqModel.setAgencyCode(annexure);
                            }
                            paymentReqModel.setCorporateSuperMerchantId(665);
                            paymentReqModel.setMobileNumber(mobile);

                            String empName = detailModel.getEmployeeName();
                            if (Utils.isValidString(empName)) {
                                paymentReqModel.setAgencyName(empName);
                            }
                            // The login id comes from the "USERNAME_PREF" key in shared
                            // preferences and is left unset when that value is not valid.
                            String loginid = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(loginid)) {
                                paymentReqModel.setBcLoginId(loginid);
                            }

                            paymentReqModel.setBcLatitude(latitude);
                            paymentReqModel.setBcLongitude(longitude);

                            // The timestamp is local time as day-month-year followed by 24-hour
                            // time with seconds.
                            paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                            // The shared copy in Globals is set before the task starts, so it
                            // holds this request even if the network call later fails.
                            Globals.paymentReqModel = paymentReqModel;
                            new PaymentTask().execute(paymentReqModel);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_mobile));
                    }
                } else {
                    Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.valid_amount));
                }
            }


        }
    };

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The amount field and the button are shown first and hidden again when the record
            // lacks a valid amount or mobile number.
            if (checkedId == R.id.rb_yes) {
                amountLayout.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                // detailModel.getAmount() is parsed after the validity check below, and a
                // non-numeric amount hides the fields. The value is rounded with Utils.round, so for
                // example "1499.6" fills the field with the whole number returned.
                String strAmount = detailModel.getAmount();
                String mobileNumber = detailModel.getMobileNumber();
                if (Utils.isValidString(strAmount) && Utils.isValidString(mobileNumber) ) {

                    try {
                        int amount = Utils.round(Double.parseDouble(strAmount));
                        amountEt.setText(String.valueOf(amount));
                        mobileEt.setText(mobileNumber);
                    } catch (NumberFormatException e) {
                        amountLayout.setVisibility(View.GONE);
                        nextBtn.setVisibility(View.GONE);
                    }
                } else {
                    amountLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }

            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_annexure));
                annexureEt.setText("");
                // clearCheck fires this listener again with checkedId -1. That id matches neither
                // branch, so the second call does nothing.
                radioGroup.clearCheck();
                annexureLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                // The same message appears twice, once as a toast and once as an alert.
                Utils.showSimpleAlert(CmsHeroScreen.this, getString(R.string.reenter_annexure));
            }

        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes any pending result request of this activity on to the
     * OTP screen. finish() then removes this screen from the back stack.
     */
    private void goNext() {
        Intent in = new Intent(this, CmsOtpScreen.class);
        in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(in);
        finish();
    }


    /**
     * Returns true when no error message is pending, meaning the caller may go on. It returns
     * false after showing a dialog. Clearing Globals.lastErrMsg makes each message appear only
     * once, and the progress dialog is dismissed before the error dialog opens.
     */
    private boolean showErrorDialog() {

        boolean isDialog = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsHeroScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsHeroScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isDialog = false;
        }
        return isDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_hero_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets on every inset change, so the content stays
        // clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);

            // If keyboard (IME) is visible, add bottom padding to lift content
            if (imeInsets.bottom > 0) {
                // The keyboard height replaces the bottom padding rather than adding to it. For
                // example, a navigation bar of 48 and a keyboard of 800 give a bottom padding of
                // 800.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });


        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);     // Dark icons
            windowInsetsController.setAppearanceLightNavigationBars(true); // Dark icons
        }

        context = CmsHeroScreen.this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }
        annexureLayout = findViewById(R.id.layout_annexure);
        annexureEt = findViewById(R.id.et_annexure_no);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.hero));
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        amountLayout = findViewById(R.id.layout_amount);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        annexureAmount = findViewById(R.id.tv_annexure_amount);
        annexureDate = findViewById(R.id.tv_annexure_date);
        agencyMobileTv = findViewById(R.id.tv_agency_mobile);
        agencyEmailTv = findViewById(R.id.tv_agency_email);
        agencyNameTv = findViewById(R.id.tv_agency_name);
        annexureNoTv = findViewById(R.id.tv_annexure_no);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        // An amount passed in by the caller is shown read-only and dimmed. The Yes branch of
        // changeListener can still overwrite this text, because setText works on a disabled field.
        if(Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        }else{
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_annexure);
        radioGroup.setOnCheckedChangeListener(changeListener);
    }


    /**
     * Posts the payment request as JSON. The parsed reply goes into trResponse, and any error text
     * goes into Globals.lastErrMsg.
     */
    public class PaymentTask extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            // Closes any open progress dialog before opening a new one and clears the old error
            // text, so a message from an earlier call is not shown for this one.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(PaymentReqModel... params) {

            try {

                String paymentUrl = FingPayUtils.getAmulPaymentUrl();
                String json = "";
                PaymentReqModel paymentReqModel = params[0];
                // When the URL is not valid or no model was passed, json stays empty and no
                // request is sent.
                if (Utils.isValidString(paymentUrl) && paymentReqModel != null) {
                    json = gson.toJson(paymentReqModel);
                }

                if (Utils.isValidString(json)) {

                    Utils.logD(json);
                    InputStream is = HttpRequest.postData(paymentUrl, json, context);
                    // A null stream sets no error text, so onPostExecute finds no message to show.
                    if (is != null) {

                        trResponse = (PaymentResponse) Utils.parseResponse(is, PaymentResponse.class);

                        if (trResponse != null) {

                            Utils.logD(trResponse.toString());
                            // Status 10006 stores the server message as the error and marks the
                            // next dialog with isLogout. Only other statuses are saved to
                            // Globals.paymentResponse.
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
                // Exception text is used only when no message was set earlier in the try block, so
                // a server message already stored takes priority.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result is always null. The outcome is carried in trResponse and in Globals.
            return null;

        }

        @Override
        public void onPostExecute(String result) {

            // A pending error from the background step is shown first, and the rest of the
            // handling is skipped.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // On success the message field is used as the transaction id. If that message is
                // empty, nothing follows: no navigation and no dialog.
                if (trResponse != null && trResponse.isStatus()) {

                    String txnId = trResponse.getMessage();
                    if (Utils.isValidString(txnId)) {
                        Globals.fingpayTransactionId = txnId;
                        goNext();
                    }


                } else {
                    // On failure, a server message is shown by storing it as the error and calling
                    // showErrorDialog again. A missing message leaves the screen silent.
                    Globals.lastErrMsg = "";
                    String message = trResponse != null ? trResponse.getMessage() : null;
                    if (Utils.isValidString(message)) {
                        Globals.lastErrMsg = message;
                        showErrorDialog();
                    }

                }
            }
            super.onPostExecute(result);

        }

    }

    /**
     * Posts the entered code as JSON and keeps the returned record in detailModel when the status
     * is positive and the record has data.
     */
    public class EmpDetailsTask extends AsyncTask<HeroReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            // Clearing the record before the request means a failed lookup leaves no details from
            // an earlier code behind.
            detailModel = null;

        }

        @Override
        public String doInBackground(HeroReqModel... params) {

            try {

                String reqUrl = FingPayUtils.getMuthootReqUrl();
                String json = "";
                HeroReqModel heroReqModel = params[0];
                if (Utils.isValidString(reqUrl) && heroReqModel != null) {
                    json = gson.toJson(heroReqModel);
                }

                if (Utils.isValidString(json)) {

                    Utils.logD(json);
                    InputStream is = HttpRequest.postData(reqUrl, json, context);
                    if (is != null) {

                        HeroResponse resData = (HeroResponse) Utils.parseResponse(is, HeroResponse.class);

                        if (resData != null) {

                            Utils.logD(resData.toString());

                            // Same status check as PaymentTask: 10006 stores the message and sets
                            // isLogout. A false status stores the server message, and a true
                            // status with no record stores "No data".
                            if (resData.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = resData.getMessage();
                            } else if (resData.isStatus()) {
                                HeroEmpDetailModel data = resData.getData();
                                if (data != null) {
                                    detailModel = data;

                                } else {
                                    Globals.lastErrMsg = "No data";
                                }


                            } else {
                                Globals.lastErrMsg = resData.getMessage();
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

                // The details are filled in only when the record arrived, that is, when no error
                // dialog was needed.
                if (detailModel != null) {
                    // The radio choice is reset, so the user must answer Yes or No again for the
                    // new record. This fires changeListener with -1, which matches neither branch.
                    radioGroup.clearCheck();
                    String empName = detailModel.getEmployeeName();
                    String mobileNumber = detailModel.getMobileNumber();

                    String sapCode = detailModel.getSapCode();
                    String employeeName = detailModel.getEmployeeName();
                    String emobileNumber = detailModel.getMobileNumber();
                    String emailId = detailModel.getEmailId();
                    String loanDate = detailModel.getLoanDate();
                    String amount = detailModel.getAmount();

                    // All six values must be valid before the details are shown. If any one is
                    // missing, the whole annexure layout stays hidden.
                    if (Utils.isValidString(sapCode) && Utils.isValidString(emobileNumber) && Utils.isValidString(employeeName) && Utils.isValidString(emailId) && Utils.isValidString(loanDate) && Utils.isValidString(amount)) {

                        annexureNoTv.setText(sapCode);
                        agencyNameTv.setText(employeeName);
                        agencyMobileTv.setText(emobileNumber);
                        agencyEmailTv.setText(emailId);
                        annexureDate.setText(loanDate);
                        annexureAmount.setText(amount);
                        annexureLayout.setVisibility(View.VISIBLE);


                    } else {
                        annexureLayout.setVisibility(View.GONE);
                    }


                }

            }
            super.onPostExecute(result);

        }

    }

}
