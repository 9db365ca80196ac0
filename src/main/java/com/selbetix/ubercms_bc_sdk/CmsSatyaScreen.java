/*
 * Runs a collection screen where the user picks customer or agent (employee) mode, enters an ID,
 * and confirms the details returned by a background lookup. The user then enters an amount and a
 * 10-digit mobile number, which are posted as a payment request; on success the OTP screen opens.
 * The ID lookup (AgencyTask) stores its result in samastaDemandData or midlandAgentResponseModel,
 * and the Next click compares the typed ID against that stored result, so a lookup has to succeed
 * before a payment can start. Every background task reports failures through Globals.lastErrMsg,
 * which is set on the worker thread and read and cleared by showErrorDialog on the main thread.
 * Editing the ID field hides the later sections, so the user has to run a new lookup.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsSatyaScreen extends BaseActivity {

    private Context context;
    private Gson gson = new Gson();
    /**
     * Set by any task whose response carries status code 10006; showErrorDialog reads it to pass
     * true as the dialog's fourth argument, then resets it to false.
     */
    private boolean isLogout = false;
    private double tradeBalance = 0.0;

    private TextView screenTv, versionTv, termsTv;
    private TextView employeeIdTv, employeeNameTv;
    private TextView memberTv;
    private TextView centerTv;
    private EditText amountEt, mobileEt, memberIdEt;
    private TextView tradeBalTv, agencyNameTv;
    private CheckBox checkBox;
    private LinearLayout customerML;
    private LinearLayout agentMlLayout;
    private Button nextBtn;
    private RelativeLayout layoutMemberId;
    /**
     * Read from the LATITUDE and LONGITUDE extras, with 0.0 when an extra is absent; copied into
     * every payment request and forwarded to the scan screen.
     */
    private Double latitude, longitude;
    private CustomDialogRnfi errDlg;

    /**
     * Starts in customer mode. It decides which lookup response type is parsed, which payment task
     * runs, and which stored lookup result the Next click compares against; the rg_type group and
     * the rb_agent listener switch it.
     */
    private boolean isCustomer = true;
    private DataSource dataSource;
    /**
     * Set by the center/individual radio buttons and sent as 1 or 0 in the customer payment
     * request only.
     */
    private boolean isCenter = true;
    private CollectCashResponseModel responseModel;
    private RadioButton rb_agent;
    private LinearLayout amountMobileLayout;
    private RadioGroup agentRg;
    private Intent intent;
    private String amount;
    /**
     * Holds -1 when the SUPER_MERCHANTID extra is missing; 20 selects the built-in title string,
     * and the value is sent in every lookup and payment request.
     */
    public int superMerchantId;
    /**
     * Result of the last successful customer lookup. A later failed lookup does not clear it,
     * which is one reason the Next click checks the typed ID against it again.
     */
    private SamastaDemandData samastaDemandData = null;
    /**
     * Result of the last successful agent lookup; it is kept across failed lookups in the same way
     * as the customer result.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    /**
     * Written by a payment task on its background thread and read by the same task's
     * onPostExecute, so it always holds the most recent parsed payment response.
     */
    private PaymentResponse trResponse;
    private RelativeLayout QRView;
    private Boolean isQRScanFlag;
    private TextView agentCustTv;
    private ImageView goIv;


    /**
     * Builds the screen: it applies edge-to-edge insets, reads the launch extras, chooses the
     * title, connects the shared click, radio and text listeners, and hides the ID row until a
     * mode is picked.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_satya_screen);

        EdgeToEdge.enable(this);
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets. When the keyboard is open its height then replaces the bottom padding; for
        // example, a 48 px nav bar and an 800 px keyboard give a bottom padding of 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // Get system bars and IME insets
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding managed by the system (status bar, nav bar)
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Apply padding for the keyboard if it's visible
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });

        // The light-appearance flags make the bar icons dark, so they stay visible over content
        // that is now drawn behind the bars.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true); // Optional for navigation icons
        }

        context = this;
        dataSource = new DataSource(this);
        QRView = findViewById(R.id.QRView);

        // Extras come from the launching screen; AMOUNT may be null or empty, in which case the
        // amount field starts blank.
        intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            Utils.logD("Amount : "+amount);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            isQRScanFlag = intent.getBooleanExtra("isQrFlag", false);
        }
        Utils.logD("isQrFlag" + isQRScanFlag);

        // The QR scan area is shown only when the launching screen sets isQrFlag to true.
        if (isQRScanFlag) {
            QRView.setVisibility(View.VISIBLE);
        } else {
            QRView.setVisibility(View.GONE);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        // Any value other than 20, including the -1 default, takes the title from
        // Globals.selectedCorporateModel.
        if (superMerchantId == 20) {
            screenTv.setText(getString(R.string.satya));
        } else {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }


        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        tradeBalTv = findViewById(R.id.tv_trade_bal);
        amountMobileLayout = findViewById(R.id.layout_amount_mobile);
        layoutMemberId = findViewById(R.id.layout_member_ids);
        memberIdEt = findViewById(R.id.et_member_id);
        // Any edit to the ID hides the Next button, the agent confirmation and the amount/mobile
        // section, so stale lookup details cannot be paid against.
        memberIdEt.addTextChangedListener(textWatcher);

        rb_agent = findViewById(R.id.rb_agent);
        agentRg = findViewById(R.id.rg_agent);
        // A single listener serves all three radio groups and tells them apart by group id.
        agentRg.setOnCheckedChangeListener(changeListener);
        ((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener(changeListener);
        ((RadioGroup) findViewById(R.id.rg_customer_ml)).setOnCheckedChangeListener(changeListener);
        agentCustTv = findViewById(R.id.tv_member_employee_text);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        checkBox = findViewById(R.id.cb_terms);
        termsTv = findViewById(R.id.tv_terms);
        // The underline span covers the whole string, from index 0 to its length.
        SpannableString content = new SpannableString(getString(R.string.terms_conditions));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsTv.setText(content);
        termsTv.setOnClickListener(listener);

        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        customerML = findViewById(R.id.layout_customer_ml);
        agentMlLayout = findViewById(R.id.layout_agent_ml);
        memberTv = findViewById(R.id.tv_member_name);
        centerTv = findViewById(R.id.tv_centre_name);

        // This runs alongside the rg_type branch for the same button and applies the same
        // agent-mode reset: it clears the ID and the agent confirmation and hides every section
        // below the ID row.
        rb_agent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                }
            }
        });


        employeeNameTv = findViewById(R.id.tv_employee_name);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);

        // The field stays enabled and fully opaque either way; a valid AMOUNT extra only prefills
        // it.
        if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : " + amount);
            amountEt.setText(amount);
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        } else {
            Utils.logD("invalid Amount : " + amount);
            amountEt.setEnabled(true);
            amountEt.setAlpha(1);
        }

        // The ID row and its label stay hidden until the user chooses customer or agent in
        // rg_type.
        layoutMemberId.setVisibility(View.GONE);
        agentCustTv.setVisibility(View.GONE);

        // The launch extras and the IMEI extra are passed on to the scan screen.
        // FLAG_ACTIVITY_FORWARD_RESULT lets the scan screen return the result this activity's
        // caller is waiting for, and finish() removes this screen from the back stack.
        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(CmsSatyaScreen.this, CmsScanQrScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("AMOUNT", amount);
                    Utils.logD("Amount : " + amount);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    intent.putExtra("title", getTitle());
                    intent.putExtra("is_from_satya_flow", true);
                    intent.putExtra("IMEI", getIntent().getStringExtra("IMEI"));
                    startActivity(intent);
                    finish();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Shared click handler: the go icon starts an ID lookup and the Next button starts a payment.
     * The terms text is also registered here but matches neither id check.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_go) {
                // Go icon: the trimmed ID must be non-empty before a lookup is sent; otherwise an
                // alert worded for the current mode is shown.
                String agencyCode = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(agencyCode)) {

                    // The confirmation sections are hidden before the request, so details from the
                    // previous lookup are not visible while the new one runs.
                    if (isCustomer) {
                        customerML.setVisibility(View.GONE);
                    } else {
                        agentMlLayout.setVisibility(View.GONE);
                    }

                    amountMobileLayout.setVisibility(View.GONE);

                    // Both modes send the typed ID as the sap code. A customer request sets
                    // customer flag 1; an agent request sets customer flag 0 and agent flag 1.
                    if (isCustomer) {
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(agencyCode);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(1);
                        Utils.logD("reqmodel" + reqModel);
                        new AgencyTask().execute(reqModel);
                    } else {
                        // employee Id case

                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(agencyCode);
                        reqModel.setCorporateSuperMerchantId(superMerchantId);
                        reqModel.setCustomerFlag(0);
                        reqModel.setAgentFlag(1);
                        new AgencyTask().execute(reqModel);
                    }
                    Utils.dismissKeyboard(memberIdEt);
                } else {
                    if (isCustomer) {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_member_id));
                    } else {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_employee_id));
                    }
                }
            } else if (v.getId() == R.id.btn_next) {

                // Next button: the typed ID, amount and mobile number are checked in that order,
                // and the first check that fails shows its alert.
                String amountStr = amountEt.getText().toString().trim();
                String mobileNo = mobileEt.getText().toString().trim();
                String Agency = memberIdEt.getText().toString().trim();

                Utils.logD("Agency : " + Agency);

                if (samastaDemandData != null) {
                    Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
                }
                if (midlandAgentResponseModel != null) {
                    Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
                }

                // The typed ID has to match the stored lookup result, ignoring case: the loan
                // account number in customer mode, the sap code in agent mode. For example, a
                // stored "AB12" accepts a typed "ab12", but "AB13" shows the invalid-ID alert.
                if ((isCustomer && Agency.equalsIgnoreCase(samastaDemandData.getLoanAccountNo())) || (!isCustomer && Agency.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
                    Utils.logD("cust 1");
                    // Only an empty string or the literal "0" is rejected here; other text goes on
                    // to parsing below.
                    if (Utils.isValidString(amountStr) && !amountStr.equalsIgnoreCase("0")) {
                        Utils.logD("cust 2");
                        // The length must be exactly 10 characters; the characters themselves are
                        // not checked here.
                        if (Utils.isValidString(mobileNo) && mobileNo.length() == 10) {
                            try {
                                if (isCustomer) {
                                    SamastaPaymentReqModel custPaymentModel = new SamastaPaymentReqModel();
                                    if (isCenter) {
                                        custPaymentModel.setIsCenter(1);
                                    } else {
                                        custPaymentModel.setIsCenter(0);
                                    }
                                    custPaymentModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    // Non-numeric text makes Double.valueOf throw; the catch below
                                    // only logs it, so no request is sent and no alert is shown.
                                    Double amount = Double.valueOf(amountStr);
                                    custPaymentModel.setAmount(amount);
                                    custPaymentModel.setMobileNumber(mobileNo);
                                    custPaymentModel.setCustomerLoanData(samastaDemandData);
                                    // The timestamp uses the device clock in day-month-year,
                                    // 24-hour format.
                                    custPaymentModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                    custPaymentModel.setCorporateSuperMerchantId(superMerchantId);
                                    // The login id comes from the USERNAME_PREF preference and is
                                    // left unset when that value is empty.
                                    String flag = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(flag)) {
                                        custPaymentModel.setBcLoginId(flag);
                                    } else {
                                        Utils.logD("gjhbj");
                                    }
                                    custPaymentModel.setBcLatitude(latitude);
                                    custPaymentModel.setBcLongitude(longitude);

                                    // The request is stored in Globals as well as sent, so it
                                    // stays reachable after this activity finishes.
                                    Globals.samastaPaymentReqModel = custPaymentModel;
                                    Utils.logD("mid :bkbk");

                                    new PaymentCustInitiateTask().execute(custPaymentModel);
                                } else {
                                    // The agent request omits isCenter and otherwise mirrors the
                                    // customer request, including whatever customer lookup data is
                                    // currently stored.
                                    SamastaPaymentReqModel custPaymentModel = new SamastaPaymentReqModel();

                                    Double amount = Double.valueOf(amountStr);
                                    custPaymentModel.setAmount(amount);
                                    custPaymentModel.setMobileNumber(mobileNo);
                                    custPaymentModel.setCustomerLoanData(samastaDemandData);
                                    custPaymentModel.setCorporateSuperMerchantId(superMerchantId);
                                    custPaymentModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    custPaymentModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));

                                    String flag = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(flag)) {
                                        custPaymentModel.setBcLoginId(flag);
                                    }
                                    custPaymentModel.setBcLatitude(latitude);
                                    custPaymentModel.setBcLongitude(longitude);
                                    Globals.samastaPaymentReqModel = custPaymentModel;
                                    Utils.logD("bbj");
                                    // Agent payments go through PaymentInitiateTask, which posts
                                    // to a different URL from the customer task.
                                    new PaymentInitiateTask().execute(custPaymentModel);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Utils.logD("exception cust :" + e.toString());
                            }
                        } else {
                            Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_amount));
                    }
                } else if (isCustomer) {
                    Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_member_id));
                } else {
                    Utils.showSimpleAlert(CmsSatyaScreen.this, getString(R.string.valid_employee_id));
                }

            }
        }
    };

    /**
     * One handler serves three groups: rg_customer_ml picks center or individual payment, rg_type
     * picks customer or agent mode, and rg_agent confirms or rejects the looked-up employee.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == R.id.rg_customer_ml) {
                // Choosing center or individual after a customer lookup shows the amount/mobile
                // section and the Next button, and refreshes the displayed name and group through
                // setCustomerData.
                if (checkedId == R.id.rb_center) {
                    isCenter = true;

                    amountMobileLayout.setVisibility(View.VISIBLE);
                    samastaDemandData.getTotalDemandAmount();
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();

                } else if (checkedId == R.id.rb_individual) {
                    isCenter = false;

                    amountMobileLayout.setVisibility(View.VISIBLE);
                    samastaDemandData.getTotalDemandAmount();
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                }
            } else if (group.getId() == R.id.rg_type) {
                layoutMemberId.setVisibility(View.VISIBLE);
                agentCustTv.setVisibility(View.VISIBLE);
                if (checkedId == R.id.rb_agent) {
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.employee_id));

                    // Clearing the text also fires the text watcher, which hides the same sections
                    // again.
                    memberIdEt.setText("");
                    // clearCheck notifies this listener again with checkedId -1 for rg_agent; that
                    // matches neither the yes branch nor the no branch, so nothing more happens.
                    agentRg.clearCheck();

                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);

                } else if (checkedId == R.id.rb_customer) {
                    isCustomer = true;

                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.member_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);

                }
            } else if (group.getId() == R.id.rg_agent) {
                // Yes accepts the looked-up employee and shows the amount/mobile fields and Next
                // through setAgentData. No resets the screen back to ID entry and shows a toast
                // asking for the employee ID again.
                if (checkedId == R.id.rb_agent_yes) {
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    setAgentData();
                } else if (checkedId == R.id.rb_agent_no) {
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (nextBtn.getVisibility() == View.VISIBLE) {
                nextBtn.setVisibility(View.GONE);
            }
            if (agentMlLayout.getVisibility() == View.VISIBLE) {
                agentMlLayout.setVisibility(View.GONE);
            }
            if (amountMobileLayout.getVisibility() == View.VISIBLE) {
                amountMobileLayout.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Posts the customer payment request and, on a successful response with a non-empty message,
     * stores that message as the transaction id and opens the OTP screen.
     */
    public class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... paymentModel) {
            try {
                // The request string stays empty when the URL is invalid or the model is null. The
                // network call is then skipped and lastErrMsg stays empty, so onPostExecute shows
                // no error dialog.
                String url = FingPayUtils.getSamastaPaymentUrl();
                String requestStr = "";
                SamastaPaymentReqModel model = paymentModel[0];
                if (Utils.isValidString(url) && model != null) {
                    requestStr = gson.toJson(model);
                }
                if (Utils.isValidString(requestStr)) {
                    Utils.logD(requestStr);

                    InputStream stream = HttpRequest.postData(url, requestStr, context);

                    if (stream != null) {
                        // The parsed response goes into the activity field, not a local variable,
                        // because onPostExecute reads it from there.
                        trResponse = (PaymentResponse) Utils.parseResponse(stream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            // Status code 10006 turns the message into the pending error and sets
                            // the flag for the logout variant of the dialog; any other parsed
                            // response is also published to Globals.paymentResponse.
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
                // An exception message is used only when no more specific message was already
                // recorded.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result always travels through fields and Globals, so the return value is always
            // null.
            return null;
        }

        @Override
        public void onPostExecute(String response) {

            // showErrorDialog returns false when it has just shown a pending error; in that case
            // the rest of this step is skipped.
            if (showErrorDialog()) {

                Utils.dismissProgressDialog();

                // Success needs both a true status and a non-empty message, because the message is
                // used as the transaction id. A true status with an empty message dismisses the
                // progress dialog and does nothing more.
                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();

                        goNext();
                    }
                } else {
                    // On failure the pending error is cleared first, so a response with an empty
                    // message, or no response at all, produces no dialog; otherwise the response
                    // message is shown.
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }

            }
            super.onPostExecute(response);
        }
    }


    /**
     * Follows the same steps as the customer task, with the same status-code, error and success
     * handling, but posts to the agent payment URL.
     */
    public class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(SamastaPaymentReqModel... paymentModel) {
            try {
                String url = FingPayUtils.getAmulPaymentUrl();
                String requestStr = "";
                SamastaPaymentReqModel model = paymentModel[0];
                if (Utils.isValidString(url) && model != null) {
                    requestStr = gson.toJson(model);
                }
                if (Utils.isValidString(requestStr)) {
                    Utils.logD(requestStr);

                    InputStream stream = HttpRequest.postData(url, requestStr, context);

                    if (stream != null) {
                        // Shares the trResponse field with the customer task; whichever task
                        // finishes last leaves its response there.
                        trResponse = (PaymentResponse) Utils.parseResponse(stream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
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
        public void onPostExecute(String response) {

            if (showErrorDialog()) {

                Utils.dismissProgressDialog();

                if (trResponse != null && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();

                        goNext();
                    }
                } else {
                    Globals.lastErrMsg = "";
                    if (trResponse != null && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = trResponse.getMessage();
                        showErrorDialog();
                    }
                }

            }
            super.onPostExecute(response);
        }
    }


    /**
     * Looks up the typed ID and stores either customer demand data or agent details, then shows
     * the matching confirmation section.
     */
    public class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(MahindraReqModel... reqModel) {
            try {
                String url = FingPayUtils.getMidlandReqUrl();
                String requestStr = "";
                MahindraReqModel model = reqModel[0];
                if (Utils.isValidString(url) && model != null) {
                    requestStr = gson.toJson(model);
                }
                if (Utils.isValidString(requestStr)) {
                    Utils.logD(requestStr);

                    InputStream stream = HttpRequest.postData(url, requestStr, context);

                    if (stream != null) {

                        // isCustomer is read when the response arrives, not when the request was
                        // built, so it decides which response type the stream is parsed as.
                        if (isCustomer) {

                            MidlandResponse response = (MidlandResponse) Utils.parseResponse(stream, MidlandResponse.class);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = response.getMessage();
                                } else if (response.isStatus()) {
                                    SamastaDemandData samastaDemandData = response.getData();
                                    if (samastaDemandData != null) {
                                        // The qualified name is needed because the local variable
                                        // of the same name hides the field.
                                        CmsSatyaScreen.this.samastaDemandData = samastaDemandData;
                                    } else {
                                        // A successful status with no data object is treated as an
                                        // error and shown in a dialog.
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        } else {

                            MidlandAgentResponse response = (MidlandAgentResponse) Utils.parseResponse(stream, MidlandAgentResponse.class);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.getStatusCode() == 10006L) {
                                    isLogout = true;
                                    Globals.lastErrMsg = response.getMessage();
                                } else if (response.isStatus()) {
                                    MidlandAgentResponseModel agentModel = response.getData();
                                    if (agentModel != null) {
                                        midlandAgentResponseModel = agentModel;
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
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String response) {

            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                // The customer section appears only when both the name and the group are
                // non-empty. The amount/mobile section stays hidden until center or individual is
                // chosen.
                if (isCustomer) {

                    if (samastaDemandData != null) {
                        String customerName = samastaDemandData.getCustomerName();
                        String customerGroup = samastaDemandData.getGroupName();

                        String amount = String.valueOf(samastaDemandData.getTotalDemandAmount());
                        Utils.logD("amount" + amount);

                        customerML.setVisibility(View.GONE);

                        if (Utils.isValidString(customerName) && Utils.isValidString(customerGroup)) {
                            Utils.logD("test1");
                            memberTv.setText(customerName);
                            centerTv.setText(customerGroup);
                            customerML.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);

                        } else {
                            Utils.logD("test2");
                            customerML.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                        }

                    }

                } else {
                    if (midlandAgentResponseModel != null) {

                        // Any earlier Yes/No choice is cleared, so the user has to confirm the
                        // newly looked-up employee again.
                        agentRg.clearCheck();

                        String empName = midlandAgentResponseModel.getEmployeeName();

                        if (Utils.isValidString(empName)) {

                            employeeNameTv.setText(empName);

                            agentMlLayout.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);

                        } else {
                            agentMlLayout.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);

                        }
                    }
                }
            }
            super.onPostExecute(response);
        }
    }

    /**
     * Opens the OTP screen, passing the mode and the IS_AGENT_FLAG_SATYA marker. The forwarded
     * result goes to this activity's caller, and finishing keeps Back from returning to the form.
     */
    private void goNext() {
        Utils.logD("gonext");

        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        intent.putExtra("IS_AGENT_FLAG_SATYA", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }


    /**
     * Does nothing when no agent lookup has succeeded. Otherwise it redisplays the employee name,
     * clears any mobile number typed earlier, and shows the amount/mobile section and Next.
     */
    private void setAgentData() {
        if (midlandAgentResponseModel != null) {
            String empName = midlandAgentResponseModel.getEmployeeName();

            if (Utils.isValidString(empName)) {
                employeeNameTv.setText(empName);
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
     * Shows the stored customer name and group, or blank text when a value is empty, clears the
     * mobile number, and shows the customer, amount/mobile and Next sections.
     */
    private void setCustomerData() {
        if (samastaDemandData != null) {
            String customerName = samastaDemandData.getCustomerName();
            if (Utils.isValidString(customerName)) {
                memberTv.setText(customerName);
            } else {
                memberTv.setText("");
            }
        }

        String customerGroup = samastaDemandData.getGroupName();

        if (Utils.isValidString(customerGroup)) {
            centerTv.setText(customerGroup);
        } else {
            centerTv.setText("");
        }

        mobileEt.setText("");
        amountMobileLayout.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
        customerML.setVisibility(View.VISIBLE);
    }


    // Returns true when there was no pending error message to show.
    private boolean showErrorDialog() {
        // Each pending message is consumed, being cleared before the dialog opens, so a second
        // call in the same step shows nothing unless a new message has been set.
        boolean isErrDlgShown = false;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {

            // The logout flag chooses the dialog variant with true as the fourth argument and is
            // cleared here, so it applies to one dialog only.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);

            Globals.lastErrMsg = "";
            // The progress dialog is closed before the non-cancelable error dialog appears, so the
            // two never show together.
            Utils.dismissProgressDialog();
            errDlg.show();
            isErrDlgShown = true;
        }
        return !isErrDlgShown;
    }
}
