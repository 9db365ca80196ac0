/*
 * Drives the mobile-number screen that starts this flow. The login button and the new-user link
 * both validate a 10-digit number and send the same customer OB status request. The async reply
 * goes through onApiListener by request id. getDMTCheckCustOBStatusResponseHandle then uses the
 * shared newUserFlow flag to pick registration or a second login request. That login reply opens
 * the dashboard, shows an error, or, for status "01", clicks the new-user link to restart the
 * check in new-user mode. The text watcher clicks login itself once 10 characters are typed.
 */
package com.obvoria.dmt2nsdl;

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
import com.obvoria.databinding.ActivityDmt2NsdlLoginBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCustOBStatusResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLLoginResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.io.Serializable;

public class LoginDMT2NSDLActivity extends BaseActivity {
    public ActivityDmt2NsdlLoginBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Set to true by the new-user click and to false by the login button, then read when the
     * status reply arrives. If both are tapped before a reply comes back, the last tap decides the
     * branch.
     */
    public boolean newUserFlow = false;

    /**
     * Status reply handler. Malformed JSON or a null response code throws, and the exception is
     * printed and swallowed below, so the user sees no alert.
     */
    private void getDMTCheckCustOBStatusResponseHandle(String msg) {
        try {
            Debug.e("onSuccess DMT2 NSDL Cust OB Status resp:", "NewNew-" + msg);
            Gson gson = new Gson();
            DMT2NSDLCustOBStatusResp dmt2NSDLCustOBStatusResp = gson.fromJson(msg, DMT2NSDLCustOBStatusResp.class);
            if (dmt2NSDLCustOBStatusResp != null) {
                // The number is read again from the field when the reply arrives, not taken from
                // the request. An edit made while the request is in flight is what the next screen
                // or the login request receives.
                String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
                if (dmt2NSDLCustOBStatusResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (newUserFlow) {
                        Intent intent = new Intent(this, RegistrationDMT2NSDLActivity.class);
                        intent.putExtra("mobileNo", mobileNo);
                        startActivity(intent);
                    } else {
                        // The reply comes back through onApiSuccess with GET_DMT2_NSDL_LOGIN and
                        // is handled by getDMTLoginResponseHandle.
                        apiManager.getDMT2NSDLLogin(Constant.GET_DMT2_NSDL_LOGIN, mobileNo);
                    }
                } else if (dmt2NSDLCustOBStatusResp.getResponseCode().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, DMT2NSDLSenderKYCActivity.class);
                    intent.putExtra("mobileNo", mobileNo);
                    startActivity(intent);
                    // Only this branch finishes the screen, so Back from the sender KYC screen
                    // skips the login screen. Registration keeps it on the stack.
                    finish();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmt2NSDLCustOBStatusResp.getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login reply handler. It requires both the response code and a separate status field to match
     * before it opens the dashboard.
     */
    private void getDMTLoginResponseHandle(String msg) {
        try {
            Debug.e("onSuccess DMT2 NSDL login resp:", "-" + msg);
            Gson gson = new Gson();
            DMT2NSDLLoginResp dmt2NSDLLoginResp = gson.fromJson(msg, DMT2NSDLLoginResp.class);
            if (dmt2NSDLLoginResp != null) {
                if (dmt2NSDLLoginResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (dmt2NSDLLoginResp.getStatus().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                        // A success reply with a null or empty customer list does nothing at all:
                        // no navigation and no alert.
                        if (dmt2NSDLLoginResp.getCustomerData() != null && !dmt2NSDLLoginResp.getCustomerData().isEmpty()) {
                            Intent intentDMT = new Intent(this, DashboardDMT2NSDLActivity.class);
                            // Only the first customer record is passed on. If its type is not
                            // Serializable, the cast throws and the catch below swallows it.
                            intentDMT.putExtra("dmt2NSDLCustomerData", (Serializable) dmt2NSDLLoginResp.getCustomerData().get(0));
                            startActivity(intentDMT);
                        }
                    } else if (dmt2NSDLLoginResp.getStatus().equalsIgnoreCase("01")) {
                        // This click runs onClickNewUserRegistrationPage, which sets newUserFlow
                        // to true and sends the status request again. A success code then routes
                        // to registration instead of another login.
                        binding.llNewUser.performClick();
                    } else {
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmt2NSDLLoginResp.getResponseMessage(), false);
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmt2NSDLLoginResp.getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        try {
            binding.btnLogin.setOnClickListener(v -> {
                onClickProceed();
            });
            binding.llNewUser.setOnClickListener(v -> {
                onClickNewUserRegistrationPage();
            });
            // Transaction history opens directly and needs no valid number.
            binding.tvTransactionHistory.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(this, TransHistoryDMT2NSDLActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            });
        } catch (Exception e) {
            // Only setup failures here are reported to Crashlytics. Failures inside the click
            // handlers are caught in those handlers.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.nsdl_dmt_2));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar was called just above, so getSupportActionBar returns this toolbar's
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The watcher both refreshes the error state and auto-submits when the number reaches
            // 10 characters.
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same validation and request as onClickProceed. The only difference is that newUserFlow is
     * set to true first.
     */
    private void onClickNewUserRegistrationPage() {
        try {
            newUserFlow = true;
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            // The trimmed number must be exactly 10 characters. For example, "98765" fails and
            // shows the second message, and an empty field shows the first one. The flag is
            // already changed even when validation fails.
            if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                return;
            }
            // No network call is made here for a new user. The status reply decides whether to
            // register.
            apiManager.getDMT2NSDLCustOBStatus(Constant.GET_DMT2_NSDL_CUST_OB_STATUS, mobileNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClickProceed() {
        try {
            // Reset so a reply from an earlier new-user tap is not treated as new-user once this
            // request is sent.
            newUserFlow = false;
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
                return;
            }
            apiManager.getDMT2NSDLCustOBStatus(Constant.GET_DMT2_NSDL_CUST_OB_STATUS, mobileNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridges that let the anonymous listener reach the private handlers of the given
     * instance.
     */
    public static void onLoginResponse(LoginDMT2NSDLActivity activty, String msg) {
        activty.getDMTLoginResponseHandle(msg);
    }

    public static void onCustOBStatusResponse(LoginDMT2NSDLActivity activty, String msg) {
        activty.getDMTCheckCustOBStatusResponseHandle(msg);
    }

    /**
     * Routes replies by the request id passed when each call was made. Failure and finish
     * callbacks are empty, so a failed request leaves the screen unchanged.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int value, int counter, String msg) {
            // These static fields are overwritten on every reply, so they hold only the most
            // recent response from whichever screen answered last.
            IssueReportHelper.screenName = "Login";
            IssueReportHelper.responseBody = msg;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (value == Constant.GET_DMT2_NSDL_LOGIN) {
                onLoginResponse(LoginDMT2NSDLActivity.this, msg);
            } else if (value == Constant.GET_DMT2_NSDL_CUST_OB_STATUS) {
                onCustOBStatusResponse(LoginDMT2NSDLActivity.this, msg);
            }
        }

        @Override
        public void onApiFailure(int value, int counter, String msg) {
        }

        @Override
        public void onApiFinish(int value, int counter, String msg) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Binding must be inflated before the helpers below touch views. The listener is
            // attached before any click can send a request.
            binding = ActivityDmt2NsdlLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            alertMessages = new AlertMessages(this);
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Login";
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class so it can reach the activity's binding. It checks the watched view's id, so one
     * class could serve several fields.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit that leaves exactly 10 trimmed characters clicks login again. For
            // example, deleting and retyping the last digit sends a second request.
            if (Utils.isNotEmpty(s.toString()) && s.toString().trim().length() == 10) {
                binding.btnLogin.performClick();
            }
        }

        public void afterTextChanged(Editable s) {
            s.toString();
            switch (view.getId()) {
                case R.id.tvInEditMobileNo:
                    // Runs after each edit and uses the shorter setErrorVisibility overload,
                    // without the trailing flag the click handlers pass.
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
                    break;
            }
        }
    }
}
