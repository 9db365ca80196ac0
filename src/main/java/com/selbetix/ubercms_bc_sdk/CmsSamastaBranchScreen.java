/*
 * Drives a collection screen with two modes chosen by a radio group: an agent mode, where an
 * employee id is looked up, confirmed and paid against with an amount and mobile, and a customer
 * mode, which fetches loan data by token or by branch and center. Each network step is an
 * AsyncTask that clears Globals.lastErrMsg in onPreExecute, posts Gson-serialised JSON through
 * HttpRequest in doInBackground, and stores the parsed result in a field or in Globals. Its
 * onPostExecute then shows an error dialog or moves on. The shared Next button routes by
 * isAgentSelected and isCenter, so the radio listeners must set those flags before any click.
 * Successful flows start the OTP or center screen with FLAG_ACTIVITY_FORWARD_RESULT and finish, so
 * the final result reaches this screen's caller.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCustTokenCenterReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenDemand;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponse;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

/**
 * Samasta branch screen: agent (employee) collection and customer token/center lookup.
 */
public class CmsSamastaBranchScreen extends BaseActivity {
    /**
     * Set true when a scan result with content arrives in onActivityResult, and false when a
     * result comes back cancelled.
     */
    private boolean goBack = false;
    /**
     * A single Gson instance serialises the request model in every background task below.
     */
    private Gson gson = new Gson();
    private Button btn_scan;
    private TextView or_txt;
    /**
     * Location from the launch intent, 0.0 when an extra is absent. It is copied into every
     * payment and QR request and passed on to the scan, center and customer OTP screens.
     */
    private Double latitude, longitude;
    private LinearLayout tokenDetailsLayout;
    private RadioGroup typeRg;
    private RadioGroup customerTypeRg;
    /**
     * The type radio group keeps only one of the customer and agent layouts visible at a time.
     */
    private LinearLayout centerLayout,customerLayout;
    private EditText centerNumEt, branchIdEt;
    private EditText amountEt, memberIdEt;
    private TextView branchIdTv, custAmtTv;
    private RadioGroup detailsRg;
    private LinearLayout customer_name_layout;
    private EditText et_customer_name;

