/*
 * Runs a collection screen that gets a loan demand in one of three ways: by scanning a QR code, by
 * looking up a loan account number for a customer, or by entering batch, collection id and mobile
 * for an agent. One radio group switches between the customer and agent panels, and two
 * confirmation groups either reveal the next step or clear the entered values. Each path posts a
 * Gson-serialised request from an AsyncTask and records any failure in the shared
 * Globals.lastErrMsg; showErrorDialog then decides in onPostExecute whether to continue. Each
 * successful lookup stores its result and starts the next screen with the merchant id, location
 * and device id this screen received, then finishes.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.PGSCustDataResponse;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalsDemandFetchReqModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Extends BaseActivity; all network calls run in the inner AsyncTask classes, which write their
 * results into this activity's fields or into Globals.
 */
public class CmsTataCapitalNewScreen extends BaseActivity {
    /**
     * Shared by all three tasks to turn their request models into the JSON bodies posted from
     * doInBackground.
     */
    private Gson gson = new Gson();
    /**
     * Set to true by a task when the server returns one of its special status codes;
     * showErrorDialog passes it as the last CustomDialogRnfi argument and then resets it. Only
     * AmountTask also clears it in onPreExecute.
     */
    private boolean isLogout = false;
    private RadioGroup agentRg, customerRg;
    private RadioGroup rg_type;
    private EditText et_outstanding_amount, et_outstanding_charges;
    private TextView tv_outstanding, tv_outstanding_total, tv_outstanding_charges;
    private EditText et_mobile;
    private EditText et_email;
    private TextView versionTv;
    private Button btn_next;
    private TextView total_outstanding_txt, total_outstanding_txt_colon;
    private LinearLayout agentLayout, layout_customer, layout_customer_ml, layout_amount_mobile;
    private Button proceedBtn;
    private EditText batchEt, mCollectEt, mobileEt, emailEt;
    private TextView screenTv;
    private Button btn_scan_qr;
    private TextView or_txt;
    private EditText et_loan_id;
    private ImageView iv_go;
    private TextView tv_employee_name;
    /**
     * Holds the most recent error dialog; showErrorDialog replaces it each time a message is
     * pending.
     */
    private CustomDialogRnfi errDlg;
    private DataSource dataSource;
    /**
     * Assigned to this activity at the start of onCreate and used as the Context for toasts,
     * alerts, DataSource, progress dialogs and HTTP posts, so it is null before onCreate runs.
     */
    private CmsTataCapitalNewScreen context;
    /**
     * Filled by CustLoanTask when a customer lookup succeeds, and only then. The btn_next handler
     * uses its overdue amount and charges as upper limits, and goNext passes it as the
     * TATA_CAPITAL_MODEL extra.
     */
    public PGSCustData custData;
    /**
     * Read from the launching intent, with -1 when the extra is absent, and always forwarded to
     * the next screen as a String.
     */
    private int superMerchantId;
    /**
     * Latitude and longitude are set in onCreate from the intent, defaulting to 0.0. They go into
     * the QR request and are forwarded as extras.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Set to true when a scan returns content and to false whenever any activity result comes back
     * cancelled.
     */
    private boolean goBack;
    /**
     * Data from a successful QR lookup in AmountTask; goNextScan passes it on as the RESP_MODEL
     * extra.
     */
    private TataCapitalQrResponseModel responseModel;
    /**
     * Device id from the launching intent. It is added to the QR request only when non-empty and
     * is forwarded unchanged by AgentTask; goNext reads a fresh value through Utils.getImei
     * instead.
     */
    private String imei;

    /**
     * Email is optional, so an empty string counts as valid and anything else is checked by
     * Utils.isEmailValid. For example, "" gives true, and "abc" gives whatever Utils.isEmailValid
     * returns for it.
     */
    private boolean isValidEmail(String email) {
        if (email.isEmpty()) {
            return true;
        }
        if (Utils.isEmailValid(email)) {
            return true;
        }
        return false;
    }

