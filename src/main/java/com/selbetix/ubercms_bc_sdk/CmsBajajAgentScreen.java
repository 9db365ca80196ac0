/*
 * Runs a three-request flow against the URLs from FingPayUtils. A lookup by agent id or by loan id
 * fills the shared Globals model for that side and reveals the amount and mobile fields. Next then
 * builds the initiate request, along with the OTP and payment models that the OTP screen reads
 * from Globals. Each request runs in its own AsyncTask, which clears Globals.lastErrMsg, shows
 * progress, posts through post and records failures with keepError. Its onPostExecute then calls
 * showErrorDialog, which either shows that message or lets the success branch use the parsed
 * reply.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Constants;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

/**
 * Bajaj Finance (super merchant 442) collection. An agent is looked up by agent id, a customer's
 * loan by agreement number (its overdue amount); the amount and mobile number then initiate the
 * payment, which sends the OTP. CmsOtpScreen's 442 branch shows and posts the models set here
 * (IS_CUSTOMER tells it which of the two was looked up).
 */
public class CmsBajajAgentScreen extends BaseActivity {

    private Context context;
    /**
     * Gives access to the stored preferences; initiate reads the logged-in user name from it.
     */
    private DataSource dataSource;
    /**
     * One Gson instance serialises every request sent through post.
     */
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Set by keepError on status code 10006 and passed once to the next error dialog, which resets
     * it.
     */
    private boolean isLogout = false;

    /**
     * Which side the radio group selects. It decides the layouts shown, which Globals model
     * initiate sends and the IS_CUSTOMER extra.
     */
    private boolean isCustomer = false;
    /**
     * Taken from the LATITUDE and LONGITUDE extras, 0 when absent, and sent with the initiate
     * request.
     */
    private Double latitude, longitude;

    private EditText agentIdEt, loanIdEt, amountEt, mobileEt;
    private TextView agencyNameTv, custNameTv, agreementTv, overdueTv;
    private LinearLayout agentLayout, customerLayout, agentDetailsLayout, customerDetailsLayout, amountMobileLayout;

    /**
     * Each reply field is reset in its task's onPreExecute and filled in doInBackground, so
     * onPostExecute only sees the reply to the request just made.
     */
    private BajajAgentResponse agentResponse;
    private CheckAvailabilityGeneralResponse availabilityResponse;
    private InitialPaymentGeneralResponse initiateResponse;

