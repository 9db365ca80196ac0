/*
 * Drives a two-mode collection screen: the user picks a customer or an agent flow with a radio
 * group, and each flow looks up data on a server before letting the user continue. Customer mode
 * posts a group id and SFO code through GroupTask, shows the returned branch name, and on
 * confirmation opens the customer screen. Agent mode posts a token number through TokenTask, shows
 * the returned amount, asks for a 10-digit mobile number, then builds the payment models and posts
 * a payment request through PaymentInitTask before opening the OTP screen. The three AsyncTasks
 * share one error channel: each clears Globals.lastErrMsg before running, its background step
 * writes any failure there, and showErrorDialog in onPostExecute decides whether the success path
 * may run. Results pass between threads and screens through activity fields and static Globals
 * slots rather than return values.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentDropReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustomerRequest;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraGroupNewResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Most fields are filled once in onCreate by findViewById; the model fields below are the ones
 * written by the background tasks and read by the click handlers.
 */
public class CmsSvatantraNewScreen extends BaseActivity {

    /**
     * Set to this activity in onCreate and handed to HttpRequest and the progress dialog by the
     * tasks through getContext, so no task may start before onCreate has run.
     */
    private Context context;
    private DataSource dataSource;
    private CustomDialogRnfi errDlg;
    private TextView versionTv;
    private TextView screenTv;
    private String name;
    private String mobileNumber;
    private String amount;
    private String scanContent;
    private String secretkey;
    private String uniqueid;
    private String txnId;
    /**
     * One Gson instance shared by all three tasks to turn request models into the JSON bodies they
     * post.
     */
    private Gson gson = new Gson();

    private CollectCashResponseModel responseModel;

    private LinearLayout customerLayout;
    private RadioGroup typeRg;
    private EditText grpIdEt;
    private EditText sfoEt;
    private Button goBtn;
    private RelativeLayout grpDetailsLayout;
    private TextView grpNameTv;
    private RadioGroup grpRg;
    private Button nextBtn;
    private LinearLayout agentLayout;
    private EditText tokenIdEt;
    private RelativeLayout agentDetailsLayout;
    private TextView amountTv;
    private RadioGroup amtRg;
    private LinearLayout mobileLayout;
    private EditText mobileEt;
    private Button nextAgentBtn;

    private ImageView goIv;
    private ImageView goAgentIv;

    private double lat = 0.0;
    private double lng = 0.0;

    private boolean goBack = false;
    private List<SvatantraDemandFetchResponseModel> list = new ArrayList<>();

    private String merchantid;
    private String imei;
    private String superMerchId;
    /**
     * Boxed values filled from the LATITUDE and LONGITUDE extras (0.0 when an extra is absent);
     * they are stamped on every payment model and forwarded to the next screen.
     */
    private Double latitude;
    private Double longitude;

    /**
     * In this class the field is only set to null, in GroupTask.onPreExecute; the btn_next branch
     * hands whatever it holds on to Globals.
     */
    private SvatantraCustNewResponseModel svatantraCustNewResponseModel;
    private SvatantraCustResponseModel custResponseModel;
    /**
     * Written by TokenTask in its background step and set to null in its onPreExecute, so a
     * non-null value means the latest token lookup succeeded; the btn_next_agent branch reads it
     * to build the payment.
     */
    private SvatantraAgentRespModel agentRespModel;

