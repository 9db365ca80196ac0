/*
 * Runs a collection screen with two modes: a customer is looked up by member ID, an agent by
 * employee ID. The user picks a mode in rg_type, types an ID and taps iv_go, which starts
 * AgencyTask to POST the ID as JSON and keep the parsed record in samastaDemandData or
 * midlandAgentResponseModel. After the user confirms through a radio group, the amount and mobile
 * fields and the Next button appear. Next only goes ahead when the typed ID still matches the
 * looked-up record. It then posts a SamastaPaymentReqModel through one of two payment tasks, and
 * on success stores the returned message as Globals.fingpayTransactionId and hands over to
 * CmsOtpScreen. All three tasks report errors through Globals.lastErrMsg, which showErrorDialog
 * reads and clears.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

/**
 * Screen state lives in the fields below and is shared by the listeners and the three AsyncTask
 * inner classes, so a task's background thread and the UI thread read and write the same fields.
 */
public class CmsMidlandScreen extends BaseActivity {

    private TextView screenTv, versionTv,
            termsTv, employeeIdTv,memberTv,centerTv,employeeNameTv,tradeBalTv,agencyNameTv;
    private Context context;
    /**
     * Comes from the AMOUNT intent extra; when it holds text, onCreate writes it into the amount
     * field and locks that field.
     */
    private  String amount;
    private Gson gson = new Gson();
    /**
     * Set by any of the three tasks when a response carries status code 10006; showErrorDialog
     * reads it to choose the dialog's last flag, then resets it.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0.0d;
    private DataSource dataSource;
    private EditText memberIdEt,amountEt,mobileEt;
    private Button nextBtn;
    private CheckBox checkBox;
    private ImageView goIv;
    private RadioGroup customerRg;
    private RadioGroup agentRg;
    private RadioGroup agentCustRg;
    private LinearLayout amountMobileLayout,customerML,agentMlLayout;
    private RelativeLayout layoutMemberId;
    /**
     * isCustomer decides which response class AgencyTask parses, which record Next compares
     * against and which payment task runs; isCenter becomes the request's isCenter value, 1 or 0.
     */
    private boolean isCustomer = true,isCenter=true;
    /**
     * Customer record from the last successful customer lookup; a failed lookup leaves the
     * previous record in place.
     */
    private SamastaDemandData samastaDemandData = null;
    /**
     * Agent record from the last successful agent lookup; like the customer record, only a
     * successful response replaces it.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel=null;
    /**
     * Shared by both payment tasks: doInBackground writes the parsed response and onPostExecute
     * reads it on the UI thread.
     */
    private PaymentResponse trResponse;
    private CustomDialogRnfi errDlg;
    /**
     * Taken from the LATITUDE and LONGITUDE extras, defaulting to 0.0 when absent, and copied into
     * every payment request.
     */
    private Double latitude,longitude;
    private TextView agentCustTv;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_midland_screen);
        // Edge-to-edge drawing lets content run under the system bars, so the insets listener
        // below must add that space back as padding.
        EdgeToEdge.enable(this);
        View rootView = findViewById(R.id.main);

        // Pads the root by the system bar insets, and while the keyboard is open replaces only the
        // bottom padding with the IME height. For example, with a 48px navigation bar and an 800px
        // keyboard the bottom padding is 800, not 848, so the form sits just above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeBars = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply padding to the root
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeBars.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeBars.bottom);
            }

            return insets;
        });
        // Light status bar icons if top bar is white
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // The controller is null-checked before the status and navigation bar icons are switched
        // to their dark variants for a light background.
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);   // dark icons
            controller.setAppearanceLightNavigationBars(true); // bottom bar icons
        }

        context = CmsMidlandScreen.this;
        dataSource = new DataSource(CmsMidlandScreen.this);
        // Both coordinates fall back to 0.0 and the amount to null when the extras are missing.
        Intent intent = getIntent();
        if(intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            Utils.logD("Amount : "+ amount);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        agentCustRg=findViewById(R.id.rg_type);
        agentCustRg.setOnCheckedChangeListener(changeListener);
        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.midLand));
        versionTv = findViewById(R.id.tv_version);
            // The version label stays as laid out unless Utils returns a usable version string.
            String version = Utils.getVersion(context);
            if (Utils.isValidString(version)) {
                versionTv.setText("Version : " + version);
            }
        tradeBalTv=findViewById(R.id.tv_trade_bal);
        amountMobileLayout= findViewById(R.id.layout_amount_mobile);
        layoutMemberId= findViewById(R.id.layout_member_ids);
        memberIdEt=findViewById(R.id.et_member_id);
        // Every edit to the ID field runs textWatcher, which hides the lookup results, so a
        // changed ID always needs a new lookup.
        memberIdEt.addTextChangedListener(textWatcher);
        customerRg= findViewById(R.id.rg_customer_ml);
        customerRg.setOnCheckedChangeListener(changeListener);
        agentCustRg=findViewById(R.id.rg_type);
        agentCustRg.setOnCheckedChangeListener(changeListener);
        agentRg=findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);
        agentCustTv= findViewById(R.id.tv_member_employee_text);


        nextBtn=findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        checkBox = findViewById(R.id.cb_terms);
        termsTv = findViewById(R.id.tv_terms);
        // The underline span covers the whole terms text, from index 0 to its length.
        SpannableString content = new SpannableString(getString(R.string.terms_conditions));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsTv.setText(content);
        termsTv.setOnClickListener(listener);
        goIv=findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        customerML= findViewById(R.id.layout_customer_ml);
        agentMlLayout= findViewById(R.id.layout_agent_ml);
        memberTv= findViewById(R.id.tv_member_name);
        centerTv= findViewById(R.id.tv_centre_name);
        employeeNameTv= findViewById(R.id.tv_employee_name);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        // A valid preset amount is shown dimmed to half opacity and cannot be edited; otherwise
        // the field is enabled at full opacity.
        if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : "+ amount);
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }
        // Starts with the mode selector and the ID entry visible; result panels stay as the layout
        // defines them until a lookup completes.
        agentCustRg.setVisibility(View.VISIBLE);
        layoutMemberId.setVisibility(View.VISIBLE);
        agentCustTv.setVisibility(View.VISIBLE);




    }

    /**
     * One listener serves three radio groups, picking a branch first by the group's ID and then by
     * the checked button's ID. RadioGroup.clearCheck reports a checked ID of -1, which matches no
     * branch, so the clearCheck calls below do not re-enter any branch.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            int id = radioGroup.getId();
            // Centre and individual choices differ only in isCenter; both need a loaded customer
            // record and both show the amount and mobile area, the Next button and the customer
            // details.
            if(id==R.id.rg_customer_ml && samastaDemandData!=null){
                if(i==R.id.rb_center ){
                    isCenter = true;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    samastaDemandData.getTotalDemandAmount();
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();


                }
                else if(i==R.id.rb_individual ){
                    isCenter=false;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    samastaDemandData.getTotalDemandAmount();
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                }
            }
            else if(id==R.id.rg_type){
                layoutMemberId.setVisibility(View.VISIBLE);
                agentCustTv.setVisibility(View.VISIBLE);
                if(i==R.id.rb_agent ){
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(CmsMidlandScreen.this.getString(R.string.employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    customerRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                }
                else if(i==R.id.rb_customer){
                    isCustomer = true;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(CmsMidlandScreen.this.getString(R.string.member_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    customerRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                }
            }
            else if(id==R.id.rg_agent){
                // Yes confirms the shown employee and opens the payment fields through
                // setAgentData. No clears the ID and hides the panels so another employee ID can
                // be typed.
                if(i==R.id.rb_agent_yes ){
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    setAgentData();
                }
                else if(i==R.id.rb_agent_no ){
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result target on to CmsOtpScreen, so a
     * caller that started this screen for a result gets the OTP screen's result. finish then
     * removes this screen from the back stack.
     */
    private void goNext() {
        Utils.logD("gonext");
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
    /**
     * Does nothing without an agent record. Otherwise it shows the employee name, or blank when
     * the name is invalid, clears the mobile number and reveals the agent panel, the amount and
     * mobile area and Next.
     */
    private void setAgentData() {
        if(midlandAgentResponseModel!=null) {
            String agentName = midlandAgentResponseModel.getEmployeeName();
            if(Utils.isValidString(agentName)){
                employeeNameTv.setText(agentName);
            }
            else {
                employeeNameTv.setText("");
            }
            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Called only from the customer group branch, which checks samastaDemandData for null first.
     * It fills the member and centre names, blanking either when invalid, then clears the mobile
     * number and shows the customer panel, the amount and mobile area and Next.
     */
    private void setCustomerData() {
        if(samastaDemandData!=null) {
            String customerName= samastaDemandData.getCustomerName();
            if(Utils.isValidString(customerName)){
                memberTv.setText(customerName);
            }
            else {
                memberTv.setText("");
            }
        }
        String centreName=samastaDemandData.getGroupName();
        if(Utils.isValidString(centreName)){
            centerTv.setText(centreName);
        }
        else {
            centerTv.setText("");
        }
        mobileEt.setText("");
        amountMobileLayout.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
        customerML.setVisibility(View.VISIBLE);
    }



    /**
     * Returns true when no error message is pending, so the caller may carry on. Returns false
     * after it shows a non-cancelable dialog for the pending message. The message is cleared once
     * shown so it never appears twice. For example, with lastErrMsg holding text and isLogout
     * true, the dialog is built with flags false and true, isLogout goes back to false, the
     * progress dialog is dismissed and the method returns false.
     */
    private boolean showErrorDialog() {
        boolean toGoHome = true;
        if ((Globals.lastErrMsg != null) && (Globals.lastErrMsg.length() > 0)) {
            if (isLogout == true) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsMidlandScreen.this,
                        Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsMidlandScreen.this,
                        Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            toGoHome = false;
        }
        return toGoHome;
    }

    /**
     * Handles iv_go, which looks up the ID; btn_next, which validates the form and starts the
     * payment; and taps on the terms text, which match neither branch.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_go) {
                // A blank ID gets an alert worded for the current mode and sends no request.
                String enterId = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(enterId)) {
                    // Hides the panel of the current mode and the amount area before the request
                    // starts, so old results are not shown while the lookup runs.
                    if(isCustomer) {
                        customerML.setVisibility(View.GONE);
                    }
                    else {
                        agentMlLayout.setVisibility(View.GONE);
                    }

                    amountMobileLayout.setVisibility(View.GONE);
                    if (isCustomer) {
                        // Customer and agent lookups send the same super merchant ID 771 and
                        // differ only in the customer flag: 1 for a customer, 0 for an agent.
                        int superMerchantId = 771;
                        Integer customer = 1;
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(enterId);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(customer);
                        Utils.logD("reqmodel" + reqModel);
                        new AgencyTask().execute(reqModel);

                    } else {
                        int superMerchantId = 771;
                        Integer customer = 0;
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(enterId);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(customer);
                        new AgencyTask().execute(reqModel);

                    }
                    // The keyboard is closed after the task starts so the progress dialog and
                    // results are not covered.
                    Utils.dismissKeyboard(memberIdEt);
                }
                else {
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
                    }
                    else {
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
                    }
                }




            } else if (id==R.id.btn_next) {
                // Checks run in a fixed order and each failure shows its own alert. First the
                // trimmed ID must equal, ignoring case, the loan account number of the customer
                // record or the SAP code of the agent record. Next the amount must be non-blank
                // and not the exact text "0". Last the mobile must be exactly 10 characters, so
                // "98765" fails the mobile check.
                String amount=amountEt.getText().toString().trim();
                String mobile=mobileEt.getText().toString().trim();
                String agentCustId=memberIdEt.getText().toString().trim();
                Utils.logD("Agency : "+agentCustId);
                if(samastaDemandData!=null){
                    Utils.logD("LAN:"+samastaDemandData.getLoanAccountNo());
                }
                if(midlandAgentResponseModel!=null){
                    Utils.logD("Sapcode:"+midlandAgentResponseModel.getSapCode());
                }

                    // Comparing against the looked-up record means Next only proceeds for the ID
                    // that the last lookup actually returned.
                    if ((isCustomer && agentCustId.equalsIgnoreCase(samastaDemandData.getLoanAccountNo())) || (!isCustomer && agentCustId.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
                        Utils.logD("cust 1");
                        if(Utils.isValidString(amount) && !(amount.equalsIgnoreCase("0"))){
                            Utils.logD("cust 2");
                            if(Utils.isValidString(mobile) &&(mobile.length()==10)) {

                                try {
                                    if(isCustomer) {
                                        SamastaPaymentReqModel reqModel=new SamastaPaymentReqModel();
                                        // The centre or individual choice from the customer group
                                        // is sent as 1 or 0.
                                        if(isCenter){
                                            reqModel.setIsCenter(1);
                                        }
                                        else {
                                            reqModel.setIsCenter(0);
                                        }
                                        reqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                        reqModel.setAmount(Double.valueOf(amount));
                                        reqModel.setMobileNumber(mobile);
                                        reqModel.setCustomerLoanData(samastaDemandData);
                                        // The current time is sent as text in dd-MM-yyyy HH:mm:ss
                                        // form, for example 05-03-2024 14:07:09.
                                        long timestamp = System.currentTimeMillis();
                                        Date date = new Date(timestamp);
                                        reqModel.setDate(Utils.getDate(date, "dd-MM-yyyy HH:mm:ss"));
                                        int superMerchantId = 771;
                                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                                        // The login name comes from the USERNAME_PREF preference;
                                        // when it is missing or blank, the request goes out with
                                        // no BC login ID.
                                        String name = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                        if (Utils.isValidString(name)) {
                                            reqModel.setBcLoginId(name);
                                        }
                                        else {
                                            Utils.logD("gjhbj");

                                        }

                                        reqModel.setBcLatitude(latitude);
                                        reqModel.setBcLongitude(longitude);
                                        // Kept in the static Globals field, which outlives this
                                        // activity because goNext finishes it.
                                        Globals.samastaPaymentReqModel = reqModel;
                                        Utils.logD("mid :bkbk");
                                        // Customer payments go through PaymentCustInitiateTask to
                                        // the Samasta payment URL; agent payments go through
                                        // PaymentInitiateTask further down.
                                        new PaymentCustInitiateTask().execute(reqModel);
                                    }
                                    else {
                                        // The agent request has the same fields as the customer
                                        // one except that no isCenter value is set.
                                        SamastaPaymentReqModel reqModel=new SamastaPaymentReqModel();
                                        reqModel.setAmount(Double.valueOf(amount));
                                        reqModel.setMobileNumber(mobile);
                                        reqModel.setCustomerLoanData(samastaDemandData);
                                        int superMerchantId = 771;
                                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                                        reqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                        long timestamp = System.currentTimeMillis();
                                        Date date = new Date(timestamp);
                                        reqModel.setDate(Utils.getDate(date, "dd-MM-yyyy HH:mm:ss"));
                                        String name = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                        if (Utils.isValidString(name)) {
                                            reqModel.setBcLoginId(name);
                                        }
                                        reqModel.setBcLatitude(latitude);
                                        reqModel.setBcLongitude(longitude);
                                        Globals.samastaPaymentReqModel = reqModel;
                                        Utils.logD("bbj");
                                        new PaymentInitiateTask().execute(reqModel);
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    Utils.logD("exception cust :"+e.toString());
                                }
                            }
                            else {
                                Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_mobile));
                            }
                        }
                        else {
                            Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_amount));
                        }


                    } else {
                        if (isCustomer) {
                            Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
                        }
                        else {
                            Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
                        }
                    }


            }

        }
    };
    /**
     * Only afterTextChanged does work. Any change to the ID empties the amount field, including an
     * amount preset from the AMOUNT extra, and hides Next, the agent and customer panels and the
     * amount area. This also runs when the code itself clears the ID.
     */
    private TextWatcher textWatcher= new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            amountEt.setText("");
            if( nextBtn.getVisibility()==View.VISIBLE){
                nextBtn.setVisibility(View.GONE);
            }
            if( agentMlLayout.getVisibility()==View.VISIBLE){
                agentMlLayout.setVisibility(View.GONE);
            }
            if(amountMobileLayout.getVisibility()==View.VISIBLE){
                amountMobileLayout.setVisibility(View.GONE);
            }
            if (customerML.getVisibility()==View.VISIBLE){
                customerML.setVisibility(View.GONE);
            }


        }
    };
    /**
     * Posts a customer payment request. onPreExecute replaces any open progress dialog and clears
     * lastErrMsg, so only this request's errors are reported. doInBackground fills trResponse and
     * lastErrMsg, and onPostExecute acts on them.
     */
    public  class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... reqModels) {
            try {
                // The JSON body is built only when the URL is valid and a model was passed;
                // otherwise nothing is posted and no error message is set.
                String reqUrl = FingPayUtils.getSamastaPaymentUrl();
                String reqJson = "";
                SamastaPaymentReqModel reqModel = reqModels[0];
                if (Utils.isValidString(reqUrl) && reqModel != null) {
                    reqJson = gson.toJson(reqModel);
                }

                if (Utils.isValidString(reqJson)) {
                    Utils.logD(reqJson);
                    InputStream iStream = HttpRequest.postData(reqUrl, reqJson, context);
                    if (iStream != null) {
                        PaymentResponse paymentResponse =
                                (PaymentResponse) Utils.parseResponse(iStream,PaymentResponse.class);
                        trResponse = paymentResponse;
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 turns the response message into a pending error
                            // with the logout flag set; any other parsed response is also kept in
                            // Globals.paymentResponse.
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse =trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = CmsMidlandScreen.this.getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                // A message already set before the exception is kept; otherwise the exception text
                // becomes the error shown.
                if (!(Utils.isValidString(Globals.lastErrMsg))) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            // The result is always null; onPostExecute works only from trResponse and
            // Globals.lastErrMsg.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // A pending error has already been shown by showErrorDialog. Otherwise, a true status
            // with a non-empty message takes that message as the transaction ID and moves on to
            // the OTP screen. A true status with an empty message only dismisses the progress
            // dialog. A false status shows its message, if any, through a second showErrorDialog
            // call.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    if(Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }



                }
                else {
                    Globals.lastErrMsg = "";
                    if(trResponse != null && Utils.isValidString(trResponse.getMessage())){
                        Globals.lastErrMsg=trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Posts an agent payment request, following the same steps as PaymentCustInitiateTask; only
     * the endpoint differs.
     */
    public  class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... reqModels) {
            try {
                // Agent payments go to the URL from getAmulPaymentUrl instead of the Samasta
                // payment URL.
                String reqUrl = FingPayUtils.getAmulPaymentUrl();
                String reqJson = "";
                SamastaPaymentReqModel reqModel = reqModels[0];
                if (Utils.isValidString(reqUrl) && reqModel != null) {
                    reqJson = gson.toJson(reqModel);
                }

                if (Utils.isValidString(reqJson)) {
                    Utils.logD(reqJson);
                    InputStream iStream = HttpRequest.postData(reqUrl, reqJson, context);
                    if (iStream != null) {
                        PaymentResponse paymentResponse =
                                (PaymentResponse) Utils.parseResponse(iStream,PaymentResponse.class);
                        trResponse = paymentResponse;
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            if (trResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse =trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = CmsMidlandScreen.this.getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception ex) {
                if (!(Utils.isValidString(Globals.lastErrMsg))) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Same outcomes as the customer task: on success the message becomes
            // Globals.fingpayTransactionId before goNext, and on failure the response message is
            // shown as an error.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (trResponse != null && trResponse.isStatus()) {
                    if(Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }


                }
                else {
                    Globals.lastErrMsg = "";
                    if(trResponse != null && Utils.isValidString(trResponse.getMessage())){
                        Globals.lastErrMsg=trResponse.getMessage();
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Looks up the typed ID. doInBackground posts the MahindraReqModel and parses the reply as a
     * customer or agent response according to isCustomer. It stores the record only when the
     * status is true and data is present. onPostExecute then shows the found name and waits for
     * the user to confirm through a radio group.
     */
    public  class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(MahindraReqModel... reqModels) {
            try {
                String reqUrl = FingPayUtils.getMidlandReqUrl();
                String reqJson = "";
                MahindraReqModel reqModel = reqModels[0];
                if (Utils.isValidString(reqUrl) && reqModel != null) {
                    reqJson = gson.toJson(reqModel);
                }

                if (Utils.isValidString(reqJson)) {
                    Utils.logD(reqJson);
                    InputStream iStream = HttpRequest.postData(reqUrl, reqJson, context);
                    if (iStream != null) {
                        // The response class depends on isCustomer as it stands when the
                        // background work runs, matching the customer flag sent in the request.
                        if(isCustomer) {
                            MidlandResponse midlandResponse =
                                    (MidlandResponse) Utils.parseResponse(iStream, MidlandResponse.class);
                            if (midlandResponse != null) {
                                Utils.logD(midlandResponse.toString());
                                // 10006 sets the logout flag. A false status passes the server
                                // message through. A true status with no data sets the error "No
                                // data", and the previous record stays.
                                if (midlandResponse.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandResponse.getMessage();

                                } else {
                                    if (midlandResponse.isStatus()) {
                                        SamastaDemandData demandData = midlandResponse.getData();
                                        if (demandData != null) {
                                            samastaDemandData = demandData;

                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }

                                    } else {
                                        Globals.lastErrMsg = midlandResponse.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = CmsMidlandScreen.this.getString(R.string.response_null);
                            }
                        }
                        else {
                            MidlandAgentResponse midlandAgentResponse =
                                    (MidlandAgentResponse) Utils.parseResponse(iStream, MidlandAgentResponse.class);
                            if (midlandAgentResponse != null) {
                                Utils.logD(midlandAgentResponse.toString());
                                // Agent replies follow the same rules as customer replies, but
                                // fill midlandAgentResponseModel.
                                if (midlandAgentResponse.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandAgentResponse.getMessage();

                                } else {
                                    if (midlandAgentResponse.isStatus()) {
                                        MidlandAgentResponseModel agentResponse = midlandAgentResponse.getData();
                                        if (agentResponse != null) {
                                            midlandAgentResponseModel = agentResponse;

                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }

                                    } else {
                                        Globals.lastErrMsg = midlandAgentResponse.getMessage();
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = CmsMidlandScreen.this.getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // An error message set before the exception is kept; otherwise the exception text
                // is used.
                if (!(Utils.isValidString(Globals.lastErrMsg))) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Runs only when no error was pending, and picks the branch by the current isCustomer.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if(isCustomer) {
                    if (samastaDemandData != null) {
                        // Clearing the centre or individual choice forces the user to pick again,
                        // and that choice fills the details and shows the amount area through
                        // setCustomerData. The name and centre panel appears only when both values
                        // are valid; the amount area stays hidden either way.
                        customerRg.clearCheck();
                        String name = samastaDemandData.getCustomerName();
                        String center = samastaDemandData.getGroupName();
                        String amount= String.valueOf(samastaDemandData.getTotalDemandAmount());
                        Utils.logD("amount"+amount);
                        customerML.setVisibility(View.GONE);
                        if (Utils.isValidString(name) && Utils.isValidString(center)) {
                            Utils.logD("test1");
                                   memberTv.setText(name);
                                   centerTv.setText(center);
                                   customerML.setVisibility(View.VISIBLE);
                                   amountMobileLayout.setVisibility(View.GONE);
                         }
                        else {
                                Utils.logD("test2");
                                customerML.setVisibility(View.GONE);
                                amountMobileLayout.setVisibility(View.GONE);
                            }
                }
                }
                else {
                    if(midlandAgentResponseModel!=null){
                        // Clearing the yes or no choice makes the user confirm the shown employee
                        // again before the amount area opens; without a valid name the agent panel
                        // stays hidden.
                        agentRg.clearCheck();
                        String name=midlandAgentResponseModel.getEmployeeName();
                        if(Utils.isValidString(name)){
                            employeeNameTv.setText(name);
                            agentMlLayout.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                        }
                        else {
                            agentMlLayout.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

}