    private RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any id other than rb_customer, including a cleared group, counts as the agent side.
            isCustomer = checkedId == R.id.rb_customer;
            agentLayout.setVisibility(isCustomer ? View.GONE : View.VISIBLE);
            customerLayout.setVisibility(isCustomer ? View.VISIBLE : View.GONE);
            // A switch drops the other side's lookup, so a payment is always for what is shown.
            Globals.bajajAgentResponseDataModel = null;
            Globals.checkAvailabilityDecryptedResponse = null;
            agentDetailsLayout.setVisibility(View.GONE);
            customerDetailsLayout.setVisibility(View.GONE);
            // Amount and mobile stay hidden until a new lookup on the chosen side returns data.
            amountMobileLayout.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_go_agent) {
                String agentId = agentIdEt.getText().toString().trim();
                if (Utils.isValidString(agentId)) {
                    // The keyboard is closed before the progress dialog appears.
                    Utils.dismissKeyboard(agentIdEt);
                    // Agent lookups always carry the Bajaj super merchant id from Constants.
                    new AgentTask().execute(new BajajAgentReqModel(agentId, Constants.BAJAJ_SUPERMERCH_ID));
                } else {
                    Utils.showSimpleAlert(CmsBajajAgentScreen.this, getString(R.string.valid_agency));
                }
            } else if (id == R.id.iv_go_loan) {
                String loanId = loanIdEt.getText().toString().trim();
                if (Utils.isValidString(loanId)) {
                    Utils.dismissKeyboard(loanIdEt);
                    // The loan lookup sends the loan id together with Constants.OverDuePay as
                    // text.
                    new AvailabilityTask().execute(new CheckAvailabilityReqModel(loanId, String.valueOf(Constants.OverDuePay)));
                } else {
                    Utils.showSimpleAlert(CmsBajajAgentScreen.this, getString(R.string.valid_agreement_number));
                }
            } else if (id == R.id.btn_next) {
                // Next runs initiate's checks before anything is sent.
                initiate();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_bajaj_agent_screen);
        context = this;
        dataSource = new DataSource(this);

        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("LATITUDE", 0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0);

        ((TextView) findViewById(R.id.tv_screen_name)).setText(getString(R.string.bajaj));
        // The version label is set only when a version string is found.
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            ((TextView) findViewById(R.id.tv_version)).setText("Version : " + version);
        }
        agentLayout = findViewById(R.id.layout_agent);
        customerLayout = findViewById(R.id.layout_customer);
        agentDetailsLayout = findViewById(R.id.layout_agent_details);
        customerDetailsLayout = findViewById(R.id.layout_customer_details);
        amountMobileLayout = findViewById(R.id.layout_amount_mobile);
        agentIdEt = findViewById(R.id.et_agency_id);
        loanIdEt = findViewById(R.id.et_loan_id);
        agencyNameTv = findViewById(R.id.tv_agency_name);
        custNameTv = findViewById(R.id.tv_cust_name);
        agreementTv = findViewById(R.id.tv_agreement_number);
        overdueTv = findViewById(R.id.tv_total_overdue);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        findViewById(R.id.iv_go_agent).setOnClickListener(listener);
        findViewById(R.id.iv_go_loan).setOnClickListener(listener);
        findViewById(R.id.btn_next).setOnClickListener(listener);
        ((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener(typeListener);

        // Models of an earlier payment are not carried into this one.
        Globals.otpModel = null;
        Globals.scanQrInitiatePaymentModel = null;
        Globals.bajajAgentResponseDataModel = null;
        Globals.checkAvailabilityDecryptedResponse = null;

        // A caller-supplied amount is fixed: the field is filled and disabled, and
        // AvailabilityTask then leaves it untouched.
        String amount = intent.getStringExtra("AMOUNT");
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
        }
    }

    /**
     * Validates amount and mobile, then builds three models from the same amount, mobile, user
     * name and super merchant id. The initiate request is posted now; the OTP and payment models
     * are kept in Globals for CmsOtpScreen.
     */
    private void initiate() {
        String amount = amountEt.getText().toString().trim();
        String mobile = mobileEt.getText().toString().trim();
        // An empty amount or "0" is refused before any parsing.
        if (!Utils.isValidString(amount) || amount.equalsIgnoreCase("0")) {
            Utils.showSimpleAlert(CmsBajajAgentScreen.this, getString(R.string.valid_amount));
            return;
        }
        // Any text whose trimmed length is not 10 is refused, for example a 9-digit number.
        if (mobile.length() != 10) {
            Utils.showSimpleAlert(CmsBajajAgentScreen.this, getString(R.string.valid_mobile));
            return;
        }
        // Double.valueOf parses the trimmed amount, and the same value goes into all three models.
        double amt = Double.valueOf(amount);
        String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");

        InitiatePaymentRequestModel request = new InitiatePaymentRequestModel();
        // The server receives the side as 1 for customer and 0 for agent.
        request.setIsCustomer(isCustomer ? 1 : 0);
        request.setDropAmount(amt);
        request.setMobileNumber(mobile);
        request.setCorporateSuperMerchantId(Constants.BAJAJ_SUPERMERCH_ID);
        // The user name saved under USERNAME_PREF identifies the BC in the request and in the OTP
        // and payment models.
        request.setBcLoginId(userName);
        request.setBcLatitude(latitude);
        request.setBcLongitude(longitude);

        SendOtpModel otpModel = new SendOtpModel();
        otpModel.setBcId(userName);
        otpModel.setAmount(amt);
        otpModel.setMobileNumber(mobile);
        otpModel.setCorporateSuperMerchantId(Constants.BAJAJ_SUPERMERCH_ID);
        otpModel.setCustomerFlag(isCustomer);
        // Timestamp in day-month-year, 24-hour form, taken at the moment Next is pressed.
        otpModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
        // The customer side reads the loan lookup's model and uses its agreement number as both
        // agency code and loan id. The agent side reads the agent lookup's model and sends its
        // agency id.
        if (isCustomer) {
            request.setCheckAvailabilityDecryptedResponse(Globals.checkAvailabilityDecryptedResponse);
            otpModel.setAgencyCode(Globals.checkAvailabilityDecryptedResponse.getAgreementNumber());
            otpModel.setLoanId(Globals.checkAvailabilityDecryptedResponse.getAgreementNumber());
        } else {
            request.setBajajAgentResponseDataModel(Globals.bajajAgentResponseDataModel);
            otpModel.setAgencyCode(Globals.bajajAgentResponseDataModel.getAgencyId());
        }

        // The OTP screen posts this model with the OTP and the transaction id of the reply.
        ScanQrInitiatePaymentModel payment = new ScanQrInitiatePaymentModel();
        // It carries only amount, mobile, super merchant id and login, with no side or lookup
        // details.
        payment.setDropAmount(amt);
        payment.setMobileNumber(mobile);
        payment.setCorporateSuperMerchantId(Constants.BAJAJ_SUPERMERCH_ID);
        payment.setBcLoginId(userName);
        // Both models are stored before the request is sent, so they are in place when the reply
        // opens CmsOtpScreen.
        Globals.scanQrInitiatePaymentModel = payment;
        Globals.otpModel = otpModel;
        new InitiateTask().execute(request);
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes the OTP screen's result to this screen's caller, and
     * finish removes this screen from the back stack.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        startActivity(intent);
        finish();
    }

    /** Posts the request to the url and returns the stream of the reply (null when there is none). */
    private InputStream post(String url, Object request) throws Exception {
        // Gson serialises the request model into the JSON body, which is also written to the debug
        // log.
        String input = gson.toJson(request);
        Utils.logD(input);
        // Returns whatever HttpRequest.postData returns; callers treat null as no reply.
        return HttpRequest.postData(url, input, context);
    }

    /** Keeps the message of a failed reply (10006 also signs the user out). */
    private void keepError(boolean status, String message, long statusCode) {
        // 10006 is checked first, so it records the message and the sign-out even when status is
        // true. Otherwise a message is kept only when status is false.
        if (statusCode == 10006L) {
            isLogout = true;
            Globals.lastErrMsg = message;
        } else if (!status) {
            Globals.lastErrMsg = message;
        }
    }

    public class AgentTask extends AsyncTask<BajajAgentReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            // Clearing the message first means the later showErrorDialog reports only this
            // request's failure.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            agentResponse = null;
        }

        @Override
        public String doInBackground(BajajAgentReqModel... params) {
            try {
                InputStream in = post(FingPayUtils.getBajajCorpAgentReqUrl(), params[0]);
                // A null stream leaves agentResponse null, and the next check turns that into the
                // response_null message.
                if (in != null) {
                    agentResponse = (BajajAgentResponse) Utils.parseResponse(in, BajajAgentResponse.class);
                }
                if (agentResponse == null) {
                    Globals.lastErrMsg = getString(R.string.response_null);
                } else {
                    keepError(agentResponse.isStatus(), agentResponse.getMessage(), agentResponse.getStatusCode());
                }
            } catch (Exception e) {
                // An exception keeps any message already recorded and otherwise reports the
                // exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // On error, showErrorDialog has already dismissed progress and shown the dialog; this
            // branch is the success path.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                BajajAgentResponseDataModel data = agentResponse.getData();
                // A reply without data shows nothing new and no dialog.
                if (data != null) {
                    Globals.bajajAgentResponseDataModel = data;
                    // Shows the name and id joined by " - ", for example name X and id 77 gives "X
                    // - 77".
                    agencyNameTv.setText(data.getAgencyName() + " - " + data.getAgencyId());
                    agentDetailsLayout.setVisibility(View.VISIBLE);
                    amountMobileLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Follows the same request lifecycle as AgentTask, for the loan lookup against the
     * check-availability URL.
     */
    public class AvailabilityTask extends AsyncTask<CheckAvailabilityReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            availabilityResponse = null;
        }

        @Override
        public String doInBackground(CheckAvailabilityReqModel... params) {
            try {
                InputStream in = post(FingPayUtils.getCheckAvailabilityUrl(), params[0]);
                if (in != null) {
                    availabilityResponse = (CheckAvailabilityGeneralResponse) Utils.parseResponse(in, CheckAvailabilityGeneralResponse.class);
                }
                if (availabilityResponse == null) {
                    Globals.lastErrMsg = getString(R.string.response_null);
                } else {
                    keepError(availabilityResponse.isStatus(), availabilityResponse.getMessage(), availabilityResponse.getStatusCode());
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // Fills the customer's name, agreement number and overdue label from the reply's
                // data.
                CheckAvailabilityDecryptedResponse data = availabilityResponse.getData();
                if (data != null) {
                    Globals.checkAvailabilityDecryptedResponse = data;
                    custNameTv.setText(data.getCustomerName());
                    agreementTv.setText(data.getAgreementNumber());
                    // A missing overdue amount counts as 0 for both the label and the prefilled
                    // amount.
                    double overdue = data.getOverdueAmount() == null ? 0 : data.getOverdueAmount();
                    overdueTv.setText(Utils.getFormattedPrice(overdue, "#,##,##,##0"));
                    // The overdue amount and the customer's registered number are offered as given.
                    if (amountEt.isEnabled()) amountEt.setText(Utils.getFormattedPrice(overdue, "0.##"));
                    // The registered mobile replaces whatever was typed.
                    mobileEt.setText(data.getMobileNumber());
                    customerDetailsLayout.setVisibility(View.VISIBLE);
                    amountMobileLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Follows the same lifecycle for the initiate request, posted to the send-OTP URL; success
     * needs reply data.
     */
    public class InitiateTask extends AsyncTask<InitiatePaymentRequestModel, Object, String> {
        @Override
        public void onPreExecute() {
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            initiateResponse = null;
        }

        @Override
        public String doInBackground(InitiatePaymentRequestModel... params) {
            try {
                InputStream in = post(FingPayUtils.getSendOtpUrl(), params[0]);
                if (in != null) {
                    initiateResponse = (InitialPaymentGeneralResponse) Utils.parseResponse(in, InitialPaymentGeneralResponse.class);
                }
                if (initiateResponse == null) {
                    Globals.lastErrMsg = getString(R.string.response_null);
                } else {
                    keepError(initiateResponse.isStatus(), initiateResponse.getMessage(), initiateResponse.getStatusCode());
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The reply and its transaction id are kept in Globals for the OTP screen before
                // moving on.
                if (initiateResponse.getData() != null) {
                    Globals.initiatePaymentResponseModel = initiateResponse;
                    Globals.fingpayTransactionId = initiateResponse.getData().getFingpayTxnId();
                    goNext();
                }
            }
        }
    }

    /** Shows the pending message, if any, and clears it; true when there was none. */
    private boolean showErrorDialog() {
        // A null or empty message means success, so the caller goes on; anything else is shown
        // once.
        if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() == 0) return true;
        // The dialog gets the sign-out flag, which is reset straight away so it affects only this
        // dialog.
        errDlg = new CustomDialogRnfi(CmsBajajAgentScreen.this, Globals.lastErrMsg, false, isLogout);
        isLogout = false;
        errDlg.setTitle(getString(R.string.alert_dialog_title));
        errDlg.setCancelable(false);
        // Clearing the message keeps the same text from being shown again by a later call.
        Globals.lastErrMsg = "";
        // Progress is dismissed here because the caller's own dismiss runs only on success.
        Utils.dismissProgressDialog();
        errDlg.show();
        return false;
    }
}
