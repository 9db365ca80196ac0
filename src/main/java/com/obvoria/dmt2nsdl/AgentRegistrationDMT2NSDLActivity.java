/*
 * Runs the DMT2 NSDL agent registration form. On start it asks the server for the agent's saved
 * details and fills the personal and residential inputs, then lets the user complete the rest and
 * submits everything through APIManager. All replies arrive through one listener, which dispatches
 * on the request code to a parser for agent details, pin code suggestions or the save result. Two
 * pin code inputs share one suggestion adapter, and the shared autoFilled flag tells their
 * watchers when text was written by code. Submit validates fields in a fixed order, stopping at
 * the first failure, and a confirmed successful save opens the login screen.
 */
package com.obvoria.dmt2nsdl;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlAgentRegistrationBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLAgentDetailResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLPinCodeListResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Activity holding the form. Its string fields mirror the inputs and are overwritten in two
 * places: on submit, with the trimmed text of each input, and when the saved agent details arrive.
 */
public class AgentRegistrationDMT2NSDLActivity extends BaseActivity {
    /**
     * Generated view binding. Every handler reaches inputs, error layouts and lists through it, so
     * onCreate assigns it before any listener or request is set up.
     */
    public ActivityDmt2NsdlAgentRegistrationBinding binding;

    public AlertMessages alertMessages;
    public APIManager apiManager;

    public DMT2NSDLPinCodeListResp pinCodeListResp;

    /**
     * One adapter backs both suggestion lists, so a lookup started from either pin code input
     * replaces what both lists hold. Only the list for the input being edited is made visible.
     */
    public PinCodeListDMT2NSDLAdapter pinCodeAdapter;

    /**
     * Last entries picked from the residential and shop suggestion lists. Picking one writes its
     * pin code, city and state into the matching inputs.
     */
    public DMT2NSDLPinCodeListResp.PinCodeInfo selectedPinCode;
    public DMT2NSDLPinCodeListResp.PinCodeInfo selectedShopPinCode;

