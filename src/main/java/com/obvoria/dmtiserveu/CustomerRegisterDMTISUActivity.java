/*
 * Collects a new customer's name, mobile number, address, pin code, state and city, and submits
 * them through APIManager as a registration request. onCreate inflates the binding, reads the
 * "mobileNo" extra and attaches the listener, then runs initToolbar, initView and initListeners in
 * that order. Typing three or more characters into the pin code field requests a pin code list,
 * which fills a suggestion list. Picking a suggestion fills pin code, state and city. Responses
 * reach onApiListener and are routed by request id to the two handlers. A successful registration
 * shows a dialog whose positive button returns RESULT_OK and closes the screen.
 */
package com.obvoria.dmtiserveu;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmtIsuCustomerRegisterBinding;
import com.obvoria.dmtiserveu.resp.DMTISUCommonResp;
import com.obvoria.dmtiserveu.resp.DMTISUPinCodeListResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class CustomerRegisterDMTISUActivity  extends BaseActivity {
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public ActivityDmtIsuCustomerRegisterBinding binding;
    public String mobileNo;
    public PinCodeListDMTISUAdapter pinCodeAdapter;
    public DMTISUPinCodeListResp pinCodeListResp;
    public DMTISUPinCodeListResp.PinCodeInfo selectedPinCode;
    /**
     * Set when a suggestion is picked so the watcher skips the lookup for the text written by
     * setText. The watcher clears it only when the field holds exactly six characters.
     */
    public boolean pinCodeLookupDisabled = false;
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int requestCode, String response) {
            // Only the pin code and register ids are handled and any other id is ignored. The
            // failure and finish callbacks are empty, so a failed lookup leaves the suggestion
            // list as it was.
            if (requestId == Constant.GET_DMT_ISU_PINCODE_LIST) {
                getDMTPinCodeListResponseHandle(response);
            } else if (requestId == Constant.GET_DMT_ISU_REGISTER) {
                dmtRegisterCustomerResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestId, int requestCode, String response) {

        }

        @Override
        public void onApiFinish(int requestId, int requestCode, String response) {

        }
    };
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(CustomerRegisterDMTISUActivity.this);
        try {
            binding = ActivityDmtIsuCustomerRegisterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The extra may be absent; initView prefills the mobile field only when the value is
            // non-empty.
            mobileNo = getIntent().getStringExtra("mobileNo");

            // The API manager must exist before initView attaches the pin code watcher, because
            // that watcher calls it on every qualifying edit.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Customer Register";

            initToolbar();
            initView();
            initListeners();

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }


    private void initToolbar () {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.yb_tbar_registration_form));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            if(Utils.isNotEmpty(mobileNo))
                binding.tvInEditMobileNo.setText(""+mobileNo);

            pinCodeAdapter = new PinCodeListDMTISUAdapter(this);
            binding.lvPinCode.setAdapter(pinCodeAdapter);
            binding.lvPinCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Picking a suggestion writes the pin code text, which fires the pin code
                    // watcher. The lookup is disabled first so no new lookup is sent, and the
                    // list is hidden after the text is written.
                    selectedPinCode = pinCodeAdapter.getItem(position);
                    pinCodeLookupDisabled = true;
                    // Worked case: picking "110001" fires the watcher with six characters. The
                    // list is shown but no request is sent, the watcher's last step clears the
                    // flag, and the next line hides the list. If the picked value is not six
                    // characters long, the flag stays set and later typing sends no lookup.
                    binding.tvInEditPinCode.setText(""+selectedPinCode.Pincode);
                    binding.tvInEditState.setText(""+selectedPinCode.State);
                    binding.tvInEditCity.setText(""+selectedPinCode.City);
                    binding.lvPinCode.setVisibility(View.GONE);
                }
            });
            // Each field gets its own GenericTextWatcher, which chooses its error message by
            // switching on the field's view id.
            binding.tvInEditName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditName));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditAddress.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddress));
            binding.tvInEditState.addTextChangedListener(new GenericTextWatcher(binding.tvInEditState));
            binding.tvInEditCity.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCity));

            binding.tvInEditPinCode.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.dmt_enter_pin_code));
                    // Trace: "11" hides the list and empties the adapter, while "110" shows the
                    // list and sends a request. The length check trims the text, but the request
                    // sends the untrimmed text, and every edit at three or more characters sends a
                    // new request.
                    if (s.toString().trim().length() >= 3) {
                        binding.lvPinCode.setVisibility(View.VISIBLE);
                        if (!pinCodeLookupDisabled) {
                            apiManager.getDMTISUPinCodeList(Constant.GET_DMT_ISU_PINCODE_LIST, s.toString());
                        }
                    } else {
                        binding.lvPinCode.setVisibility(View.GONE);
                        pinCodeAdapter.clearAll();
                    }
                    // A full six-digit pin code re-enables the lookup
                    if (pinCodeLookupDisabled) {
                        if (s.toString().length() == 6) {
                            pinCodeLookupDisabled = false;
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void afterTextChanged(Editable s) { }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Fields are checked top to bottom and the first failing one gets its error, so only one field
     * is flagged per tap. The request is sent only when every check passes.
     */
    private void onClickProceed(){
        try {
            String custName = binding.tvInEditName.getText().toString().trim();
            String custMobNo = binding.tvInEditMobileNo.getText().toString().trim();
            String custAddress = binding.tvInEditAddress.getText().toString().trim();
            String pinCode = binding.tvInEditPinCode.getText().toString().trim();
            String city = binding.tvInEditCity.getText().toString().trim();
            String state = binding.tvInEditState.getText().toString().trim();

            if(Utils.isEmpty(custName)) {
                Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));
            } else if (Utils.isEmpty(custMobNo) || (custMobNo.length() != 10)) {
               Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1)),true);
            } else if (Utils.isEmpty(custAddress)) {
                Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.dmt_error_address));
            } else if (Utils.isEmpty(pinCode)) {
                Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.dmt_enter_pin_code));
            } else if (Utils.isEmpty(state)) {
                Utils.setErrorVisibility(binding.tvInLayState, binding.tvInEditState, getString(R.string.dmt_select_state));
            } else if (Utils.isEmpty(city)) {
                Utils.setErrorVisibility(binding.tvInLayCity, binding.tvInEditCity, getString(R.string.dmt_select_city));
            } else {
               // City is passed before state, matching this method's parameter order.
               apiManager.getDMTISUCustomerRegister(Constant.GET_DMT_ISU_REGISTER, custName, custMobNo, custAddress, pinCode, city, state);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Re-checks a field after every edit and shows or clears its error through
     * Utils.setErrorVisibility. A view whose id is not in the switch gets no check, and the pin
     * code field uses its own watcher instead.
     */
    public class GenericTextWatcher implements TextWatcher {

        private final View view;

        private GenericTextWatcher(View v) {
            this.view = v;
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            editable.toString().trim();
            switch (view.getId()) {
                case R.id.tvInEditName:
                    Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));
                    break;
                case R.id.tvInEditMobileNo:
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString()) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1)));
                    break;
                case R.id.tvInEditAddress:
                    Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.dmt_error_address));
                    break;
                case R.id.tvInEditState:
                    Utils.setErrorVisibility(binding.tvInLayState, binding.tvInEditState, getString(R.string.dmt_select_state));
                    break;
                case R.id.tvInEditCity:
                    Utils.setErrorVisibility(binding.tvInLayCity, binding.tvInEditCity, getString(R.string.dmt_select_city));
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    }

    private void initListeners() {
        try {
            // The proceed button is the only path to onClickProceed and the registration request.
            binding.btnProceed.setOnClickListener(view -> {
                onClickProceed();
            });

        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    private void dmtRegisterCustomerResponseHandle (String response)  {
        try {
            Debug.e("onSuccess DMT ISU Register resp:", "-" + response);
            // Stores the screen name, raw response and timestamp in IssueReportHelper's static
            // fields before parsing, so they are set even when parsing fails.
            IssueReportHelper.screenName = "Customer Register";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            Gson gson = new Gson();
            DMTISUCommonResp resp = gson.fromJson(response, DMTISUCommonResp.class);
            // Gson returns null for an empty response, and in that case nothing is shown. A
            // response with no ResponseCode throws on equalsIgnoreCase, and the catch shows that
            // exception's message.
            if (resp != null) {
                if (resp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(resp.ResponseMessage,successDialogListener);
                } else {
                    alertMessages.showCustomMessage("" + resp.ResponseMessage);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }
    /**
     * Only the positive button ends the screen, with RESULT_OK telling the caller that
     * registration succeeded; other buttons leave it open.
     */
    public DialogInterface.OnClickListener successDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * Keeps the parsed response in pinCodeListResp. On the success code, a non-empty list is
     * handed to the adapter, while an empty one empties the adapter and hides the list. Any other
     * code leaves the suggestions unchanged.
     */
    private void getDMTPinCodeListResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT ISU PinCode List resp:", "-" + response);
            Gson gson = new Gson();
            DMTISUPinCodeListResp resp = gson.fromJson(response, DMTISUPinCodeListResp.class);
            pinCodeListResp = resp;
            if (pinCodeListResp != null) {
                if (pinCodeListResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {

                    if (!pinCodeListResp.listPinCodeInfo.isEmpty()) {
                        pinCodeAdapter.addAll((ArrayList) pinCodeListResp.listPinCodeInfo);
                    } else {
                        pinCodeAdapter.clearAll();
                        binding.lvPinCode.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }
}