    /**
     * Single click listener shared by four controls; it branches on the view id, so each control
     * wired to it must have one of the ids handled here.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_go) {
                Utils.logD("go");
                String grpId = grpIdEt.getText().toString().trim();
                String sfoCode = sfoEt.getText().toString().trim();

                // The SFO code is checked before the group id, so when both are blank the user
                // sees the SFO alert first.
                if (Utils.isValidString(sfoCode)) {
                    if (Utils.isValidString(grpId)) {
                        // The keyboard is dismissed before the request so it does not cover the
                        // progress dialog and result views.
                        Utils.dismissKeyboard(grpIdEt);
                        SvatantraCustomerRequest model = new SvatantraCustomerRequest();
                        model.setGroupID(grpId);
                        model.setSFOCode(sfoCode);
                        new GroupTask().execute(model);
                    } else {
                        Utils.showSimpleAlert(CmsSvatantraNewScreen.this, getString(R.string.valid_grp_id));
                    }
                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, getString(R.string.valid_sfo_id));
                }

            } else if (id == R.id.btn_next) {
                // The customer model is handed to the next screen through Globals, while the
                // coordinates go in the intent.
                Globals.svatantraCustNewResponseModel = svatantraCustNewResponseModel;
                Intent intent = new Intent(getContext(), CmsSvatantraCustNewScreen.class);
                // With FLAG_ACTIVITY_FORWARD_RESULT, a result the started screen sets goes to this
                // screen's caller; finish then removes this screen from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("LATITUDE", getLatitude());
                intent.putExtra("LONGITUDE", getLongitude());

                startActivity(intent);
                finish();
            } else if (id == R.id.iv_go_agent) {
                String tokenNo = tokenIdEt.getText().toString().trim();
                if (Utils.isValidString(tokenNo)) {
                    Utils.dismissKeyboard(tokenIdEt);
                    SvatantraAgentReqModel model = new SvatantraAgentReqModel();
                    model.setTokenNumber(tokenNo);
                    new TokenTask().execute(model);
                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, getString(R.string.valid_token_id));
                }
            } else if (id == R.id.btn_next_agent) {
                String mobileNum = mobileEt.getText().toString().trim();
                String tokenNo = tokenIdEt.getText().toString().trim();
                // The number must be exactly 10 characters after trimming: " 9876543210 " passes,
                // "987654321" fails and shows the valid-mobile alert.
                if (Utils.isValidString(mobileNum) && mobileNum.length() == 10) {
                    //Go to payment screen
                    try {
                        // If no token lookup has succeeded the handler does nothing, with no alert
                        // shown.
                        if (getAgentRespModel() != null) {
                            double amount = getAgentRespModel().getAmount();
                            String code = getAgentRespModel().getUserId();
                            String userName = getAgentRespModel().getUserName();

                            SvatantraAgentDropReqModel model = new SvatantraAgentDropReqModel();

                            SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel
                                    = new SvatantraPaymentRequestFromDeviceDataModel();
                            svatantraPaymentRequestFromDeviceDataModel.setMobileNumber(mobileNum);
                            svatantraPaymentRequestFromDeviceDataModel
                                    .setCorporateSuperMerchantId(Globals.selectedCorporate);
                            // The device-side model is built first and always carries a drop flag
                            // of 0 for this agent flow.
                            svatantraPaymentRequestFromDeviceDataModel.setCutsomerDropFlag(0);

                            Date date = new Date();
                            // The timestamp is formatted once and reused, so the device model, the
                            // drop request and PaymentReqModel all carry the same date string.
                            String date1 = Utils.getDate(date, "dd-MM-yyyy HH:mm:ss");
                            svatantraPaymentRequestFromDeviceDataModel.setDate(date1);
                            Utils.logD("date : " + date1);
                            svatantraPaymentRequestFromDeviceDataModel.setBcLatitude(getLatitude());
                            svatantraPaymentRequestFromDeviceDataModel.setBcLongitude(getLongitude());
                            // The login id comes from the stored USERNAME_PREF preference; the
                            // same key is read again for the other two models.
                            String username = getDataSource().shardPreferences.getValue("USERNAME_PREF");
                            svatantraPaymentRequestFromDeviceDataModel.setBcLoginId(username);
                            svatantraPaymentRequestFromDeviceDataModel.setDropAmount(amount);
                            if (Utils.isValidString(code)) {
                                svatantraPaymentRequestFromDeviceDataModel.setGroupCode(code);
                            }

                            // Stored in Globals before PaymentInitTask starts, because that task's
                            // background step adds the requested customers to this same object.
                            Globals.svatantraPaymentRequestFromDeviceDataModel = svatantraPaymentRequestFromDeviceDataModel;

                            //Initiate Payment
                            if (Utils.isValidString(code)) {
                                model.setAgentLoginId(code);
                            }
                            model.setAmount(amount);
                            model.setMobileNumber(mobileNum);

                            model.setBcLatitude(getLatitude());
                            model.setBcLongitude(getLongitude());
                            String bcLoginId = getDataSource().shardPreferences.getValue("USERNAME_PREF");
                            model.setBcLoginId(bcLoginId);
                            model.setTokenNumber(tokenNo);
                            // The drop request is the only model that is posted; it carries the
                            // token number so the server can match it to the earlier lookup.
                            model.setCorporateSuperMerchantId(410);

                            // One demand entry is sent, with paid and total demand both equal to
                            // the agent amount; the user name is added only when non-blank.
                            SvatantraDemandData demand = new SvatantraDemandData();

                            demand.setPaidAmount(amount);
                            demand.setTotalDemandAmount(amount);
                            if (Utils.isValidString(userName)) {
                                demand.setUserName(userName);
                            }
                            List<SvatantraDemandData> customerLoanDataList = new ArrayList<>();
                            customerLoanDataList.add(demand);
                            model.setCustomerLoanDataList(customerLoanDataList);

                            if (Utils.isValidString(date1)) {
                                model.setDate(date1);
                            }

                            // PaymentReqModel is not sent here; it is only left in
                            // Globals.paymentReqModel, with the same amount, mobile, coordinates,
                            // date and group code.
                            PaymentReqModel paymentReqModel = new PaymentReqModel();

                            paymentReqModel.setAmount(amount);
                            paymentReqModel.setMobileNumber(mobileNum);

                            String loginId = getDataSource().shardPreferences.getValue("USERNAME_PREF");
                            if (Utils.isValidString(loginId)) {
                                paymentReqModel.setBcLoginId(loginId);
                            }
                            paymentReqModel.setBcLatitude(getLatitude());
                            paymentReqModel.setBcLongitude(getLongitude());

                            paymentReqModel.setDate(date1);

                            if (Utils.isValidString(code)) {
                                paymentReqModel.setGroupCode(code);
                            }

                            Globals.paymentReqModel = paymentReqModel;

                            // Runs only after all three models and both Globals slots are set, so
                            // PaymentInitTask and the screens after it find them filled.
                            new PaymentInitTask().execute(model);

                        }
                    } catch (Throwable t) {
                        // Any failure while building the models is only logged: no alert is shown
                        // and no request is sent.
                        Utils.logE(t.toString());
                    }

                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, getString(R.string.valid_mobile));
                }
            }
        }
    };

    /**
     * One listener serves three radio groups and branches on the group's id first, then on the
     * checked button.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == R.id.rg_type) {
                // Shows exactly one of the customer and agent layouts; the other is hidden, not
                // cleared, so typed values stay if the user switches back.
                if (checkedId == R.id.rb_customer) {
                    getCustomerLayout().setVisibility(View.VISIBLE);
                    getAgentLayout().setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_agent) {
                    getCustomerLayout().setVisibility(View.GONE);
                    getAgentLayout().setVisibility(View.VISIBLE);
                }
            } else if (group.getId() == R.id.rg_group) {
                // Confirming the group swaps the Go button for Next, which publishes the customer
                // model and leaves the screen.
                if (checkedId == R.id.rb_grp_yes) {
                    Utils.logD("yes");
                    getNextBtn().setVisibility(View.VISIBLE);
                    getGoBtn().setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_grp_no) {
                    Utils.logD("no");
                    // clearCheck calls this listener again with checkedId -1, which matches
                    // neither branch, so the call does not loop.
                    getGrpRg().clearCheck();
                    Utils.showToast(getContext(), getString(R.string.reenter_grp_sfo));
                    getGrpIdEt().setText("");
                    getSfoEt().setText("");
                    getGrpDetailsLayout().setVisibility(View.GONE);
                    getNextBtn().setVisibility(View.GONE);
                    getGoBtn().setVisibility(View.VISIBLE);
                }
            } else if (group.getId() == R.id.rg_amt) {
                if (checkedId == R.id.rb_amt_yes) {
                    getMobileEt().setText("");
                    getMobileLayout().setVisibility(View.VISIBLE);
                    getNextAgentBtn().setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_amt_no) {
                    // Rejecting the amount clears the token field; that setText also fires the
                    // token text watcher, which resets the same agent views again.
                    getAmtRg().clearCheck();
                    Utils.showToast(getContext(), getString(R.string.reenter_grp));
                    getTokenIdEt().setText("");
                    getAgentDetailsLayout().setVisibility(View.GONE);
                    getNextAgentBtn().setVisibility(View.GONE);
                    getMobileLayout().setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Set to true by any task that sees status code 10006 and read and reset by showErrorDialog,
     * which then passes true as the dialog's last argument.
     */
    private boolean isLogout = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before EdgeToEdge and the findViewById calls below, since all of
        // them need the inflated views.
        setContentView(R.layout.cms_svatantra_new_screen);
        EdgeToEdge.enable(this);
        // The root view is padded by the system bar insets so content is not drawn under the
        // status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // When the keyboard is open its height replaces the bottom padding: with a 48px
            // navigation bar and a 300px keyboard, the bottom padding becomes 300.
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Light bar appearance gives dark status and navigation icons, which suits a light
        // background.
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // context and dataSource must be set before any listener can fire, since the click handler
        // and tasks reach them through getContext and getDataSource.
        context = this;
        dataSource = new DataSource(this);

