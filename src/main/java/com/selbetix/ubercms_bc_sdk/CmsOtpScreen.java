/*
 * Confirms a collection payment with a one-time password. onCreate chooses where to read the
 * payer's mobile number, amount and code from shared `Globals` state. It decides this by
 * `Globals.selectedCorporate`, and for some cases by the partner code of
 * `Globals.selectedCorporateModel`. It also starts a 30 second timer that keeps the resend button
 * disabled. Collect runs `PaymentTask`, which writes the entered OTP into the request model for
 * the selected corporate, posts it and, on success, clears the shared models and opens
 * `CmsSuccessScreen`. Resend runs `OtpTask` and restarts the timer. Both background tasks report
 * problems only through `Globals.lastErrMsg` and `isLogout`, which `showErrorDialog` reads back on
 * the main thread.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class CmsOtpScreen extends BaseActivity {
    /**
     * Parsed from the "request" intent extra in onCreate. If the extra is absent, Gson returns
     * null for a null string, so this stays null. `PaymentTask` sends it for corporate 20 outside
     * the agent flow, and `OtpTask` sends it when no transaction id is stored.
     */
    public PaymentReqModel paymentRequest;
    private Context context;
    private TextView screenTv;
    private TextView versionTv;
    private EditText otpEt;
    private Gson gson = new Gson();
    private TextView codeTv;
    private LinearLayout layoutMobileNumber;
    private Button resendBtn, collectBtn;
    private TextView amountTv;
    private TextView timerTv;
    /**
     * Set on the background thread when a response carries status code 10006. `showErrorDialog`
     * reads it to pick the dialog variant and then resets it, so it affects only one error.
     */
    private boolean isLogout = false;
    private CountDownTimer countDownTimer;
    /**
     * Timer length in milliseconds (30 000) and tick period (1 000). Resend stays disabled for
     * about 30 seconds, with the label updated roughly once a second.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    private LinearLayout layoutCustomerName;
    private TextView custNameTv;
    private boolean isCustomer = false;
    private boolean isCenter = false;
    private TextView mobileTv;

    private LinearLayout codeLayout;
    private TextView amount_text;
    /**
     * Copy of the IS_AGENT_FLAG_SATYA extra. Some branches for corporate 326 and several
     * `PaymentTask` branches read the extra straight from the intent instead; both give the same
     * value for a given launch.
     */
    private boolean agentFlow = false;
    private TextView codeLabelTv;

    private TextView memberIdTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_otp_screen);
        // Called after setContentView, so the insets listener below can find the root view
        // R.id.main in the inflated layout.
        EdgeToEdge.enable(this); // Enable edge-to-edge mode

        // Handle insets to prevent overlap with system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            // System bar and keyboard insets are read separately, so the keyboard height can take
            // over the bottom padding when the keyboard is shown.
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding based on system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If the keyboard is open, add its bottom padding dynamically
            if (ime.bottom > 0) {
                // The bottom padding is replaced by the keyboard height, not added to it. For
                // example, a 48 px navigation bar with an 800 px keyboard gives a bottom padding
                // of 800, while left, top and right keep their system-bar values.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }

            return windowInsets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Make status bar icons dark
            windowInsetsController.setAppearanceLightStatusBars(true);
            // Make navigation bar icons dark
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        Utils.logD("OTP model +" + Globals.paymentReqModel);
        context = this;
        layoutCustomerName = findViewById(R.id.layout_customer_name);
        // Default: mobile number row shown and customer name row hidden. Only the customer path of
        // corporate 442 swaps them.
        layoutCustomerName.setVisibility(View.GONE);
        layoutMobileNumber = findViewById(R.id.layout_mob_num);
        layoutMobileNumber.setVisibility(View.VISIBLE);
        custNameTv = findViewById(R.id.tv_cust_name);
        amount_text = findViewById(R.id.amount);
        // Extras are read before any branch below, because `isCustomer` and `agentFlow` choose
        // sub-branches both here and in `PaymentTask`.
        Intent intent = getIntent();
        if (intent != null) {
            String request = intent.getStringExtra("request");
            paymentRequest = gson.fromJson(request, PaymentReqModel.class);
            isCustomer = intent.getBooleanExtra("IS_CUSTOMER", false);
            isCenter = intent.getBooleanExtra("IS_CENTER", false);
            agentFlow = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label is filled only when `Utils.getVersion` returns a valid string;
        // otherwise the layout's own text stays.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        Utils.logD("" + isCustomer);

        otpEt = findViewById(R.id.et_otp);
        timerTv = findViewById(R.id.tv_timer);
        mobileTv = findViewById(R.id.tv_mob_num);
        amountTv = findViewById(R.id.tv_amount);
        codeTv = findViewById(R.id.tv_code);
        codeLabelTv = findViewById(R.id.tv_code_label);
        codeLayout = findViewById(R.id.layout_code);

        resendBtn = findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);

        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // Started before any data is shown, so resend is disabled for the first 30 seconds after
        // the screen opens even though an OTP was requested before arriving here.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();

        // Stays 0 in every branch that does not assign it, and the trailing blocks after the
        // branches then format this local value.
        double amount = 0;

        Utils.logD("Globals.selectedCorporateModel " + Globals.selectedCorporateModel);
        // Check product type
        if (Globals.selectedCorporate == 442){
            screenTv.setText(getString(R.string.bajaj));
            // Needs both the scan model and `Globals.otpModel`. If either is missing, finish() is
            // called, but onCreate still runs to its end because finish() only schedules closing
            // the activity.
            if (Globals.scanQrInitiatePaymentModel != null && Globals.otpModel != null) {
                amount = Globals.scanQrInitiatePaymentModel.getDropAmount();
                String mobileNumber = Globals.scanQrInitiatePaymentModel.getMobileNumber();
                amount = Globals.scanQrInitiatePaymentModel.getDropAmount();
                // Customer path: the name row replaces the mobile row, and the code field shows
                // the agreement number from `Globals.initiatePaymentResponseModel` under a "Member
                // Id/Loan ID" label.
                if (isCustomer) {
                    layoutMobileNumber.setVisibility(View.GONE);
                    layoutCustomerName.setVisibility(View.VISIBLE);
                    String custName = Globals.checkAvailabilityDecryptedResponse.getCustomerName();
                    custNameTv.setText(custName);
                    codeLabelTv.setText("Member Id/Loan ID");
                    String memberId =Globals.initiatePaymentResponseModel.getData().getCheckAvailabilityDecryptedResponse().getAgreementNumber();
                    codeTv.setText(memberId);
                    amount_text.setText("Total Overdue Amount");

                } else {
                    layoutMobileNumber.setVisibility(View.VISIBLE);
                    layoutCustomerName.setVisibility(View.GONE);
                    // Agent path: the code field shows the agency id and the mobile number from
                    // the scan model. Each is set only when it is a valid string, so empty values
                    // leave the layout defaults.
                    String agencyId = Globals.bajajAgentResponseDataModel.getAgencyId();
                    if (Utils.isValidString(agencyId)) {
                        codeTv.setText(agencyId);
                    }
                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            } else{
                finish();
            }

        } else if (Globals.selectedCorporate ==1230){
            Utils.logD("Globals.selectedCorporate 1230");
            // Without the model nothing is filled here; the code field still gets no value because
            // only this block sets it from `Globals.requestModel`.
            if (Globals.scanQrInitiatePaymentModelBajajAvenue != null){
                amount = Globals.scanQrInitiatePaymentModelBajajAvenue.getDropAmount();
                mobileTv.setText(Globals.scanQrInitiatePaymentModelBajajAvenue.getMobileNumber().toString());
                if (Utils.isValidString(String.valueOf(amount))) {
                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                }
                codeTv.setText(Globals.requestModel.getCorporateIdentifier());
            }
        }  else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(189))) {
            Utils.logD("CONTOSO LENDING");
            if (Globals.initiatePaymentResponseModel != null){
                amount = Globals.initiatePaymentResponseModel.getData().getDropAmount();
                mobileTv.setText(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
                codeLabelTv.setText("LAN/Agreement Number");
                if (Utils.isValidString(String.valueOf(amount))) {
                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                } else {
                    Utils.showSimpleAlert(this, "Amount not valid");
                }
                // The code field for partner 189 comes from `Globals.allotmentValue`, not from the
                // response model that supplies the amount and mobile number.
                codeTv.setText(Globals.allotmentValue);
            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(275))) {
            Utils.logD("FABRIKAM MICROCREDIT");
            if (Globals.paymentModelLNTMicroFinance != null) {
                amount = Globals.paymentModelLNTMicroFinance.getDropAmount();
                codeLabelTv.setText("Employee Code");
                if (Utils.isValidString(String.valueOf(amount))) {
                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                } else {
                    Utils.showSimpleAlert(this, "Amount not valid");
                }
                mobileTv.setText(Globals.paymentModelLNTMicroFinance.getMobileNumber());
                codeTv.setText(Globals.corporateIdentifierOfLAndTMicroFinance);
            }else{
                Utils.logD("Model is null");
            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(190))) {
            Utils.logD("NORTHWIND VEHICLE LOANS");
            // The label is set from `Globals.codeForBajajAutoFinance` before the null check, so it
            // changes even when the payment model is missing.
            codeLabelTv.setText(Globals.codeForBajajAutoFinance);
            if (Globals.paymentModelBajajAutoFinance != null) {
                amount = Globals.paymentModelBajajAutoFinance.getDropAmount();
                if (Utils.isValidString(String.valueOf(amount))) {
                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                } else {
                    Utils.showSimpleAlert(this, "Amount not valid");
                }
                mobileTv.setText(Globals.paymentModelBajajAutoFinance.getMobileNumber());
                codeTv.setText(Globals.corporateIdentifierOfBajajAutoFinance);
            }else{
                Utils.logD("Model is null");
            }

        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(391))) {
            Utils.logD("BAJAJ_FINANCE_CUSTOMER_OPERATOR_ID");
            codeLabelTv.setText("Loan Number");
            if (Globals.paymentModelBajajCustomer != null) {
                amount = Globals.paymentModelBajajCustomer.getDropAmount();
                if (Utils.isValidString(String.valueOf(amount))) {
                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                } else {
                    Utils.showSimpleAlert(this, "Amount not valid");
                }
                mobileTv.setText(Globals.paymentModelBajajCustomer.getMobileNumber());
                codeTv.setText(Globals.codeValueofBajajCustomer);
            }else{
                Utils.logD("Model is null");
            }
        }else{
            // Corporates handled by plain number. Most of them finish() when their model is null
            // and only read an amount; the trailing blocks after this chain fill mobile and code
            // for those.
            if (Globals.selectedCorporate == 771) {
                screenTv.setText(getString(R.string.midLand));
                if (Globals.samastaPaymentReqModel == null) {
                    finish();
                } else {
                    // Corporate 771 reads agency code, mobile number and amount from the agency
                    // request model. Mobile and code are written only when valid, while the amount
                    // is always formatted.
                    String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                    amount = Globals.samastaPaymentReqModel.getAmount();

                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agencyCode)) {
                        codeTv.setText(agencyCode);
                    }
                }
            } else if (Globals.selectedCorporate == 522) {
                screenTv.setText(getString(R.string.mahindra));
                Utils.logE("test1");
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getAmount();
                }
            } else if (Globals.selectedCorporate == 612) {
                screenTv.setText(getString(R.string.amul));
                Utils.logE("test1");
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getAmount();
                }
            } else if (Globals.selectedCorporate == 410) {
                screenTv.setText(getString(R.string.svatantra));
                Utils.logE("test1");
                if (Globals.svatantraPaymentRequestFromDeviceDataModel == null) {
                    finish();
                } else {
                    // Corporate 410 uses the drop amount, and shows the group code in the code
                    // field.
                    amount = Globals.svatantraPaymentRequestFromDeviceDataModel.getDropAmount();
                    String mobileNumber = Globals.svatantraPaymentRequestFromDeviceDataModel.getMobileNumber();
                    String agencyCode = Globals.svatantraPaymentRequestFromDeviceDataModel.getGroupCode();
                    Utils.logD("amount" + amount + mobileNumber + agencyCode);
                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agencyCode)) {
                        codeTv.setText(agencyCode);
                    }
                }
                // Outside customer mode, the code label for 410 reads as a token number, matching
                // the group code shown in the code field.
                if (!isCustomer) {
                    codeLabelTv.setText(getString(R.string.token_number));
                }

            } else if (Globals.selectedCorporate == 20) {


                screenTv.setText(getString(R.string.satya));

                // Corporate 20: the non-agent path takes only the drop amount from
                // `Globals.paymentReqModel`. The agent path reads the agency request model
                // directly, with no null check, so that model must be set before an agent-flow
                // launch.
                if (!agentFlow) {
                    if (Globals.paymentReqModel == null) {
                        finish();
                    } else {
                        amount = Globals.paymentReqModel.getDropAmount();
                    }
                } else {

                    String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                    amount = Globals.samastaPaymentReqModel.getAmount();

                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agencyCode)) {
                        codeTv.setText(agencyCode);
                    }
                }


            } else if (Globals.selectedCorporate == 611) {
                screenTv.setText(getString(R.string.muthoot));
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getAmount();
                }
            } else if (Globals.selectedCorporate == 1131) {
                screenTv.setText(getString(R.string.rnvp_tch));
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getAmount();
                }
            } else if (Globals.selectedCorporate == 665) {
                screenTv.setText(getString(R.string.hero));
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getAmount();
                }
            } else if (Globals.selectedCorporate == 326) {


                screenTv.setText(getString(R.string.samasta));



                // Corporate 326 agent flow reads the agency request model without a null check,
                // the same way corporate 20 does.
                if (intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                    String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                    amount = Globals.samastaPaymentReqModel.getAmount();

                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agencyCode)) {
                        codeTv.setText(agencyCode);
                    }
                } else {
                    if (Globals.samastaPaymentReqModel == null) {
                        finish();
                    } else {

                        if (intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {

                            String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                            String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                            amount = Globals.samastaPaymentReqModel.getAmount();

                            if (Utils.isValidString(mobileNumber)) {
                                mobileTv.setText(mobileNumber);
                            }

                            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                            if (Utils.isValidString(agencyCode)) {
                                codeTv.setText(agencyCode);
                            }

                        } else if (isCustomer) {
                            String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                            amount = Globals.samastaPaymentReqModel.getAmount();

                            if (Utils.isValidString(mobileNumber)) {
                                mobileTv.setText(mobileNumber);
                            }

                            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                            codeLayout.setVisibility(View.GONE);
                        } else {
                            String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                            String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                            amount = Globals.samastaPaymentReqModel.getAmount();

                            if (Utils.isValidString(mobileNumber)) {
                                mobileTv.setText(mobileNumber);
                            }

                            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                            if (Utils.isValidString(agencyCode)) {
                                codeTv.setText(agencyCode);
                            }
                        }


                    }
                }

            } else {


                // Any other corporate fills fields here only in the agent flow. The title is the
                // super merchant name, and the values come from the agency request model.
                if (agentFlow) {
                    if (Globals.selectedCorporateModel != null){
                        screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
                    }

                    String agencyCode = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobileNumber = Globals.samastaPaymentReqModel.getMobileNumber();

                    amount = Globals.samastaPaymentReqModel.getAmount();

                    if (Utils.isValidString(mobileNumber)) {
                        mobileTv.setText(mobileNumber);
                    }

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                    if (Utils.isValidString(agencyCode)) {
                        codeTv.setText(agencyCode);
                    }
                }
            }
        }

        // These trailing blocks run after the corporate chain, so any non-null model here
        // overwrites what a branch wrote. Each rewrites the amount label from the local amount,
        // and overwrites mobile and code only with valid strings.
        if (Globals.otpModel != null) {
            String mobileNumber = Globals.otpModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agencyCode = Globals.otpModel.getAgencyCode();
            if (Utils.isValidString(agencyCode)) {
                codeTv.setText(agencyCode);
            }
        }

        // `Globals.paymentReqModel` wins over `Globals.otpModel` for mobile and agency code,
        // because this block runs later.
        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agencyCode = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(agencyCode)) {
                codeTv.setText(agencyCode);
            }
        }

        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String agencyCode = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(agencyCode)) {
                codeTv.setText(agencyCode);
            }
        }

        // The group code has the last word on the code field. For example, agency code "A1" and
        // group code "G7" leave "G7" shown, while an empty group code keeps "A1".
        if (Globals.paymentReqModel != null) {
            String mobileNumber = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobileNumber)) {
                mobileTv.setText(mobileNumber);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

            String groupCode = Globals.paymentReqModel.getGroupCode();
            if (Utils.isValidString(groupCode)) {
                codeTv.setText(groupCode);
            }
        }



    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Resend passes Globals.paymentReqModel. When it is null, OtpTask falls back to the
            // Samasta or Svatantra model of the selected corporate.
            if (id == R.id.btn_resend) {
                Utils.logD("resend + resend otp");
                new OtpTask().execute(Globals.paymentReqModel);
            } else if (id == R.id.btn_collect) {
                // Whitespace is trimmed first, so an OTP of only spaces counts as empty and
                // triggers the alert instead of a request.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    new PaymentTask().execute(otp);
                } else {
                    Utils.showSimpleAlert((CmsOtpScreen.this), getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * `FLAG_ACTIVITY_FORWARD_RESULT` hands this activity's result target to the success screen.
     * That matters because this screen finishes right after starting it. The customer flag is
     * passed on as the same "IS_CUSTOMER" extra this screen received.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        startActivity(intent);
        finish();
    }


    /**
     * Posts the entered OTP with the payment request of the selected corporate. The request body
     * and URL are chosen by the same order of tests as onCreate. The result is communicated only
     * through `Globals` (`paymentResponse` on success, `lastErrMsg` on failure) and `isLogout`;
     * the returned String is always null.
     */
    public class PaymentTask extends AsyncTask<String, Object, String> {
        @Override
        public void onPreExecute() {
            // Any dialog still showing is dismissed, and the old error text cleared, before the
            // new progress dialog. As a result, `onPostExecute` sees only errors raised by this
            // run.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                // Both start empty. If the chosen branch finds its model null, they stay empty and
                // the check before the call turns that into the response_null error instead of a
                // request.
                String url = "";
                String request = "";

                String otp = strings[0];

                Utils.logD("otp entered");



                if(Globals.selectedCorporate == 442){
                    if (Globals.scanQrInitiatePaymentModel != null) {
                        Globals.scanQrInitiatePaymentModel.setOtp(otp);
                        // The stored transaction id is attached only when valid, so a model that
                        // already carries one keeps it when none is stored.
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.scanQrInitiatePaymentModel.setFingpayTxnId(Globals.fingpayTransactionId);
                        }

                        request = gson.toJson(Globals.scanQrInitiatePaymentModel);
                        url = FingPayUtils.getBajajPostPaymentUrl();
                    }

                }else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(189))) {
                    // Partner 189 sends `Globals.initiatePaymentModelLNTFinance`, a different
                    // object from the response model whose values onCreate displayed.
                    if(Globals.initiatePaymentModelLNTFinance != null){
                        Globals.initiatePaymentModelLNTFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate contoso lending189");
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();
                        request = gson.toJson(Globals.initiatePaymentModelLNTFinance);
                        Utils.logD("Request model is "+Globals.initiatePaymentModelLNTFinance);
                    }else{
                        Utils.showSimpleAlert(CmsOtpScreen.this, "Model is null");
                    }

                } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(275))) {
                    if (Globals.paymentModelLNTMicroFinance != null) {
                        Globals.paymentModelLNTMicroFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate fabrikam microcredit");
                        // Partners 275, 190 and 391 all post to the same URL as 189; only the
                        // model sent differs.
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();
                        request = gson.toJson(Globals.paymentModelLNTMicroFinance);
                        Utils.logD("Request model is "+Globals.paymentModelLNTMicroFinance);
                    }else{
                        Utils.showSimpleAlert(CmsOtpScreen.this, "Model is null");
                    }

                }  else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(190))) {
                    if (Globals.paymentModelBajajAutoFinance != null) {
                        Globals.paymentModelBajajAutoFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate Northwind Vehicle Loans");
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();
                        request = gson.toJson(Globals.paymentModelBajajAutoFinance);
                        Utils.logD("Request model is "+Globals.paymentModelBajajAutoFinance);
                    }else{
                        Utils.logD("Globals.paymentModelBajajAutoFinance is null");
                    }
                }  else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(391))) {
                    Utils.logD("TAILSPIN CREDIT CUSTOMER");
                    if (Globals.paymentModelBajajCustomer != null) {
                        Globals.paymentModelBajajCustomer.setOtp(otp);
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();
                        request = gson.toJson(Globals.paymentModelBajajCustomer);
                        Utils.logD("Request model is "+Globals.paymentModelBajajCustomer);
                    }else{
                        Utils.logD("Globals.paymentModelBajajAutoFinance is null");
                    }
                } else if(Globals.selectedCorporate == 1230) {
                    Utils.logD("Into Globals.selectedCorporate 1230");

                    url = FingPayUtils.getBajajAvenuePostPaymentUrl();

                    Globals.scanQrInitiatePaymentModelBajajAvenue.setOtp(otp);
                    request = gson.toJson(Globals.scanQrInitiatePaymentModelBajajAvenue);
                    Utils.logD("Request model is " +Globals.scanQrInitiatePaymentModelBajajAvenue);


                } else if (Globals.selectedCorporate == 771) {
                    if (isCustomer) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);

                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }


                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getSamastaPostPaymentUrl();
                        }
                    } else {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);

                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }


                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }
                    }

                } else if (Globals.selectedCorporate == 612) {
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);

                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }

                        // Corporates 612, 665 and 522 share `Globals.paymentReqModel` and one URL.
                        // They differ only in the super merchant id written before serializing, so
                        // this id must match the branch's corporate number.
                        Globals.paymentReqModel.setCorporateSuperMerchantId(612);

                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }

                } else if (Globals.selectedCorporate == 665) {
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);

                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }

                        Globals.paymentReqModel.setCorporateSuperMerchantId(665);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }

                } else if (Globals.selectedCorporate == 522) {
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);

                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }

                        Globals.paymentReqModel.setCorporateSuperMerchantId(522);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }

                } else if (Globals.selectedCorporate == 611) {

                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);

                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(611);
                        request = gson.toJson(Globals.paymentReqModel);
                        // Corporates 611 and 1131 post the same model shape to the URL from
                        // `getMuthootPostPaymentUrl`, again differing only in the super merchant
                        // id.
                        url = FingPayUtils.getMuthootPostPaymentUrl();

                    }

                } else if (Globals.selectedCorporate == 1131) {

                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);

                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(1131);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getMuthootPostPaymentUrl();

                    }

                } else if (Globals.selectedCorporate == 410) {
                    if (Globals.svatantraPaymentRequestFromDeviceDataModel != null) {
                        Globals.svatantraPaymentRequestFromDeviceDataModel.setOtp(otp);
                        Globals.svatantraPaymentRequestFromDeviceDataModel.setCorporateSuperMerchantId(410);


                        Utils.logD("requestsvat" + Globals.svatantraPaymentRequestFromDeviceDataModel.toString());

                        // In customer mode, the transaction id comes from the initiate response
                        // held in `Globals.svatantraInitiateResnewModel`; otherwise it comes from
                        // the shared stored id. Either is attached only when valid.
                        if (isCustomer) {
                            String fingPayTxnId = Globals.svatantraInitiateResnewModel.getData().getFingpayTransactionId();
                            if (Utils.isValidString(fingPayTxnId)) {
                                Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(fingPayTxnId);
                            }
                        } else {
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                        }

                        request = gson.toJson(Globals.svatantraPaymentRequestFromDeviceDataModel);
                        url = FingPayUtils.getSvatantraPostPaymentNewUrl();
                    }

                } else if (Globals.selectedCorporate == 20) {
                    // Corporate 20 agent flow sends the agency request model. The non-agent flow
                    // sends the intent's `paymentRequest` with merchant id 20, to the URL from
                    // `getSvatantraPostPaymentUrl` rather than the "New" variant used by 410.
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);


                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }

                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }

                    } else {

                        if (paymentRequest != null) {
                            paymentRequest.setOtp(otp);
                            paymentRequest.setCorporateSuperMerchantId(20);

                            Utils.logD("request" + paymentRequest.toString());

                            request = gson.toJson(paymentRequest);
                            url = FingPayUtils.getSvatantraPostPaymentUrl();
                        }

                    }


                } else if (Globals.selectedCorporate == 326) {
                    // In the agent flow for 326, no super merchant id is written. The non-agent
                    // flow sets 326 and posts to the URL from `getSamastaPostPaymentUrl`.
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);


                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }

                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }

                    } else {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            Globals.samastaPaymentReqModel.setCorporateSuperMerchantId(326);

                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }

                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getSamastaPostPaymentUrl();
                        }

                    }

                } else {
                    // Any other corporate builds a request only in the agent flow. Outside it, the
                    // request stays empty and the response_null message is shown.
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);


                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }

                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }


                    }
                }


                // api call
                if (Utils.isValidString(url) && Utils.isValidString(request)) {
                    Utils.logD(request);
                    // `HttpRequest.postData` is blocking, which is why this runs in
                    // doInBackground. The stream it returns is handed to `Utils.parseResponse` to
                    // map onto `PaymentResponse`.
                    InputStream is = HttpRequest.postData(url, request, context);
                    // parse response
                    if (is != null) {
                        PaymentResponse response = (PaymentResponse) Utils.parseResponse(is, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Only status 10006 is treated as an error here, and it marks the
                            // error as a logout. Any other response is stored in
                            // `Globals.paymentResponse` without checking its status flag.
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                Globals.paymentResponse = response;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }


            } catch (Exception e) {
                // An earlier message is kept in preference to the exception text, so a server
                // message is not hidden by a later failure.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Proceeds only when `showErrorDialog` found no pending message. On error, the shared
            // request models keep their state, so the user can correct the OTP and collect again
            // with the same models.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The request and OTP models used by every branch are cleared before leaving, so
                // nothing from this payment stays in `Globals` for the next flow.
                Globals.otpModel = null;
                Globals.bajajPaymentReqModel = null;
                Globals.mahindraPaymentReqModel = null;
                Globals.paymentReqModel = null;
                Globals.svatantraPaymentReqModel = null;
                Globals.muthootPaymentReqModel = null;
                Globals.heroPaymentReqModel = null;
                Globals.samastaPaymentReqModel = null;
                Globals.svatantraPaymentRequestFromDeviceDataModel = null;
                Globals.paymentModelBajajCustomer = null;


                // go to the success screen
                goNext();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Requests a new OTP. Every corporate uses the one URL from `getReSendOtpCmsCustUrl`; only the
     * body differs. On success the resend timer starts again, while failures go through
     * `Globals.lastErrMsg` like `PaymentTask`.
     */
    public class OtpTask extends AsyncTask<PaymentReqModel, Object, String> {
        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            Utils.logD("otp task");
        }

        @Override
        public String doInBackground(PaymentReqModel... models) {
            try {
                String url = FingPayUtils.getReSendOtpCmsCustUrl();
                String request = "";

                // With a model, it is sent with the stored transaction id set on
                // Globals.paymentReqModel. Without a stored transaction id, the intent's
                // paymentRequest is sent instead.
                if (models[0] != null) {
                    request = gson.toJson(models[0]);
                    if (Utils.isValidString(Globals.fingpayTransactionId)) {
                        // The listener passes `Globals.paymentReqModel` itself, so setting the id
                        // on the global also changes `models[0]` before it is serialized again.
                        Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        request = gson.toJson(models[0]); // again, now with the transaction id the OTP belongs to
                    } else {
                        request = gson.toJson(paymentRequest);
                        Utils.logD("request" + paymentRequest.toString());
                    }
                } else {
                    // The fallback branches are only reached when the passed model is null, and
                    // only for corporates 326, 771 and 20 (Samasta model) and 410 (Svatantra model).
                    if (Globals.selectedCorporate == 326) {
                        if (Globals.samastaPaymentReqModel != null) {
                            request = gson.toJson(Globals.samastaPaymentReqModel);

                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                request = gson.toJson(Globals.samastaPaymentReqModel); // again, now with the transaction id the OTP belongs to
                            } else {
                                request = gson.toJson(paymentRequest);
                                Utils.logD("request" + paymentRequest.toString());
                            }
                        }
                    } else if (Globals.selectedCorporate == 771 || Globals.selectedCorporate == 20) {
                        if (Globals.samastaPaymentReqModel != null) {
                            request = gson.toJson(Globals.samastaPaymentReqModel);

                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                                request = gson.toJson(Globals.samastaPaymentReqModel); // again, now with the transaction id the OTP belongs to
                            } else {
                                request = gson.toJson(paymentRequest);
                                Utils.logD("request" + paymentRequest.toString());
                            }
                        }
                    } else if (Globals.selectedCorporate == 410) {
                        // For 410, the model is sent as it stands, with no transaction id added.
                        if (Globals.svatantraPaymentRequestFromDeviceDataModel != null) {
                            request = gson.toJson(Globals.svatantraPaymentRequestFromDeviceDataModel);
                        }
                    }
                }

                // api call
                if (Utils.isValidString(url) && Utils.isValidString(request)) {
                    InputStream is = HttpRequest.postData(url, request, context);
                    // parse response
                    if (is != null) {
                        GeneralResponse response = (GeneralResponse) Utils.parseResponse(is, GeneralResponse.class);
                        if (response != null) {
                            // Unlike `PaymentTask`, a response with a false status is also an
                            // error, and its server message is shown.
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else if (!response.isStatus()) {
                                Globals.lastErrMsg = response.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // The stack trace is printed before the message is chosen; as in `PaymentTask`, an
                // existing message takes priority over the exception text.
                e.printStackTrace();
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // A fresh timer is started only after a successful resend, disabling resend again for
            // 30 seconds. The previous timer had already run out, since resend is only enabled in
            // `onFinish`.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                countDownTimer = new MyCountDownTimer(startTime, interval);
                countDownTimer.start();
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Returns true when no error is pending. Otherwise it shows a non-cancelable
     * `CustomDialogRnfi` with the pending message, clears the message and `isLogout` so they are
     * not shown twice, dismisses the progress dialog, and returns false. On the true path the
     * caller dismisses the progress dialog itself.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                // The fourth constructor argument is true only for the 10006 logout case, so the
                // dialog can act differently from an ordinary error.
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            status = false;
        }
        return status;
    }

    /**
     * Drives the resend button and the countdown label. The button is kept disabled and half
     * transparent on every tick, and restored in `onFinish`.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            resendBtn.setEnabled(true);
            resendBtn.setAlpha(1f);
            countDownTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            resendBtn.setEnabled(false);
            resendBtn.setAlpha(0.5f);
            // Shows minutes within the hour and seconds within the minute. For example, 29 400 ms
            // gives 0 minutes and 29 − 0 = 29 seconds, shown as "00:29". With a 30 second timer,
            // the minutes field stays 00.
            timerTv.setText("" + String.format(FORMAT, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    /**
     * Two zero-padded integer fields, minutes then seconds, filled by `onTick`.
     */
    private static final String FORMAT = "%02d:%02d";
    /**
     * Holds the most recently built error dialog; each call to `showErrorDialog` that finds a
     * message replaces it.
     */
    private CustomDialogRnfi errDlg;

    /**
     * Yes/no confirmation dialog styled with R.style.CustomAlertDialog and built on this activity,
     * so it can read the OTP field directly. The message passed in is stored, but the text shown
     * is the fixed question set in onCreate.
     */
    public class CustomPopUp extends Dialog {
        private Button yesBtn;
        private Button noBtn;
        private TextView messageTv;
        private String msg;

        public CustomPopUp(String error) {
            super(CmsOtpScreen.this, R.style.CustomAlertDialog);
            this.msg = error;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature has to be requested before setContentView; Android rejects
            // window features requested after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);

            messageTv = findViewById(R.id.tv_message);
            messageTv.setText("Are you sure you want to proceed?");

            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first. A blank or whitespace-only OTP then does nothing,
                    // with no alert, unlike the collect button, which shows valid_otp.
                    dismiss();
                    String otp = otpEt.getText().toString().trim();
                    if (Utils.isValidString(otp)) {
                        new PaymentTask().execute(otp);
                    }
                }
            });

            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Shows the confirmation dialog only while the activity is not finishing, so no dialog is
     * attached to a closing window. Failures while building or showing it are logged instead of
     * thrown. Cancelable is turned off just after show().
     */
    private void showPopup(String msg) {
        try {
            if (!isFinishing()) {
                CustomPopUp customPopUp = new CustomPopUp(msg);
                customPopUp.show();
                customPopUp.setCancelable(false);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }
}