    /**
     * One listener is registered on all three radio groups (type, customer confirmation, agent
     * confirmation), and it tells them apart by the group's view id.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            int groupId = group.getId();
            // The type choice shows either the customer panel or the agent panel, never both.
            if (groupId == R.id.rg_type) {
                if (checkedId == R.id.rb_agent) {
                    layout_customer.setVisibility(View.GONE);
                    agentLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_customer) {
                    layout_customer.setVisibility(View.VISIBLE);
                    agentLayout.setVisibility(View.GONE);
                }
            } else if (groupId == R.id.rg_customer) {
                // Customer confirmation: "yes" reveals the amount and mobile inputs. "No" clears
                // the loan number and every customer input and hides both result panels, so the
                // user must fetch again.
                if (checkedId == R.id.rb_customer_yes) {
                    layout_amount_mobile.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_customer_no) {
                    Utils.showToast(context, getString(R.string.re_loan_account_number));
                    et_loan_id.setText("");
                    // clearCheck makes this listener fire again with checkedId -1, which matches
                    // no branch, so the reset does not repeat.
                    customerRg.clearCheck();
                    et_email.setText("");
                    et_mobile.setText("");
                    et_outstanding_amount.setText("");
                    et_outstanding_charges.setText("");
                    layout_amount_mobile.setVisibility(View.GONE);
                    layout_customer_ml.setVisibility(View.GONE);
                }
            } else if (groupId == R.id.rg_agent) {
                // Agent confirmation works the same way: "yes" shows the proceed button, and "no"
                // clears the four agent inputs and hides it. The clearCheck call again re-enters
                // this listener with -1, which has no effect.
                if (checkedId == R.id.rb_agent_yes) {
                    proceedBtn.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_agent_no) {
                    Utils.showToast(context, getString(R.string.re_enter_details));
                    batchEt.setText("");
                    mCollectEt.setText("");
                    mobileEt.setText("");
                    emailEt.setText("");
                    agentRg.clearCheck();
                    proceedBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * One click listener serves the scan, go, next and proceed buttons, and it dispatches on the
     * clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_scan_qr) {
                try {
                    // IntentIntegrator starts the ZXing scanner for a result, and the scanned text
                    // comes back through onActivityResult. The Throwable catch means a failed
                    // launch is only logged and leaves the screen as it is.
                    IntentIntegrator scanIntegrator = new IntentIntegrator(CmsTataCapitalNewScreen.this);
                    scanIntegrator.addExtra("SAVE_HISTORY", false);
                    scanIntegrator.initiateScan();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.iv_go) {
                // The go icon starts a customer lookup: isCustomer is 1 and only the loan account
                // number is set. An empty number shows an alert and sends nothing.
                String loan_id = et_loan_id.getText().toString();
                if (Utils.isValidString(loan_id)) {

                    TataCapitalsDemandFetchReqModel model = new TataCapitalsDemandFetchReqModel();
                    model.setLoanAccountNumber(loan_id);
                    model.setIsCustomer(1);
                    new CustLoanTask().execute(model);
                } else {
                    Utils.showSimpleAlert(context, getString(R.string.valid_loan_account_number));
                }

            } else if (view.getId() == R.id.btn_next) {
                // The value named amount holds the customer mobile text, and it is checked only
                // for being non-empty.
                String amount = et_mobile.getText().toString();
                String Outstandingamount = et_outstanding_amount.getText().toString();
                String Outstandingcharges = et_outstanding_charges.getText().toString();
                String email = et_email.getText().toString();
                // The limits default to 0 when the fetched data has no overdue amount or charges,
                // so any positive entry then goes over the limit.
                double odAmount = 0, odCharges = 0, outstandingAmount = 0, outstandingCharges = 0;
                String odAmnt = custData.getOdAmount();
                String odChargesString = custData.getOdCharges();
                if (Utils.isValidString(odAmnt)) {
                    odAmount = Double.parseDouble(odAmnt);
                }
                if (Utils.isValidString(odChargesString)) {
                    odCharges = Double.parseDouble(odChargesString);
                }
                // The checks run in this order: the amount parses and is within the overdue
                // amount, charges are present and within the overdue charges, the mobile is
                // non-empty, and the email is empty or valid. Only when all pass does goNext run,
                // and the first failing check shows its own alert and stops.
                if (Utils.isValidString(Outstandingamount)) {
                    try {
                        outstandingAmount = Double.parseDouble(Outstandingamount);
                    } catch (NumberFormatException e) {
                        Utils.showSimpleAlert(context, getString(R.string.valid_amount));
                        return;
                    }
                    // The entered amount may be lowered but not raised. With a fetched overdue
                    // amount of "1500.50", an entry of 1000 passes, and 2000 shows an alert
                    // quoting 1500.50.
                    if (outstandingAmount <= odAmount) {
                        if (Utils.isValidString(Outstandingcharges)) {
                            // Charges follow the same rule. With fetched charges of 200, an entry
                            // of 150 continues to the mobile check, and 250 shows the alert.
                            outstandingCharges = Double.parseDouble(Outstandingcharges);
                            if (outstandingCharges <= odCharges) {
                                if (Utils.isValidString(amount)) {
                                    if (isValidEmail(email)) {
                                        goNext();
                                    } else {
                                        Utils.showSimpleAlert(context, getString(R.string.valid_email));
                                    }
                                } else {
                                    Utils.showSimpleAlert(context, getString(R.string.valid_mobile));
                                }
                            } else {
                                Utils.showSimpleAlert(context, "Please make sure outstanding Charges should not be more than " + custData.getOdCharges());
                            }
                        } else {
                            Utils.showSimpleAlert(context, getString(R.string.valid_charges));
                        }
                    } else {
                        Utils.showSimpleAlert(context, "Please make sure outstanding amount should not be more than " + custData.getOdAmount());
                    }
                } else {
                    Utils.showSimpleAlert(context, getString(R.string.valid_amount));
                }

            } else if (view.getId() == R.id.btn_proceed) {
                // Agent inputs are trimmed before checking. Batch id and collection id must be
                // non-empty, and the mobile must be exactly 10 characters long, so "98765 4321"
                // after trimming fails.
                String batchId = batchEt.getText().toString().trim();
                String mCollectId = mCollectEt.getText().toString().trim();
                String mobileNumber = mobileEt.getText().toString().trim();
                String emailId = emailEt.getText().toString().trim();
                if (Utils.isValidString(batchId)) {
                    if (Utils.isValidString(mCollectId)) {
                        if (Utils.isValidString(mobileNumber) && mobileNumber.length() == 10) {
                            // This condition works out to "the email is non-empty and
                            // Utils.isEmailValid rejects it". An empty email passes and is left
                            // off the request model.
                            if (Utils.isValidString(emailId) && (!Utils.isValidString(emailId) || !Utils.isEmailValid(emailId))) {
                                Utils.showSimpleAlert(context, getString(R.string.valid_email));
                            } else {
                                // isCustomer 0 marks this as an agent request; it goes to the same
                                // demand-fetch URL that the customer lookup uses.
                                TataCapitalsDemandFetchReqModel model = new TataCapitalsDemandFetchReqModel();
                                model.setIsCustomer(0);
                                model.setBatchId(batchId);
                                model.setmCollectId(mCollectId);
                                model.setMobileNumber(mobileNumber);
                                if (Utils.isValidString(emailId)) {
                                    model.setEmailId(emailId);
                                }
                                new AgentTask().execute(model);
                            }
                        } else {
                            Utils.showSimpleAlert(context, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(context, getString(R.string.valid_mcollect_id));
                    }
                } else {
                    Utils.showSimpleAlert(context, getString(R.string.valid_batch_id));
                }
            }
        }
    };

    /**
     * Passes the customer payment to the denominations screen. The amount and charges go as the
     * raw strings entered, not the parsed doubles, and the loan number and mobile are read from
     * their fields again at this point.
     */
    private void goNext() {
        Intent intent = new Intent(CmsTataCapitalNewScreen.this, CmsIciciDenominationsScreen.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes the result expected by whoever started this screen
        // through to the new activity. finish() removes this screen so that Back does not return
        // to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_FROM_TATA_CAPITAL", true);
        intent.putExtra("TATA_CAPITAL_MODEL", custData);
        intent.putExtra("OD_AMOUNT", et_outstanding_amount.getText().toString());
        intent.putExtra("OD_CHARGES", et_outstanding_charges.getText().toString());
        intent.putExtra("EMAIL_ID", et_email.getText().toString());
        intent.putExtra("LOAN_ACC_NUM", et_loan_id.getText().toString());
        Utils.logD("superMerchantId >>> " + superMerchantId);
        intent.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
        intent.putExtra("MOBILE_NUMBER", et_mobile.getText().toString());
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        intent.putExtra("IMEI", Utils.getImei(this));
        startActivity(intent);
        finish();
    }
    /**
     * Handles the scanner's return. IntentIntegrator.parseActivityResult gives null for results
     * that are not from the scanner, so those are ignored apart from the goBack reset on cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (scanningResult != null) {
            String scanResult = scanningResult.getContents();
            if (Utils.isValidString(scanResult)) {
                goBack = true;
                // Each double quote in the scanned text is replaced with a backslash followed by a
                // quote; for example {"a":1} becomes {\"a\":1}. Gson escapes the value again when
                // AmountTask serialises the model.
                scanResult = scanResult.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + scanResult);
                QrRequestModel requestModel = new QrRequestModel();
                requestModel.setBcLatitude(latitude);
                requestModel.setBcLongitude(longitude);
                // The login id comes from the stored USERNAME_PREF preference and is set on the
                // model only when non-empty.
                String phoneNumber = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(phoneNumber)) {
                    requestModel.setBcLoginId(phoneNumber);
                }
                Utils.logD("setBcLoginId  " + phoneNumber);
                requestModel.setScannedQr(scanResult);
                if (Utils.isValidString(imei)) {
                    requestModel.setImei(imei);
                }
                // Only a non-empty scan starts the QR lookup; an empty or cancelled scan leaves
                // the screen unchanged.
                new AmountTask().execute(requestModel);
            }
        }
    }

    /**
     * Layout must be set before any findViewById, and context must be set before DataSource and
     * Utils use it. The listeners registered here only fire on user input, so the intent extras
     * read at the end are in place before any handler needs them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_tatacapital);

        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets. While the keyboard is showing, the bottom
        // padding is replaced by the keyboard height so the inputs stay above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding to the main container
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Handle keyboard height

            if (imeInsets.bottom > 0) {
                // Keyboard is visible, apply keyboard height to padding
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed so child views still receive them.
            return insets;
        });

// Set light status bar and navigation bar icons
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true); // Dark icons on light background
            windowInsetsController.setAppearanceLightNavigationBars(true); // Dark icons on light background
        }
        context = CmsTataCapitalNewScreen.this;
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        et_loan_id = findViewById(R.id.et_loan_id);
        dataSource = new DataSource(context);
        iv_go = findViewById(R.id.iv_go);
        tv_outstanding = findViewById(R.id.tv_outstanding_amount);
        tv_outstanding_total = findViewById(R.id.tv_outstanding_total);
        tv_outstanding_charges = findViewById(R.id.tv_outstanding_charges);
        tv_employee_name = findViewById(R.id.tv_employee_name);


        layout_customer_ml = findViewById(R.id.layout_customer_ml);
        // The fetched-loan panel stays hidden until a customer lookup succeeds or the user resets
        // it.
        layout_customer_ml.setVisibility(View.GONE);

        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(listener);

        btn_scan_qr = findViewById(R.id.btn_scan_qr);

        or_txt = findViewById(R.id.or_txt);

        rg_type = findViewById(R.id.rg_type);

        total_outstanding_txt = findViewById(R.id.total_outstanding_txt);
        total_outstanding_txt_colon = findViewById(R.id.total_outstanding_txt_colon);

        layout_amount_mobile = findViewById(R.id.layout_amount_mobile);
        layout_customer = findViewById(R.id.layout_customer);
        et_outstanding_amount = findViewById(R.id.et_outstanding_amount);
        et_outstanding_charges = findViewById(R.id.et_outstanding_charges);

        et_mobile = findViewById(R.id.et_cust_mobile);
        et_email = findViewById(R.id.et_cust_email);

        agentLayout = findViewById(R.id.layout_agent);
        batchEt = findViewById(R.id.et_batch_id);
        mCollectEt = findViewById(R.id.et_mcollect_id);
        mobileEt = findViewById(R.id.et_mobile);
        emailEt = findViewById(R.id.et_email);
        agentRg = findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);

        proceedBtn = findViewById(R.id.btn_proceed);
        proceedBtn.setOnClickListener(listener);

        btn_scan_qr.setOnClickListener(listener);
        iv_go.setOnClickListener(listener);

        screenTv = findViewById(R.id.tv_screen_name);

        customerRg = findViewById(R.id.rg_customer);
        customerRg.setOnCheckedChangeListener(changeListener);

        rg_type.setOnCheckedChangeListener(changeListener);

        // Globals.selectedCorporateModel must already be set by an earlier screen; its super
        // merchant name becomes this screen's title.
        screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to -1 for the merchant id and 0.0 for each coordinate, and
            // imei is null when absent.
            superMerchantId = intent.getIntExtra("SUPER_MERCHANTID", -1);
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            imei = intent.getStringExtra("IMEI");
        }
        System.out.println(superMerchantId + " in tata capital");


    }

    /**
     * Opens the QR result screen with the model AmountTask stored, forwarding any pending result
     * in the same way as goNext and finishing this screen.
     */
    private void goNextScan() {
        Intent i = new Intent(context, CmsTataCapitalScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        i.putExtra("RESP_MODEL", responseModel);
        startActivity(i);
        finish();
    }

    /**
     * Returns false when Globals.lastErrMsg holds text: it builds and shows a non-cancelable
     * dialog, clears the message so the next task starts clean, and dismisses the progress dialog.
     * It returns true when there is no message, and callers treat that as success and dismiss the
     * progress dialog themselves.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(context, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(context, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Customer loan lookup: it posts the request model to the demand-fetch URL and stores the
     * returned customer data in custData.
     */
    public class CustLoanTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {

        /**
         * Any earlier progress dialog is closed before a new one opens. lastErrMsg is cleared
         * because its emptiness later signals success.
         */
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        /**
         * Only a valid URL together with a model produces a request body. Otherwise the body stays
         * empty and nothing is posted or recorded.
         */
        @Override
        public String doInBackground(TataCapitalsDemandFetchReqModel... param) {

            String iciciDenominationRequest = "";
            try {
                String tatacapitalDemandFetchURL = FingPayUtils.getTatacapitalDemandFetchURL();
                TataCapitalsDemandFetchReqModel model = param[0];
                if (Utils.isValidString(tatacapitalDemandFetchURL) && model != null) {
                    iciciDenominationRequest = gson.toJson(model);
                }
                if (Utils.isValidString(iciciDenominationRequest)) {
                    Utils.logD(iciciDenominationRequest);

                    InputStream inputStream = HttpRequest.postData(
                            tatacapitalDemandFetchURL, iciciDenominationRequest,
                            context);
                    if (inputStream != null) {
                        PGSCustDataResponse tatacapitalDenominationResponse = (PGSCustDataResponse) Utils
                                .parseResponse(inputStream,
                                        PGSCustDataResponse.class);
                        if (tatacapitalDenominationResponse != null) {
                            Utils.logD(tatacapitalDenominationResponse.toString());
                            // Status code 10006 is handled separately from other failures: it sets
                            // isLogout, so the error dialog is built with that flag, along with
                            // the server message.
                            if (tatacapitalDenominationResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = tatacapitalDenominationResponse.getMessage();
                            } else {
                                if (tatacapitalDenominationResponse.isStatus()) {
                                    PGSCustData data = tatacapitalDenominationResponse.getData();
                                    if (data != null) {
                                        // Written on the background thread. AsyncTask runs
                                        // onPostExecute on the main thread after doInBackground
                                        // returns, so the UI code there sees this value.
                                        custData = data;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = tatacapitalDenominationResponse.getMessage();
                                }
                            }

                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception message is kept only if nothing was recorded earlier, so a server
                // message set before the failure is not overwritten.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The returned string is not used; the outcome reaches onPostExecute through custData
            // and Globals.lastErrMsg.
            return null;
        }

        /**
         * On success, fills the fetched-loan panel from custData. The panel is not shown when
         * custData is null.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success is judged only by the absence of Globals.lastErrMsg. A request that was
            // never sent, because the URL or model was invalid, leaves the message empty and
            // takes this branch.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // custData keeps any earlier lookup's value, because this task overwrites it only
                // when the server returns data.
                if (custData != null) {
                    layout_customer_ml.setVisibility(View.VISIBLE);
                    String name = custData.getCustomerName();
                    if (Utils.isValidString(name)) {
                        tv_employee_name.setText(name);
                    } else {
                        tv_employee_name.setText("");
                    }
                    String ocharges = custData.getOdCharges();
                    // Each fetched value is shown both as a fixed label and as a prefilled
                    // editable field; the user may lower the editable value before pressing next.
                    if (Utils.isValidString(ocharges)) {
                        tv_outstanding_charges.setText(ocharges);
                        et_outstanding_charges.setText(ocharges);
                    } else {
                        tv_outstanding_charges.setText("");
                        et_outstanding_charges.setText("");
                    }
                    String outstanding = custData.getOdAmount();
                    if (Utils.isValidString(outstanding)) {
                        tv_outstanding.setText(outstanding);
                        et_outstanding_amount.setText(custData.getOdAmount());
                    } else {
                        tv_outstanding.setText("");
                        et_outstanding_amount.setText("");
                    }

                    // The total is computed from the fetched values, with missing ones counted as
                    // 0. For example, an amount of "1000" and charges of "50.5" show 1050.5.
                    double total = 0;
                    double charges = 0;
                    double amount = 0;
                    if (Utils.isValidString(outstanding)) {
                        amount = Double.parseDouble(custData.getOdAmount());
                    }
                    if (Utils.isValidString(ocharges)) {
                        charges = Double.parseDouble(custData.getOdCharges());
                    }
                    total = amount + charges;
                    tv_outstanding_total.setText(String.valueOf(total));


                }
            }
        }
    }

    /**
     * Agent lookup: it sends the same kind of request with isCustomer 0, parses the agent response
     * type, and on success opens the agent denominations screen.
     */
    public class AgentTask extends AsyncTask<TataCapitalsDemandFetchReqModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(TataCapitalsDemandFetchReqModel... param) {

            String iciciDenominationRequest = "";
            try {
                String tatacapitalDemandFetchURL = FingPayUtils.getTatacapitalDemandFetchURL();
                TataCapitalsDemandFetchReqModel model = param[0];
                if (Utils.isValidString(tatacapitalDemandFetchURL) && model != null) {
                    iciciDenominationRequest = gson.toJson(model);
                }
                if (Utils.isValidString(iciciDenominationRequest)) {
                    Utils.logD(iciciDenominationRequest);

                    InputStream inputStream = HttpRequest.postData(
                            tatacapitalDemandFetchURL, iciciDenominationRequest,
                            context);
                    if (inputStream != null) {
                        TataCapAgentResponse tatacapitalDenominationResponse = (TataCapAgentResponse) Utils
                                .parseResponse(inputStream,
                                        TataCapAgentResponse.class);
                        if (tatacapitalDenominationResponse != null) {
                            Utils.logD(tatacapitalDenominationResponse.toString());
                            // As in the customer lookup, 10006 sets isLogout and keeps the server
                            // message instead of reading data.
                            if (tatacapitalDenominationResponse.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = tatacapitalDenominationResponse.getMessage();
                            } else {
                                if (tatacapitalDenominationResponse.isStatus()) {
                                    TataCapDemandResponse data = tatacapitalDenominationResponse.getData();
                                    if (data != null) {
                                        // The agent demand data is stored in the shared Globals
                                        // field rather than put in the intent.
                                        Globals.tataAgentResponse = data;
                                    } else {
                                        Globals.lastErrMsg = getString(R.string.no_data);
                                    }
                                } else {
                                    Globals.lastErrMsg = tatacapitalDenominationResponse.getMessage();
                                }
                            }

                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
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
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // On success, the extras are read again from the agent inputs at this point and
            // trimmed, and the email is added only when non-empty. The merchant id, device id and
            // location are passed on exactly as received.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent i = new Intent(context, CmsTataDenominationsScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                Utils.logD("in tata capital post" + String.valueOf(superMerchantId));
                i.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantId));
                i.putExtra("IMEI", imei);
                i.putExtra("LATITUDE", latitude);
                i.putExtra("LONGITUDE", longitude);
                i.putExtra("MOBILE_NUMBER", mobileEt.getText().toString().trim());
                String email = emailEt.getText().toString().trim();
                if (Utils.isValidString(email)) {
                    i.putExtra("EMAIL_ID", email);
                }
                i.putExtra("BATCH_ID", batchEt.getText().toString().trim());
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * QR lookup: it posts the scanned content, location, login id and device id to the scan URL,
     * and on success moves to the QR result screen.
     */
    public class AmountTask extends AsyncTask<QrRequestModel, Object, String> {

        /**
         * Unlike the other two tasks, this one also clears isLogout here, so a flag left from an
         * earlier task does not change this task's dialog.
         */
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            isLogout = false;
        }

        /**
         * The request is built and posted only when the scan URL and model are both present, the
         * same as in the other tasks.
         */
        @Override
        public String doInBackground(QrRequestModel... params) {
            try {
                String qrDataRequest = "";
                String tataCapitalScanUrl = FingPayUtils.getTataCapitalScanUrl();
                QrRequestModel model = params[0];
                if (Utils.isValidString(tataCapitalScanUrl) && model != null) {
                    qrDataRequest = gson.toJson(model);
                }
                if (Utils.isValidString(qrDataRequest)) {
                    Utils.logD(qrDataRequest);
                    InputStream inputStream = HttpRequest.postData(tataCapitalScanUrl, qrDataRequest, context);
                    if (inputStream != null) {
                        TataCapitalQrResponse tataCapitalQrResponse = (TataCapitalQrResponse) Utils.parseResponse(inputStream, TataCapitalQrResponse.class);
                        if (tataCapitalQrResponse != null) {
                            Utils.logD(tataCapitalQrResponse.toString());
                            // Here both 10006 and 10018 set isLogout, while the other two tasks
                            // check only 10006.
                            if (tataCapitalQrResponse.getStatusCode() == 10006L || tataCapitalQrResponse.getStatusCode() == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = tataCapitalQrResponse.getMessage();
                            } else {
                                if (tataCapitalQrResponse.isStatus()) {
                                    TataCapitalQrResponseModel response = tataCapitalQrResponse.getData();
                                    if (response != null) {
                                        // Stored for goNextScan, which runs on the main thread
                                        // once onPostExecute confirms there is no error message.
                                        responseModel = response;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = tataCapitalQrResponse.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // Exceptions here are not logged; only the message is kept, and only if none was
                // recorded before.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }


        @Override
        public void onPostExecute(String res) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNextScan();
            }
            // The base onPostExecute does nothing, so calling it after the navigation does not
            // change the result.
            super.onPostExecute(res);
        }


    }
}