        //Top part
        screenTv = findViewById(R.id.tv_screen_name);
        // The header shows the selected corporate's super merchant name when one is set and
        // non-blank; otherwise the layout's own text stays.
        CorporateMasterModel selectedCorporateModel = Globals.selectedCorporateModel;
        if (selectedCorporateModel != null) {
            String superMerchantName = selectedCorporateModel.getSuperMerchantName();
            if (Utils.isValidString(superMerchantName)) {
                screenTv.setText(superMerchantName);
            }

        }

        Utils.logD("Home screen of cmsSvatNewScreen");

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        Utils.logD("1s");

        //Customer part
        customerLayout = findViewById(R.id.layout_customer);
        typeRg = findViewById(R.id.rg_type);
        typeRg.setOnCheckedChangeListener(changeListener);
        grpIdEt = findViewById(R.id.et_grp_id);
        sfoEt = findViewById(R.id.et_sfo);
        goBtn = findViewById(R.id.btn_go);
        goBtn.setOnClickListener(listener);
        grpDetailsLayout = findViewById(R.id.layout_grp_details);
        grpNameTv = findViewById(R.id.tv_grp_name);
        grpRg = findViewById(R.id.rg_group);
        grpRg.setOnCheckedChangeListener(changeListener);
        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        //Agent Part
        agentLayout = findViewById(R.id.layout_agent);
        tokenIdEt = findViewById(R.id.et_token_id);
        // Any edit to the token field runs textWatcher, which hides the agent details shown for
        // the previous token.
        tokenIdEt.addTextChangedListener(textWatcher);
        goAgentIv = findViewById(R.id.iv_go_agent);
        goAgentIv.setOnClickListener(listener);
        agentDetailsLayout = findViewById(R.id.layout_agent_details);
        amountTv = findViewById(R.id.tv_amt_agent);
        amtRg = findViewById(R.id.rg_amt);
        amtRg.setOnCheckedChangeListener(changeListener);
        mobileLayout = findViewById(R.id.layout_mobile);
        mobileEt = findViewById(R.id.et_mobile);
        nextAgentBtn = findViewById(R.id.btn_next_agent);
        nextAgentBtn.setOnClickListener(listener);

