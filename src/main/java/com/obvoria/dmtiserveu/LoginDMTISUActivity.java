/*
 * Runs a mobile-number login for a money-transfer service, driven by API responses. Entering 10
 * digits auto-clicks Login, which sends the number plus the current otpToken (empty at first). An
 * approved login opens the dashboard. A status of "02" offers OTP generation, whose success
 * reveals the OTP section and starts a resend timer. Verifying the OTP stores a token, then either
 * logs in again or opens registration. A successful registration result triggers another login.
 * All request results come back through onApiListener, keyed by request code.
 */
package com.obvoria.dmtiserveu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuLoginBinding;
import com.obvoria.dmtiserveu.resp.DMTISUCommonResp;
import com.obvoria.dmtiserveu.resp.DMTISULoginResp;
import com.obvoria.dmtiserveu.resp.DMTISUValidateOTPResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.concurrent.TimeUnit;

/**
 * Holds the flow state in otpToken and in which controls are enabled or visible, because each API
 * step changes the UI the next step depends on.
 */
public class LoginDMTISUActivity extends BaseActivity {

    public APIManager apiManager;
    public AlertMessages alertMessages;

    public ActivityDmtIsuLoginBinding binding;

    public String pendingInput = "", otpToken = "", savedReference = "";

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * AndroidX requires. The result decides whether the flow continues or the user may edit the
     * number again.
     */
    public ActivityResultLauncher<Intent> customerRegisterLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // A completed registration retries login with the otpToken already saved
                        // from OTP validation.
                        if (result.getResultCode() == RESULT_OK) {
                            onClickLoginCustomer();
                        } else {
                            // Undoes the lock set when the OTP was sent, so the user can change
                            // the number and start over.
                            binding.btnLogin.setEnabled(true);
                            binding.tvInEditMobileNo.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityDmtIsuLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            alertMessages = new AlertMessages(this);
            apiManager = new APIManager(this);
            // Every request this screen makes reports back to onApiListener, so the listener must
            // be set before any API call.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Login";

            initToolbar();
            initView();
            initListeners();

            // The OTP section stays hidden until an OTP has been generated successfully.
            binding.llVerifyOTPContainer.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // API Listener
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int resultCode, String responseString) {
            // Each successful response is recorded for issue reporting before dispatch, so a later
            // report carries the latest body and its time.
            IssueReportHelper.screenName = "Login";
            IssueReportHelper.responseBody = responseString;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Routes by the request code that was passed when the call was made. Any other code is
            // ignored.
            if (requestCode == Constant.GET_DMT_ISU_GENERATE_OTP) {
                getDMTGenerateOTPForTokenResponseHandle(responseString);
            } else if (requestCode == Constant.GET_DMT_ISU_VALIDATE_OTP) {
                getDMTValidateOTPForTokenResponseHandle(responseString);
            } else if (requestCode == Constant.GET_DMT_ISU_LOGIN) {
                getDMTLoginResponseHandle(responseString);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {

        }
    };


    /**
     * Reached from the not-registered dialog and from Resend OTP. It repeats the 10-character
     * check because the field may have changed since login.
     */
    private void generateOTPForToken() {
        try {
            String txtMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            // For example, "98765" is non-empty but has length 5, so the second error message is
            // shown. An empty field gets the first message.
            if (Utils.isEmpty(txtMobileNo) || txtMobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
            } else {
                apiManager.getDMTISUGenerateOTPForToken(Constant.GET_DMT_ISU_GENERATE_OTP, txtMobileNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null parse result is silently ignored. Any other result either moves the screen into the
     * OTP step or shows the server message.
     */
    private void getDMTGenerateOTPForTokenResponseHandle(String responseString) {
        try {
            Debug.e("onSuccess DMT ISU Generate OTP resp:", "-" + responseString);

            DMTISUCommonResp dmtisuCommonResp = new Gson().fromJson(responseString, DMTISUCommonResp.class);
            if (dmtisuCommonResp != null) {
                if (dmtisuCommonResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // Locking Login and the number field keeps the OTP tied to the number it was
                    // sent to. The registration result callback reverses this.
                    binding.btnLogin.setEnabled(false);
                    binding.llVerifyOTPContainer.setVisibility(View.VISIBLE);
                    binding.tvInEditMobileNo.setEnabled(false);
                    startResendOTPTimer();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtisuCommonResp.ResponseMessage, false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the positive button starts OTP generation. Any other button just dismisses the dialog.
     */
    public DialogInterface.OnClickListener notRegisteredListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    generateOTPForToken();
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            }
        }
    };

    /**
     * Needs both ResponseCode and status to match before it treats the customer as logged in. If
     * either fails, the status alone picks the message.
     */
    private void getDMTLoginResponseHandle(String responseString) {
        try {
            Debug.e("onSuccess DMT ISU login resp:", "-" + responseString);

            DMTISULoginResp dmtisuLoginResp = new Gson().fromJson(responseString, DMTISULoginResp.class);
            if (dmtisuLoginResp != null) {
                if (dmtisuLoginResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE) && dmtisuLoginResp.getStatus().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                    // An approved response with no customer records does nothing, so the user
                    // stays on this screen.
                    if (dmtisuLoginResp.getCustomerData() != null && !dmtisuLoginResp.getCustomerData().isEmpty()) {
                        Intent dmtISUDashboardIntent = new Intent(LoginDMTISUActivity.this, DashboardDMTISUActivity.class);
                        // Only the first customer record is passed on. finish() keeps the login
                        // screen out of the back stack.
                        dmtISUDashboardIntent.putExtra("dmtISUCustomerData", dmtisuLoginResp.getCustomerData().get(0));
                        startActivity(dmtISUDashboardIntent);
                        finish();
                    }
                } else {
                    // Status "02" leads to the OTP path through notRegisteredListener. Any other
                    // failure shows the server message.
                    if (dmtisuLoginResp.getStatus().equalsIgnoreCase("02")) {
                        alertMessages.showCustomMessage(getString(R.string.message), getString(R.string.dmt2_cust_not_registered_msg), notRegisteredListener);
                    } else {
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtisuLoginResp.getResponseMessage(), false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The token from a successful validation is kept in otpToken, and every later login request
     * sends it.
     */
    private void getDMTValidateOTPForTokenResponseHandle(String responseString) {
        try {
            Debug.e("onSuccess DMT ISU Validate OTP resp:", "-" + responseString);

            DMTISUValidateOTPResp dmtisuValidateOTPResp = new Gson().fromJson(responseString, DMTISUValidateOTPResp.class);

            if (dmtisuValidateOTPResp != null) {
                if (dmtisuValidateOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    otpToken = dmtisuValidateOTPResp.getOtpToken();
                    // A completed Aadhaar KYC sends the user straight to login with the new token.
                    // Otherwise the user registers first, and the launcher callback logs in
                    // afterwards.
                    if (dmtisuValidateOTPResp.getIsAadharKycDone()) {
                        onClickLoginCustomer();
                    } else {
                        // Hides the OTP section before leaving, so returning from registration
                        // shows only the number field.
                        binding.llVerifyOTPContainer.setVisibility(View.GONE);
                        onClickNewUserRegistrationPage();
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtisuValidateOTPResp.getResponseMessage(), false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initListeners() {
        try {
            // Login is also clicked programmatically by the mobile-number watcher.
            binding.btnLogin.setOnClickListener(v -> onClickLogin());
            // A successful resend also restarts the 60-second timer through the generate-OTP
            // handler.
            binding.tvResendOTP.setOnClickListener(v -> generateOTPForToken());
            binding.btnVerifyOTP.setOnClickListener(view -> onClickVerifyOTP());

            binding.tvTransactionHistory.setOnClickListener(v -> {
                try {
                    Intent transHistoryIntent = new Intent(this, TransHistoryDMTISUActivity.class);
                    startActivity(transHistoryIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            });

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar is set as the support action bar first, so getSupportActionBar() returns it in
     * the next calls.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_2));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // Each watcher keeps its own view, so one class can serve both fields by comparing
            // view IDs.
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditEnterOTP.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEnterOTP));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the login request with whatever otpToken holds, which is empty until an OTP has been
     * validated.
     */
    private void onClickLogin() {
        try {
            String txtMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(txtMobileNo) || txtMobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
            } else {
                onClickLoginCustomer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the Login button, the OTP validation handler and the registration result. Because
     * of that, it reads the number from the field again instead of taking it as a parameter.
     */
    private void onClickLoginCustomer() {
        try {
            String txtMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(txtMobileNo) || txtMobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
            } else {
                apiManager.getDMTISULogin(Constant.GET_DMT_ISU_LOGIN, txtMobileNo, otpToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checked number goes to the registration screen as "mobileNo". The result comes back
     * through customerRegisterLauncher.
     */
    private void onClickNewUserRegistrationPage() {
        try {
            String txtMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(txtMobileNo) || txtMobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
            } else {
                Intent custReg = new Intent(LoginDMTISUActivity.this, CustomerRegisterDMTISUActivity.class);
                custReg.putExtra("mobileNo", txtMobileNo);
                customerRegisterLauncher.launch(custReg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only checks that the OTP is non-empty. Its length and correctness are left for the server to
     * judge.
     */
    private void onClickVerifyOTP() {
        try {
            String txtMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            String txtEnterOTP = binding.tvInEditEnterOTP.getText().toString().trim();
            if (Utils.isEmpty(txtEnterOTP)) {
                Utils.setErrorVisibility(binding.tvInLayEnterOTP, binding.tvInEditEnterOTP, getString(R.string.aeps_invalid_otp), true);
            } else {
                apiManager.getDMTISUValidateOTPForToken(Constant.GET_DMT_ISU_VALIDATE_OTP, txtMobileNo, txtEnterOTP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so it can reach binding and getString(). Its behaviour depends on which field it
     * was built with.
     */
    public class GenericTextWatcher implements TextWatcher {

        private final View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Fires as the user types, so reaching 10 trimmed characters starts login without pressing
         * the button.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();
            if (view.getId() == R.id.tvInEditMobileNo) {
                if (Utils.isNotEmpty(input) && input.trim().length() == 10) {
                    binding.btnLogin.performClick();
                }
            } else if (view.getId() == R.id.tvInEditEnterOTP) {
                // Refreshes the OTP field's error state on every keystroke, picking the message by
                // whether the field is empty.
                Utils.setErrorVisibility(binding.tvInLayEnterOTP, binding.tvInEditEnterOTP, Utils.isNotEmpty(input) ? getString(R.string.aeps_invalid_otp) : getString(R.string.enter_otp));
            }
        }

        /**
         * Runs after each edit of the number field, updating its error state with the message
         * chosen by emptiness.
         */
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            if (view.getId() == R.id.tvInEditMobileNo) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
            }
        }
    }

    /**
     * Disables Resend OTP and shows a countdown message until the timer finishes. A new timer is
     * created on each successful generate-OTP response.
     */
    private void startResendOTPTimer() {
        try {
            binding.tvResendOTP.setTextColor(getResources().getColor(R.color.txt_gray3));
            binding.tvResendOTP.setEnabled(false);
            binding.tvOTPTimerMsg.setVisibility(View.VISIBLE);
            // Counts down 60000 ms, calling onTick about once every 1000 ms.
            CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Shows only the seconds within the current minute. For example, 45500 ms
                    // gives toSeconds 45 minus 0 × 60 = 45. Since the timer starts at 60000 ms,
                    // the value stays below 60.
                    binding.tvOTPTimerMsg.setText(getString(R.string.otp_not_receive_msg1) + String.format(" %d ", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + getString(R.string.otp_not_receive_msg2));
                }

                // Resend becomes available again, and the message is hidden, only when the full
                // minute has passed.
                public void onFinish() {
                    binding.tvResendOTP.setTextColor(getResources().getColor(R.color.colorAccent));
                    binding.tvResendOTP.setEnabled(true);
                    binding.tvOTPTimerMsg.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
