/*
 * Runs the agent's daily two-factor check. Submit validates the Aadhaar and mobile lengths and the
 * terms checkbox, then hands off to the RD-service capture. Its result callback sends the PID XML,
 * together with the Aadhaar and mobile values stored at submit time, through APIManager. The
 * success listener routes the reply to send2FAResponseHandle, which opens the NSDL dashboard on a
 * success code and alerts otherwise.
 */
package com.obvoria.aepsnsdl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsfingpay.RDServiceCapture;
import com.obvoria.aepsnsdl.resp.AEPSNSDLCommonResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsNsdl2faBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

/**
 * The agent's daily two-factor authentication for AEPS NSDL: Aadhaar, mobile number and the
 * agent's own fingerprint; on success the dashboard opens.
 */
public class AEPSNSDL2FActivity extends BaseActivity {

    public ActivityAepsNsdl2faBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Set by onClickSubmit and read later by the capture callback, so edits made while the capture
     * runs do not change what is sent.
     */
    public String aadharNo = "", mobileNo = "";

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. A null PID means the capture was cancelled or failed,
     * and RDServiceCapture has already shown any message.
     */
    public ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                String pidData = RDServiceCapture.pidData(this, result, alertMessages);
                if (pidData != null) {
                    apiManager.sendAEPSNSDL2FA(Constant.SEND_AEPS_NSDL_2FA, aadharNo, mobileNo, pidData);
                }
            });

    /**
     * Every success first records the screen name, body and time in IssueReportHelper, then only
     * the 2FA request code is handled; other codes are ignored.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            IssueReportHelper.screenName = "AEPS NSDL 2FA";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.SEND_AEPS_NSDL_2FA) {
                send2FAResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {
            // The "" prefix turns a null message into the text "null" instead of passing null on.
            alertMessages.showCustomErrorMessage("" + message);
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try so the catch block below can always show the error.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsNsdl2faBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "AEPS NSDL 2FA";

            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_two_factor));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // No device picker here, because the RD-service app chooses the device.
            binding.rgDeviceTypes.setVisibility(View.GONE);
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
            binding.tvTransactionHistory.setOnClickListener(v -> startActivity(new Intent(this, AEPSNSDLTransHistoryActivity.class)));
            binding.tvTermsAndConditions.setOnClickListener(v -> startActivity(new Intent(this, com.obvoria.aepsfingpay.AEPSFingPayTermsConditionsActivity.class)));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Checks run in order and stop at the first failure; each passing check clears its own error.
     * Only length is tested, after trimming the ends: "1234 5678 9012" has 14 characters and gets
     * the non-empty Aadhaar message.
     */
    private void onClickSubmit() {
        aadharNo = text(binding.tvInEditAadharCardNoAEPS);
        mobileNo = text(binding.tvInEditMobileNo);
        if (aadharNo.length() != 12) {
            Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                    getString(Utils.isEmpty(aadharNo) ? R.string.aeps_enter_aadhar_number : R.string.aeps_enter_aadhar_number2), true);
            return;
        }
        binding.tvInLayAadharCardNoAEPS.setError(null);
        if (mobileNo.length() != 10) {
            Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                    getString(Utils.isEmpty(mobileNo) ? R.string.aeps_error_mobileno2 : R.string.aeps_error_mobileno1), true);
            return;
        }
        binding.tvInLayMobileNo.setError(null);
        if (!binding.cbIAgree.isChecked()) {
            alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
            return;
        }
        RDServiceCapture.launch(this, captureLauncher, alertMessages);
    }

    /**
     * Treats a null Editable as empty text.
     */
    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    private void send2FAResponseHandle(String response) {
        try {
            Debug.e("onSuccess AEPS NSDL 2FA resp:", "-" + response);
            AEPSNSDLCommonResp resp = new Gson().fromJson(response, AEPSNSDLCommonResp.class);
            // An unparsable-to-null or empty reply is dropped with no message; only the first
            // element is read.
            if (resp == null || resp.getResponse() == null || resp.getResponse().isEmpty()) {
                return;
            }
            if (Constant.RESPONSE_CODE.equalsIgnoreCase(resp.getResponse().get(0).getResponseCode())) {
                startActivity(new Intent(this, AEPSNSDLDashboardActivity.class));
                // Finishing removes this screen, so leaving the dashboard does not come back here.
                finish();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.getResponse().get(0).getResponseMessage(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        apiManager.onDestroy();
        super.onDestroy();
    }
}