    /**
     * One listener serves all four radio groups. It branches on the group id first, then on the
     * checked id. A checkedId of -1 from clearCheck matches no branch, so clearing a group only
     * fires an empty callback.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int id = group.getId();
            if(id == R.id.rg_type){
                if(checkedId == R.id.rb_customer){
                    // The Next handler tests isAgentSelected first, so the flag must change here
                    // before any Next click is routed to the agent or customer path.
                    isAgentSelected = false;
                   btn_scan.setVisibility(View.GONE);
                    or_txt.setVisibility(View.GONE);
                   customerLayout.setVisibility(View.VISIBLE);
                    agentLayout.setVisibility(View.GONE);
                }else if(checkedId == R.id.rb_agent){
                    isAgentSelected = true;
                    btn_scan.setVisibility(View.VISIBLE);
                    or_txt.setVisibility(View.VISIBLE);
                    customerLayout.setVisibility(View.GONE);
                    agentLayout.setVisibility(View.VISIBLE);
                }
                // Next is hidden on every type switch, so a half-finished flow from the other mode
                // cannot be submitted. Each mode shows Next again once it reaches its own ready
                // point.
                nextBtn.setVisibility(View.GONE);

            }else {
            if (id == R.id.rg_customer_type) {
                if (checkedId == R.id.rb_token) {
                    // Both cached lookup results are cleared, so Next and the token details never
                    // act on data fetched in the other sub-mode.
                    Globals.samastaCenterResponse = null;
                    Globals.samastaTokenResponse = null;
                    isCenter = false;
                    tokenLayout.setVisibility(View.VISIBLE);
                    centerLayout.setVisibility(View.GONE);
                    tokenDetailsLayout.setVisibility(View.GONE);
                    // Clearing the token field forces a fresh lookup through the go icon before
                    // the details layout reappears.
                    tokenEt.setText("");
                } else if (checkedId == R.id.rb_center) {
                    Globals.samastaCenterResponse = null;
                    Globals.samastaTokenResponse = null;
                    isCenter = true;
                    tokenLayout.setVisibility(View.GONE);
                    centerLayout.setVisibility(View.VISIBLE);
                    tokenDetailsLayout.setVisibility(View.GONE);
                    branchIdEt.setText("");
                    centerNumEt.setText("");
                    // Center mode has no go icon. Next itself starts the center lookup, so it is
                    // shown straight away.
                    nextBtn.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.rg_details) {
                if (checkedId == R.id.rb_details_yes) {
                    // Choosing yes reveals the mobile field and empties it, so a number from an
                    // earlier attempt is not carried over.
                    mobileLayout.setVisibility(View.VISIBLE);
                    mobileEt.setText("");
                } else if (checkedId == R.id.rb_details_no) {
                    mobileLayout.setVisibility(View.GONE);
                }
            } else if (id == R.id.rg_agent) {
                if (checkedId == R.id.rb_agent_yes) {
                    // The employee was confirmed, so setAgentData fills the name and shows the
                    // amount and mobile inputs, which Next then checks against the looked-up
                    // agent.
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    nextBtn.setVisibility(View.VISIBLE);
                    setAgentData();
                } else if (checkedId == R.id.rb_agent_no) {
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));
                    // Emptying the member id fires textWatcher, which also clears the amount and
                    // hides the amount, name and Next views.
                    memberIdEt.setText("");
                    // clearCheck re-enters this listener with checkedId -1, which no branch
                    // matches, so the reset does not recurse further.
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }}
    };
    /**
     * Token id typed for a customer lookup. It is cleared whenever token mode is chosen.
     */
    private EditText tokenEt;
    private EditText mobileEt;
    /**
     * Mobile number for the customer token payment, kept apart from the agent mobile field
     * mobileEt.
     */
    private EditText et_mobile_customer;
    /**
     * Amount from the launch intent. It pre-fills the amount field and is forwarded to the scan,
     * center and customer OTP screens. The agent payment reads the field's current text instead.
     */
    private String amount;
    private TextView screenTv;
    private LinearLayout tokenLayout;
    private LinearLayout agentLayout;
    private ImageView goIv, goIvAgent;
    /**
     * Gives access to stored preferences, where each request reads the login user name under
     * USERNAME_PREF.
     */
    private DataSource dataSource;
    private TextView employeeNameTv;
    private LinearLayout agentMlLayout;
    private String name;
    private LinearLayout mobileLayout;
    private RadioGroup agentRg;
    private Button nextBtn;
    /**
     * Written in PaymentInitiateTask's background step and read in its onPostExecute to decide
     * between the OTP screen and an error.
     */
    private PaymentResponse trResponse;
    private String txnId;
    /**
     * Set when a response carries status code 10006 (or 10018 in SubmitTask and AmountTask). In
     * the same step the response message becomes the error text.
     */
    private boolean isLogout = false;
    private Context context;
    private String merchantid, imei;
    /**
     * From the SUPER_MERCHANTID extra, -1 when absent. It is sent in the agent lookup and agent
     * payment. The customer token, center and token payment requests send the fixed value 326
     * instead.
     */
    public int corporateSuperMerchantId;
    private RelativeLayout layoutMemberId;
    private LinearLayout amountMobileLayout;
    private TextView amountTv;
    /**
     * Holds the most recent alert. Each error shown by showErrorDialog replaces it.
     */
    private CustomDialogRnfi errDlg;
    /**
     * Decides which response class TokenDataTask parses and which branch its onPostExecute takes,
     * so the customer-type radio must set it before the lookup starts.
     */
    private boolean isCenter = false;
    /**
     * Written by AmountTask's background step and read in its onPostExecute for the amount in the
     * confirmation popup.
     */
    private CollectCashResponseModel responseModel;
    /**
     * Last scanned QR text after quote escaping. AmountTask hands it to the popup, whose yes
     * button submits it.
     */
    private String scanContent;
    private String secretkey,uniqueid;
    private CorporateMasterModel selectedCorporateModel;
    /**
     * Attached only to the member id field. Any edit hides the shown agent details, so Next cannot
     * be pressed for an id that has not been looked up again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The amount is cleared as well, so a newly looked-up agent starts with an empty
            // amount.
            amountEt.setText("");
            if (amountMobileLayout.getVisibility() == View.VISIBLE) {
                amountMobileLayout.setVisibility(View.GONE);
            }
            if (agentMlLayout.getVisibility() == View.VISIBLE) {
                agentMlLayout.setVisibility(View.GONE);
            }
            if (nextBtn.getVisibility() == View.VISIBLE) {
                nextBtn.setVisibility(View.GONE);
            }
        }
    };
    private String mobileNumber;
    /**
     * Attached as the customer loan data of the agent payment request, and logged just before that
     * request is built.
     */
    private SamastaDemandData samastaDemandData = null;
    /**
     * Agent found by AgencyTask. Next compares its code with the typed id, so a lookup must
     * succeed before the agent payment can start.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    /**
     * Starts true, so Next takes the agent path until the customer radio is chosen.
     */
    private boolean isAgentSelected = true;
    private TextView versionTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_branch_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets. When the keyboard is up, its height replaces the
        // bottom padding so the inputs stay visible. For example, a 48 px navigation bar and an
        // 800 px keyboard give a bottom padding of 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (keyboard.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), keyboard.bottom);
            }
            return insets;
        });
        // Light status and navigation bar appearance draws dark bar icons. The null check skips
        // this when no controller is returned.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // Kept for the tasks, dialogs and navigation helpers, which all run after onCreate
        // returns.
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        // Missing extras leave the strings null, the coordinates at 0.0 and the super merchant id
        // at -1.
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            Utils.logD("imei :" + imei);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0d);
            corporateSuperMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            amount = intent.getStringExtra("AMOUNT");
        }

        // The title keeps the layout's own text when there is no corporate model or no valid name.
        selectedCorporateModel = Globals.selectedCorporateModel;
        screenTv = findViewById(R.id.tv_screen_name);
        if (selectedCorporateModel != null) {
            String superMerchantName = selectedCorporateModel.getSuperMerchantName();
            if (Utils.isValidString(superMerchantName)) {
                screenTv.setText(superMerchantName);
            }
        }
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        // All clickable views share listener and all radio groups share changeListener, so both
        // dispatch on the view id.
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        amountMobileLayout = findViewById(R.id.layout_amount_mobile);
        agentLayout = findViewById(R.id.layout_agent);
        amountTv = findViewById(R.id.tv_amount);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        customerLayout = findViewById(R.id.layout_customer);
        amountEt = findViewById(R.id.et_amount);
        customer_name_layout = findViewById(R.id.customer_name_layout);
        et_customer_name = findViewById(R.id.et_customer_name);

        typeRg = findViewById(R.id.rg_type);
        typeRg.setOnCheckedChangeListener(changeListener);
        customerTypeRg = findViewById(R.id.rg_customer_type);
        customerTypeRg.setOnCheckedChangeListener(changeListener);
        tokenLayout = findViewById(R.id.layout_token);
        tokenDetailsLayout = findViewById(R.id.layout_token_details);
        tokenEt = findViewById(R.id.et_token_id);
        goIv = findViewById(R.id.iv_go_token);
        goIv.setOnClickListener(listener);
        goIvAgent = findViewById(R.id.iv_go);
        goIvAgent.setOnClickListener(listener);
        agentMlLayout = findViewById(R.id.layout_agent_ml);
        branchIdTv = findViewById(R.id.tv_branch_id_token);
        custAmtTv = findViewById(R.id.tv_cust_amt);
        detailsRg = findViewById(R.id.rg_details);
        detailsRg.setOnCheckedChangeListener(changeListener);
        mobileLayout = findViewById(R.id.layout_mobile);
        mobileEt = findViewById(R.id.et_mobile);
        et_mobile_customer = findViewById(R.id.et_mobile_customer);

        centerLayout = findViewById(R.id.layout_center);
        centerNumEt = findViewById(R.id.et_center_number);
        branchIdEt = findViewById(R.id.et_branch_id);

        layoutMemberId = findViewById(R.id.layout_member_ids);
        memberIdEt = findViewById(R.id.et_member_id);
        // Only the member id field has the watcher, so setting the amount text below does not
        // trigger it.
        memberIdEt.addTextChangedListener(textWatcher);
        agentRg = findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);
        // Pre-fills the amount from the launch intent. The textWatcher clears it as soon as the
        // member id is edited.
        amountEt.setText(amount);
        btn_scan = findViewById(R.id.btn_scan);
        btn_scan.setOnClickListener(listener);
        or_txt = findViewById(R.id.or_txt);

    }

    /**
     * Network call for token or center detail.
     */
    public class TokenDataTask extends AsyncTask<SamastaCustTokenCenterReqModel, Object, Object> {

        @Override
        public Void doInBackground(SamastaCustTokenCenterReqModel... customerTokenReqModels) {

            try {
                // Only the first model is used. Both callers pass an array holding exactly one.
                SamastaCustTokenCenterReqModel customerTokenReqModel = customerTokenReqModels[0];
                String inputData = gson.toJson(customerTokenReqModel);
                String reqUrl = FingPayUtils.getSamastaCustUrl();

                if (Utils.isValidString(reqUrl) && Utils.isValidString(inputData)) {
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {
                        // isCenter is read on the background thread to choose the response shape:
                        // a center response or a token response that carries one demand.
                        if (isCenter) {
                            SamastaCenterResponse customerResponse = (SamastaCenterResponse) Utils.parseResponse(inputStream, SamastaCenterResponse.class);
                            if (customerResponse != null) {

                                Utils.logD(customerResponse.toString());
                                boolean succStatus = customerResponse.isStatus();
                                if (succStatus) {
                                    // Only a response whose status is true is published. A false
                                    // status records its message as the error instead.
                                    Globals.samastaCenterResponse = customerResponse;
                                } else {
                                    Globals.lastErrMsg = customerResponse.getMessage();
                                }
                            } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {
                            SamastaTokenResponse customerResponse = (SamastaTokenResponse) Utils.parseResponse(inputStream, SamastaTokenResponse.class);
                            if (customerResponse != null) {
                                boolean succStatus = customerResponse.isStatus();
                                if (succStatus) {
                                    Globals.samastaTokenResponse = customerResponse;
                                } else {
                                    Globals.lastErrMsg = customerResponse.getMessage();
                                }
                            } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    } else {
                        // A null stream from HttpRequest is reported as a null response unless a
                        // message is already set.
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception's text becomes the message only when none is recorded yet, so a
                // server message is never overwritten.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // Results travel through Globals rather than through the return value, which is always
            // null.
            return null;
        }

        @Override
        public void onPreExecute() {
            // Clearing lastErrMsg before the call makes showErrorDialog in onPostExecute report
            // only this call's failure.
            Globals.lastErrMsg = "";
            // Dismissing first avoids stacking a second progress dialog on one that is still open.
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
            Utils.logD("Show dialog");
        }

        @Override
        public void onPostExecute(Object aVoid) {
            Utils.dismissProgressDialog();
            Utils.logD("Dialog dismiss");
            // showErrorDialog returns true only when no message was recorded. Only then is Next
            // shown and the result used.
            if (showErrorDialog()) {
                nextBtn.setVisibility(View.VISIBLE);
                if (isCenter) {
                    SamastaCenterResponse samastaCenterResponse = Globals.samastaCenterResponse;
                    if (samastaCenterResponse != null) {
                        // A center result goes straight to the center screen with the typed center
                        // id.
                        goNext();
                    }
                } else {
                    SamastaTokenResponse samastaTokenResponse = Globals.samastaTokenResponse;
                    if (samastaTokenResponse != null) {
                        // A token result fills the branch id and deposit amount and shows the
                        // details. A missing branch id leaves the earlier text in place.
                        SamastaTokenDemand samastaTokenDemand = samastaTokenResponse.getData();
                        if (samastaTokenDemand != null) {
                            String ourBranchID = samastaTokenDemand.getOurBranchID();
                            if (Utils.isValidString(ourBranchID)) {
                                branchIdTv.setText(ourBranchID);
                            }
                            tokenDetailsLayout.setVisibility(View.VISIBLE);
                            double depositAmount = samastaTokenDemand.getDepositAmount();
                            // The deposit is formatted with a pattern that has no decimal part.
                            // The label then reads the currency sign, a space and that number.
                            String amt = Utils.getFormattedPrice(depositAmount, "#######0");
                            if (Utils.isValidString(amt)) {
                                custAmtTv.setText(getString(R.string.Rs) + " " + amt);
                            }
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Network call for initiating payment.
     */
    public class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public String doInBackground(SamastaPaymentReqModel... paymentReqModels) {

            try {
                // Posts the agent payment request to the payment-initiation URL from the utility
                // class.
                String reqUrl = FingPayUtils.getAmulPaymentUrl();

                // inputData stays empty when the URL or the model is missing, and an empty string
                // skips the post entirely.
                String inputData = "";
                SamastaPaymentReqModel paymentReqModel = paymentReqModels[0];
                if (Utils.isValidString(reqUrl) && paymentReqModel != null) {
                    inputData = gson.toJson(paymentReqModel);
                }

                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {

                        trResponse = (PaymentResponse) Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            long statusCode = trResponse.getStatusCode();
                            // Code 10006 flags logout and makes the message the error. Any other
                            // code stores the response even when its status is false, and
                            // onPostExecute checks that status.
                            if (statusCode == 10006L) {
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
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public void onPostExecute(String aVoid) {
            // On success the response message is taken as the global transaction id and the agent
            // OTP screen opens. A success without a message goes no further.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    String message = trResponse.getMessage();
                    if (Utils.isValidString(message)) {
                        Globals.fingpayTransactionId = message;
                        goNextAgent();
                    }
                } else {
                    // A failed status with no recorded error copies the response message into
                    // lastErrMsg and shows it through a second showErrorDialog call.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Network call for initiating payment.
     */
    public class PaymentTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public String doInBackground(SamastaPaymentReqModel... paymentReqModels) {

            try {
                // Posts the customer token payment to its own URL, separate from the agent
                // initiation call.
                String reqUrl = FingPayUtils.getSamastaPaymentNewUrl();

                String inputData = "";
                SamastaPaymentReqModel paymentReqModel = paymentReqModels[0];
                if (Utils.isValidString(reqUrl) && paymentReqModel != null) {
                    inputData = gson.toJson(paymentReqModel);
                }

                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    // The request is published in Globals before posting, so it is set even when
                    // the call then fails.
                    Globals.samastaPaymentReqModel = paymentReqModel;
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {

                        PaymentResponse paymentResponse = (PaymentResponse) Utils.parseResponse(inputStream, PaymentResponse.class);
                        if (paymentResponse != null) {
                            Utils.logD(paymentResponse.toString());
                            long statusCode = paymentResponse.getStatusCode();
                            // Code 10006 flags logout. Otherwise only a true status is stored, and
                            // a false one records its message.
                            if (statusCode == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = paymentResponse.getMessage();
                            } else if (paymentResponse.isStatus()) {
                                Globals.paymentResponse = paymentResponse;
                            } else {
                                Globals.lastErrMsg = paymentResponse.getMessage();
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
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public void onPostExecute(String aVoid) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                PaymentResponse paymentResponse = Globals.paymentResponse;
                // The response is read back from Globals. Its message becomes the transaction id
                // for the customer OTP screen.
                if (paymentResponse != null && paymentResponse.isStatus()) {
                    String message = Globals.paymentResponse.getMessage();
                    if (Utils.isValidString(message)) {
                        Globals.fingpayTransactionId = message;
                        goNextOtp();
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Network call for submiting payment.
     */
    public class SubmitTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        public String doInBackground(QrRequestModel... qrRequestModels) {

            try {
                CmsResponse cmsResponse;
                // Cleared first, so a model from an earlier submission is never taken as this
                // one's.
                Globals.cmsResponseModel = null;
                String reqUrl = FingPayUtils.getBcReqUrl();

                String inputData = "";
                QrRequestModel qrRequestModel = qrRequestModels[0];
                if (Utils.isValidString(reqUrl) && qrRequestModel != null) {
                    inputData = gson.toJson(qrRequestModel);
                }

                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {
                        cmsResponse = (CmsResponse) Utils.parseResponse(inputStream, CmsResponse.class);
                        if (cmsResponse != null) {
                            Utils.logD(cmsResponse.toString());
                            // The whole response is kept even when its status is false.
                            // onPostExecute checks isStatus before reading the model.
                            Globals.cmsResponse = cmsResponse;
                            long statusCode = cmsResponse.getStatusCode();
                            // Codes 10006 and 10018 both flag logout here.
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = cmsResponse.getMessage();
                            } else if (cmsResponse.isStatus()) {
                                CmsResponseModel responseModel = cmsResponse.getData();
                                if (responseModel != null) {
                                    Globals.cmsResponseModel = responseModel;
                                } else {
                                    // A success without a data body is recorded as an error.
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = cmsResponse.getMessage();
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
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public void onPostExecute(String aVoid) {
            // This task does not call showErrorDialog, so a recorded message stays in Globals
            // until the next task's onPreExecute clears it.
            Utils.dismissProgressDialog();
            CmsResponse cmsResponse = Globals.cmsResponse;
            if (cmsResponse != null && cmsResponse.isStatus()) {
                CmsResponseModel cmsResponseModel = Globals.cmsResponseModel;
                if (cmsResponseModel != null) {
                    String statusCode = cmsResponseModel.getStatusCode();
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Dispatches on the view id for the agent go icon, the token go icon, Next and Scan.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.iv_go) {
                // The typed employee id is sent as the code, with agent flag 1 and customer flag
                // 0.
                String agencyCode = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(agencyCode)) {
                    MahindraReqModel[] mahindraReqModels = new MahindraReqModel[1];
                    MahindraReqModel mahindraReqModel = new MahindraReqModel();
                    mahindraReqModels[0] = mahindraReqModel;
                    mahindraReqModel.setSapCode(agencyCode);
                    mahindraReqModel.setCorporateSuperMerchantId(corporateSuperMerchantId);
                    mahindraReqModel.setCustomerFlag(0);
                    mahindraReqModel.setAgentFlag(1);

                    new AgencyTask().execute(mahindraReqModels);
                } else {
                    Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_employee_id));
                }
            } else if (id == R.id.iv_go_token) {
                String tokenId = tokenEt.getText().toString().trim();
                if (Utils.isValidString(tokenId)) {
                    Utils.dismissKeyboard(tokenEt);
                    SamastaCustTokenCenterReqModel[] customerTokenReqModels = new SamastaCustTokenCenterReqModel[1];
                    SamastaCustTokenCenterReqModel customerTokenReqModel = new SamastaCustTokenCenterReqModel();
                    customerTokenReqModels[0] = customerTokenReqModel;
                    customerTokenReqModel.setTokenId(tokenId);
                    // Token lookups use loan fetch type 3. Center lookups further down use type 2,
                    // both with the fixed id 326.
                    customerTokenReqModel.setCorporateSuperMerchantId(326);
                    customerTokenReqModel.setLoanFetchType(3);
                    new TokenDataTask().execute(customerTokenReqModels);
                } else {
                    Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_token_id));
                }
            } else if (id == R.id.btn_next) {
                // Next routes in this order: agent payment, then center lookup, then customer
                // token payment, which needs a stored token response.
                Utils.logD("isAgentSelected " + isAgentSelected);
                if (isAgentSelected) {
                    String mobile = mobileEt.getText().toString().trim();
                    // This local amount shadows the field, which still holds the intent's value
                    // for the scan and center screens.
                    String amount = amountEt.getText().toString().trim();
                    String agencyCode = memberIdEt.getText().toString().trim();
                    Utils.logD("Agency : " + agencyCode);
                    Utils.logD("samastaDemandData " + samastaDemandData);
                    if (samastaDemandData != null)
                        Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
                    Utils.logD("midlandAgentResponseModel " + midlandAgentResponseModel);
                    if (midlandAgentResponseModel != null) {
                        Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
                        Utils.logD("Sapcode " + midlandAgentResponseModel.getSapCode());
                    }
                    // The typed id must equal the looked-up agent's code, ignoring case, so 'e12'
                    // matches 'E12'. A different id, or no lookup yet, gives the invalid employee
                    // alert.
                    if (midlandAgentResponseModel != null && agencyCode.equalsIgnoreCase(midlandAgentResponseModel.getSapCode())) {
                    Utils.logD("cust 1");
                    // Rejects an empty amount and the exact text '0'. Other text goes on to
                    // Double.valueOf.
                    if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                        Utils.logD("cust 2");
                        Utils.logD("Amount valid");
                        // The mobile must be exactly ten characters after trimming, for example
                        // 9876543210.
                        if (Utils.isValidString(mobile) && mobile.length() == 10) {
                            try {
                                Utils.logD("Mobile NUmber valid");
                                SamastaPaymentReqModel paymentReqModel = new SamastaPaymentReqModel();
                                // Double.valueOf throws on text such as '1.2.3'. The Throwable
                                // catch below then logs it and no task starts.
                                double amt = Double.valueOf(amount);
                                paymentReqModel.setAmount(amt);
                                paymentReqModel.setMobileNumber(mobile);
                                paymentReqModel.setCustomerLoanData(samastaDemandData);
                                paymentReqModel.setCorporateSuperMerchantId(corporateSuperMerchantId);
                                paymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                // The timestamp comes from the device clock in dd-MM-yyyy HH:mm:ss
                                // form.
                                String timestamp = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                                paymentReqModel.setDate(timestamp);
                                // The login id comes from stored preferences and is set only when
                                // present.
                                String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                if (Utils.isValidString(userName)) {
                                    paymentReqModel.setBcLoginId(userName);
                                }
                                paymentReqModel.setBcLatitude(latitude);
                                paymentReqModel.setBcLongitude(longitude);
                                // The request is stored globally before the initiation task
                                // starts, because that task does not store it itself.
                                Globals.samastaPaymentReqModel = paymentReqModel;
                                Utils.logD("bbj");
                                new PaymentInitiateTask().execute(paymentReqModel);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                Utils.logD("exception cust :" + throwable.toString());
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_amount));
                    }}
                    else{
                        Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_employee_id));
                    }
                } else if (isCenter) {
                    // The center lookup needs both fields. The center number is checked first, so
                    // an empty center shows its alert even if the branch is empty too.
                    String centerNum = centerNumEt.getText().toString().trim();
                    String branchId = branchIdEt.getText().toString().trim();
                    if (Utils.isValidString(centerNum)) {
                        if (Utils.isValidString(branchId)) {
                            Utils.dismissKeyboard(centerNumEt);
                            SamastaCustTokenCenterReqModel[] customerTokenReqModels = new SamastaCustTokenCenterReqModel[1];
                            SamastaCustTokenCenterReqModel customerTokenReqModel = new SamastaCustTokenCenterReqModel();
                            customerTokenReqModels[0] = customerTokenReqModel;
                            customerTokenReqModel.setBranchId(branchId);
                            customerTokenReqModel.setCenterId(centerNum);
                            customerTokenReqModel.setCorporateSuperMerchantId(326);
                            customerTokenReqModel.setLoanFetchType(2);
                            new TokenDataTask().execute(customerTokenReqModels);
                        } else {
                            Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_branch_id));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_center_num));
                    }
                } else {
                    // With no stored token response the click does nothing. A lookup through the
                    // token go icon has to succeed first.
                    String mobileNumberCust = et_mobile_customer.getText().toString().trim();
                    if(Globals.samastaTokenResponse!=null) {
                        if (Utils.isValidString(mobileNumberCust) && mobileNumberCust.length() == 10) {
                            SamastaTokenDemand data = Globals.samastaTokenResponse.getData();
                            SamastaPaymentReqModel paymentReqModel = new SamastaPaymentReqModel();
                            // The token id is sent in the agency code field, and the looked-up
                            // deposit amount becomes the payment amount, so it is not typed here.
                            paymentReqModel.setAgencyCode(data.getTokenID());
                            // The typed customer name is written onto the token demand object,
                            // which travels inside the request.
                            data.setCustomerName(et_customer_name.getText().toString().isEmpty() ? "" : et_customer_name.getText().toString());
                            paymentReqModel.setMobileNumber(mobileNumberCust);
                            paymentReqModel.setCorporateSuperMerchantId(326);
                            String timestamp = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                            paymentReqModel.setDate(timestamp);
                            paymentReqModel.setBcLatitude(latitude);
                            paymentReqModel.setBcLongitude(longitude);
                            String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                            paymentReqModel.setBcLoginId(userName);
                            paymentReqModel.setAmount(data.getDepositAmount());
                            paymentReqModel.setSamastaTokenDemand(data);
                            // This path is reached only when isCenter is false, so 0 is sent here.
                            if (isCenter)
                                paymentReqModel.setIsCenter(1);
                            else
                                paymentReqModel.setIsCenter(0);
                            new PaymentTask().execute(paymentReqModel);
                        } else {
                            Utils.showSimpleAlert(CmsSamastaBranchScreen.this, getString(R.string.valid_mobile));
                        }
                    }
                }
            } else if (id == R.id.btn_scan) {
                try {
                    // The scan screen gets the intent amount, location, title and IMEI.
                    // FORWARD_RESULT with finish passes the eventual result to this screen's
                    // caller.
                    Intent i = new Intent(CmsSamastaBranchScreen.this, CmsScanQrScreen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    i.putExtra("AMOUNT", amount);
                    Utils.logD("Amount : " + amount);
                    i.putExtra("LATITUDE", latitude);
                    i.putExtra("LONGITUDE", longitude);
                    i.putExtra("title", getTitle());
                    i.putExtra("is_from_satya_flow", true);
                    i.putExtra("IMEI", imei);
                    startActivity(i);
                    finish();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    };

    /**
     * Network call for the agent (employee) lookup.
     */
    public class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {
        @Override
        public String doInBackground(MahindraReqModel... mahindraReqModels) {

            try {
                MidlandAgentResponse customerResponse;
                String reqUrl = FingPayUtils.getMidlandReqUrl();
                String inputData = "";
                // Only the first request model is posted. The go icon handler always passes one.
                MahindraReqModel mahindraReqModel = mahindraReqModels[0];
                if (Utils.isValidString(reqUrl) && mahindraReqModel != null) {
                    inputData = gson.toJson(mahindraReqModel);
                }

                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {
                        customerResponse = (MidlandAgentResponse) Utils.parseResponse(inputStream, MidlandAgentResponse.class);
                        if (customerResponse != null) {
                            Utils.logD(customerResponse.toString());
                            long statusCode = customerResponse.getStatusCode();
                            if (statusCode == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = customerResponse.getMessage();
                            } else if (customerResponse.isStatus()) {
                                MidlandAgentResponseModel responseModel = customerResponse.getData();
                                if (responseModel != null) {
                                    // The agent is kept in the field that Next later compares the
                                    // typed id against.
                                    midlandAgentResponseModel = responseModel;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = customerResponse.getMessage();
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
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public void onPostExecute(String aVoid) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (midlandAgentResponseModel != null) {
                    // A new lookup clears the yes/no answer and hides the amount inputs and Next
                    // until the employee is confirmed again.
                    agentRg.clearCheck();
                    String name = midlandAgentResponseModel.getEmployeeName();
                    if (Utils.isValidString(name)) {
                        employeeNameTv.setText(name);
                        agentMlLayout.setVisibility(View.VISIBLE);
                        amountMobileLayout.setVisibility(View.GONE);
                        nextBtn.setVisibility(View.GONE);
                    } else {
                        // Without a name the confirmation row stays hidden, so this agent cannot
                        // be confirmed.
                        agentMlLayout.setVisibility(View.GONE);
                        amountMobileLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Shows the looked-up agent's name, empties the mobile field and reveals the amount inputs and
     * Next. Does nothing when no agent was found.
     */
    private void setAgentData() {
        if (midlandAgentResponseModel != null) {
            String name = midlandAgentResponseModel.getEmployeeName();
            if (Utils.isValidString(name)) {
                employeeNameTv.setText(name);
            } else {
                employeeNameTv.setText("");
            }
            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method displays error message in case of occurance.
     *
     * @return true if no error was shown.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        String errMsg = Globals.lastErrMsg;
        // Reads and then clears Globals.lastErrMsg, so a second call with no new message returns
        // true. On error it also dismisses the progress dialog and shows an alert that cannot be
        // cancelled.
        if (errMsg != null && errMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, true, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            flag = false;
        }
        return flag;
    }

    /**
     * Opens the center screen with the typed center id when in center mode, plus the intent
     * amount, location and IMEI, then finishes so the result forwards to the caller.
     */
    private void goNext() {
        Intent i = new Intent(context, CmsSamastaCenterScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        if (isCenter) {
            String centreId = centerNumEt.getText().toString().trim();
            i.putExtra("CENTER_ID", centreId);
        }
        i.putExtra("AMOUNT", amount);
        i.putExtra("LATITUDE", latitude);
        i.putExtra("LONGITUDE", longitude);
        i.putExtra("IMEI", imei);
        startActivity(i);
        finish();
    }

    /**
     * Opens the OTP screen in agent mode without amount or location extras. The payment request is
     * already stored in Globals.
     */
    private void goNextAgent() {
        Utils.logD("gonext");
        Intent i = new Intent(context, CmsOtpScreen.class);
        i.putExtra("IS_CUSTOMER", false);
        i.putExtra("IS_AGENT_FLAG_SATYA", true);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        finish();
    }

    /**
     * Opens the OTP screen for a customer payment with the intent amount, location, IMEI and the
     * current isCenter flag, then finishes.
     */
    private void goNextOtp() {
        Intent i = new Intent(context, CmsOtpScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        i.putExtra("AMOUNT", amount);
        i.putExtra("LATITUDE", latitude);
        i.putExtra("LONGITUDE", longitude);
        i.putExtra("IMEI", imei);
        i.putExtra("IS_CUSTOMER", true);
        i.putExtra("IS_CENTER",isCenter);
        startActivity(i);
        finish();
    }

    /**
     * Looks up the amount for a scanned QR and, when no error was recorded, opens the confirmation
     * popup with it.
     */
    public class AmountTask extends AsyncTask<QrRequestModel, Object, String> {

        @Override
        public String doInBackground(QrRequestModel... v) {

            try {
                String reqUrl = FingPayUtils.getAmountUrl();
                QrRequestModel scanRequestModel = v[0];
                String inputData = "";
                if (Utils.isValidString(reqUrl) && scanRequestModel != null) {
                    inputData = gson.toJson(scanRequestModel);
                }

                if (Utils.isValidString(inputData)) {
                    Utils.logD(inputData);
                    InputStream inputStream = HttpRequest.postData(reqUrl, inputData, context);
                    if (inputStream != null) {

                        CollectCashResponse collectCashResponse = (CollectCashResponse) Utils.parseResponse(inputStream, CollectCashResponse.class);
                        if (collectCashResponse != null) {
                            Utils.logD(collectCashResponse.toString());
                            long statusCode = collectCashResponse.getStatusCode();
                            // Codes 10006 and 10018 both flag logout, and the message becomes the
                            // error.
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = collectCashResponse.getMessage();
                            } else if (collectCashResponse.isStatus()) {
                                CollectCashResponseModel responseModel = collectCashResponse.getData();
                                if (responseModel != null) {
                                    // Qualified with the outer class name because the local
                                    // variable of the same name shadows the field.
                                    CmsSamastaBranchScreen.this.responseModel = responseModel;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = collectCashResponse.getMessage();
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
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public void onPostExecute(String aVoid) {

            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                double amt = 0;
                // Reads the model stored by doInBackground. A success without data records 'No
                // data' and stops at the error dialog instead.
                amt = responseModel.getAmount();
                showPopup(amt, scanContent);
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Reports a finished transaction to the caller, always with RESULT_OK. TRANS_STATUS carries
     * the response status and MESSAGE its message. TXN_ID and TRANS_TIMESTAMP are added only when
     * the data holds valid strings.
     */
    public void close(CmsResponse cmsResponse) {
        Utils.logD("close : " + cmsResponse.toString());
        String message = cmsResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        boolean transStatus = cmsResponse.isStatus();
        returnIntent.putExtra("TRANS_STATUS", transStatus);
        Utils.logD("TRANS_STATUS : true");
        returnIntent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);

        // Transaction details are optional. A response without data still closes with status and
        // message.
        CmsResponseModel data = cmsResponse.getData();
        if (data != null) {

            String txId = data.getMerchantTxnId();
            if (Utils.isValidString(txId)) {
                returnIntent.putExtra("TXN_ID", txId);
                Utils.logD("TX_ID : " + txId);
            }
            String timestamp = data.getTransactionTimestamp();
            if (Utils.isValidString(timestamp)) {
                returnIntent.putExtra("TRANS_TIMESTAMP", timestamp);
                Utils.logD("TRANS_TIMESTAMP : " + timestamp);
            }
        }
        Utils.logD("Result ok");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Confirmation dialog for the scanned cash drop amount.
     */
    public class CustomPopUp extends Dialog {

        private TextView messageTv;
        private Button yesBtn, noBtn;
        private String cont;
        private double amt;

        /**
         * Shown over this activity in the custom dialog style. Keeps the amount and the escaped
         * scan text for the yes button.
         */
        public CustomPopUp(double amt, String cont) {
            super(CmsSamastaBranchScreen.this, R.style.CustomAlertDialog);
            this.amt = amt;
            this.cont = cont;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            messageTv = findViewById(R.id.tv_message);
            // The message reads the cash drop text, the formatted amount, then the confirmation
            // question.
            String sb = getString(R.string.cash_drop_amt) +
                    " " +
                    Utils.getFormattedPrice(amt) +
                    ". " +
                    getString(R.string.cash_drop_conf);
            messageTv.setText(sb);
            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // Yes dismisses first, then submits the scan with location and login id
                    // through SubmitTask.
                    dismiss();
                    QrRequestModel scanRequestModel = new QrRequestModel();
                    scanRequestModel.setBcLatitude(latitude);
                    scanRequestModel.setBcLongitude(longitude);
                    String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                    if (Utils.isValidString(userName)) {
                        scanRequestModel.setBcLoginId(userName);
                    }
                    scanRequestModel.setScannedQr(cont);
                    new SubmitTask().execute(scanRequestModel);
                }
            });

            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // No only closes the popup, and the scan is not submitted.
                    dismiss();
                }
            });
        }
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the popup, so only yes
     * or no can close it.
     */
    private void showPopup(double amt, String cont) {
        Dialog cdd = new CustomPopUp(amt, cont);
        cdd.show();
        cdd.setCancelable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result clears goBack, but the scan result is
        // still parsed below, because parseActivityResult can return a non-null result with null
        // contents.
        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }
        // IntentIntegrator returns null for request codes that are not its scan request, so other
        // results are ignored here.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            scanContent = result.getContents();
            if (Utils.isValidString(scanContent)) {
                goBack = true;
                // Each double quote gets a backslash before it, so the text a"b becomes a\"b.
                scanContent = scanContent.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + scanContent);
                QrRequestModel amountRequestModel = new QrRequestModel();
                amountRequestModel.setBcLatitude(latitude);
                amountRequestModel.setBcLongitude(longitude);
                String userName = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if(Utils.isValidString(userName)) {
                    amountRequestModel.setBcLoginId(userName);
                }
                // The escaped text is sent for the amount lookup and kept in scanContent for the
                // popup's submit.
                amountRequestModel.setScannedQr(scanContent);
                new AmountTask().execute(amountRequestModel);
            }
        }
    }

}