    /**
     * Set to true just before code writes a pin code, so the pin code watchers skip the suggestion
     * request. The watchers reset it once an edit leaves exactly six characters. A written value
     * of another length leaves it set, so later typed edits of either pin code input also skip
     * requests until one reaches six characters.
     */
    public boolean autoFilled = false;
    /**
     * Trimmed copies of the form inputs, refreshed on every submit. The agent-detail reply also
     * sets the personal and residential ones before writing them into the inputs.
     */
    public String middleName = "";
    public String lastName = "";
    public String firstName = "";
    public String address = "";
    public String city = "";
    public String district = "";
    public String subDistrict = "";
    public String state = "";
    public String pinCode = "";
    public String dob = "";
    public String companyName = "";
    public String mobileNo = "";
    public String alternateMobileNo = "";
    public String emailId = "";
    public String shopAddress = "";
    public String shopSubDistrict = "";
    public String shopCity = "";
    public String shopDistrict = "";
    public String shopState = "";
    public String shopPinCode = "";
    public String panCardNo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before the try so the alert helper exists even if the steps inside it throw.
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlAgentRegistrationBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);

            apiManager = new APIManager(this);
            // Must be set before the first request below, since every reply is routed through
            // onApiListener.
            apiManager.setListner(onApiListener);

            // Tags issue reports from this screen. onApiSuccess writes the same name again with
            // each reply.
            IssueReportHelper.screenName = "Agent Registration";

            initToolbar();
            initView();
            initListeners();
            // Requested last, after all watchers are attached, so the auto-fill reply passes
            // through the pin code watcher with its autoFilled handling in place. Any exception
            // during setup is only logged, leaving the screen partly built.
            apiManager.getDMT2NSDLAgentDetailForAutoFill(Constant.GET_DMT2_NSDL_AGENT_DETAIL);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    private void initToolbar() {
        // The toolbar's back arrow runs the normal back handling, the same as the system back
        // button.
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_agent_bc_registration_form));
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
        // Both list views share this adapter; the pin code watchers decide which list is visible.
        pinCodeAdapter = new PinCodeListDMT2NSDLAdapter(this);
        binding.lvPinCode.setAdapter(pinCodeAdapter);
        binding.lvPinCodeShop.setAdapter(pinCodeAdapter);

        // Each GenericTextWatcher refreshes the error state of its own input after every edit. The
        // error text is chosen by the view-id switch in that class.
        binding.tvInEditAadharFirstName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharFirstName));
        binding.tvInEditAadharLastName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharLastName));
        binding.tvInEditCompanyName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCompanyName));
        binding.tvInEditAddress.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddress));
        binding.tvInEditCityName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCityName));
        binding.tvInEditDistrictName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDistrictName));
        binding.tvInEditSubDistrictName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditSubDistrictName));
        binding.tvInEditStateName.addTextChangedListener(new GenericTextWatcher(binding.tvInEditStateName));
        binding.tvInEditPinCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPinCode));
        binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
        binding.tvInEditAlternateMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAlternateMobileNo));
        binding.tvInEditEmailID.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEmailID));
        binding.tvInEditDOB.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDOB));
        binding.tvInEditAddressShop.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAddressShop));
        binding.tvInEditCityNameShop.addTextChangedListener(new GenericTextWatcher(binding.tvInEditCityNameShop));
        binding.tvInEditDistrictNameShop.addTextChangedListener(new GenericTextWatcher(binding.tvInEditDistrictNameShop));
        binding.tvInEditSubDistrictNameShop.addTextChangedListener(new GenericTextWatcher(binding.tvInEditSubDistrictNameShop));
        binding.tvInEditStateNameShop.addTextChangedListener(new GenericTextWatcher(binding.tvInEditStateNameShop));
        binding.tvInEditPanCardNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPanCardNo));

        // Second watcher on the residential pin code. Every change hides the shop list. Text of
        // three or more trimmed characters shows the residential list and requests matches. For
        // example, typing 5, 56, 560 makes one request, for "560", and each further digit makes
        // another. Deleting back to "56" hides the list and empties the shared adapter.
        binding.tvInEditPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the required-field error on every keystroke, before the lookup logic
                // runs.
                Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, getString(R.string.dmt_enter_pin_code));
                binding.lvPinCodeShop.setVisibility(View.GONE); // hide other spinner
                if (s.toString().trim().length() >= 3) {
                    binding.lvPinCode.setVisibility(View.VISIBLE);
                    // Text written by code skips the request, so an auto-filled or copied value
                    // starts no lookup. The list still becomes visible with whatever the shared
                    // adapter already holds.
                    if ((!autoFilled)) {
                        apiManager.getDMT2NSDLPinCodeList(Constant.GET_DMT2_NSDL_PINCODE_LIST, s.toString());
                    }
                } else {
                    binding.lvPinCode.setVisibility(View.GONE);
                    pinCodeAdapter.clearAll();
                }
                // The reset comes after the request check above, so the six-character auto-filled
                // edit itself never triggers a lookup.
                if(autoFilled){
                    if(s.toString().length() == 6){
                        autoFilled = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Mirror of the residential watcher for the shop pin code, hiding the residential list
        // instead. It reads and resets the same autoFilled flag, which onSameAddressToggled sets
        // before copying the pin code here.
        binding.tvInEditPinCodeShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Utils.setErrorVisibility(binding.tvInLayPinCodeShop, binding.tvInEditPinCodeShop, getString(R.string.dmt_enter_pin_code));
                binding.lvPinCode.setVisibility(View.GONE); // hide other spinner
                if (s.toString().trim().length() >= 3) {
                    binding.lvPinCodeShop.setVisibility(View.VISIBLE);
                    if ((!autoFilled)) {
                        apiManager.getDMT2NSDLPinCodeList(Constant.GET_DMT2_NSDL_PINCODE_LIST, s.toString());
                    }
                } else {
                    binding.lvPinCodeShop.setVisibility(View.GONE);
                    pinCodeAdapter.clearAll();
                }
                if(autoFilled){
                    if(s.toString().length() == 6){
                        autoFilled = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Picking a suggestion copies its pin code, city and state into the residential inputs.
        // District and sub-district are left to the user.
        binding.lvPinCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPinCode = pinCodeAdapter.getItem(position);
                // This setText fires the pin code watcher again. With autoFilled false, that
                // watcher makes the list visible and requests matches for the chosen code, so
                // hiding the list has to come after this call.
                binding.tvInEditPinCode.setText("" + selectedPinCode.Pincode);
                binding.tvInEditCityName.setText("" + selectedPinCode.City);
                binding.tvInEditStateName.setText("" + selectedPinCode.State);
                binding.lvPinCode.setVisibility(View.GONE);
            }
        });

        binding.lvPinCodeShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same as the residential pick, but writing into the shop inputs. The hide again
                // follows setText because the shop watcher shows the list again.
                selectedShopPinCode = pinCodeAdapter.getItem(position);
                binding.tvInEditPinCodeShop.setText("" + selectedShopPinCode.Pincode);
                binding.tvInEditCityNameShop.setText("" + selectedShopPinCode.City);
                binding.tvInEditStateNameShop.setText("" + selectedShopPinCode.State);
                binding.lvPinCodeShop.setVisibility(View.GONE);
            }
        });
    }


    private void initListeners() {
        try {
            // The checkbox copies or clears the shop address, tapping the DOB input opens a date
            // picker, and submit runs validation. Failures while attaching these listeners are
            // logged and recorded with Crashlytics.
            binding.cbSameShopAddress.setOnCheckedChangeListener(this::onSameAddressToggled);
            binding.tvInEditDOB.setOnClickListener((View view) -> showDatePickerDialog(binding.tvInEditDOB));
            binding.btnSubmit.setOnClickListener((View view) -> onClickSubmit());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.recordException(e);
        }
    }

    private void onClickSubmit() {
        try {

            // Reads every input fresh on each submit, trimmed, so the values sent are what is on
            // screen, not leftovers from auto-fill.
            firstName = binding.tvInEditAadharFirstName.getText().toString().trim();
            middleName = binding.tvInEditAadharMiddleName.getText().toString().trim();
            lastName = binding.tvInEditAadharLastName.getText().toString().trim();
            companyName = binding.tvInEditCompanyName.getText().toString().trim();
            address = binding.tvInEditAddress.getText().toString().trim();
            city = binding.tvInEditCityName.getText().toString().trim();
            district = binding.tvInEditDistrictName.getText().toString().trim();
            subDistrict = binding.tvInEditSubDistrictName.getText().toString().trim();
            state = binding.tvInEditStateName.getText().toString().trim();
            pinCode = binding.tvInEditPinCode.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            alternateMobileNo = binding.tvInEditAlternateMobileNo.getText().toString().trim();
            emailId = binding.tvInEditEmailID.getText().toString().trim();
            dob = binding.tvInEditDOB.getText().toString().trim();
            shopAddress = binding.tvInEditAddressShop.getText().toString().trim();
            shopCity = binding.tvInEditCityNameShop.getText().toString().trim();
            shopDistrict =  binding.tvInEditDistrictNameShop.getText().toString().trim();
            shopSubDistrict =  binding.tvInEditSubDistrictNameShop.getText().toString().trim();
            shopState =  binding.tvInEditStateNameShop.getText().toString().trim();
            shopPinCode =  binding.tvInEditPinCodeShop.getText().toString().trim();
            panCardNo =  binding.tvInEditPanCardNo.getText().toString().trim();

            // Checks run in a fixed order and only the first failing field gets an error, so
            // fixing one field and submitting again reveals the next. For example, empty first and
            // last names show only the first-name error. Middle name is the one personal field not
            // checked.
            if (Utils.isEmpty(firstName)) {
                Utils.setErrorVisibility(binding.tvInLayAadharFirstName, binding.tvInEditAadharFirstName, getString(R.string.ekyc_error_firstname));
            } else if (Utils.isEmpty(lastName)) {
                Utils.setErrorVisibility(binding.tvInLayAadharLastName, binding.tvInEditAadharLastName, getString(R.string.ekyc_error_lastname));
            }  else if (Utils.isEmpty(companyName)) {
                Utils.setErrorVisibility(binding.tvInLayCompanyName, binding.tvInEditCompanyName, getString(R.string.ekyc_error_companyname));
            } else if (Utils.isEmpty(address)) {
                Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.ekyc_error_address));
            } else if (Utils.isEmpty(pinCode) || pinCode.length() != 6) {
                Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode, Utils.isEmpty(pinCode) ? getString(R.string.ekyc_error_pincode1) : getString(R.string.ekyc_error_pincode2), true);
            } else if (Utils.isEmpty(state)) {
                Utils.setErrorVisibility(binding.tvInLayStateName, binding.tvInEditStateName, getString(R.string.ekyc_error_state));
            } else if (Utils.isEmpty(city)) {
                Utils.setErrorVisibility(binding.tvInLayCityName, binding.tvInEditCityName, getString(R.string.ekyc_error_city));
            } else if (Utils.isEmpty(district)) {
                Utils.setErrorVisibility(binding.tvInLayDistrictName, binding.tvInEditDistrictName, getString(R.string.ekyc_error_district));
            } else if (Utils.isEmpty(subDistrict)) {
                Utils.setErrorVisibility(binding.tvInLaySubDistrictName, binding.tvInEditSubDistrictName, getString(R.string.ekyc_error_sub_district));
            } else if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isEmpty(mobileNo) ? getString(R.string.ekyc_error_mobile1) : getString(R.string.ekyc_error_mobile2), true);
            } else if (Utils.isEmpty(alternateMobileNo)) {
                Utils.setErrorVisibility(binding.tvInLayAlternateMobileNo, binding.tvInEditAlternateMobileNo, getString(R.string.ekyc_error_alternate_mobile));
            } else if (Utils.isEmpty(emailId) || !Utils.isValidEmailAddress(emailId)) {
                Utils.setErrorVisibility(binding.tvInLayEmailID, binding.tvInEditEmailID, Utils.isEmpty(emailId) ? getString(R.string.ekyc_error_emailid) : getString(R.string.ekyc_error_emaild2), true);
            } else if (Utils.isEmpty(dob)) {
                Utils.setErrorVisibility(binding.tvInLayDOB, binding.tvInEditDOB, getString(R.string.ekyc_error_dob));
            } else if (Utils.isEmpty(shopAddress)) {
                Utils.setErrorVisibility(binding.tvInLayAddressShop, binding.tvInEditAddressShop, getString(R.string.ekyc_error_address_shop));
            } else if (Utils.isEmpty(shopPinCode) || shopPinCode.length() != 6) {
                Utils.setErrorVisibility(binding.tvInLayPinCodeShop, binding.tvInEditPinCodeShop, Utils.isEmpty(shopPinCode) ? getString(R.string.ekyc_error_pincode1_shop) : getString(R.string.ekyc_error_pincode2_shop), true);
            } else if (Utils.isEmpty(shopState)) {
                Utils.setErrorVisibility(binding.tvInLayStateNameShop, binding.tvInEditStateNameShop, getString(R.string.ekyc_error_state_shop));
            } else if (Utils.isEmpty(shopCity)) {
                Utils.setErrorVisibility(binding.tvInLayCityNameShop, binding.tvInEditCityNameShop, getString(R.string.ekyc_error_city_shop));
            } else if (Utils.isEmpty(shopDistrict)) {
                Utils.setErrorVisibility(binding.tvInLayDistrictNameShop, binding.tvInEditDistrictNameShop, getString(R.string.ekyc_error_district_shop));
            } else if (Utils.isEmpty(shopSubDistrict)) {
                Utils.setErrorVisibility(binding.tvInLaySubDistrictNameShop, binding.tvInEditSubDistrictNameShop, getString(R.string.ekyc_error_sub_district_shop));
            }else if (Utils.isEmpty(panCardNo) || panCardNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, Utils.isEmpty(panCardNo) ? getString(R.string.ekyc_error_pancard1) : getString(R.string.ekyc_error_pancard2), true);
            } else {
                // date format convert
                String agentdob = Utils.convertYYYYMMDDDateFormat(binding.tvInEditDOB.getText().toString().trim());
                // Reached only when every check passes. The DOB sent is the converted agentdob,
                // not the dd/MM/yyyy text kept in dob. The reply returns through onApiSuccess to
                // saveAgentRegistrationDataResponseHandle.
                apiManager.saveDMT2NSDLAgentRegistrationData(Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_DATA,
                        firstName, middleName, lastName, companyName, address, pinCode, state, city, district,
                        subDistrict, mobileNo, alternateMobileNo, emailId, agentdob, shopAddress, shopPinCode,
                        shopState, shopCity, shopDistrict, shopSubDistrict, panCardNo);
            }

        } catch (Exception e) {
            // Any exception while reading or sending is shown to the user as its message.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }




    /**
     * Single callback for every request of this screen; the request code picks the handler.
     * Successful replies with other request codes are ignored.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String message) {
            // Stores the raw reply and its arrival time in IssueReportHelper's static fields
            // before handing the reply on.
            IssueReportHelper.screenName = "Agent Registration";
            IssueReportHelper.responseBody = message;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.GET_DMT2_NSDL_AGENT_DETAIL) {
                onAgentDetailResponse(AgentRegistrationDMT2NSDLActivity.this, message);
            } else if (requestCode == Constant.GET_DMT2_NSDL_PINCODE_LIST) {
                onPinCodeListResponse(AgentRegistrationDMT2NSDLActivity.this, message);
            } else if (requestCode == Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_DATA) {
                onSaveRegistrationResponse(AgentRegistrationDMT2NSDLActivity.this, message);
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
     * Static entry points that forward to the private handlers of the given activity instance.
     */
    public static void onDateSelected(AgentRegistrationDMT2NSDLActivity activity, String date, EditText editText) {
        activity.setSelectedDate(date, editText);
    }

    public static void onAgentDetailResponse(AgentRegistrationDMT2NSDLActivity activity, String message) {
        activity.getDMTAgentDetailResponseHandle(message);
    }

    public static void onPinCodeListResponse(AgentRegistrationDMT2NSDLActivity activity, String message) {
        activity.getDMTPinCodeListResponseHandle(message);
    }

    public static void onSaveRegistrationResponse(AgentRegistrationDMT2NSDLActivity activity, String message) {
        activity.saveAgentRegistrationDataResponseHandle(message);
    }

    private void getDMTAgentDetailResponseHandle(String message) {
        try {
            Debug.e("onSuccess DMT2 NSDL agent detail resp:", "-" + message);
            // parse value into resp class
            Gson gson = new Gson();
            // Gson maps the JSON onto DMT2NSDLAgentDetailResp. A null parse result leaves the form
            // untouched.
            DMT2NSDLAgentDetailResp resp = gson.fromJson(message, DMT2NSDLAgentDetailResp.class);
            if (resp != null) {
                // Only a reply whose code equals Constant.RESPONSE_CODE, ignoring case, fills the
                // form; other codes leave it as it is. A null code throws, and the catch shows the
                // exception message.
                if (resp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    //  autoFill user data
                    firstName = Utils.isNotEmpty(resp.getFirstName()) ? resp.getFirstName() : "";
                    // Each value falls back to an empty string when Utils.isNotEmpty rejects it,
                    // so the inputs receive "" rather than the raw value.
                    middleName = Utils.isNotEmpty(resp.getMiddleName()) ? resp.getMiddleName() : "";
                    lastName = Utils.isNotEmpty(resp.getLastName()) ? resp.getLastName() : "";
                    companyName = Utils.isNotEmpty(resp.getCompanyName()) ? resp.getCompanyName() : "";
                    address = Utils.isNotEmpty(resp.getAddress()) ? resp.getAddress() : "";
                    pinCode = Utils.isNotEmpty(resp.getPincode()) ? resp.getPincode() : "";
                    state = Utils.isNotEmpty(resp.getState()) ? resp.getState() : "";
                    city = Utils.isNotEmpty(resp.getCity()) ? resp.getCity() : "";
                    district = Utils.isNotEmpty(resp.getDistrict()) ? resp.getDistrict() : "";
                    subDistrict =Utils.isNotEmpty(resp.getSubDistrict()) ? resp.getSubDistrict() : "";
                    mobileNo = Utils.isNotEmpty(resp.getMobileNumber()) ? resp.getMobileNumber() : "";
                    alternateMobileNo = Utils.isNotEmpty(resp.getAlternateMobileNumber()) ? resp.getAlternateMobileNumber() : "";
                    emailId = Utils.isNotEmpty(resp.getEmailID()) ? resp.getEmailID() : "";
                    panCardNo =Utils.isNotEmpty(resp.getPancard()) ? resp.getPancard() : "";


                    // Only personal and residential inputs are filled; DOB and all shop inputs
                    // stay for the user. Each setText also fires that input's watcher, refreshing
                    // its error state.
                    binding.tvInEditAadharFirstName.setText(firstName);
                    binding.tvInEditAadharMiddleName.setText(middleName);
                    binding.tvInEditAadharLastName.setText(lastName);
                    binding.tvInEditCompanyName.setText(companyName);
                    binding.tvInEditAddress.setText(address);
                    // Set right before the pin code is written so its watcher skips the suggestion
                    // request. A six-character pin code resets the flag during that same setText.
                    autoFilled = true;
                    binding.tvInEditPinCode.setText(pinCode);
                    binding.tvInEditStateName.setText(state);
                    binding.tvInEditCityName.setText(city);
                    binding.tvInEditDistrictName.setText(district);
                    binding.tvInEditSubDistrictName.setText(subDistrict);
                    binding.tvInEditMobileNo.setText(mobileNo);
                    binding.tvInEditAlternateMobileNo.setText(alternateMobileNo);
                    binding.tvInEditEmailID.setText(emailId);
                    binding.tvInEditPanCardNo.setText(panCardNo);
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void getDMTPinCodeListResponseHandle(String message) {
        try {
            Debug.e("onSuccess DMT2 NSDL PinCode List resp:", "-" + message);
            //   parse data to resp class
            Gson gson = new Gson();
            // The parsed reply is kept in pinCodeListResp. Only a matching response code changes
            // the adapter.
            pinCodeListResp = gson.fromJson(message, DMT2NSDLPinCodeListResp.class);
            if (pinCodeListResp != null) {
                if (pinCodeListResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // Matches go to the shared adapter, which feeds whichever list the last edited
                    // pin code input made visible. The cast requires the parsed list to be an
                    // ArrayList. A null list throws, and the catch shows the error.
                    if(!pinCodeListResp.listPinCodeInfo.isEmpty()){
                        pinCodeAdapter.addAll((ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo>) pinCodeListResp.listPinCodeInfo);
                    }else{
                        // No matches empties the adapter and hides both lists, so no stale
                        // suggestions remain on screen.
                        pinCodeAdapter.clearAll();
                        binding.lvPinCode.setVisibility(View.GONE);
                        binding.lvPinCodeShop.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void saveAgentRegistrationDataResponseHandle(String message) {
        try {
            Debug.e("onSuccess DMT2 NSDL save agent Data resp:", "-" + message);

            // Parsed as plain JSON rather than a response class. A missing ResponseCode or
            // ResponseMessage key makes getString throw, and the catch shows the exception
            // message.
            JSONObject jsonObject = new JSONObject(message);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                String msg = jsonObject.getString("ResponseMessage");
                // Success shows the server message, and loginRedirectListener opens the login
                // screen once the dialog is confirmed.
                alertMessages.showCustomSuccessMessage(msg, loginRedirectListener);
            } else {
                String msg = jsonObject.getString("ResponseMessage");
                // Failure shows the code and message joined by a space: code "1" with message
                // "Failed" appears as "1 Failed".
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(responseCode + " " + msg, false);
            }

        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    private void showDatePickerDialog(EditText editText) {
        try {
            // Default the picker to the entered date, or to today; today is also the latest selectable date
            Calendar currentDate = Calendar.getInstance();
            // Today is kept in its own Calendar as the upper limit, because selectDate may be
            // moved to the entered date.
            Calendar selectDate = Calendar.getInstance();

            // The English locale keeps parsing of dd/MM/yyyy independent of the device language.
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            if (Utils.isNotEmpty(editText.getText().toString().trim())) {
                // Existing text must be dd/MM/yyyy, as the picker below writes it. Text that does
                // not parse throws ParseException, and the catch shows it instead of opening the
                // dialog. For "05/03/1990" the picker opens on 5 March 1990.
                selectDate.setTime(sdf.parse(editText.getText().toString()));
            }
            int year = selectDate.get(Calendar.YEAR);
            // Calendar months are zero-based, as DatePickerDialog expects, so March passes as 2
            // with no adjustment.
            int month = selectDate.get(Calendar.MONTH);
            int day = selectDate.get(Calendar.DAY_OF_MONTH);
            // Launch Date Picker Dialog
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(
                                DatePicker view, int selectedyear,
                                int selectedmonth, int selectedday) {
                            Calendar c = Calendar.getInstance();
                            // The picker's zero-based month goes straight into Calendar.set. The
                            // formatted text, such as 05/03/1990, is what this method parses next
                            // time and what submit converts.
                            c.set(selectedyear, selectedmonth, selectedday);
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                            String displayStartDate = dateFormatter.format(c.getTime());
                            setSelectedDate(displayStartDate, editText);
                        }
                    }, year, month, day);
            // Blocks dates after today; earlier dates have no limit.
            dialog.getDatePicker().setMaxDate(currentDate.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            alertMessages.showCustomErrorMessage(e.getMessage());
        }
    }

    public DialogInterface.OnClickListener loginRedirectListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button navigates. finish removes this screen, so back does not
            // return to the submitted form.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                try {
                    Intent intent = new Intent(AgentRegistrationDMT2NSDLActivity.this, LoginDMT2NSDLActivity.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                }
            }
        }
    };


    /**
     * Refreshes an input's required-field error after each edit, choosing the layout and message
     * by the watched view's id. Ids with no case, such as the pin code inputs, do nothing here;
     * those inputs have their own watchers.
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
            try {
                editable.toString();
                // Case ids must match the views passed in initView. A watched view whose id is
                // missing here gets no error refresh from this class.
                switch (view.getId()) {
                    case R.id.tvInEditAadharFirstName:
                        Utils.setErrorVisibility(binding.tvInLayAadharFirstName, binding.tvInEditAadharFirstName, getString(R.string.ekyc_error_firstname));
                        break;

                    case R.id.tvInEditAadharMiddleName:
                        Utils.setErrorVisibility(binding.tvInLayAadharMiddleName, binding.tvInEditAadharMiddleName, getString(R.string.ekyc_error_middlename));
                        break;

                    case R.id.tvInEditAadharLastName:
                        Utils.setErrorVisibility(binding.tvInLayAadharLastName, binding.tvInEditAadharLastName, getString(R.string.ekyc_error_lastname));
                        break;

                    case R.id.tvInEditMobileNo:
                        // Edits pass only the empty-field message for mobile number; the length
                        // message is passed only at submit. PAN below works the same way.
                        Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, getString(R.string.ekyc_error_mobile1));
                        break;

                    case R.id.tvInEditCompanyName:
                        Utils.setErrorVisibility(binding.tvInLayCompanyName, binding.tvInEditCompanyName, getString(R.string.ekyc_error_companyname));
                        break;

                    case R.id.tvInEditAddress:
                        Utils.setErrorVisibility(binding.tvInLayAddress, binding.tvInEditAddress, getString(R.string.ekyc_error_address));
                        break;

                    case R.id.tvInEditCityName:
                        Utils.setErrorVisibility(binding.tvInLayCityName, binding.tvInEditCityName, getString(R.string.ekyc_error_city));
                        break;

                    case R.id.tvInEditDistrictName:
                        Utils.setErrorVisibility(binding.tvInLayDistrictName, binding.tvInEditDistrictName, getString(R.string.ekyc_error_district));
                        break;

                    case R.id.tvInEditSubDistrictName:
                        Utils.setErrorVisibility(binding.tvInLaySubDistrictName, binding.tvInEditSubDistrictName, getString(R.string.ekyc_error_sub_district));
                        break;
                    case R.id.tvInEditStateName:
                        Utils.setErrorVisibility(binding.tvInLayStateName, binding.tvInEditStateName, getString(R.string.ekyc_error_state));
                        break;

                    case R.id.tvInEditAlternateMobileNo:
                        Utils.setErrorVisibility(binding.tvInLayAlternateMobileNo, binding.tvInEditAlternateMobileNo, getString(R.string.ekyc_error_alternate_mobile));
                        break;

                    case R.id.tvInEditEmailID:
                        Utils.setErrorVisibility(binding.tvInLayEmailID, binding.tvInEditEmailID, getString(R.string.ekyc_error_emailid));
                        break;

                    // Fires when the date picker writes the DOB, as well as on any other change to
                    // that input.
                    case R.id.tvInEditDOB:
                        Utils.setErrorVisibility(binding.tvInLayDOB, binding.tvInEditDOB, getString(R.string.ekyc_error_dob));
                        break;

                    case R.id.tvInEditAddressShop:
                        Utils.setErrorVisibility(binding.tvInLayAddressShop, binding.tvInEditAddressShop, getString(R.string.ekyc_error_address_shop));
                        break;

                    case R.id.tvInEditStateNameShop:
                        Utils.setErrorVisibility(binding.tvInLayStateNameShop, binding.tvInEditStateNameShop, getString(R.string.ekyc_error_state_shop));
                        break;

                    case R.id.tvInEditCityNameShop:
                        Utils.setErrorVisibility(binding.tvInLayCityNameShop, binding.tvInEditCityNameShop, getString(R.string.ekyc_error_city_shop));
                        break;

                    case R.id.tvInEditDistrictNameShop:
                        Utils.setErrorVisibility(binding.tvInLayDistrictNameShop, binding.tvInEditDistrictNameShop, getString(R.string.ekyc_error_district_shop));
                        break;

                    case R.id.tvInEditSubDistrictNameShop:
                        Utils.setErrorVisibility(binding.tvInLaySubDistrictNameShop, binding.tvInEditSubDistrictNameShop, getString(R.string.ekyc_error_sub_district_shop));
                        break;

                    case R.id.tvInEditPanCardNo:
                        Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, getString(R.string.ekyc_error_pancard1));
                        break;
                }
            } catch (Exception e) {
                Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                alertMessages.showCustomErrorMessage(e.getMessage());
            }
        }
    }

    /**
     * Writes the picked date; the DOB watcher then refreshes that input's error.
     */
    private void setSelectedDate(String date, EditText editText) {
        editText.setText(date);
    }

    /**
     * Checked copies the residential address into the shop inputs; unchecked empties all six shop
     * inputs. The copy is a snapshot, so later edits to the residential address are not carried
     * over while the box stays checked.
     */
    public void onSameAddressToggled(CompoundButton buttonView, boolean isChecked) {
        try {
            if (isChecked) {
                // Copy the residential address into the shop address fields
                binding.tvInEditAddressShop.setText(binding.tvInEditAddress.getText().toString().trim());
                binding.tvInEditCityNameShop.setText(binding.tvInEditCityName.getText().toString().trim());
                binding.tvInEditDistrictNameShop.setText(binding.tvInEditDistrictName.getText().toString().trim());
                binding.tvInEditSubDistrictNameShop.setText(binding.tvInEditSubDistrictName.getText().toString().trim());
                binding.tvInEditStateNameShop.setText(binding.tvInEditStateName.getText().toString().trim());
                // Set before the shop pin code is written so the copy starts no lookup. A
                // six-character residential pin code resets the flag during that setText; any
                // other length leaves it set.
                autoFilled = true;
                binding.tvInEditPinCodeShop.setText(binding.tvInEditPinCode.getText().toString().trim());
            } else {
                // clear all shop address details.
                binding.tvInEditAddressShop.setText("");
                binding.tvInEditCityNameShop.setText("");
                binding.tvInEditDistrictNameShop.setText("");
                binding.tvInEditSubDistrictNameShop.setText("");
                binding.tvInEditStateNameShop.setText("");
                // An empty shop pin code runs the shop watcher's short-text branch, hiding the
                // shop list and emptying the shared adapter.
                binding.tvInEditPinCodeShop.setText("");
            }
        } catch (Exception e) {
            // Errors here are only logged; the checkbox keeps its new state.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

}
