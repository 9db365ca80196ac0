/*
 * Screen for adding a beneficiary for the customer passed in the intent: it collects name, mobile,
 * account number, bank and IFSC. On create it requests the bank list, and the reply fills the
 * adapter that the bank-name field opens in a searchable dialog. Picking a row stores the bank's
 * name, IFSC and code and fills the form. Register validates the form and sends the add request;
 * when that succeeds and the verify box is checked, a validate-with-bank request follows and its
 * success closes the screen. Every reply comes through one listener and is routed by request code.
 */
package com.obvoria.dmt2nsdl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlAddBeneficiaryBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBankListResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCommonResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCustomerData;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class AddBeneDMT2NSDLActivity extends BaseActivity {
    
    
    public ActivityDmt2NsdlAddBeneficiaryBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    
    /**
     * Last parsed bank list; besides filling the adapter, its detail list is the full source each
     * search filters from, so the adapter's own list can shrink without losing banks.
     */
    public DMT2NSDLBankListResp bankListResp;
    public BankListDMT2NSDLAdapter bankListAdapter;
    
    /**
     * Taken from the intent; it prefills the beneficiary mobile field and is sent as the first
     * customer value of the add request.
     */
    public String customerMobileNumber;
    public DMT2NSDLCustomerData customerData;
    
    /**
     * Selection state written only by the dialog's item click; until a bank is picked these stay
     * empty and an empty bankCode is what the add and validate requests carry.
     */
    public String bankName = "";
    public String bankIfsc = "";
    public String bankCode = "";
    /**
     * Position within the adapter's list as it was filtered at click time, not within the full
     * bank list; -1 means nothing picked yet.
     */
    public int selectedBankIndex = -1;
    
    /**
     * The failure and finish callbacks are empty, so this class reacts only to successful replies.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiFailure(int requestCode, int AddMoney, String errorData) {
        }
        
        @Override
        public void onApiSuccess(int requestCode, int subCode, String successData) {
            
            // Every successful reply overwrites IssueReportHelper's static screen name, body and
            // timestamp before routing, so those fields always hold the latest reply from this
            // screen.
            IssueReportHelper.screenName = "Add beneficiary";
            IssueReportHelper.responseBody = successData;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            
            // A request code matching none of the three branches is ignored after being recorded.
            if (requestCode == Constant.GET_DMT2_NSDL_BANK_LIST) {
                dispatchBankListResponse(AddBeneDMT2NSDLActivity.this, successData);
                
            } else if (requestCode == Constant.GET_DMT2_NSDL_ADD_BENEFICIARY) {
                dispatchAddBeneficiaryResponse(AddBeneDMT2NSDLActivity.this, successData);
                
            } else if (requestCode == Constant.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK) {
                dispatchValidateBeneficiaryResponse(AddBeneDMT2NSDLActivity.this, successData);
            }
        }
        
        @Override
        public void onApiFinish(int requestCode, int AddMoney, String error) {
        }
    };
    
    
    /**
     * The static dispatchers only forward to the private handlers on the given activity instance.
     */
    public static void dispatchAddBeneficiaryResponse(AddBeneDMT2NSDLActivity activity, String successData) {
        activity.addBeneficiaryDMTResponseHandle(successData);
    }
    
    public static void dispatchValidateBeneficiaryResponse(AddBeneDMT2NSDLActivity activity, String successData) {
        activity.ValidateBeneficiaryDMTResponseHandle(successData);
    }
    
    public static void dispatchBankListResponse(AddBeneDMT2NSDLActivity activity, String successData) {
        activity.getBankListResponseHandle(successData);
    }
    
    
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        alertMessages = new AlertMessages(this);
        
        // Order matters: the binding must exist before the toolbar and views are set up, initView
        // creates the adapter that the bank-list reply fills, and the listener is attached before
        // the request is sent.
        try {
            
            binding = ActivityDmt2NsdlAddBeneficiaryBinding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);
            
            // Either extra can be missing; customerData is read only when the verify path runs,
            // which then needs the "dmt2NSDLCustomerData" extra.
            customerMobileNumber = getIntent().getStringExtra("customerMobileNumber");
            customerData = (DMT2NSDLCustomerData) getIntent().getSerializableExtra("dmt2NSDLCustomerData");
            
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            
            IssueReportHelper.screenName = "Add beneficiary";
            
            initToolbar();
            initView();
            initListeners();
            
            // Until this reply arrives, tapping the bank field does nothing because
            // onClickBankName checks for a loaded list.
            apiManager.getDMT2NSDLBankList(Constant.GET_DMT2_NSDL_BANK_LIST);
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    /**
     * Final step of the verify path: success shows the server message and closes; failure shows
     * the alert with a true flag. A null parse result, which Gson gives for empty input, is
     * ignored, and a null ResponseCode throws into the catch.
     */
    private void ValidateBeneficiaryDMTResponseHandle(String successData) {
        try {
            
            Debug.e("onSuccess Validate bene DMT2 NSDL resp:", "-" + successData);
            DMT2NSDLCommonResp craeteBeneResp = new Gson().fromJson(successData, DMT2NSDLCommonResp.class);
            
            if (craeteBeneResp != null) {
                if (craeteBeneResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    
                    Toast.makeText(this, craeteBeneResp.ResponseMessage, Toast.LENGTH_LONG).show();
                    finish();
                    
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(craeteBeneResp.ResponseMessage, true);
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    /**
     * RESULT_OK is set as soon as the add succeeds, so the caller sees OK even if the later bank
     * validation fails or the user leaves first.
     */
    private void addBeneficiaryDMTResponseHandle(String successData) {
        try {
            
            Debug.e("onSuccess DMT2 NSDL add Beneficiary resp:", "-" + successData);
            DMT2NSDLCommonResp craeteBeneResp = new Gson().fromJson(successData, DMT2NSDLCommonResp.class);
            
            if (craeteBeneResp != null) {
                if (craeteBeneResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    
                    Toast.makeText(this, craeteBeneResp.ResponseMessage, Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    // With verification checked, the screen stays open and verifyWithBank sends
                    // the second request; its reply handler is what finishes the activity.
                    if (binding.cbVeryBank.isChecked()) {
                        verifyWithBank();
                    } else {
                        finish();
                    }
                    
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(craeteBeneResp.ResponseMessage, false);
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    /**
     * Adapter contents are replaced only by a non-empty list; a null or empty reply leaves them
     * unchanged. The cast requires the detail list to be an ArrayList at runtime, otherwise the
     * ClassCastException lands in the catch.
     */
    private void getBankListResponseHandle(String successData) {
        try {
            
            Debug.e("onSuccess DMT2 NSDL Bank List resp:", "-" + successData);
            bankListResp = new Gson().fromJson(successData.toString(), DMT2NSDLBankListResp.class);
            
            if (bankListResp != null && bankListResp.getBankDetail() != null && !bankListResp.getBankDetail().isEmpty()) {
                bankListAdapter.addAll((ArrayList<DMT2NSDLBankListResp.BankInfo>) bankListResp.getBankDetail());
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    /**
     * Exceptions here are only logged, with no message shown to the user.
     */
    private void initListeners() {
        
        try {
            
            binding.tvInEditBankName.setOnClickListener(view -> onClickBankName());
            
            binding.btnRegister.setOnClickListener(v -> onClickRegister());
            
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }
    
    
    /**
     * The form is read again when the add reply arrives, so current field text is sent; customer
     * name, mobile, pincode and address come from customerData, and bankCode from the dialog pick.
     */
    private void verifyWithBank() {
        
        String getBeneName = binding.tvInEditBeneName.getText().toString().trim();
        String getBeneMobile = binding.tvInEditBeneMobileNo.getText().toString().trim();
        String getBeneAccNo = binding.tvInEditAccNo.getText().toString().trim();
        String getBankName = binding.tvInEditBankName.getText().toString().trim();
        String getIFSCCode = binding.tvInEditIFSCCode.getText().toString().trim();
        
        apiManager.getDMT2NSDLValidateBeneficiaryWithBank(Constant.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK,
                customerData.getName(),
                customerData.getMobileNumber(),
                customerData.getPincode(),
                customerData.getAddress(),
                getIFSCCode,
                getBeneAccNo,
                getBankName,
                getBeneMobile,
                getBeneName,
                bankCode);
    }
    
    /**
     * Checks run in field order and stop at the first failure, marking only that field; e.g.
     * mobile "98765" has length 5 and fails the exact-10 check even though the name passed.
     */
    private void onClickRegister() {
        try {
            
            String getBeneName = binding.tvInEditBeneName.getText().toString().trim();
            String getBeneMobile = binding.tvInEditBeneMobileNo.getText().toString().trim();
            String getBeneAccNo = binding.tvInEditAccNo.getText().toString().trim();
            String getBankName = binding.tvInEditBankName.getText().toString().trim();
            String getIFSCCode = binding.tvInEditIFSCCode.getText().toString().trim();
            
            if (Utils.isEmpty(getBeneName)) {
                Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
                
            } else if (Utils.isEmpty(getBeneMobile) || (getBeneMobile.length() != 10)) {
                // Only the mobile check passes the extra true argument to setErrorVisibility.
                Utils.setErrorVisibility(binding.tvInLayBeneMobileNo, binding.tvInEditBeneMobileNo, getString(R.string.dmt_enter_valid_mobile_number), true);
                
            } else if (Utils.isEmpty(getBeneAccNo)) {
                Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
                
            } else if (Utils.isEmpty(getBankName)) {
                Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
                
            } else if (Utils.isEmpty(getIFSCCode)) {
                Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
                
            } else {
                
                // Only reached when all five fields are non-empty and the mobile is exactly 10
                // characters; bankCode itself is not checked.
                apiManager.getDMT2NSDLAddBeneficiary(Constant.GET_DMT2_NSDL_ADD_BENEFICIARY,
                        customerMobileNumber,
                        getBeneMobile,
                        getBeneAccNo,
                        getBeneName,
                        getIFSCCode,
                        getBankName,
                        bankCode);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    private void initToolbar() {
        // setSupportActionBar runs before getSupportActionBar is read, which is what makes the
        // following calls non-null.
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_add_new_beneficiary));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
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
            
            // The autofill framework exists from API 26, so the call is limited to those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            
            // The adapter is created here, before onCreate sends the bank-list request whose
            // handler calls addAll on it.
            bankListAdapter = new BankListDMT2NSDLAdapter(this);
            // Watchers are attached before the mobile field is prefilled, so that setText also
            // runs the mobile field's watcher.
            binding.tvInEditBeneName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditBeneName));
            binding.tvInEditBeneMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditBeneMobileNo));
            binding.tvInEditAccNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAccNo));
            binding.tvInEditIFSCCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditIFSCCode));
            binding.tvInEditBeneMobileNo.setText(customerMobileNumber);
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    private void onClickBankName() {
        try {
            // A loaded response whose detail list is null throws here and reaches the catch, which
            // shows the exception message.
            if (bankListResp != null && !bankListResp.getBankDetail().isEmpty()) {
                // The list id 1 selects the bank adapter in showListViewDialog.
                showListViewDialog(getString(R.string.aeps_alert_bank), binding.tvInEditBankName, 1);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
    
    /**
     * One instance per field; afterTextChanged picks the field's error message by the watched
     * view's id, and the other two callbacks do nothing.
     */
    public class GenericTextWatcher implements TextWatcher {
        
        public View view;
        
        private GenericTextWatcher(View view) {
            this.view = view;
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            
        }
        
        @Override
        public void afterTextChanged(Editable editable) {
            String getTextString = editable.toString();
            
            switch (view.getId()) {
                
                case R.id.tvInEditBeneName:
                    Utils.setErrorVisibility(binding.tvInLayBeneName, binding.tvInEditBeneName, getString(R.string.dmt_enter_beneficiary_name));
                    break;
                
                case R.id.tvInEditBeneMobileNo:
                    Utils.setErrorVisibility(binding.tvInLayBeneMobileNo, binding.tvInEditBeneMobileNo, getString(R.string.dmt_enter_valid_mobile_number));
                    break;
                
                case R.id.tvInEditAccNo:
                    Utils.setErrorVisibility(binding.tvInLayAccNo, binding.tvInEditAccNo, getString(R.string.dmt_enter_account_number));
                    break;
                
                case R.id.tvInEditBankName:
                    Utils.setErrorVisibility(binding.tvInLayBankName, binding.tvInEditBankName, getString(R.string.dmt_select_bank));
                    break;
                
                case R.id.tvInEditIFSCCode:
                    Utils.setErrorVisibility(binding.tvInLayIFSCCode, binding.tvInEditIFSCCode, getString(R.string.dmt_enter_ifsc_code));
                    break;
            }
        }
    }
    
    
    /**
     * Shows a dialog with a title, search box and list bound to the shared bank adapter. Typing
     * refilters the adapter from the full response list, and clicking a row reads from the
     * adapter's current, possibly filtered, list.
     */
    private void showListViewDialog(String title, TextInputEditText tvInEditBankName, int list) {
        try {
            
            View convertView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            
            builder.setView(convertView);
            // show() both builds and displays the dialog; the returned instance is kept so the
            // item click can dismiss it.
            AlertDialog alertDialog = builder.show();
            
            TextView tvTitle = (AppCompatTextView) convertView.findViewById(R.id.tvTitle);
            AppCompatEditText etSearch = convertView.findViewById(R.id.etSearch);
            ListView listView = convertView.findViewById(R.id.listView);
            
            tvTitle.setText(title);
            
            if (list == 1) {
                listView.setAdapter(bankListAdapter);
            }
            
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    
                    if (list == 1) {
                        // The full response list is passed each time, so every keystroke filters
                        // from scratch: going from "sta" back to "st" widens the results instead
                        // of narrowing the previous subset.
                        bankListAdapter.filter(charSequence.toString(), (ArrayList<DMT2NSDLBankListResp.BankInfo>) bankListResp.getBankDetail());
                    }
                }
                
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    
                    if (list == 1) {
                        // Positions refer to the filtered list, so getItem(position) returns the
                        // bank the user actually tapped.
                        selectedBankIndex = position;
                        bankName = bankListAdapter.getItem(position).getBankName();
                        bankIfsc = bankListAdapter.getItem(position).getIfsc();
                        bankCode = bankListAdapter.getItem(position).getBankCode();
                        Debug.e("-", "BankName-" + bankName + " | BankIFSC:" + bankIfsc + " | BankCode:" + bankCode);
                        binding.tvInEditBankName.setText(bankName);
                        binding.tvInEditIFSCCode.setText(bankIfsc);
                        // The bank-name error is cleared directly here, because initView attaches
                        // no watcher to that field.
                        binding.tvInLayBankName.setError(null);
                    }
                    alertDialog.dismiss();
                    // Clearing the search text triggers onTextChanged with "", which refills the
                    // adapter with every bank, so the next opening of the dialog starts with the
                    // full list.
                    etSearch.setText("");
                }
            });
            
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    
}
