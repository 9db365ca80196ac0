/*
 * Screen that adds a money-transfer beneficiary for the customer whose mobile number and details
 * arrive in the launching intent. onCreate reads those extras, attaches the API listener and asks
 * for the bank list, whose response fills the shared BankListDMTISUAdapter. Tapping the bank field
 * opens a searchable dialog whose pick fills the bank name and IFSC and stores bankCode. Register
 * checks the fields and sends the add request; on success it sets RESULT_OK and then either closes
 * or, if the verify box is ticked, sends a validate-with-bank request whose success closes the
 * screen. Every response reaches its handler through onApiSuccess, keyed by request type.
 */
package com.obvoria.dmtiserveu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuAddBeneficiaryBinding;
import com.obvoria.dmtiserveu.resp.DMTISUBankListResp;
import com.obvoria.dmtiserveu.resp.DMTISUCommonResp;
import com.obvoria.dmtiserveu.resp.DMTISUCustomerData;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class AddBeneDMTISUActivity extends BaseActivity {
    public ActivityDmtIsuAddBeneficiaryBinding binding;
    public BankListDMTISUAdapter bankListAdapter;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public String customerMobileNumber;
    public DMTISUBankListResp bankListResp;
    /**
     * Filled only by a pick in the bank dialog. bankCode is sent with both the add and the
     * validate requests and stays empty if no bank was picked from the list.
     */
    public String bankName = "", bankIfsc = "", bankCode = "";
    /**
     * Index into the adapter's current, possibly filtered, list, not into the full bank list from
     * the response.
     */
    public int selectedBankPosition = -1;
    public DMTISUCustomerData customerData;

    /**
     * Before dispatching, records the screen name, raw body and time in IssueReportHelper's static
     * fields, so an issue report holds the latest response from this screen. The request type
     * passed to each APIManager call picks the handler here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestType, int statusCode, String responseBody) {
            IssueReportHelper.screenName = "Add beneficiary";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestType == Constant.GET_DMT_ISU_BANK_LIST) {
                getBankListResponseHandle(responseBody);
            } else if (requestType == Constant.GET_DMT_ISU_ADD_BENEFICIARY) {
                addBeneficiaryDMTResponseHandle(responseBody);
            } else if (requestType == Constant.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK) {
                ValidateBeneficiaryDMTResponseHandle(responseBody);
            }
        }

        @Override
        public void onApiFailure(int requestType, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestType, int statusCode, String message) {

        }
    };

    /**
     * Runs only after an add succeeded with the verify box ticked. RESULT_OK was already set then,
     * so closing here still tells the caller a beneficiary was added.
     */
    private void ValidateBeneficiaryDMTResponseHandle(String response) {
        try {
            Debug.e("onSuccess Validate bene DMT ISU resp:", "-" + response);
            DMTISUCommonResp resp = new Gson().fromJson(response, DMTISUCommonResp.class);
            if (resp != null) {
                // Any code other than Constant.RESPONSE_CODE counts as failure and shows the
                // server message. A JSON parse error goes to the catch and shows the exception
                // text.
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    Toast.makeText(AddBeneDMTISUActivity.this, resp.ResponseMessage, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.ResponseMessage, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Success is decided by the same response-code check as validation.
     */
    private void addBeneficiaryDMTResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU add Beneficiary resp:", "-" + response);
            DMTISUCommonResp resp = new Gson().fromJson(response, DMTISUCommonResp.class);
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    Toast.makeText(AddBeneDMTISUActivity.this, resp.ResponseMessage, Toast.LENGTH_LONG).show();
                    // Set before the optional bank check, so the caller still gets RESULT_OK if
                    // the user leaves after a failed validation.
                    setResult(RESULT_OK);
                    // Ticked: the screen stays open and chains the validate call, whose handler
                    // does the closing.
                    if (binding.cbVeryBank.isChecked()) {
                        verifyWithBank();
                    } else {
                        finish();
                    }
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(resp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Replaces the adapter's rows with the full bank list. If the response has no banks, the
     * adapter keeps its previous rows, and onClickBankName will not open the dialog.
     */
    private void getBankListResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU Bank List resp:", "-" + response);
            DMTISUBankListResp resp = new Gson().fromJson(response.toString(), DMTISUBankListResp.class);
            bankListResp = resp;
            if (bankListResp != null && bankListResp.getBankDetail() != null && !bankListResp.getBankDetail().isEmpty()) {
                // The cast works only when the parsed list is an ArrayList. Any other List type
                // throws, which the catch below turns into an error message.
                bankListAdapter.addAll((ArrayList<DMTISUBankListResp.BankInfo>) bankListResp.getBankDetail());
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.tvInEditBankName.setOnClickListener(view -> onClickBankName());
            binding.btnRegister.setOnClickListener(view -> onClickRegister());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_add_new_beneficiary));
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

    /**
     * The adapter is built here, before onCreate requests the bank list, so the response always
     * has an adapter to fill.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            bankListAdapter = new BankListDMTISUAdapter(this);

            binding.tvInEditBeneName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditBeneName));
            binding.tvInEditBeneMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditBeneMobileNo));
            binding.tvInEditAccNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAccNo));
            binding.tvInEditIFSCCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditIFSCCode));

            // Prefills the beneficiary mobile with the customer's own number. Setting the text
            // also fires that field's watcher.
            binding.tvInEditBeneMobileNo.setText(customerMobileNumber);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Does nothing until a bank list with at least one entry has loaded.
     */
    private void onClickBankName() {
        try {
            if (bankListResp != null && !bankListResp.getBankDetail().isEmpty())
                showListViewDialog(getString(R.string.aeps_alert_bank), binding.tvInEditBankName, 1);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first bad field, so only one error shows at a
     * time. The mobile number must be exactly 10 characters after trimming: "98765" fails and
     * "9876543210" passes. The request pairs the customer's number from the intent with the
     * beneficiary's values and the bankCode from the last dialog pick.
     */
    private void onClickRegister() {
        try {
            String beneName = binding.tvInEditBeneName.getText().toString().trim();
            String beneMobileNumber = binding.tvInEditBeneMobileNo.getText().toString().trim();
            String beneAccNo = binding.tvInEditAccNo.getText().toString().trim();
            String beneBankName = binding.tvInEditBankName.getText().toString().trim();
            String beneIFSCCode = binding.tvInEditIFSCCode.getText().toString().trim();

            if (Utils.isEmpty(beneName)) {
                Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
            } else if (Utils.isEmpty(beneMobileNumber) || beneMobileNumber.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayBeneMobileNo, binding.tvInEditBeneMobileNo, getString(R.string.dmt_enter_valid_mobile_number), true);
            } else if (Utils.isEmpty(beneAccNo)) {
                Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
            } else if (Utils.isEmpty(beneBankName)) {
                Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
            } else if (Utils.isEmpty(beneIFSCCode)) {
                Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
            } else {
                apiManager.getDMTISUAddBeneficiary(Constant.GET_DMT_ISU_ADD_BENEFICIARY, customerMobileNumber,
                        beneMobileNumber, beneAccNo, beneName, beneIFSCCode, beneBankName, bankCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Only type 1, the bank list, is handled. A new dialog view is inflated on each call, but it
     * reuses the one adapter, so the adapter's filtered rows carry over between dialogs.
     */
    private void showListViewDialog(String title, TextInputEditText editText, int mCurrentType) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(dialogView);

            AlertDialog alertDialog = dialogBuilder.show();

            AppCompatTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            AppCompatEditText etSearch = dialogView.findViewById(R.id.etSearch);
            ListView listView = dialogView.findViewById(R.id.listView);
            tvTitle.setText(title);

            if (mCurrentType == 1) {
                listView.setAdapter(bankListAdapter);
            }

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (mCurrentType == 1) {
                        // Always filters from the full response list, not from the adapter's
                        // current rows, so deleting characters widens the result again.
                        bankListAdapter.filter(s.toString(), (ArrayList<DMTISUBankListResp.BankInfo>) bankListResp.getBankDetail());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            listView.setOnItemClickListener((adapterView, view, position, id) -> {
                if (mCurrentType == 1) {
                    // Position refers to the filtered rows, so the bank is read from the adapter.
                    // For example, if the search leaves two matches, position 1 is the second
                    // match, not the second bank overall.
                    selectedBankPosition = position;
                    bankName = bankListAdapter.getItem(position).getBankName();
                    bankIfsc = bankListAdapter.getItem(position).getIfsc();
                    bankCode = bankListAdapter.getItem(position).getBankCode();

                    Debug.e("-", "BankName-" + bankName + " | BankIFSC:" + bankIfsc + " | BankCode:" + bankCode);

                    binding.tvInEditBankName.setText(bankName);
                    // The IFSC is filled from the chosen bank, and the field stays editable, so
                    // the submitted IFSC can differ from the picked bank's.
                    binding.tvInEditIFSCCode.setText(bankIfsc);
                    binding.tvInLayBankName.setError(null);
                }
                alertDialog.dismiss();
                // Emptying the search after dismissing fires onTextChanged with "", which refills
                // the adapter with the full list for the next open.
                etSearch.setText("");
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }


    /**
     * Reads the form again instead of reusing the register values. The customer's name, mobile,
     * pincode and address come from customerData, so that intent extra must be present on this
     * path.
     */
    private void verifyWithBank() {
        String beneName = binding.tvInEditBeneName.getText().toString().trim();
        String beneMobileNumber = binding.tvInEditBeneMobileNo.getText().toString().trim();
        String beneAccNo = binding.tvInEditAccNo.getText().toString().trim();
        String beneBankName = binding.tvInEditBankName.getText().toString().trim();
        String beneIFSCCode = binding.tvInEditIFSCCode.getText().toString().trim();

        apiManager.getDMTISUValidateBeneficiaryWithBank(Constant.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK, customerData.getName()
                , customerData.getMobileNumber(), customerData.getPincode(), customerData.getAddress(), beneIFSCCode,
                beneAccNo, beneBankName, beneMobileNumber, beneName, bankCode);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("call onActivityResult", "DMT ISU Add Bene requestCode:" + requestCode + " resultCode:" + resultCode);
        // Accepts either RESULT_OK or a literal 1 as success. Only request code 1 passes the OK
        // result on to this screen's caller and closes it.
        if (resultCode == RESULT_OK || resultCode == 1) {
            if (requestCode == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try so the catch below can always show an error.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmtIsuAddBeneficiaryBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Intent extras are read before initView, because initView prefills the mobile field
            // from customerMobileNumber.
            customerMobileNumber = getIntent().getStringExtra("customerMobileNumber");
            customerData = (DMTISUCustomerData) getIntent().getSerializableExtra("dmtISUCustomerData");

            apiManager = new APIManager(AddBeneDMTISUActivity.this);
            // The listener is set before the bank-list request below, so that response is
            // delivered.
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Add beneficiary";

            initToolbar();
            initView();
            initListeners();

            apiManager.getDMTISUBankList(Constant.GET_DMT_ISU_BANK_LIST);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * One watcher class serves several fields. It finds its field by view id and calls
     * Utils.setErrorVisibility with that field's message after every edit.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.tvInEditBeneName: {
                    Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
                    break;
                }
                case R.id.tvInEditBeneMobileNo: {
                    Utils.setErrorVisibility(binding.tvInLayBeneMobileNo, binding.tvInEditBeneMobileNo, getString(R.string.dmt_enter_valid_mobile_number));
                    break;
                }
                case R.id.tvInEditAccNo: {
                    Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
                    break;
                }
                case R.id.tvInEditBankName: {
                    Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
                    break;
                }
                case R.id.tvInEditIFSCCode: {
                    Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
                    break;
                }
            }
        }
    }
}
