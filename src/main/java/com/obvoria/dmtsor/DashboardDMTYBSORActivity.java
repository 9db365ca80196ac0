/*
 * Shows a money-transfer sender's dashboard: a header with name, mobile number, monthly limit and
 * KYC status, and a searchable beneficiary list that is fetched when the screen opens and fetched
 * again after each change. Every network call goes through one APIManager, and its single listener
 * routes successful responses by request code to a matching handler method. Tapping an active
 * beneficiary opens a dialog that either starts bank verification (confirm, OTP request, OTP
 * dialog, validation call) or opens a pay-now form that checks the amount and hands off to the OTP
 * activity for the transfer. Dialogs, listeners and handlers share state through fields:
 * selectedBeneficiary holds the row each of them acts on, and otpToken and transactionId carry the
 * OTP response into the validation call.
 */
package com.obvoria.dmtsor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtYbSorDashboardBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBeneficiaryListInfo;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBeneficiaryListResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORLoginResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORReqOTPForTransResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DashboardDMTYBSORActivity extends BaseActivity {

    public NumberFormat numberFormatter;
    /**
     * Both fields end up pointing at the same English-locale number format object: the assignment
     * inside the parentheses sets numberFormatter, and the cast holds because the JDK's number
     * instance for a locale is a DecimalFormat.
     */
    public DecimalFormat decimalFormat = (DecimalFormat) (numberFormatter = NumberFormat.getNumberInstance(Locale.ENGLISH));
    public ActivityDmtYbSorDashboardBinding binding;
    /**
     * Read from the "dmtYBSORLoginResp" intent extra in onCreate; when the extra is absent this
     * stays null and setDashBoardHeaderData leaves the header untouched.
     */
    public DMTYBSORLoginResp loginResp;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public DMTYBSORBeneficiaryUserAdapter beneficiaryAdapter;
    /**
     * Last parsed list response, replaced on every list reply whatever its response code; the
     * search watcher filters against its list, not against what the adapter currently shows.
     */
    public DMTYBSORBeneficiaryListResp beneficiaryListResp;
    /**
     * The row every dialog, confirm listener and API call on this screen acts on; it is set by a
     * row tap or by OnClickDeleteBeneficiary and stays set until the next one.
     */
    public DMTYBSORBeneficiaryListInfo selectedBeneficiary;
    /**
     * Together with transactionId, copied from a successful OTP response and sent back unchanged
     * with the user's OTP in the bank-validation call; both keep their last values until the next
     * OTP response overwrites them.
     */
    public String otpToken = "";
    public String transactionId = "";
    /**
     * Setup order matters: the binding must exist before any view access, the API listener must be
     * set before refreshRecipientsList fires the first request, and initView must create the
     * adapter before a list reply or a row tap can use it. Any exception in these steps is logged
     * and its message is shown in an error alert.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtYbSorDashboardBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            loginResp = (DMTYBSORLoginResp) getIntent().getSerializableExtra("dmtYBSORLoginResp");
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Dashboard New YB DMT";
            initToolbar();
            initView();
            initListeners();
            setDashBoardHeaderData();
            refreshRecipientsList();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * The toolbar title is blanked because the sender name is shown in tvToolbarName, which the
     * scroll listener in initView toggles instead.
     */
    private void initToolbar(){

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Item taps act only on rows whose active flag is "1"; taps on inactive rows do nothing, and
     * those rows are handled through OnClickDeleteBeneficiary instead.
     */
    private void initListeners() {
        try {
            // This in-layout back button closes the screen directly, while the toolbar's
            // navigation icon goes through onBackPressed.
            binding.viewBackBtn.setOnClickListener(v -> {
                finish();
            });
            binding.fabAdd.setOnClickListener(view -> onClickFabAddBeneficiary());
            binding.lvBeneficiary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (beneficiaryAdapter.getItem(position).getIsBeneficiaryActive().equalsIgnoreCase("1")) {
                            selectedBeneficiary = beneficiaryAdapter.getItem(position);
                            showAskSendMoneyAlertDialog();
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }
    private void initView() {
        try {
            // Utils.disableAutoFill is called only from Android 8.0 (API 26), the level where the
            // autofill framework first appears.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                Utils.disableAutoFill(this);
            }
            // Swaps the header between two states as the page scrolls: while the marker view
            // viewToolbarVisible is fully on screen the back button shows, and once any part of it
            // scrolls away the sender name takes its place.
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    Rect scrollBounds = new Rect();
                    binding.scrollView.getHitRect(scrollBounds);
                    // getLocalVisibleRect writes into scrollBounds the part of the marker view
                    // that is on screen, so a height at least equal to the view's own height means
                    // it is fully shown. For a 48 px marker with 20 px still visible, 20 < 48 and
                    // the name appears.
                    if (binding.viewToolbarVisible.getLocalVisibleRect(scrollBounds)
                            && scrollBounds.height() >= binding.viewToolbarVisible.getHeight()) {
                        binding.tvToolbarName.setVisibility(View.GONE);
                        binding.viewBackBtn.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvToolbarName.setVisibility(View.VISIBLE);
                        binding.viewBackBtn.setVisibility(View.GONE);
                    }
                }
            });
            beneficiaryAdapter = new DMTYBSORBeneficiaryUserAdapter(this);
            binding.lvBeneficiary.setAdapter(beneficiaryAdapter);
            binding.etSearch.addTextChangedListener(new GenericTextWatcher(binding.etSearch));
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Shared watcher that switches on the id of the view it was built for; only etSearch is
     * handled, so attaching it to any other view has no effect.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View watchedView;

        private GenericTextWatcher(View view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                switch (watchedView.getId()) {

                    case R.id.etSearch:
                        // Filtering is skipped until a list reply with at least one beneficiary
                        // has arrived. Each keystroke passes the full list from the last reply
                        // along with the current text, so results never narrow a previous filter.
                        if(beneficiaryListResp != null && beneficiaryListResp.getBeneficiaryList() != null && !beneficiaryListResp.getBeneficiaryList().isEmpty()){
                            String search = charSequence.toString();
                            // The cast holds because Gson builds List-typed fields as ArrayList.
                            beneficiaryAdapter.filter(search, (ArrayList<DMTYBSORBeneficiaryListInfo>) beneficiaryListResp.getBeneficiaryList());
                        }
                        break;
                }
            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Fills the header once from the login response. The limit and KYC values are overwritten
     * later by setRefreshDashBoardHeaderData whenever a non-empty beneficiary list arrives.
     */
    private void setDashBoardHeaderData() {
        try {
            if(loginResp != null){
                binding.tvToolbarName.setText(Utils.isNotEmpty(loginResp.getSenderName()) ? loginResp.getSenderName().trim() : "");
                binding.tvName.setText(Utils.isNotEmpty(loginResp.getSenderName()) ? loginResp.getSenderName().trim() : "");
                // The sender mobile number comes from a shared static field and not from
                // loginResp; onDestroy clears it when the screen closes.
                binding.tvMobileNo.setText(Utils.isNotEmpty(Constant.DMT_YB_SOR_LOGIN_MOBILE_NO) ? Constant.DMT_YB_SOR_LOGIN_MOBILE_NO : "");
                // Defaults to "0.0" when the response carries no limit.
                String limit = "0.0";
                NumberFormat limitFormat = new DecimalFormat("#.##");
                if (Utils.isNotEmpty(loginResp.getMonthlyAvailLimit())) {
                    // The limit string is parsed, formatted to at most two decimals with no
                    // grouping, parsed back to a Double and turned into text again. "25000"
                    // therefore shows as "25000.0", "1234.567" as "1234.57" and "1500.5" as
                    // "1500.5". Text that is not a number throws here and ends in the catch below,
                    // which shows the error message.
                    limit = "" + Double.valueOf(limitFormat.format(Double.parseDouble(loginResp.getMonthlyAvailLimit())));
                }
                binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + limit);
                binding.tvMonthlyLimit.setText(getString(R.string.Rs_Symbol) + limit);
                // An empty or missing KYC status is shown as "Non-Kyc".
                binding.tvKYCStatus.setText(loginResp.getSenderKYCStatus() != null && !loginResp.getSenderKYCStatus().isEmpty() ? loginResp.getSenderKYCStatus() : "Non-Kyc");
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * The parameter shadows the field of the same name. It is called only when a successful list
     * reply has at least one beneficiary, so an empty list leaves the header at its previous
     * values.
     */
    private void setRefreshDashBoardHeaderData(DMTYBSORBeneficiaryListResp beneficiaryListResp) {
        try {
            if(beneficiaryListResp != null){
                String limit = "0.0";
                NumberFormat limitFormat = new DecimalFormat("#.##");
                if (Utils.isNotEmpty(beneficiaryListResp.getMonthlyAvailLimit())) {
                    limit = "" + Double.valueOf(limitFormat.format(Double.parseDouble(beneficiaryListResp.getMonthlyAvailLimit())));
                }
                binding.tvTransLimit.setText(getString(R.string.Rs_Symbol) + limit);
                binding.tvMonthlyLimit.setText(getString(R.string.Rs_Symbol) + limit);
                binding.tvKYCStatus.setText(beneficiaryListResp.getSenderKYCStatus() != null && !beneficiaryListResp.getSenderKYCStatus().isEmpty() ? beneficiaryListResp.getSenderKYCStatus() : "Non-Kyc");
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Fetches the list for the mobile number kept in the shared constant. The reply arrives
     * asynchronously in onApiSuccess under GET_DMT_YB_SOR_BENEFICIARY_LIST. It is called on open,
     * after a beneficiary is added, after an activation change, after bank validation, and after a
     * transfer screen returns RESULT_OK.
     */
    private void refreshRecipientsList() {
        apiManager.getDMTYBSORBeneficiaryList(Constant.GET_DMT_YB_SOR_BENEFICIARY_LIST, Constant.DMT_YB_SOR_LOGIN_MOBILE_NO);
    }
    /**
     * The one listener for every request made by apiManager. The request code passed with each
     * call decides which handler parses the reply.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String responseString) {
            // The screen name, the raw reply and its timestamp are stored in the shared
            // issue-report fields before dispatch, so they always reflect the most recent
            // successful reply, whatever its request code.
            IssueReportHelper.screenName = "Dashboard New YB DMT";
            IssueReportHelper.responseBody = responseString;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GET_DMT_YB_SOR_BENEFICIARY_LIST) {
                GetBeneficiaryDMTResponseHandle(responseString);
            }
            else if (requestCode == Constant.GET_DMT_YB_SOR_ACTIVE_DEACTIVE_BENE) {
                ActiveDeActiveBeneficiaryDMTResponseHandle(responseString);
            }
            else if (requestCode == Constant.GET_DMT_YB_SOR_VALIDATE_BENE_OTP) {
                ValidateBeneficiaryOTPResponseHandle(responseString);
            }
            else if (requestCode == Constant.GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK) {
                ValidateBeneficiaryDMTResponseHandle(responseString);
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
     * The add screen is started through addBeneficiaryLauncher so its result comes back to this
     * screen and can trigger a list refresh.
     */
    private void onClickFabAddBeneficiary(){
        try {
            Intent intent = new Intent(this, AddBeneDMTYBSORActivity.class);
            addBeneficiaryLauncher.launch(intent);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Parses the list reply. Only a response code equal to Constant.RESPONSE_CODE changes the
     * list. With such a code, the adapter is cleared first, so the rows are replaced, not
     * appended. A non-empty list hides the empty message, fills the adapter and refreshes the
     * header, while an empty list shows the empty message. Any other code leaves the shown rows as
     * they were.
     */
    private void GetBeneficiaryDMTResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess SOR Beneficiary List resp:", "-" + responseBody);
            beneficiaryListResp = new Gson().fromJson(responseBody.toString(), DMTYBSORBeneficiaryListResp.class);
            if (beneficiaryListResp != null && beneficiaryListResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                beneficiaryAdapter.clearAll();
                if(beneficiaryListResp.getBeneficiaryList() != null && !beneficiaryListResp.getBeneficiaryList().isEmpty()){
                    binding.tvEmptyListError.setVisibility(View.GONE);
                    beneficiaryAdapter.addAll((ArrayList<DMTYBSORBeneficiaryListInfo>) beneficiaryListResp.getBeneficiaryList());
                    setRefreshDashBoardHeaderData(beneficiaryListResp);
                }else {
                    binding.tvEmptyListError.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Registered as a field initializer, which runs while the activity is constructed;
     * registerForActivityResult must be called before the activity reaches STARTED. A cancelled
     * add screen returns without a refresh.
     */
    public ActivityResultLauncher<Intent> addBeneficiaryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        refreshRecipientsList();
                    }
                }
            }
    );
    /**
     * Runs only for the positive button of the confirm shown by OnClickDeleteBeneficiary. It sends
     * "activate" when the selected row's flag is "0" and "deactivate" for any other value, and the
     * reply goes to ActiveDeActiveBeneficiaryDMTResponseHandle.
     */
    public DialogInterface.OnClickListener activateDeactivateListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                apiManager.getDMTYBSORBeneficiaryActivationDeactivation(Constant.GET_DMT_YB_SOR_ACTIVE_DEACTIVE_BENE, Constant.DMT_YB_SOR_LOGIN_MOBILE_NO,
                        selectedBeneficiary.getAccountNumber(),selectedBeneficiary.getIFSCCode(), selectedBeneficiary.getIsBeneficiaryActive().equalsIgnoreCase("0") ? "activate" : "deactivate");
            }
        }
    };
    /**
     * Stores the given row as selectedBeneficiary before building the confirm, because
     * activateDeactivateListener reads that field when the user answers. Rows flagged "0" get the
     * enable title and message, and all others get the disable texts.
     */
    public void OnClickDeleteBeneficiary(DMTYBSORBeneficiaryListInfo data) {
        this.selectedBeneficiary = data;
         String title = "";
         String message ="";
        if(selectedBeneficiary.getIsBeneficiaryActive().equalsIgnoreCase("0")){
             title = getString(R.string.dmt_enable);
             message = getString(R.string.dmt_alert_msg);
        }else {
             title = getString(R.string.dmt_disable);
             message = getString(R.string.dmt_disable_confirm_msg);
        }
        alertMessages.showCustomMessage(
                title,
                message,
                activateDeactivateListener
        );
    }
    /**
     * A matching response code shows the server message as a toast and reloads the list so the
     * row's new state appears. Any other code shows the message in a failure alert, and a null
     * parse result shows nothing.
     */
    private void ActiveDeActiveBeneficiaryDMTResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess DMT YB SOR active/de-active resp:", "-" + responseBody);
            DMTYBSORCommonResp respone = new Gson().fromJson(responseBody, DMTYBSORCommonResp.class);
            if (respone != null) {
                if (respone.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    Toast.makeText(DashboardDMTYBSORActivity.this, "" + respone.ResponseMessage, Toast.LENGTH_SHORT).show();
                    refreshRecipientsList();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(respone.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Positive answer to the verify-account question from showAskSendMoneyAlertDialog. It requests
     * an OTP for the selected beneficiary, and the reply is handled by
     * ValidateBeneficiaryOTPResponseHandle.
     */
    public DialogInterface.OnClickListener validateBeneficiaryListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    apiManager.getDMTYBSORValidateBeneficiaryOTP(Constant.GET_DMT_YB_SOR_VALIDATE_BENE_OTP, Constant.DMT_YB_SOR_LOGIN_MOBILE_NO,
                            selectedBeneficiary.getAccountNumber(),selectedBeneficiary.getIFSCCode(), selectedBeneficiary.getBeneficiaryName(), selectedBeneficiary.getBeneficiaryID(), selectedBeneficiary.getBeneficiaryMobileNumber());
                } catch (Exception e) {
                    Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                    alertMessages.showCustomErrorMessage(e.getMessage());
                }
            }
        }
    };
    /**
     * First step of bank verification. On success, otpToken and transactionId are stored before
     * the OTP dialog opens, because that dialog's verify button sends both back with the entered
     * OTP.
     */
    private void ValidateBeneficiaryOTPResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess SOR DMT YB Validate bene OTP resp:", "-" + responseBody);
            DMTYBSORReqOTPForTransResp response = new Gson().fromJson(responseBody, DMTYBSORReqOTPForTransResp.class);
            if (response != null) {
                if (response.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    otpToken = response.getOtpToken();
                    transactionId = response.getTransactionID();
                    showVerifyOTPAlertDialog();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(response.getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    /**
     * Final step of bank verification. On success, the list is reloaded so the row's verified
     * state, and with it the enabled state of the verify button, is current, and the server
     * message is shown.
     */
    private void ValidateBeneficiaryDMTResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess Validate bene SOR DMT YB resp:", "-" + responseBody);
            DMTYBSORCommonResp response = new Gson().fromJson(responseBody, DMTYBSORCommonResp.class);
            if (response != null) {
                if (response.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    refreshRecipientsList();
                    alertMessages.showCustomMessage(response.ResponseMessage);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(response.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Choice dialog for a tapped active beneficiary. Each button dismisses this dialog and opens
     * the next step.
     */
    private void showAskSendMoneyAlertDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_dmt_yb_sor_send_money_dialog, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            dialog.show();
            AppCompatButton btnVerifyAcc = dialogView.findViewById(R.id.btnVerifyAcc);
            AppCompatButton btnSendMoney = dialogView.findViewById(R.id.btnSendMoney);
            // Verify is enabled only when the bank-verified flag is not "1", so an already
            // verified account can only be paid.
            btnVerifyAcc.setEnabled(!selectedBeneficiary.getIsBeneficiaryVerifiedFromBank().equalsIgnoreCase("1"));
            btnVerifyAcc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertMessages.showCustomMessageYesNo(getString(R.string.message), getString(R.string.dmt_yb_verify_acc_msg), validateBeneficiaryListener);
                    dialog.dismiss();
                }
            });
            btnSendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPayNowAlertDialog();
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * Pay-now form for selectedBeneficiary. The amount fields show errors as the user types. Get
     * OTP checks the amount and starts the transfer OTP screen, and the transfer itself happens in
     * that screen.
     */
    private void showPayNowAlertDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_dmt_yb_sor_pay_now, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            dialog.show();
            AppCompatTextView tvBeneName = dialogView.findViewById(R.id.tvBeneName);
            AppCompatTextView tvAccNo = dialogView.findViewById(R.id.tvAccNo);
            AppCompatTextView tvBankName = dialogView.findViewById(R.id.tvBankName);
            RadioGroup rgPaymentMode = dialogView.findViewById(R.id.rgPaymentMode);
            RadioButton rbtnIMPS = dialogView.findViewById(R.id.rbtnIMPS);
            RadioButton rbtnNEFT = dialogView.findViewById(R.id.rbtnNEFT);
            TextInputLayout tvInLayAmount = dialogView.findViewById(R.id.tvInLayAmount);
            TextInputEditText tvInEditAmount = dialogView.findViewById(R.id.tvInEditAmount);
            TextInputLayout tvInLayConfirmAmount = dialogView.findViewById(R.id.tvInLayConfirmAmount);
            TextInputEditText tvInEditConfirmAmount = dialogView.findViewById(R.id.tvInEditConfirmAmount);
            AppCompatButton btnGetOTP = dialogView.findViewById(R.id.btnGetOTP);
            AppCompatButton btnCancel = dialogView.findViewById(R.id.btnCancel);

            tvBeneName.setText(""+selectedBeneficiary.getBeneficiaryName());
            tvBankName.setText(""+selectedBeneficiary.getBankName());
            tvAccNo.setText("A/c: "+selectedBeneficiary.getAccountNumber()+" / "+selectedBeneficiary.getIFSCCode());
            // On every edit, the error text is chosen by emptiness: dmt_error_amount1 when the
            // field is empty and dmt_error_amount2 otherwise, passed through the three-argument
            // setErrorVisibility.
            tvInEditAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String amount = s.toString();
                    Utils.setErrorVisibility(tvInLayAmount, tvInEditAmount, Utils.isEmpty(amount)?getString(R.string.dmt_error_amount1):getString(R.string.dmt_error_amount2));
                }
            });
            // Same pattern for the confirm field, with dmt_error_amount5 when it is empty and
            // dmt_error_amount4 otherwise.
            tvInEditConfirmAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String confirmAmount = s.toString();
                    Utils.setErrorVisibility(tvInLayConfirmAmount, tvInEditConfirmAmount, Utils.isEmpty(confirmAmount)?getString(R.string.dmt_error_amount5):getString(R.string.dmt_error_amount4));
                }
            });
            // Checks run in order and stop at the first failure: amount empty, below 100, above
            // 25000, then confirm text not equal to the amount. The bounds are inclusive, so 100
            // and 25000 pass while 99 and 25001 fail.
            btnGetOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String amount1 = tvInEditAmount.getText().toString().trim();
                        String amount2 = tvInEditConfirmAmount.getText().toString().trim();
                        if (Utils.isEmpty(amount1)) {
                            Utils.setErrorVisibility(tvInLayAmount, tvInEditAmount,  getString(R.string.dmt_error_amount1));
                            return;
                        }
                        else if (Integer.parseInt(amount1) < 100) {
                            Utils.setErrorVisibility(tvInLayAmount, tvInEditAmount,  Utils.isEmpty(amount1)?getString(R.string.dmt_error_amount1):getString(R.string.dmt_error_amount2), true);
                            return;
                        }
                        else if (Integer.parseInt(amount1) > 25000) {
                            Utils.setErrorVisibility(tvInLayAmount, tvInEditAmount,  Utils.isEmpty(amount1)?getString(R.string.dmt_error_amount1):getString(R.string.dmt_error_amount2), true);
                            return;
                        }
                        else if (!amount1.equalsIgnoreCase(amount2)) {
                            Utils.setErrorVisibility(tvInLayConfirmAmount, tvInEditConfirmAmount,  Utils.isEmpty(amount2)?getString(R.string.dmt_error_amount5):getString(R.string.dmt_error_amount4), true);
                            return;
                        }
                        else {
                            // NEFT is sent whenever the IMPS button is not checked, including when
                            // neither button is selected.
                            String pymtMode = rbtnIMPS.isChecked() ? "IMPS" : "NEFT";
                            String senderMobile = Constant.DMT_YB_SOR_LOGIN_MOBILE_NO;
                            Utils.hideSoftKeyword(btnCancel, DashboardDMTYBSORActivity.this);
                            Intent intent = new Intent(DashboardDMTYBSORActivity.this, DMTYBSORTransVerifyOTPActivity.class);
                            intent.putExtra("pymtMode", pymtMode);
                            intent.putExtra("senderMobileNo", senderMobile);
                            // The amount travels as an int extra, parsed from the same text that
                            // passed the range checks.
                            intent.putExtra("amountTotal", Integer.parseInt(amount1));
                            intent.putExtra("dmtYBSORBenefiInfo", selectedBeneficiary);
                            payNowLauncher.launch(intent);
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    /**
     * A transfer that returns RESULT_OK reloads the list, and that reply also refreshes the header
     * limit. Any other result leaves the screen unchanged.
     */
    public ActivityResultLauncher<Intent> payNowLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            refreshRecipientsList();
                        }
                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                        alertMessages.showCustomErrorMessage(e.getMessage());
                    }
                }
            }
    );
    /**
     * Collects the bank-verification OTP. It is opened only after a successful OTP-request reply
     * has set otpToken and transactionId.
     */
    private void showVerifyOTPAlertDialog() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_verify_otp_alert, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            dialog.show();
            TextInputLayout tvInLayEditOTP = dialogView.findViewById(R.id.tvInLayEditOTP);
            TextInputEditText tvInEditOTP = dialogView.findViewById(R.id.tvInEditOTP);
            AppCompatButton btnVerifyOTP = dialogView.findViewById(R.id.btnVerifyOTP);
            AppCompatTextView tvClose = dialogView.findViewById(R.id.tvClose);

            tvInEditOTP.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String otp = s.toString();
                    // Both branches pick aeps_invalid_otp, so the same text is passed on every
                    // edit.
                    Utils.setErrorVisibility(tvInLayEditOTP, tvInEditOTP, Utils.isEmpty(otp)?getString(R.string.aeps_invalid_otp):getString(R.string.aeps_invalid_otp));
                }
            });
            btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String aepsOtp = tvInEditOTP.getText().toString().trim();
                    // The OTP is sent only when, after trimming, it is exactly 6 characters long.
                    // The stored transactionId and otpToken go with it, the dialog closes, and the
                    // reply is handled by ValidateBeneficiaryDMTResponseHandle. Any other length
                    // keeps the dialog open and shows the error.
                    if (!Utils.isEmpty(aepsOtp) && aepsOtp.length() == 6) {
                        apiManager.getDMTYBSORValidateBeneficiaryWithBank(Constant.GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK, Constant.DMT_YB_SOR_LOGIN_MOBILE_NO,
                                selectedBeneficiary.getAccountNumber(), selectedBeneficiary.getIFSCCode(), selectedBeneficiary.getBeneficiaryName(), selectedBeneficiary.getBeneficiaryID(), selectedBeneficiary.getBeneficiaryMobileNumber(),
                                transactionId, otpToken, aepsOtp );
                        dialog.dismiss();
                    } else {
                        Utils.setErrorVisibility(tvInLayEditOTP, tvInEditOTP,getString(R.string.aeps_invalid_otp), true);
                    }
                }
            });
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }
    @Override
    public void onDestroy() {
        // Clears the shared login mobile number once the screen closes, so every API call that
        // reads it afterwards sends an empty value until it is set again. A screen recreated after
        // a configuration change (rotation) keeps it for its own calls.
        if (isFinishing()) {
            Constant.DMT_YB_SOR_LOGIN_MOBILE_NO = "";
        }
        super.onDestroy();
    }
    /**
     * super is called first, then the result is passed on; an exception from the handler is only
     * logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Forward results to the runtime permission handler
            RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }
}
