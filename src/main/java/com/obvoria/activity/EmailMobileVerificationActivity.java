/*
 * Verifies a device-login OTP. The screen shows the error message passed in the intent and reads a
 * six-character OTP. It sends a pipe-delimited string whose last field is a SHA-512 checksum over
 * the same fields plus a decrypted salt. On a matching status code in the LoginInfo reply, it
 * clears all stored preferences and restarts at LoginActivity in a fresh task; otherwise it shows
 * an error alert.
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
import com.obvoria.databinding.ActivityEmailMobileVerificationBinding;
import com.obvoria.gson.resp.LoginInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

public class EmailMobileVerificationActivity extends BaseActivity {
    public ActivityEmailMobileVerificationBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Filled from intent extras. loginKCode and otpType are echoed into both the checksum input
     * and the request string.
     */
    public String errorMessage, loginKCode, otpType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityEmailMobileVerificationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            errorMessage = getIntent().getStringExtra("errorMessage");
            loginKCode = getIntent().getStringExtra("loginKCode");
            otpType = getIntent().getStringExtra("OTPType");

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Email Mobile Verification";

            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        // A failure here is only logged; the screen still opens without a working toolbar.
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.mobile_email_verification));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // Shows the message that sent the user to this screen.
            binding.tvErrorMessage.setText(errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnVerify.setOnClickListener(view -> onClickVerify());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickVerify() {
        try {
            // The error is hidden first so that an earlier error clears when a corrected OTP is
            // submitted.
            binding.tvErrOTP.setVisibility(View.GONE);
            String userOTP = binding.etOTP.getText().toString().trim();
            // Only the length is checked: exactly 6 characters after trimming.
            if (userOTP.length() != 6) {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            } else {
                // The checksum input ends with the decrypted salt, for example
                // "E|123456|K1|<salt>". The salt itself is never sent.
                String forCheckSumOTPStr = otpType + "|" + userOTP + "|" + loginKCode + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
                Debug.e("call SHA512", "EmailPhone OTP Checksum:" + Utils.getSHA512(forCheckSumOTPStr));
                // The sent string replaces the salt with its hash, for example
                // "E|123456|K1|<sha512>", so the server can recompute and compare it.
                String VerifyOTPStr = otpType + "|" + userOTP + "|" + loginKCode + "|" + Utils.getSHA512(forCheckSumOTPStr);

                apiManager.OTPVerifyForDeviceNew(Constant.OTP_VERIFY_FOR_DEVICE, VerifyOTPStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String response) {
            // These values are stored for ErrorMoreInfoActivity's report before the reply is
            // handled.
            IssueReportHelper.screenName = "Email Mobile Verification";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.OTP_VERIFY_FOR_DEVICE) {
                forwardOtpVerifyResponse(EmailMobileVerificationActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {

        }
    };

    public static void forwardOtpVerifyResponse(EmailMobileVerificationActivity caller, String response) {
        caller.OTPVerifyForDeviceNewResponseHandle(response);
    }

    private void OTPVerifyForDeviceNewResponseHandle(String response) {
        try {
            Debug.e("onSuccess OTPVerifyForDevice resp:", "-" + response);
            LoginInfo loginBean = new Gson().fromJson(response, LoginInfo.class);
            if (loginBean != null) {
                // StatusCode is compared ignoring case. A null StatusCode throws, and the catch
                // shows the message.
                if (loginBean.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                    // Stored preferences are cleared before LoginActivity starts, so the new login
                    // begins without saved values.
                    PreferenceManager.clearAll();

                    Intent intent = new Intent(this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every existing activity from the
                    // task, so back cannot return to a screen from before verification.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(loginBean.StatusMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