        // The coordinates default to 0.0 when the caller did not put the extras.
        Intent intent = getIntent();
        if (intent != null) {
            merchantid = intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intent.getStringExtra("IMEI");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
    }

    /**
     * Resets the agent part on every token edit, so an amount fetched for one token cannot be
     * confirmed after the token text has changed.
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
            // Clearing rg_amt fires changeListener with checkedId -1, which matches no branch.
            getAmtRg().clearCheck();
            getAmountTv().setText("");
            if (getNextAgentBtn().getVisibility() == View.VISIBLE) {
                getNextAgentBtn().setVisibility(View.GONE);
            }
            if (getAgentDetailsLayout().getVisibility() == View.VISIBLE) {
                getAgentDetailsLayout().setVisibility(View.GONE);
            }
            if (getMobileLayout().getVisibility() == View.VISIBLE) {
                getMobileLayout().setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns true when no error is pending, letting the caller go on with its success path; when
     * Globals.lastErrMsg holds text it shows a non-cancelable dialog with it and returns false.
     */
    private boolean showErrorDialog() {
        boolean goBack = true;
        // A null or empty message counts as no error, so a task that ended without setting one is
        // handled as a success.
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            // The logout flag is consumed here, so only the dialog for the response that set it
            // gets the true argument.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }

            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // The message is cleared before showing so a later call does not show the same error
            // twice.
            Globals.lastErrMsg = "";
            // The progress dialog is dismissed here because on this path the caller skips its own
            // dismiss.
            Utils.dismissProgressDialog();
            errDlg.show();
            goBack = false;
        }
        return goBack;
    }

    /**
     * Posts the group id and SFO code and, on success, puts the returned demand list into
     * Globals.fetchList for onPostExecute to read.
     */
    public class GroupTask extends AsyncTask<SvatantraCustomerRequest, Object, String> {

        @Override
        public String doInBackground(SvatantraCustomerRequest... svatantraCustomerRequests) {
            try {
                String url = FingPayUtils.getSvatantraGrpNewUrl();
                String jsonData = "";
                SvatantraCustomerRequest model = svatantraCustomerRequests[0];
                // A blank URL or missing model leaves jsonData empty, so no request is made and no
                // error is set, and onPostExecute runs its success path.
                if (Utils.isValidString(url) && model != null) {
                    jsonData = getGson().toJson(model);
                }
                if (Utils.isValidString(jsonData)) {
                    Utils.logD(jsonData);
                    // A null stream also sets no message, so it too reaches the success path with
                    // whatever Globals.fetchList already held.
                    InputStream istream = HttpRequest.postData(url, jsonData, getContext());
                    if (istream != null) {
                        SvatantraGroupNewResponse response =
                                (SvatantraGroupNewResponse) Utils.parseResponse(istream, SvatantraGroupNewResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Status code 10006 is checked before the status flag; it sets
                            // isLogout and uses the server message as the error.
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    List<SvatantraDemandFetchResponseModel> data = response.getData();
                                    // The cast needs the parsed list to be an ArrayList; any other
                                    // List type throws, and the catch below turns that into the
                                    // error message.
                                    if (Utils.isValidArrayList((ArrayList<?>) data)) {
                                        Globals.fetchList = (ArrayList<SvatantraDemandFetchResponseModel>) data;
                                    } else {
                                        Globals.lastErrMsg = response.getMessage();
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                // An error message set before the exception is kept; only when none exists does
                // the exception text become the message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            // The result is always null; the outcome travels through Globals.fetchList and
            // Globals.lastErrMsg instead.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The yes/no choice is cleared so each new lookup needs a fresh confirmation.
                getGrpRg().clearCheck();
                if (Globals.fetchList != null) {
                    Utils.logD("clear check");
                    if (Utils.isValidArrayList(Globals.fetchList)) {
                        List<SvatantraDemandFetchResponseModel> fetchList = Globals.fetchList;
                        // Each entry overwrites the group name, so the name shown is the last
                        // non-blank branch name: for entries "A" and "" the text stays "A".
                        for (SvatantraDemandFetchResponseModel model : fetchList) {
                            String branchName = model.getBranchName();
                            if (Utils.isValidString(branchName)) {
                                getGrpNameTv().setText(branchName);
                                getGoBtn().setVisibility(View.GONE);
                                getGrpDetailsLayout().setVisibility(View.VISIBLE);
                            } else {
                                getGrpDetailsLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // This check overrides the loop's visibility: a non-null list always leaves the
                // details visible, and a null list hides both the details and the Go button.
                if (Globals.fetchList == null) {
                    Utils.logD("1");
                    getGoBtn().setVisibility(View.GONE);
                    getGrpDetailsLayout().setVisibility(View.GONE);
                } else {
                    Utils.logD("2");
                    getGrpDetailsLayout().setVisibility(View.VISIBLE);
                }

                super.onPostExecute(s);
            }
        }

        /**
         * Runs on the UI thread before the request: an old progress dialog is closed, the error
         * slot is emptied so only this request's errors show, and a new progress dialog opens.
         */
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getContext());
            svatantraCustNewResponseModel = null;
            Utils.logD("group");
        }
    }

    /**
     * Posts the token number and, on success, stores the returned agent data in agentRespModel.
     */
    public class TokenTask extends AsyncTask<SvatantraAgentReqModel, Object, String> {

        @Override
        public String doInBackground(SvatantraAgentReqModel... svatantraAgentReqModels) {
            try {
                String url = FingPayUtils.getSvatantraAgentUrl();
                String jsonData = "";
                SvatantraAgentReqModel model = svatantraAgentReqModels[0];
                if (Utils.isValidString(url) && model != null) {
                    jsonData = getGson().toJson(model);
                }
                if (Utils.isValidString(jsonData)) {
                    Utils.logD(jsonData);
                    InputStream istream = HttpRequest.postData(url, jsonData, getContext());
                    if (istream != null) {
                        SvatantraAgentResponse response =
                                (SvatantraAgentResponse) Utils.parseResponse(istream, SvatantraAgentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    SvatantraAgentRespModel data = response.getData();
                                    if (data != null) {
                                        // Written on the background thread and read in
                                        // onPostExecute on the UI thread after the task completes.
                                        agentRespModel = data;
                                    } else {
                                        // A successful status with no data body is reported with a
                                        // fixed "No data" message.
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Utils.logD("nextBtn gone");
                if (agentRespModel != null) {
                    getAmtRg().clearCheck();
                    double amount = getAgentRespModel().getAmount();
                    // The amount is shown through Utils.getFormattedPrice with the "#,##,##,##0"
                    // pattern; the mobile field and Next button stay hidden until the amount is
                    // confirmed.
                    getAmountTv().setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                    getAgentDetailsLayout().setVisibility(View.VISIBLE);
                    getMobileLayout().setVisibility(View.GONE);
                    getNextAgentBtn().setVisibility(View.GONE);
                }
            }
            Utils.logD("post execute" + agentRespModel);
            // Runs even when an error dialog was shown: onPreExecute set the field to null, so a
            // failed lookup hides the agent details.
            if (agentRespModel == null) {
                getAgentDetailsLayout().setVisibility(View.GONE);
            } else {
                getAgentDetailsLayout().setVisibility(View.VISIBLE);
            }
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getContext());
            agentRespModel = null;
        }
    }

    /**
     * Posts the drop request; on success it stores the returned transaction id in Globals and
     * attaches the returned customers to the device model already in Globals.
     */
    public class PaymentInitTask extends AsyncTask<SvatantraAgentDropReqModel, Object, String> {

        @Override
        public String doInBackground(SvatantraAgentDropReqModel... svatantraAgentDropReqModels) {
            try {
                String url = FingPayUtils.getSvatantraAgentPaymentInitUrl();
                String jsonData = "";
                SvatantraAgentDropReqModel model = svatantraAgentDropReqModels[0];
                if (Utils.isValidString(url) && model != null) {
                    jsonData = getGson().toJson(model);
                }
                if (Utils.isValidString(jsonData)) {
                    Utils.logD(jsonData);
                    InputStream istream = HttpRequest.postData(url, jsonData, getContext());
                    if (istream != null) {
                        SvatantraAgentPaymentResponse response =
                                (SvatantraAgentPaymentResponse) Utils.parseResponse(istream, SvatantraAgentPaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    SvatantraAgentDropReqModel data = response.getData();
                                    if (data != null) {
                                        // The transaction id is stored only when non-blank;
                                        // otherwise the Globals slot keeps its previous value.
                                        String fingpayTransactionId = data.getFingpayTransactionId();
                                        if (Utils.isValidString(fingpayTransactionId)) {
                                            Globals.fingpayTransactionId = fingpayTransactionId;
                                        }
                                        List<SvatantraDemandData> customerLoanDataList = data.getCustomerLoanDataList();
                                        if (Utils.isValidArrayList((ArrayList<?>) customerLoanDataList)) {

                                            // A local list used only to build the customers for
                                            // the device model.
                                            List<SvatantraDemandFetchResponseModel> list = new ArrayList<>();
                                            // Entries without a primary id are skipped: ids 5,
                                            // null and 9 give two models carrying 5 and 9, each
                                            // with only its primary id set.
                                            for (SvatantraDemandData demande : customerLoanDataList) {
                                                Integer primaryId = demande.getPrimaryId();
                                                if (primaryId != null) {
                                                    SvatantraDemandFetchResponseModel demandRespModel =
                                                            new SvatantraDemandFetchResponseModel();
                                                    demandRespModel.setPrimaryId(primaryId);
                                                    list.add(demandRespModel);
                                                }
                                            }
                                            // Needs
                                            // Globals.svatantraPaymentRequestFromDeviceDataModel
                                            // to be set before the task runs, as the
                                            // btn_next_agent handler does; if it is null the call
                                            // throws and the catch turns it into the error
                                            // message.
                                            Globals.svatantraPaymentRequestFromDeviceDataModel
                                                    .setRequestedCustomersData(list);
                                        }
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // The OTP screen opens only when no error is pending; after an error the user stays on
            // this screen with the dialog.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(s);
        }

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(getContext());
            // Clears the customer response model before each payment request.
            custResponseModel = null;
        }
    }

    /**
     * Opens the OTP screen for the agent flow and finishes this screen;
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result the OTP screen sets on to this screen's
     * caller.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The coordinates are the same values read from this screen's own intent in onCreate.
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        // IS_CUSTOMER false tells the OTP screen this payment came from the agent flow.
        intent.putExtra("IS_CUSTOMER", false);
        startActivity(intent);
        finish();
    }

    /**
     * Used by the tasks and listeners in place of the outer this; it is null until onCreate sets
     * it.
     */
    public Context getContext() {
        return context;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public LinearLayout getCustomerLayout() {
        return customerLayout;
    }

    public EditText getGrpIdEt() {
        return grpIdEt;
    }

    public EditText getSfoEt() {
        return sfoEt;
    }

    public Button getGoBtn() {
        return goBtn;
    }

    public RelativeLayout getGrpDetailsLayout() {
        return grpDetailsLayout;
    }

    public TextView getGrpNameTv() {
        return grpNameTv;
    }

    public RadioGroup getGrpRg() {
        return grpRg;
    }

    public Button getNextBtn() {
        return nextBtn;
    }

    public LinearLayout getAgentLayout() {
        return agentLayout;
    }

    public EditText getTokenIdEt() {
        return tokenIdEt;
    }

    public RelativeLayout getAgentDetailsLayout() {
        return agentDetailsLayout;
    }

    public TextView getAmountTv() {
        return amountTv;
    }

    public RadioGroup getAmtRg() {
        return amtRg;
    }

    public LinearLayout getMobileLayout() {
        return mobileLayout;
    }

    public EditText getMobileEt() {
        return mobileEt;
    }

    public Button getNextAgentBtn() {
        return nextAgentBtn;
    }

    public Gson getGson() {
        return gson;
    }

    public SvatantraCustNewResponseModel getSvatantraCustNewResponseModel() {
        return svatantraCustNewResponseModel;
    }

    public void setSvatantraCustNewResponseModel(SvatantraCustNewResponseModel svatantraCustNewResponseModel) {
        this.svatantraCustNewResponseModel = svatantraCustNewResponseModel;
    }

    public void setCustResponseModel(SvatantraCustResponseModel custResponseModel) {
        this.custResponseModel = custResponseModel;
    }

    /**
     * Returns the boxed value read in onCreate; the click handler stamps it on every payment
     * model.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * The click handler reads agent data through this getter, so it sees null before a successful
     * token lookup and after each new lookup starts.
     */
    public SvatantraAgentRespModel getAgentRespModel() {
        return agentRespModel;
    }

    public void setAgentRespModel(SvatantraAgentRespModel agentRespModel) {
        this.agentRespModel = agentRespModel;
    }

    /**
     * Lets other code set the logout flag that showErrorDialog reads and resets on the next error
     * it shows.
     */
    public void setLogout(boolean logout) {
        isLogout = logout;
    }
}
