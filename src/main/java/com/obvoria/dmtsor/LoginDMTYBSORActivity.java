/*
 * Runs a login screen for a money-transfer service, with an OTP step for customers who are new or
 * not yet verified. A complete mobile number starts a login request through APIManager. The shared
 * onApiListener routes each successful reply, by its request code, to one of three handlers. A
 * "Verified" KYC status opens the dashboard, while "Pending" or an unknown customer triggers an
 * OTP send. A successful send stores otpToken and reveals the OTP panel, and a successful submit
 * hands the verification token to the KYC screen.
 */
package com.obvoria.dmtsor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorLoginBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORLoginResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORSendOTPResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORSubmitOTPResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

public class LoginDMTYBSORActivity extends BaseActivity {
    public ActivityDmtYbSorLoginBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Starts empty, is set only by the send-OTP handler and is read by onClickSubmitOTP, so it
     * links those two requests.
     */
    public String otpToken = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityDmtYbSorLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            alertMessages = new AlertMessages(this);
            apiManager = new APIManager(LoginDMTYBSORActivity.this);
            // Registered before any request is made, so every reply from this APIManager reaches
            // onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Login";
            initToolbar();
            initView();
            initListeners();
            // Only the number panel shows at first; the OTP panel appears after a successful
            // send-OTP reply.
            binding.llMobileNoContainer.setVisibility(View.VISIBLE);
            binding.llVerifyOTPContainer.setVisibility(View.GONE);
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dashboard_yb_sor_dmt));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // Safe to dereference here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow behaves the same as the system back button.
                LoginDMTYBSORActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // The autofill framework exists only from API 26 (Android O), so older devices skip
            // the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(LoginDMTYBSORActivity.this);
            }

            // Both fields share one watcher class, which branches on the watched view's id.
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditEnterOTP.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEnterOTP));
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnLogin.setOnClickListener(view -> onClickLogin());

            binding.btnSubmitOTP.setOnClickListener(view -> onClickSubmitOTP());

            // Transaction history opens without a login, and launch errors show their message in
            // an alert.
            binding.tvTransactionHistory.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(LoginDMTYBSORActivity.this, TransHistoryDMTYBSORActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            });
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
            FirebaseCrashlytics.getInstance().recordException(catchException);
        }
    }

    /**
     * An inner class, so it reaches the activity's binding and getString directly.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View watchedView;

        private GenericTextWatcher(View watchedView) {
            this.watchedView = watchedView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();
            if (watchedView.getId() == R.id.tvInEditMobileNo) {
                // A complete 10-digit number triggers login automatically
                if (Utils.isNotEmpty(input) &&
                        input.trim().length() == 10) {
                    // performClick goes through onClickLogin, so the same validation runs. Each
                    // edit that leaves exactly 10 characters after trimming sends a new login
                    // request.
                    binding.btnLogin.performClick();
                }
            } else if (watchedView.getId() == R.id.tvInEditEnterOTP) {
                // A non-empty field gets the invalid-OTP text and a cleared field gets the
                // enter-OTP text. This three-argument form differs from the true-flag form used
                // when a button is pressed.
                Utils.setErrorVisibility(binding.tvInLayEnterOTP, binding.tvInEditEnterOTP,
                        Utils.isNotEmpty(input) ? getString(R.string.aeps_invalid_otp)
                                : getString(R.string.enter_otp));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            s.toString();
            if (watchedView.getId() == R.id.tvInEditMobileNo) {
                // The message is chosen the same way as in onClickLogin: the second text when
                // something was typed, the first when the field is empty.
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                        Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())
                                ? getString(R.string.yb_error_mobileno2)
                                : getString(R.string.yb_error_mobileno1));
            }
        }
    }

    /**
     * A field initializer runs at construction, so the listener already exists when onCreate
     * passes it to setListner.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int responseCode, int statusCode, String response) {
            String responses = response;
            String screenName = "Login";
            IssueReportHelper.screenName = screenName;
            // Stores the latest raw reply and its time for issue reports before dispatching.
            IssueReportHelper.responseBody = responses;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            // Dispatches on the request code given when the call was made; replies with other
            // codes are ignored here.
            if (responseCode == Constant.GET_DMT_YB_SOR_LOGIN) {
                getDMTLoginResponseHandle(response);
            } else if (responseCode == Constant.GET_DMT_YB_SOR_SEND_OTP) {
                getDMTSendOTPResponseHandle(response);
            } else if (responseCode == Constant.GET_DMT_YB_SOR_SUBMIT_OTP) {
                getDMTSubmitOTPResponseHandle(response);
            }
        }

        // Failure and finish callbacks take no action on this screen.
        @Override
        public void onApiFailure(int responseCode, int statusCode, String msg) {

        }

        @Override
        public void onApiFinish(int responseCode, int statusCode, String msg) {

        }
    };

    /**
     * Validates the trimmed number before calling the API. For example, "98765" has length 5 and
     * only shows an error, while an empty field shows the first error message.
     */
    private void onClickLogin() {
        try {
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                        Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())
                                ? getString(R.string.yb_error_mobileno2)
                                : getString(R.string.yb_error_mobileno1), true);
            } else {
                apiManager.getDMTYBSORLogin(Constant.GET_DMT_YB_SOR_LOGIN, mobileNo);
            }
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    /**
     * No button calls this; only the login handler does, for pending or unknown customers. It
     * repeats the same 10-character check.
     */
    private void onClickSendOTP() {
        try {
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                        Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())
                                ? getString(R.string.yb_error_mobileno2)
                                : getString(R.string.yb_error_mobileno1), true);
            } else {
                apiManager.getDMTYBSORSendOTP(Constant.GET_DMT_YB_SOR_SEND_OTP, mobileNo);
            }
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    /**
     * Checks only that the OTP is non-empty, not its length. It sends the number, the stored
     * otpToken and the OTP together.
     */
    private void onClickSubmitOTP() {
        try {
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            String otp = binding.tvInEditEnterOTP.getText().toString().trim();
            if (Utils.isEmpty(otp)) {
                Utils.setErrorVisibility(binding.tvInLayEnterOTP, binding.tvInEditEnterOTP,
                        getString(R.string.aeps_invalid_otp), true);
            } else {
                apiManager.getDMTYBSORSubmitOTP(Constant.GET_DMT_YB_SOR_SUBMIT_OTP, mobileNo, otpToken, otp);
            }
        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    private void getDMTLoginResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR login resp:", "-" + response);
            // Gson returns null for an empty body, so the null check below skips all handling in
            // that case.
            DMTYBSORLoginResp dmtybsorLoginResp = new Gson().fromJson(response, DMTYBSORLoginResp.class);

            if (dmtybsorLoginResp != null) {
                // All comparisons ignore case. A missing response code throws, and the catch only
                // logs it.
                if (dmtybsorLoginResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // A KYC status other than Pending or Verified leads to no action.
                    if (dmtybsorLoginResp.getSenderKYCStatus().equalsIgnoreCase("Pending")) {
                        onClickSendOTP();
                    } else if (dmtybsorLoginResp.getSenderKYCStatus().equalsIgnoreCase("Verified")) {
                        // Kept in a static on Constant so that later screens can read the
                        // logged-in number.
                        Constant.DMT_YB_SOR_LOGIN_MOBILE_NO = binding.tvInEditMobileNo.getText().toString().trim();
                        Intent intent = new Intent(LoginDMTYBSORActivity.this, DashboardDMTYBSORActivity.class);
                        // The whole login response travels with the Intent, so its class must be
                        // Serializable or Parcelable.
                        intent.putExtra("dmtYBSORLoginResp", dmtybsorLoginResp);
                        startActivity(intent);
                    }
                } else {
                    // This exact message, compared without case, marks a new customer and starts
                    // OTP registration instead of showing an error.
                    if (Utils.isNotEmpty(dmtybsorLoginResp.getResponseMessage()) && dmtybsorLoginResp.getResponseMessage()
                            .equalsIgnoreCase("Customer Does not exist.")) {
                        onClickSendOTP();
                    } else {
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtybsorLoginResp
                                .getResponseMessage(), false);
                    }
                }
            }

        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    private void getDMTSendOTPResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR send OTP resp:", "-" + response);
            DMTYBSORSendOTPResp dmtybsorSendOTPResp = new Gson().fromJson(response, DMTYBSORSendOTPResp.class);
            if (dmtybsorSendOTPResp != null) {
                if (dmtybsorSendOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // Locking the login button and number field keeps the number fixed between
                    // send and submit, since submit reads it again from the field.
                    binding.btnLogin.setEnabled(false);
                    binding.llVerifyOTPContainer.setVisibility(View.VISIBLE);
                    binding.tvInEditMobileNo.setEnabled(false);
                    // The token from this reply is the one onClickSubmitOTP sends with the OTP.
                    otpToken = dmtybsorSendOTPResp.getOtpToken();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtybsorSendOTPResp.getResponseMessage(), false);
                }
            }

        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }

    private void getDMTSubmitOTPResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR submit OTP resp:", "-" + response);
            DMTYBSORSubmitOTPResp dmtybsorSubmitOTPResp = new Gson().fromJson(response, DMTYBSORSubmitOTPResp.class);
            if (dmtybsorSubmitOTPResp != null) {
                // On success the KYC screen receives the verification token and the number, read
                // from the locked field.
                if (dmtybsorSubmitOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    String mobileVerificationToken = dmtybsorSubmitOTPResp.getMobileVerificationToken();
                    Intent intent = new Intent(LoginDMTYBSORActivity.this,
                            DMTYBSORCustomerKYCActivity.class);
                    intent.putExtra("mobileVerificationToken", mobileVerificationToken);
                    intent.putExtra("senderMobileNumber", binding.tvInEditMobileNo.getText().toString().trim());
                    startActivity(intent);
                    // The activity finishes so that back from KYC does not return to this login
                    // screen.
                    finish();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtybsorSubmitOTPResp.getResponseMessage(), false);
                }
            }

        } catch (Exception catchException) {
            Debug.e("call Exception", "Exception Msg:" + catchException.getMessage());
        }
    }
}
