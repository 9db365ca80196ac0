/*
 * Drives a registration form for an agent's name, mobile number, address, pin code, state and
 * city. On creation it requests the agent's stored details and pre-fills any non-empty address
 * fields. Typing at least three pin code characters requests matching pin codes into a list;
 * tapping a row fills pin code, state and city. Proceed checks the fields in a fixed order and, if
 * all pass, sends the registration request. All three responses arrive through one tag-keyed
 * listener, and the pinCodeAutoFilled flag links the agent-detail handler to the pin code watcher.
 */
package com.obvoria.dmt2nsdl;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlRegistrationBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLAgentDetailResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLCommonResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLPinCodeListResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class RegistrationDMT2NSDLActivity extends BaseActivity {
    public ActivityDmt2NsdlRegistrationBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public String mobileNo;
    public DMT2NSDLPinCodeListResp pinCodeListResp;
    public PinCodeListDMT2NSDLAdapter pinCodeListAdapter;
    /**
     * Set only when a list row is tapped; onClickProceed reads the field text, not this object, so
     * typed values are sent even without a selection.
     */
    public DMT2NSDLPinCodeListResp.PinCodeInfo selectedPinCodeInfo;
    // Set when the pin code was filled from the agent detail, so no lookup is made until a full pin code is seen
    public boolean pinCodeAutoFilled = false;

    /**
     * Records the screen name, raw response body and a timestamp in IssueReportHelper's static
     * fields before routing by tag. A tag matching none of the three constants is recorded but not
     * handled. The failure and finish callbacks take no action in this screen.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int tag, int code, String response) {
            IssueReportHelper.screenName = "Registration";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (tag == Constant.GET_DMT2_NSDL_AGENT_DETAIL) {
                onAgentDetailResponse(RegistrationDMT2NSDLActivity.this, response);
            } else if (tag == Constant.GET_DMT2_NSDL_PINCODE_LIST) {
                onPinCodeListResponse(RegistrationDMT2NSDLActivity.this, response);
            } else if (tag == Constant.GET_DMT2_NSDL_REGISTER) {
                onRegisterResponse(RegistrationDMT2NSDLActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int tag, int code, String message) {

        }


        @Override
        public void onApiFinish(int tag, int code, String message) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlRegistrationBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            // May be null if the launching intent has no such extra; initView fills the mobile
            // field only when this is non-empty.
            mobileNo = getIntent().getStringExtra("mobileNo");
            apiManager = new APIManager(this);
            // The listener must be attached before the agent-detail request below, or its response
            // would not reach this screen's handlers.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Registration";
            initToolbar();
            // initView creates the pin code adapter and attaches the watchers before the
            // agent-detail request is sent, so a pre-filled pin code passes through the pin code
            // watcher and any list response finds the adapter ready.
            initView();
            initListeners();
            apiManager.getDMT2NSDLAgentDetailForAutoFill(Constant.GET_DMT2_NSDL_AGENT_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void getDMTAgentDetailResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT2 NSDL agent detail resp:", "-" + response);
            DMT2NSDLAgentDetailResp agentDetailResp = new Gson().fromJson(response, DMT2NSDLAgentDetailResp.class);
            if(agentDetailResp!=null && agentDetailResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)){
                if(Utils.isNotEmpty(agentDetailResp.getPincode())){
                    // Must be set before setText, because setText fires onTextChanged at once. For
                    // a stored "560001" the watcher sees six characters, shows the list, skips the
                    // lookup, then clears the flag. A stored code shorter than six characters
                    // leaves the flag set, so lookups stay suppressed until the text is exactly
                    // six characters long.
                    pinCodeAutoFilled = true;
                    binding.tvInEditPinCode.setText(agentDetailResp.getPincode());
                }
                if(Utils.isNotEmpty(agentDetailResp.getAddress())){
                    binding.tvInEditAddress.setText(agentDetailResp.getAddress());
                }
                if(Utils.isNotEmpty(agentDetailResp.getState())){
                    binding.tvInEditState.setText(agentDetailResp.getState());
                }
                if(Utils.isNotEmpty(agentDetailResp.getCity())){
                    binding.tvInEditCity.setText(agentDetailResp.getCity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void getDMTPinCodeListResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT2 NSDL PinCode List resp:", "-" + response);
            pinCodeListResp = new Gson().fromJson(response, DMT2NSDLPinCodeListResp.class);
            // Gson builds List fields as ArrayList by default, which the cast below relies on. A
            // non-empty result is added to the adapter without changing list visibility. An empty
            // result clears the adapter and hides the list.
            if(pinCodeListResp!=null && pinCodeListResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                if (!pinCodeListResp.listPinCodeInfo.isEmpty()) {
                    pinCodeListAdapter.addAll((ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo>) pinCodeListResp.listPinCodeInfo);
                }else{
                    pinCodeListAdapter.clearAll();
                    binding.lvPinCode.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnProceed.setOnClickListener(v -> onClickProceed());
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.yb_tbar_registration_form));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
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
            // The autofill framework exists only from Android O (API 26), so the call is limited
            // to those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            if (Utils.isNotEmpty(mobileNo)) {
                binding.tvInEditMobileNo.setText("" + mobileNo);
            }

            pinCodeListAdapter = new PinCodeListDMT2NSDLAdapter(this);
            binding.lvPinCode.setAdapter(pinCodeListAdapter);
            binding.lvPinCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Setting the pin code text below re-enters the pin code watcher: at three or
                    // more characters it shows the list and, unless pinCodeAutoFilled is set,
                    // requests a lookup for the chosen code. Hiding the list afterwards at the
                    // last step overrides that. A later list response only fills the adapter and
                    // does not make the list visible again.
                    selectedPinCodeInfo = pinCodeListAdapter.getItem(position);
                    binding.tvInEditPinCode.setText("" + selectedPinCodeInfo.Pincode);
                    binding.tvInEditState.setText("" + selectedPinCodeInfo.State);
                    binding.tvInEditCity.setText("" + selectedPinCodeInfo.City);
                    binding.lvPinCode.setVisibility(View.GONE);
                }
            });


            binding.tvInEditName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditName));

            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));

            binding.tvInEditAddress.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddress));

            binding.tvInEditState.addTextChangedListener(new GenericTextWatcher(binding.tvInEditState));

            binding.tvInEditCity.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCity));

            binding.tvInEditPinCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Refreshes the pin code error state on every change, typed or set in code.
                    Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.dmt_enter_pin_code));
                    // The threshold uses the trimmed length, but the lookup sends the untrimmed
                    // text. "56" hides the list and empties the adapter; "560" shows the list and
                    // requests matches for "560".
                    if (s.toString().trim().length() >=3) {
                        binding.lvPinCode.setVisibility(View.VISIBLE);
                        if(!pinCodeAutoFilled) {
                            apiManager.getDMT2NSDLPinCodeList(Constant.GET_DMT2_NSDL_PINCODE_LIST, s.toString());
                        }
                    } else {
                        binding.lvPinCode.setVisibility(View.GONE);
                        pinCodeListAdapter.clearAll();
                    }
                    // Cleared only when the untrimmed text is exactly six characters; until then
                    // every change skips the lookup.
                    if(pinCodeAutoFilled){
                        if(s.toString().length()==6){
                            pinCodeAutoFilled = false;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    private void onClickProceed() {
        try {

            String name = binding.tvInEditName.getText().toString().trim();
            // Shadows the mobileNo field, so the registration sends the edited field value, not
            // the one passed in the intent.
            String mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            String address = binding.tvInEditAddress.getText().toString().trim();
            String pinCode = binding.tvInEditPinCode.getText().toString().trim();
            String state = binding.tvInEditState.getText().toString().trim();
            String city = binding.tvInEditCity.getText().toString().trim();

            // The chain stops at the first failing field, so each tap shows at most one error,
            // checked in the order name, mobile, address, pin code, state, city.
            if (Utils.isEmpty(name)) {
                Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));
            } else if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                        (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1), true);
            } else if (Utils.isEmpty(address)) {
                Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.dmt_error_address));
            } else if (Utils.isEmpty(pinCode)) {
                Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.dmt_enter_pin_code));
            } else if (Utils.isEmpty(state)) {
                Utils.setErrorVisibility(binding.tvInLayState, binding.tvInEditState, getString(R.string.dmt_select_state));
            } else if (Utils.isEmpty(city)) {
                Utils.setErrorVisibility(binding.tvInLayCity, binding.tvInEditCity, getString(R.string.dmt_select_city));
            } else {
                // Reached only when all six trimmed values are non-empty; the pin code is not
                // checked against the looked-up list.
                apiManager.getDMT2NSDLRegister(Constant.GET_DMT2_NSDL_REGISTER, name, mobileNo, address, pinCode, state, city);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }


    /**
     * Each of these static helpers forwards the response to the given activity's private handler.
     * This lets the listener's tag dispatch call the handlers by activity instance.
     */
    public static void onAgentDetailResponse(RegistrationDMT2NSDLActivity registrationDMT2NSDLActivity, String response) {
        registrationDMT2NSDLActivity.getDMTAgentDetailResponseHandle(response);
    }

    public static void onPinCodeListResponse(RegistrationDMT2NSDLActivity registrationDMT2NSDLActivity, String response) {
        registrationDMT2NSDLActivity.getDMTPinCodeListResponseHandle(response);
    }

    public static void onRegisterResponse(RegistrationDMT2NSDLActivity registrationDMT2NSDLActivity, String response) {
        registrationDMT2NSDLActivity.dmtRegisterCustomerResponseHandle(response);
    }

    private void dmtRegisterCustomerResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT2 NSDL Register resp:", "-" + response);
            DMT2NSDLCommonResp dmtRegisterCustomerResp = new Gson().fromJson(response, DMT2NSDLCommonResp.class);
            if (dmtRegisterCustomerResp != null) {
                // A matching response code shows the server message with a listener that closes
                // the screen. Any other code shows the message in a failure alert. A null parse
                // result shows nothing.
                if (dmtRegisterCustomerResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(dmtRegisterCustomerResp.ResponseMessage, finishOnConfirmListener);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(dmtRegisterCustomerResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Closes the activity only when the positive button is pressed; other buttons just leave the
     * dialog's own handling.
     */
    public DialogInterface.OnClickListener finishOnConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        }
    };

    /**
     * One watcher class serves the name, mobile, address, state and city fields, telling them
     * apart by the watched view's id. The pin code field has its own watcher because it also
     * drives the lookup list.
     */
    public class GenericTextWatcher implements TextWatcher {

        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString().trim();
            // An id that matches none of the cases causes no action. The mobile case picks its
            // message by empty versus non-empty text, the same way onClickProceed does.
            switch (view.getId()) {

                case R.id.tvInEditName:
                    Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));
                    break;
                case R.id.tvInEditMobileNo:
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                            (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1));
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
    }


}
