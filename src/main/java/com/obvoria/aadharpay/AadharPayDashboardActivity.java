/*
 * Runs an Aadhaar Pay cash withdrawal: the agent's status chooses the form, the customer's details
 * are checked, a fingerprint is captured and the withdrawal reply is shown as a receipt. Control
 * passes along a chain of replies. The e-KYC status reply leads to the two-factor status, and that
 * reply opens either the agent's fingerprint form or the transaction form, which in turn asks for
 * the bank list. onClickSubmit stores the form values and starts the capture. The capture result
 * goes to sendCapturedRequest, which reads transType and those stored values to choose and fill
 * the request.
 */
package com.obvoria.aadharpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aadharpay.gson.resp.AadharPayBalEnqWithdrawalResp;
import com.obvoria.aadharpay.gson.resp.AadharPayBankListResp;
import com.obvoria.aadharpay.gson.resp.AadharPayCommonResp;
import com.obvoria.aepsfingpay.RDServiceCapture;
import com.obvoria.aepsfingpay.gson.resp.AEPSEKYCStatusResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAadharpayDashboardBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Aadhaar Pay: a cash withdrawal from the customer's bank account authorised by the customer's
 * fingerprint (the AEPS FingPay calls of APIManager reach the Aadhar Pay host from this package).
 * On opening, the agent's status decides the way: not onboarded -> onboarding, no e-KYC -> e-KYC,
 * no two-factor authentication today -> the agent's own fingerprint first (the same form with the
 * Aadhaar field only).
 */
public class AadharPayDashboardActivity extends BaseActivity {

    /** What the next fingerprint capture is for. */
    public static final int TYPE_TWO_FACTOR = 0, TYPE_WITHDRAWAL = 1;

    public ActivityAadharpayDashboardBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public AadharPayBankListAdapter bankListAdapter;
    /**
     * Replaced as a whole by each successful bank-list reply; the dialog filters this full list
     * and shows nothing while it is empty.
     */
    public ArrayList<AadharPayBankListResp.ResponseInfo.BankInfo> bankList = new ArrayList<>();
    /**
     * Empty until a bank is picked in the dialog, and an empty id stops a withdrawal at submit.
     */
    public String selectedBankId = "";
    /**
     * Set by the form that is showing; it decides which fields submit checks and which request the
     * captured fingerprint is sent with.
     */
    public int transType = TYPE_WITHDRAWAL;
    /**
     * Copied from the fields at submit and read again when the capture returns, so edits made
     * while the scanner runs do not change the request.
     */
    public String aadharNo = "", mobileNo = "", amount = "";

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; a null PID result sends no request.
     */
    public ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                String pidData = RDServiceCapture.pidData(this, result, alertMessages);
                if (pidData != null) {
                    sendCapturedRequest(pidData);
                }
            });

    /**
     * Shadows BaseActivity's default listener of the same name; this one is handed to APIManager
     * in onCreate and dispatches each reply by its request code.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            // The issue-report data is overwritten with every reply before dispatch, so a report
            // holds the latest reply whichever request it answered.
            IssueReportHelper.screenName = "Aadhar Pay";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            Debug.e("onSuccess AEPS FingPay " + requestCode + " resp:", "-" + response);
            switch (requestCode) {
                case Constant.GET_AEPS_FINGPAY_EKYC_STATUS:
                    ekycStatusResponseHandle(response);
                    break;
                case Constant.GET_AEPS_FINGPAY_2FA_STATUS:
                    twoFactorStatusResponseHandle(response);
                    break;
                case Constant.SEND_AEPS_FINGPAY_2FA_DATA:
                    send2FADataResponseHandle(response);
                    break;
                case Constant.GET_AEPS_FINGPAY_BANK_LIST:
                    bankListResponseHandle(response);
                    break;
                case Constant.GET_AEPS_FINGPAY_WITHDRAWAL:
                    transactionResponseHandle(response);
                    break;
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {
            // A failure of any request only shows its message; if a status call fails, the form
            // stays hidden.
            alertMessages.showCustomErrorMessage("" + message);
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAadharpayDashboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Aadhar Pay";
            initToolbar();
            initView();
            // Nothing is shown until the status says which form the agent may use.
            binding.scrollView.setVisibility(View.GONE);
            // First link of the status chain; its reply decides whether the two-factor status is
            // asked for next.
            apiManager.getAEPSFingPayEKYCStatus(Constant.GET_AEPS_FINGPAY_EKYC_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_aadhar_pay));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        bankListAdapter = new AadharPayBankListAdapter(this);
        // Device choice, receipt download and print, and the Razorpay print view are never shown
        // here; the receipt rows stay hidden until a withdrawal reply arrives.
        binding.rgDeviceTypes.setVisibility(View.GONE);
        binding.llTransReceiptDownload.setVisibility(View.GONE);
        binding.llTransReceiptPrint.setVisibility(View.GONE);
        binding.viewRazorpayTransInfoForPrint.getRoot().setVisibility(View.GONE);
        showReceipt(false);

        binding.tvInEditBankName.setFocusable(false);
        // Not focusable, so a tap opens the bank dialog instead of the keyboard.
        binding.tvInEditBankName.setOnClickListener(v -> showBankDialog());
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
        binding.tvTransactionHistory.setOnClickListener(v -> startActivity(new Intent(this, AadharPayTransHistoryActivity.class)));
        binding.tvTermsAndConditions.setOnClickListener(v -> startActivity(new Intent(this, AadharPayTermsConditionsActivity.class)));
    }

    /** The form of the day's first use: the agent's Aadhaar and fingerprint only. */
    private void showTwoFactorForm() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_two_factor));
        binding.tvRespTitle.setVisibility(View.VISIBLE);
        binding.tvRespTitle.setText(getString(R.string.aeps_two_factor_info));
        // Hides bank, mobile and amount so only the Aadhaar field remains; with TYPE_TWO_FACTOR,
        // submit skips their checks and the capture is sent as two-factor data.
        setTransactionFieldsVisible(false);
        transType = TYPE_TWO_FACTOR;
    }

    /**
     * Shown after a passed two-factor check or a successful two-factor reply; the Aadhaar field is
     * cleared so the agent's own number does not carry into the customer's withdrawal, and the
     * bank list is requested each time.
     */
    private void showTransactionForm() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_aadhar_pay));
        binding.tvRespTitle.setVisibility(View.GONE);
        setTransactionFieldsVisible(true);
        binding.tvInEditAadharCardNoAEPS.setText("");
        transType = TYPE_WITHDRAWAL;
        apiManager.getAEPSFingPayBankList(Constant.GET_AEPS_FINGPAY_BANK_LIST);
    }

    private void setTransactionFieldsVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        binding.tvInLayBankName.setVisibility(v);
        binding.tvInLayMobileNo.setVisibility(v);
        binding.tvInLayAmount.setVisibility(v);
    }

    /**
     * The receipt rows, shown and hidden together by showReceipt.
     */
    private View[] receiptViews() {
        return new View[]{binding.tvRespCode, binding.tvBalAmount, binding.tvWithdrawalAmount, binding.tvACType,
                binding.tvAadharNo, binding.tvMobileNo, binding.tvClientTransID, binding.tvTransRefNo,
                binding.tvTransDate, binding.tvFailReason};
    }

    private void showReceipt(boolean visible) {
        for (View view : receiptViews()) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks run in order and the first failure marks its field and stops, so a later error
     * appears only after earlier ones are fixed; the capture starts only when every check passes.
     */
    private void onClickSubmit() {
        try {
            aadharNo = text(binding.tvInEditAadharCardNoAEPS);
            mobileNo = text(binding.tvInEditMobileNo);
            amount = text(binding.tvInEditAmount);
            // Exactly 12 characters are needed: an empty field gets the "enter" message, any other
            // length the second one, so "1234" shows aeps_enter_aadhar_number2.
            if (aadharNo.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                        getString(Utils.isEmpty(aadharNo) ? R.string.aeps_enter_aadhar_number : R.string.aeps_enter_aadhar_number2), true);
                return;
            }
            binding.tvInLayAadharCardNoAEPS.setError(null);
            // In two-factor mode only the Aadhaar number and the terms box are checked.
            if (transType != TYPE_TWO_FACTOR) {
                if (mobileNo.length() != 10) {
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            getString(Utils.isEmpty(mobileNo) ? R.string.aeps_error_mobileno2 : R.string.aeps_error_mobileno1), true);
                    return;
                }
                binding.tvInLayMobileNo.setError(null);
                if (Utils.isEmpty(selectedBankId)) {
                    Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.aeps_error_select_bank), true);
                    return;
                }
                if (transType == TYPE_WITHDRAWAL && !isValidAmount(amount)) {
                    Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount,
                            getString(Utils.isEmpty(amount) ? R.string.aeps_error_amount : R.string.aeps_error_amount1), true);
                    return;
                }
                binding.tvInLayAmount.setError(null);
            }
            if (!binding.cbIAgree.isChecked()) {
                alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
                return;
            }
            // The result comes back through captureLauncher, which then calls sendCapturedRequest.
            RDServiceCapture.launch(this, captureLauncher, alertMessages);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Accepts any positive decimal: "50" and "0.5" pass, "0" and "-10" give signum 0 or -1 and
     * fail, and text such as "abc" throws NumberFormatException and fails.
     */
    static boolean isValidAmount(String amount) {
        try {
            return new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A null Editable gives an empty string, so the length checks never see null.
     */
    private static String text(android.widget.EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Uses the values stored at submit, not the current field contents.
     */
    private void sendCapturedRequest(String pidData) {
        switch (transType) {
            case TYPE_TWO_FACTOR:
                apiManager.sendAEPSFingPay2FAData(Constant.SEND_AEPS_FINGPAY_2FA_DATA, aadharNo, pidData);
                break;
            case TYPE_WITHDRAWAL:
                apiManager.getAEPSFingPayWithdrawal(Constant.GET_AEPS_FINGPAY_WITHDRAWAL, aadharNo, mobileNo, selectedBankId, amount, pidData);
                break;
        }
    }

    // ---------------------------------------------------------------- replies

    private void ekycStatusResponseHandle(String response) {
        try {
            // Only the first element of Response is read; an empty or missing list returns quietly
            // and the form stays hidden.
            AEPSEKYCStatusResp resp = new Gson().fromJson(response, AEPSEKYCStatusResp.class);
            if (resp == null || resp.getResponse() == null || resp.getResponse().isEmpty()) {
                return;
            }
            AEPSEKYCStatusResp.AEPSResponse info = resp.getResponse().get(0);
            // Order matters: the response code is checked first, then onboarding, then e-KYC, and
            // only a fully set-up agent moves on to the two-factor status. Boolean.TRUE.equals
            // treats a null flag as not done.
            if (!Constant.RESPONSE_CODE.equalsIgnoreCase(info.getResponseCode())) {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.getResponseMessage(), true);
            } else if (!Boolean.TRUE.equals(info.getIsOnboardingDone())) {
                // finish() removes this screen, so reaching it again means reopening it, which
                // repeats the status check.
                startActivity(new Intent(this, AadharPayOnboardActivity.class).putExtra("aepsekycStatusInfo", info));
                finish();
            } else if (!Boolean.TRUE.equals(info.getIsEkycDone())) {
                startActivity(new Intent(this, AadharPayEKYCActivity.class));
                finish();
            } else {
                apiManager.getAEPSFingPay2FAStatus(Constant.GET_AEPS_FINGPAY_2FA_STATUS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void twoFactorStatusResponseHandle(String response) {
        try {
            // Read with JSONObject; a missing Response array or an empty one throws and the catch
            // shows the message. A missing IsTwoFactorDone reads as false and leads to the
            // two-factor form.
            JSONObject info = new JSONObject(response).getJSONArray("Response").getJSONObject(0);
            if (!Constant.RESPONSE_CODE.equalsIgnoreCase(info.optString("ResponseCode"))) {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.optString("ResponseMessage"), true);
            } else if (info.optBoolean("IsTwoFactorDone")) {
                showTransactionForm();
            } else {
                showTwoFactorForm();
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void send2FADataResponseHandle(String response) {
        try {
            AadharPayCommonResp resp = new Gson().fromJson(response, AadharPayCommonResp.class);
            if (resp == null || resp.getResponse() == null || resp.getResponse().isEmpty()) {
                return;
            }
            if (Constant.RESPONSE_CODE.equalsIgnoreCase(resp.getResponse().get(0).getResponseCode())) {
                // The terms box is unticked so the agent must accept again before the withdrawal.
                binding.cbIAgree.setChecked(false);
                showTransactionForm();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.getResponse().get(0).getResponseMessage(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void bankListResponseHandle(String response) {
        try {
            AadharPayBankListResp resp = new Gson().fromJson(response, AadharPayBankListResp.class);
            // The reply is ignored unless every condition holds, leaving the previous list in
            // place.
            if (resp != null && resp.Response != null && !resp.Response.isEmpty()
                    && Constant.RESPONSE_CODE.equalsIgnoreCase(resp.Response.get(0).ResponseCode)
                    && resp.Response.get(0).listBankInfo != null) {
                bankList = resp.Response.get(0).listBankInfo;
                bankListAdapter.addAll(bankList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void transactionResponseHandle(String response) {
        try {
            AadharPayBalEnqWithdrawalResp resp = new Gson().fromJson(response, AadharPayBalEnqWithdrawalResp.class);
            if (resp == null || resp.Response == null || resp.Response.isEmpty()) {
                return;
            }
            AadharPayBalEnqWithdrawalResp.BalEnquiryInfo info = resp.Response.get(0);
            // The receipt is filled for both success and failure; missing values show as a dash
            // through orDash.
            showReceipt(true);
            String rs = getString(R.string.Rs_Symbol);
            binding.tvRespTitle.setVisibility(View.VISIBLE);
            binding.tvRespTitle.setText(getString(R.string.aeps_lbl_withdrawal));
            binding.tvRespCode.setText(getString(R.string.aeps_lbl_status, orDash(info.Responsedescription)));
            binding.tvBalAmount.setText(getString(R.string.aeps_lbl_balance, rs, orDash(info.BalanceAmount)));
            binding.tvWithdrawalAmount.setText(getString(R.string.aeps_lbl_amount, rs, orDash(info.TransactionAmount)));
            binding.tvACType.setText(getString(R.string.aeps_lbl_bank, orDash(info.BankName)));
            binding.tvAadharNo.setText(getString(R.string.aeps_lbl_aadhar, orDash(info.Aadharnumber)));
            binding.tvMobileNo.setText(getString(R.string.aeps_lbl_mobile, orDash(info.MobileNumber)));
            binding.tvClientTransID.setText(getString(R.string.aeps_lbl_trans_id, orDash(info.ClientTransactionID)));
            binding.tvTransRefNo.setText(getString(R.string.aeps_lbl_ref_no, orDash(info.transactionrefrencenumber)));
            binding.tvTransDate.setText(getString(R.string.aeps_lbl_date, orDash(info.TransactionDate)));
            // On success the Aadhaar number, amount and terms box are cleared for the next
            // customer, while mobile number and bank stay filled. On failure every field is kept
            // so the agent can retry, and the fail reason is shown.
            if (Constant.RESPONSE_CODE.equalsIgnoreCase(info.ResponseCode)) {
                binding.tvFailReason.setVisibility(View.GONE);
                binding.tvInEditAadharCardNoAEPS.setText("");
                binding.tvInEditAmount.setText("");
                binding.cbIAgree.setChecked(false);
            } else {
                binding.tvFailReason.setText(getString(R.string.aeps_trans_failed, orDash(info.Message)));
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.Message, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Values that Utils.isNotEmpty rejects become " - "; other values are trimmed.
     */
    private static String orDash(String value) {
        return Utils.isNotEmpty(value) ? value.trim() : " - ";
    }

    // ---------------------------------------------------------------- bank dialog

    private void showBankDialog() {
        // Does nothing until a bank list has arrived.
        if (bankList.isEmpty()) {
            return;
        }
        com.obvoria.databinding.ViewSearchCityDialogBinding dialogBinding =
                com.obvoria.databinding.ViewSearchCityDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).show();
        dialogBinding.tvTitle.setText(getString(R.string.aeps_alert_bank));
        // Each opening starts with an empty query on the full list, so an earlier search does not
        // carry over.
        bankListAdapter.filter("", bankList);
        dialogBinding.listView.setAdapter(bankListAdapter);
        dialogBinding.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke filters again from the full bankList, not from the last result.
                bankListAdapter.filter(s.toString(), bankList);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        dialogBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // The item is taken from the adapter, so the position refers to the list as currently
            // filtered.
            AadharPayBankListResp.ResponseInfo.BankInfo bank = bankListAdapter.getItem(position);
            // The value field is the id sent with the withdrawal; the text field is only
            // displayed.
            selectedBankId = bank.DataValueField;
            binding.tvInEditBankName.setText(bank.DataTextField);
            binding.tvInLayBankName.setError(null);
            dialog.dismiss();
        });
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy.
        apiManager.onDestroy();
        super.onDestroy();
    }
}
