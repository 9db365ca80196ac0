/*
 * Serves customer AEPS NSDL transactions. onCreate hides the form and asks for the agent's status.
 * That reply either redirects to registration or 2FA, or shows the form and requests the bank
 * list. Submit validates the inputs and the selected bank, then starts the fingerprint capture.
 * The capture callback picks balance, withdrawal or mini statement from the checked radio button.
 * All three replies share transactionResponseHandle, which fills the receipt views or opens the
 * statement screen. The bank dialog filters bankList through the shared adapter and sets
 * selectedBankId.
 */
package com.obvoria.aepsnsdl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsfingpay.RDServiceCapture;
import com.obvoria.aepsnsdl.resp.AEPSNSDL2FAStatusResp;
import com.obvoria.aepsnsdl.resp.AEPSNSDLBankListResp;
import com.obvoria.aepsnsdl.resp.AEPSNSDLTransResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsNsdlDashboardBinding;
import com.obvoria.databinding.ViewSearchCityDialogBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * AEPS NSDL services for a customer: balance enquiry, cash withdrawal and mini statement, each
 * authorised by the customer's fingerprint. On opening, the agent's status decides the way: not
 * registered -> agent registration, no two-factor authentication today -> AEPSNSDL2FActivity.
 */
public class AEPSNSDLDashboardActivity extends BaseActivity {

    public ActivityAepsNsdlDashboardBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public AEPSNSDLBankListAdapter bankListAdapter;
    /**
     * The full list from the last good bank-list reply; the dialog filters against it, so it must
     * stay unfiltered.
     */
    public ArrayList<AEPSNSDLBankListResp.ResponseInfo.BankInfo> bankList = new ArrayList<>();
    /**
     * Holds the chosen bank's DataValueField; it stays empty until a bank is picked, and submit
     * refuses to continue while it is empty.
     */
    public String selectedBankId = "";
    /**
     * Snapshots taken at submit and read by the capture callback; amount is only sent for a
     * withdrawal.
     */
    public String aadharNo = "", mobileNo = "", amount = "";

