/*
 * Shows a pending payment's amount, customer id, name and mobile from responses held in Globals,
 * collects an OTP, and submits it with a background JSON POST. onCreate and the click handler both
 * read these static responses, so an earlier screen must have filled them in, with non-null data,
 * before this activity starts. The request copies the ids, amount and mobile from those responses
 * and adds this screen's location. OtpTask stores a successful response in
 * Globals.cashDepositResponse. Errors pass through the shared Globals.lastErrMsg to
 * showErrorDialog, and on success goNext opens the next screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniOtpRequestModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.BcCashDepositionBankResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniOtpScreen extends BaseActivity {

    private Context context;
    private EditText otpEt;
    private TextView screenTv,versionTv;
    private TextView mobileTv,amountTv,customerIdTv,customernameTv;
    private DataSource dataSource;
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    private Button collectBtn;
    /**
     * Set when the status code is 10006 or 10018; showErrorDialog resets it after choosing the
     * dialog variant.
     */
    private boolean isLogout = false;
    private Double latitude, longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adani_otp_screen);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom);

            // Move content up when keyboard is visible
            if (keyboard.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), keyboard.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        context = this;

        final Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0.0 when the extra is absent; both coordinates go into the OTP request.
            latitude = intent.getDoubleExtra("LATITUDE", 0.00);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.00);
        }

        screenTv = findViewById(R.id.tv_screen_name);
        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        otpEt = findViewById(R.id.et_otp);

        mobileTv = findViewById(R.id.tv_mob_num);

        amountTv = findViewById(R.id.tv_amount);

        customerIdTv = findViewById(R.id.tv_customer_id);

        customernameTv = findViewById(R.id.tv_customer_name);

        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // Amount, name and mobile come from the payment-OTP response data and the customer id from
        // the bill-details response; a field whose value fails Utils.isValidString keeps its
        // layout text.
        String amt = Globals.adaniPaymentOtpResponse.getData().getAmount();
        if (Utils.isValidString(amt)) {
            amountTv.setText(amt);
        }

        String customerId = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if (Utils.isValidString(customerId)) {
            customerIdTv.setText(customerId);
        }

        String customerName = Globals.adaniPaymentOtpResponse.getData().getDepositorName();
        if (Utils.isValidString(customerName)) {
            customernameTv.setText(customerName);
        }

        String mobile = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
        if (Utils.isValidString(mobile)) {
            mobileTv.setText(mobile);
        }
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String otp;
            AdaniOtpRequestModel otpRequestModel;
            if (view.getId() == R.id.btn_collect) {
                otp = otpEt.getText().toString().trim();
                // An OTP that Utils.isValidString rejects shows an alert and sends nothing.
                if (Utils.isValidString(otp)) {
                    try {
                        otpRequestModel = new AdaniOtpRequestModel();
                        otpRequestModel.setOtp(otp);

                        String am = Globals.adaniPaymentOtpResponse.getData().getAmount();
                        Utils.logD("amount "+Globals.adaniPaymentOtpResponse.getData().getAmount());
                        // Amount and mobile are set only when valid and are otherwise left as the
                        // model's defaults.
                        if (Utils.isValidString(am)) {
                            otpRequestModel.setAmount(am);
                        }

                        String mob = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
                        if (Utils.isValidString(mob)) {
                            otpRequestModel.setDepositorMobileNumber(mob);
                        }

                        Utils.logD("num :" + Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber());
                        Utils.logD("fpid :" + Globals.adaniGasBillDetailsResponse.getFpPkId());
                        // Both primary-key ids are copied from the payment-OTP data without any
                        // check.
                        otpRequestModel.setFpPkId(Globals.adaniPaymentOtpResponse.getData().getFpPkId());
                        otpRequestModel.setBillDetailsfpPkId(Globals.adaniPaymentOtpResponse.getData().getBillDetailsfpPkId());

                        // The merchant id is the fixed string "2".
                        otpRequestModel.setMerchantId("2");
                        Utils.logD("merchantid :" + 2);

                        otpRequestModel.setLongitude(longitude);
                        otpRequestModel.setLatitude(latitude);

                        new AdaniOtpScreen.OtpTask().execute(otpRequestModel);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(AdaniOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * Submits one OTP request; the outcome reaches the UI through Globals.cashDepositResponse and
     * Globals.lastErrMsg, and the return value is always null.
     */
    public class OtpTask extends AsyncTask<AdaniOtpRequestModel, Object, String> {

        @Override
        public void onPreExecute() {
            Utils.dismissProgressDialog();
            // Clears the shared error first so a stale message cannot make this run look like a
            // failure.
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
            Utils.logD("1");
        }

        @Override
        public String doInBackground(AdaniOtpRequestModel... params) {
            try {
                String adaniDetailsURL = FingPayUtils.getAdaniDetailsUrl();
                Utils.logD("2");
                String jsonReqData = "";
                AdaniOtpRequestModel AdaniGasBillSearchRequestModel = params[0];
                if (Utils.isValidString(adaniDetailsURL) && AdaniGasBillSearchRequestModel != null) {
                    jsonReqData = gson.toJson(AdaniGasBillSearchRequestModel);
                }
                // When the URL or the model is invalid, or the stream is null, no message is set
                // here, so onPostExecute sees an empty error and calls goNext.
                if (Utils.isValidString(jsonReqData)) { // Start Fetching
                    InputStream inputStream = HttpRequest.postData(adaniDetailsURL, jsonReqData, context);
                    if (inputStream != null) {
                        CashDepositResponse AdaniGasBillSearchModel = (CashDepositResponse) Utils.parseResponse(inputStream, CashDepositResponse.class);

                        if (AdaniGasBillSearchModel != null) {
                            Utils.logD(AdaniGasBillSearchModel.toString());
                            long statusCode = AdaniGasBillSearchModel.getStatusCode();
                            // Either of these status codes sets isLogout, so the error dialog is
                            // built with its last flag set to true.
                            if (statusCode == 10006 || statusCode == 10018) {
                                isLogout = true;
                                Globals.lastErrMsg = AdaniGasBillSearchModel.getMessage();
                            } else if (AdaniGasBillSearchModel.isStatus() && AdaniGasBillSearchModel.getData() != null) {
                                BcCashDepositionBankResponse AdaniGasBillSearchResModel;
                                if (AdaniGasBillSearchModel.getData() != null) {
                                    // The whole response is kept in the shared Globals field only
                                    // when status is true and data is present.
                                    Globals.cashDepositResponse = AdaniGasBillSearchModel;
                                    Utils.logD("response :" + AdaniGasBillSearchModel);
                                    if ((AdaniGasBillSearchResModel = AdaniGasBillSearchModel.getData()) != null) {
                                        Utils.logD("response data :" + AdaniGasBillSearchResModel);
                                        Utils.logD("amount :" + AdaniGasBillSearchResModel.getAmount());
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = getString(R.string.response_null);
                                }
                            } else {
                                Globals.lastErrMsg = AdaniGasBillSearchModel.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception keeps any message already set and otherwise uses the exception's
                // text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // With no pending message the progress dialog is closed and the next screen opens;
            // otherwise showErrorDialog has already shown the error.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Starts the next screen without finishing this one, so it stays on the back stack.
     */
    private void goNext() {
        Utils.logD("gonextAdaniOtpScreen");
        Intent intent = new Intent(context, CmsIciciTestScreen.class);
        // FORWARD_RESULT passes any result the started activity sets back to this activity's
        // caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

    /**
     * Returns true when Globals.lastErrMsg is null or empty. Otherwise it shows a non-cancelable
     * dialog with the message, clears it, and returns false.
     */
    private boolean showErrorDialog() {

        boolean isSuccess = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            isSuccess = false;
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return isSuccess;
    }


}
