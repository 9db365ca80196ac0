/*
 * Second login step: takes email, password and K-code from the starting intent, checks that the
 * user typed a six-character OTP, and sends it with a SHA-512 checksum through APIManager. The
 * listener routes the Constant.OTP_VERIFY_FOR_DEVICE response to
 * OTPVerifyForDeviceNewResponseHandle, which on success stores the session and credentials and
 * opens MainActivity in a cleared task.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityLoginOtpVerifyBinding;
import com.obvoria.gson.resp.LoginInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

public class LoginVerifyOTPActivity extends BaseActivity {
    public ActivityLoginOtpVerifyBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;

    /**
     * Filled from the loginEmail, loginPsw and loginKCode extras and null for any extra that is
     * missing. kCode goes into the checksum, while email and password are only saved after a
     * successful check.
     */
    public String email, password, kCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(LoginVerifyOTPActivity.this);
        try {
            binding = ActivityLoginOtpVerifyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            email = getIntent().getStringExtra("loginEmail");
            password = getIntent().getStringExtra("loginPsw");
            kCode = getIntent().getStringExtra("loginKCode");

            apiManager = new APIManager(LoginVerifyOTPActivity.this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Login Verify OTP";
            // The toolbar is set up before the listeners. Each init method has its own try, so a
            // failure in one does not stop the others.
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.verify));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            // A null action bar throws here, and the catch only prints the trace, so the screen
            // still opens without the up arrow.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListeners() {
        try {
            binding.btnVerify.setOnClickListener(view -> onClickVerify());

        } catch (Exception e) {
            // Failures here go to the log and Crashlytics instead of a dialog.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(LoginVerifyOTPActivity.this); // AutoFill Disable from Android 8.0
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    private void onClickVerify() {
        try {
            // Hidden first so that an earlier length error disappears on each new attempt.
            binding.tvErrOTP.setVisibility(View.GONE);
            String otp = binding.etOTP.getText().toString().trim();

            // Only the length after trimming is checked; for example "12345" or "1234567" shows
            // the error and sends nothing.
            if (otp.length() == 6) {
                // Checksum input in fixed order: the literal Login, the OTP, the K-code from the
                // intent and a salt from a string resource.
                String originalStr = "Login"
                        + "|" + otp
                        + "|" + kCode
                        + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
                String upperOTPCheckSum = Utils.getSHA512(originalStr);
                Debug.e("call SHA512", "OTP Checksum:" + upperOTPCheckSum);

                // The sent string repeats the first three checksum parts and ends with the hash in
                // place of the salt.
                String reqStr = "Login"
                        + "|" + otp
                        + "|" + kCode
                        + "|" + Utils.getSHA512(originalStr);
                apiManager.OTPVerifyForDeviceNew(Constant.OTP_VERIFY_FOR_DEVICE, reqStr);
            } else {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void OTPVerifyForDeviceNewResponseHandle(String result) {
        try {
            Debug.e("onSuccess OTPVerifyForDevice resp:", "-" + result);
            Gson gson = new Gson();
            LoginInfo otpVerifyForDeviceInfo = gson.fromJson(result, LoginInfo.class);
            // A null parse result ends with no message. A missing StatusCode throws and is shown
            // as an error dialog.
            if (otpVerifyForDeviceInfo != null) {
                if (otpVerifyForDeviceInfo.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                    // Session and K-code come from the response, but email and password come from
                    // the intent extras.
                    PreferenceManager.putSessionId(otpVerifyForDeviceInfo.SessionId + "");
                    PreferenceManager.putKCode(otpVerifyForDeviceInfo.KCode + "");
                    PreferenceManager.putEmail(email + "");
                    PreferenceManager.putPassword(password + "");

                    Intent intent = new Intent(LoginVerifyOTPActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so neither
                    // login screen remains to go back to.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(otpVerifyForDeviceInfo.StatusMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int httpStatusCode, String response) {
            IssueReportHelper.screenName = "Login Verify OTP";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // Only the OTP verification id is handled, after the IssueReportHelper fields have
            // been updated for every success.
            if (requestId == Constant.OTP_VERIFY_FOR_DEVICE) {
                handleOtpVerifyResponse(LoginVerifyOTPActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int requestId, int errorCode, String error) {

        }

        @Override
        public void onApiFinish(int requestId, int showDialog, String message) {

        }
    };

    /**
     * Static bridge that lets the anonymous listener call the private handler on this activity
     * instance.
     */
    public static void handleOtpVerifyResponse(LoginVerifyOTPActivity loginVerifyOTPActivity, String response) {
        loginVerifyOTPActivity.OTPVerifyForDeviceNewResponseHandle(response);
    }
}