    /**
     * The request is chosen by the radio button checked when the capture returns, not at submit.
     * Any state other than withdrawal or mini statement falls back to balance enquiry.
     */
    public ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                String pidData = RDServiceCapture.pidData(this, result, alertMessages);
                if (pidData == null) {
                    return;
                }
                if (binding.rbtnWithdrawal.isChecked()) {
                    apiManager.getAEPSNSDLCashWithdrawal(Constant.GET_AEPS_NSDL_CASH_WITHDRAWAL, aadharNo, mobileNo, selectedBankId, amount, pidData);
                } else if (binding.rbtnMiniStatement.isChecked()) {
                    apiManager.getAEPSNSDLMiniStatement(Constant.GET_AEPS_NSDL_MINI_STATEMENT, aadharNo, mobileNo, selectedBankId, pidData);
                } else {
                    apiManager.getAEPSNSDLBalanceEnquiry(Constant.GET_AEPS_NSDL_BALANCE_ENQUIRY, aadharNo, mobileNo, selectedBankId, pidData);
                }
            });

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            IssueReportHelper.screenName = "AEPS NSDL";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            Debug.e("onSuccess AEPS NSDL " + requestCode + " resp:", "-" + response);
            // The three transaction codes share one handler, which uses requestCode to tell them
            // apart; unlisted codes are ignored.
            switch (requestCode) {
                case Constant.GET_AEPS_NSDL_2FA_STATUS:
                    statusResponseHandle(response);
                    break;
                case Constant.GET_AEPS_NSDL_BANK_LIST:
                    bankListResponseHandle(response);
                    break;
                case Constant.GET_AEPS_NSDL_BALANCE_ENQUIRY:
                case Constant.GET_AEPS_NSDL_CASH_WITHDRAWAL:
                case Constant.GET_AEPS_NSDL_MINI_STATEMENT:
                    transactionResponseHandle(requestCode, response);
                    break;
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {
            alertMessages.showCustomErrorMessage("" + message);
        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try so the catch can report failures from anything after it.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsNsdlDashboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "AEPS NSDL";
            initToolbar();
            initView();
            // Nothing is shown until the status says the agent may transact today.
            binding.scrollView.setVisibility(View.GONE);
            // Every later request starts from this reply, in statusResponseHandle.
            apiManager.getAEPSNSDL2FAStatus(Constant.GET_AEPS_NSDL_2FA_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_aeps_nsdl));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initView() {
        bankListAdapter = new AEPSNSDLBankListAdapter(this);
        // Cash deposit has no screen of its own here; the device is chosen by the RD-service app.
        binding.rbtnDeposit.setVisibility(View.GONE);
        binding.rgDeviceTypes.setVisibility(View.GONE);
        binding.llTransReceiptDownload.setVisibility(View.GONE);
        binding.llTransReceiptPrint.setVisibility(View.GONE);
        binding.viewRazorpayTransInfoForPrint.getRoot().setVisibility(View.GONE);
        // Starts with every receipt line hidden until a transaction succeeds.
        showReceipt(false);

        // Not focusable, so a tap opens the bank dialog instead of the keyboard.
        binding.tvInEditBankName.setFocusable(false);
        binding.tvInEditBankName.setOnClickListener(v -> showBankDialog());
        // The amount field shows only for withdrawal, and changing the service hides any receipt
        // from the previous one.
        binding.segmentGroup.setOnCheckedChangeListener((group, checkedId) -> {
            boolean withdrawal = checkedId == R.id.rbtnWithdrawal;
            binding.tvInLayAmount.setVisibility(withdrawal ? View.VISIBLE : View.GONE);
            showReceipt(false);
        });
        binding.rbtnBalEnquiry.setChecked(true);
        binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
        binding.tvTransactionHistory.setOnClickListener(v -> startActivity(new Intent(this, AEPSNSDLTransHistoryActivity.class)));
        binding.tvTermsAndConditions.setOnClickListener(v -> startActivity(new Intent(this, com.obvoria.aepsfingpay.AEPSFingPayTermsConditionsActivity.class)));
    }

    /**
     * The views shown or hidden together as the receipt; a new receipt line must be added here or
     * it will not follow showReceipt.
     */
    private View[] receiptViews() {
        return new View[]{binding.tvRespTitle, binding.tvRespStatus, binding.tvBalAmount, binding.tvLblWithdrawalDepositAmount,
                binding.tvWithdrawalAmount, binding.tvACType, binding.tvAadharNo, binding.tvBankName, binding.tvMobileNo,
                binding.tvClientTransID, binding.tvTransRefNo, binding.tvTransDate, binding.tvStanId, binding.tvTerminalID,
                binding.tvFailReason};
    }

    private void showReceipt(boolean visible) {
        for (View view : receiptViews()) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Validation stops at the first failing field: Aadhaar length 12, mobile length 10, a chosen
     * bank, a positive amount for withdrawal only, then the terms checkbox.
     */
    private void onClickSubmit() {
        try {
            aadharNo = text(binding.tvInEditAadharCardNoAEPS);
            mobileNo = text(binding.tvInEditMobileNo);
            amount = text(binding.tvInEditAmount);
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
            if (Utils.isEmpty(selectedBankId)) {
                Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.aeps_error_select_bank), true);
                return;
            }
            if (binding.rbtnWithdrawal.isChecked() && !isValidAmount(amount)) {
                Utils.setErrorVisibility(binding.tvInLayAmount, binding.tvInEditAmount,
                        getString(Utils.isEmpty(amount) ? R.string.aeps_error_amount : R.string.aeps_error_amount1), true);
                return;
            }
            // Cleared even when no withdrawal is selected, so an error left from an earlier
            // withdrawal attempt disappears.
            binding.tvInLayAmount.setError(null);
            if (!binding.cbIAgree.isChecked()) {
                alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
                return;
            }
            RDServiceCapture.launch(this, captureLauncher, alertMessages);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Parsing with BigDecimal accepts any decimal form: "100.50" and "1e3" pass, while "0" and
     * "-5" fail on signum. "" and "abc" throw NumberFormatException and return false.
     */
    private static boolean isValidAmount(String amount) {
        try {
            return new BigDecimal(amount).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Accepts "true" in any case or "1"; null, "yes" and "0" give false.
     */
    private static boolean isTrue(String flag) {
        return "true".equalsIgnoreCase(flag) || "1".equals(flag);
    }

    // ---------------------------------------------------------------- replies

    private void statusResponseHandle(String response) {
        // Checks run in a fixed order: response code, then registration, then today's 2FA. Only
        // when all pass are the form shown and the bank list requested; both redirects finish this
        // screen.
        try {
            AEPSNSDL2FAStatusResp resp = new Gson().fromJson(response, AEPSNSDL2FAStatusResp.class);
            if (resp == null || resp.getResponse() == null || resp.getResponse().isEmpty()) {
                return;
            }
            AEPSNSDL2FAStatusResp.AEPSResponse info = resp.getResponse().get(0);
            if (!Constant.RESPONSE_CODE.equalsIgnoreCase(info.getResponseCode())) {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.getResponseMessage(), true);
            } else if (!isTrue(info.getIsRegisterDone())) {
                startActivity(new Intent(this, AEPSNSDLAgentRegisterActivity.class));
                finish();
            } else if (!isTrue(info.getIsTwoFactorDone())) {
                startActivity(new Intent(this, AEPSNSDL2FActivity.class));
                finish();
            } else {
                binding.scrollView.setVisibility(View.VISIBLE);
                // The bank list is fetched only here, so the bank dialog stays empty until the
                // status has passed.
                apiManager.getAEPSNSDLBankList(Constant.GET_AEPS_NSDL_BANK_LIST);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void bankListResponseHandle(String response) {
        try {
            AEPSNSDLBankListResp resp = new Gson().fromJson(response, AEPSNSDLBankListResp.class);
            // Any failed condition leaves the previous list in place and shows no message.
            if (resp != null && resp.Response != null && !resp.Response.isEmpty()
                    && Constant.RESPONSE_CODE.equalsIgnoreCase(resp.Response.get(0).ResponseCode)
                    && resp.Response.get(0).listBankInfo != null) {
                // Copied so the filter source is separate from the parsed reply object.
                bankList = new ArrayList<>(resp.Response.get(0).listBankInfo);
                bankListAdapter.addAll(bankList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void transactionResponseHandle(int requestCode, String response) {
        try {
            // Only the first Response element is read; an empty or null reply is ignored without a
            // message.
            AEPSNSDLTransResp resp = new Gson().fromJson(response, AEPSNSDLTransResp.class);
            if (resp == null || resp.getResponse() == null || resp.getResponse().isEmpty()) {
                return;
            }
            AEPSNSDLTransResp.Response info = resp.getResponse().get(0);
            if (!Constant.RESPONSE_CODE.equalsIgnoreCase(info.getResponseCode())) {
                // On failure the old receipt is hidden and only the reason line is shown, beside
                // the alert.
                showReceipt(false);
                binding.tvFailReason.setVisibility(View.VISIBLE);
                binding.tvFailReason.setText(getString(R.string.aeps_trans_failed, orDash(info.getResponseMessage())));
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(info.getResponseMessage(), false);
                return;
            }
            // Success clears the Aadhaar, amount and consent; mobile number and bank stay filled.
            binding.tvInEditAadharCardNoAEPS.setText("");
            binding.tvInEditAmount.setText("");
            binding.cbIAgree.setChecked(false);
            if (requestCode == Constant.GET_AEPS_NSDL_MINI_STATEMENT) {
                // The statement screen returns to a new dashboard.
                startActivity(new Intent(this, AEPSNSDLMiniStatementActivity.class).putExtra("aepsNsdlTransResp", resp));
                // Finishing hands the screen over to the statement activity, which receives the
                // whole reply as an extra.
                finish();
                return;
            }
            showReceipt(true);
            String rs = getString(R.string.Rs_Symbol);
            boolean withdrawal = requestCode == Constant.GET_AEPS_NSDL_CASH_WITHDRAWAL;
            binding.tvRespTitle.setText(getString(withdrawal ? R.string.aeps_lbl_withdrawal : R.string.aeps_lbl_bal_enquiry));
            binding.tvRespStatus.setText(getString(R.string.aeps_lbl_status, orDash(info.getStatus())));
            binding.tvBalAmount.setText(getString(R.string.aeps_lbl_balance, rs, orDash(info.getAvailableBalance())));
            // Several lines are fixed for these replies: the deposit label and account type are
            // hidden, and the amount shows only for withdrawal.
            binding.tvLblWithdrawalDepositAmount.setVisibility(View.GONE);
            binding.tvWithdrawalAmount.setText(getString(R.string.aeps_lbl_amount, rs, orDash(info.getAmount())));
            binding.tvWithdrawalAmount.setVisibility(withdrawal ? View.VISIBLE : View.GONE);
            binding.tvACType.setVisibility(View.GONE);
            binding.tvAadharNo.setText(getString(R.string.aeps_lbl_aadhar, orDash(info.getAadharnumber())));
            binding.tvBankName.setText(getString(R.string.aeps_lbl_bank, orDash(info.getBankName())));
            binding.tvMobileNo.setText(getString(R.string.aeps_lbl_mobile, orDash(info.getMobileNumber())));
            binding.tvClientTransID.setText(getString(R.string.aeps_lbl_trans_id, orDash(info.getTransactionID())));
            binding.tvTransRefNo.setText(getString(R.string.aeps_lbl_ref_no, orDash(info.getRequestRefrenceNumber())));
            binding.tvTransDate.setText(getString(R.string.aeps_lbl_date, orDash(info.getTransactionDateTime())));
            binding.tvStanId.setText(getString(R.string.aeps_lbl_stan, orDash(info.getStan())));
            binding.tvTerminalID.setText(getString(R.string.aeps_lbl_terminal, orDash(info.getTerminalID())));
            // Hidden again because showReceipt(true) just made it visible.
            binding.tvFailReason.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * A value Utils.isNotEmpty accepts comes back trimmed, so "  500 " shows as "500"; anything
     * else shows as " - ".
     */
    private static String orDash(String value) {
        return Utils.isNotEmpty(value) ? value.trim() : " - ";
    }

    // ---------------------------------------------------------------- bank dialog

    private void showBankDialog() {
        // Does nothing until a bank list has loaded.
        if (bankList.isEmpty()) {
            return;
        }
        ViewSearchCityDialogBinding dialogBinding = ViewSearchCityDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).show();
        dialogBinding.tvTitle.setText(getString(R.string.aeps_alert_bank));
        // Resets the shared adapter to the full list, since a search in an earlier dialog may have
        // narrowed it.
        bankListAdapter.filter("", bankList);
        dialogBinding.listView.setAdapter(bankListAdapter);
        dialogBinding.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the full bankList again, not the already filtered items.
                bankListAdapter.filter(s.toString(), bankList);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        dialogBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Reads from the adapter, so the position refers to the filtered list the user sees.
            AEPSNSDLBankListResp.ResponseInfo.BankInfo bank = bankListAdapter.getItem(position);
            selectedBankId = bank.DataValueField;
            binding.tvInEditBankName.setText(bank.DataTextField);
            binding.tvInLayBankName.setError(null);
            dialog.dismiss();
        });
    }

    @Override
    public void onDestroy() {
        // Releases APIManager before the activity is torn down.
        apiManager.onDestroy();
        super.onDestroy();
    }
}
