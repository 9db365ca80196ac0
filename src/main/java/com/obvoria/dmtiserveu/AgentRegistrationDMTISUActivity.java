/*
 * Runs an agent registration form: on start it asks the server for the agent's saved details to
 * prefill the agent's own fields, and on submit it checks the fields and sends the whole form.
 * Server replies arrive through the single onApiListener, which dispatches on the action code to
 * one of three response handlers. Both pin code fields feed the same suggestion adapter: three or
 * more characters request matching pin codes, and tapping a suggestion fills pin, city and state.
 * The shared pinCodeLookupSuppressed flag is raised around pin text the code writes itself, so
 * that writing it starts no lookup. A successful registration opens LoginDMTISUActivity and closes
 * this screen.
 */
package com.obvoria.dmtiserveu;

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
import com.obvoria.databinding.ActivityDmtIsuAgentRegistrationBinding;
import com.obvoria.dmtiserveu.resp.DMTISUAgentDetailResp;
import com.obvoria.dmtiserveu.resp.DMTISUPinCodeListResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Form values live in two places, the views and the String fields below; the views are what
 * submission reads, and every network result reaches this activity through onApiListener, which is
 * handed to APIManager in onCreate.
 */
public class AgentRegistrationDMTISUActivity extends BaseActivity{

    public ActivityDmtIsuAgentRegistrationBinding binding;
    public APIManager apiManager;

    /**
     * Holds the last parsed pin list reply; it is replaced on every reply that parses, including
     * ones whose response code does not match.
     */
    public DMTISUPinCodeListResp pinCodeListResp;
    /**
     * One adapter instance backs both the agent and the shop suggestion list, so a reply to either
     * field's lookup changes what both lists hold; visibility alone decides which list the user
     * sees.
     */
    public PinCodeListDMTISUAdapter pinCodeAdapter;
    /**
     * Set from the adapter when a suggestion is tapped in the agent or shop list respectively;
     * each keeps the last tapped entry even if the pin text is edited afterwards.
     */
    public DMTISUPinCodeListResp.PinCodeInfo selectedPinCodeInfo, selectedShopPinCodeInfo;
    public AlertMessages alertMessages;

    /**
     * Shared by both pin fields. While true, a pin field change does not start a server lookup.
     * That keeps text the code sets itself (autofill, copying the agent address) from opening a
     * suggestion request. It is cleared when a pin field's untrimmed text is exactly 6
     * characters long, and right after autofill sets the agent pin or the shop pin is copied.
     */
    public boolean pinCodeLookupSuppressed = false;

    /**
     * Trimmed copies of the form values. onClickSubmit reloads every one from its view before
     * checking, so edits made on screen after autofill win; autofill writes only the agent fields
     * and leaves date of birth and all shop fields untouched.
     */
    public String
             middleName = "",
             lastName = "",
             firstName = "",
             address = "",
             city = "",
             district = "",
             subDistrict = "",
             state = "",
             pinCode = "",
             dateOfBirth = "",
             companyName = "",
             mobileNumber = "",
             alternateMobileNumber = "",
             emailId = "",
             shopAddress = "",
             shopSubDistrict = "",
             shopCity = "",
             shopDistrict = "",
             shopState = "",
             shopPinCode = "",
             panCardNumber = "";

    /**
     * Sets up the screen in a fixed order: binding and API manager, then toolbar, suggestion lists
     * and watchers, click listeners, and last the autofill request, so every view and watcher the
     * reply writes into already exists. An exception during setup is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before the try so it exists even when the setup below throws, since the
        // handlers' catch blocks show errors through it.
        alertMessages = new AlertMessages(this);
        try
        {
            binding = ActivityDmtIsuAgentRegistrationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(AgentRegistrationDMTISUActivity.this);
            // Attached before the first request below, so replies reach the dispatch in
            // onApiListener.
            apiManager.setListner(onApiListener);

            // IssueReportHelper fields are static and shared beyond this screen, so the name is
            // set here and again on each successful reply.
            IssueReportHelper.screenName = "Agent Registration";

            initToolbar();
            initView();
            initListeners();

            // The reply comes back through onApiSuccess with this action code and is handled by
            // getDMTISUAgentDetailResponseHandle.
            apiManager.getDMTISUAgentDetailForAutoFill(Constant.GET_DMT_ISU_AGENT_DETAIL);

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Puts the form title on the toolbar and makes its up arrow behave like the back button.
     */
    private void initToolbar()
    {
        String title = getString(R.string.dmt_agent_bc_registration_form);
        binding.includeViewToolbar.toolbar.setTitle(title);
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
     * Binds both suggestion lists to one adapter and registers the watchers; the pin fields get
     * their own anonymous watchers, which start suggestion lookups.
     */
    private void initView()
    {
        pinCodeAdapter = new PinCodeListDMTISUAdapter(AgentRegistrationDMTISUActivity.this);
        binding.lvPinCode.setAdapter(pinCodeAdapter);
        // Same adapter on both lists; each pin watcher hides the other field's list on every
        // change, so typing in one field never leaves both lists showing.
        binding.lvPinCodeShop.setAdapter(pinCodeAdapter);

        // Each of these refreshes its field's error display after every edit, including edits the
        // code makes through setText during autofill and the same-address copy.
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


        // Suggestion watcher for the agent pin. It also runs inside setText calls on this field,
        // so autofill raises pinCodeLookupSuppressed around its write here, while a tapped
        // suggestion writing here is not suppressed.
        binding.tvInEditPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence,
                                          int start,
                                          int count,
                                          int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence sequence,
                                      int start,
                                      int before,
                                      int count)
            {

                // Re-evaluates the pin error on every change, before the length check below.
                Utils.setErrorVisibility(binding.tvInLayPinCode, binding.tvInEditPinCode,
                        getString(R.string.dmt_enter_pin_code));

                // Hides the shop list so only this field's suggestions can show.
                binding.lvPinCodeShop.setVisibility(View.GONE);

                // Three trimmed characters are the threshold: "12" hides and empties the list,
                // "123" shows it and, unless suppressed, sends the untrimmed text as the query.
                if (sequence.toString().trim().length() >= 3)
                {
                    binding.lvPinCode.setVisibility(View.VISIBLE);
                    // While suppressed the list is still made visible with whatever the shared
                    // adapter already holds; only the request is skipped.
                    if (!pinCodeLookupSuppressed) {
                        apiManager.getDMTISUPinCodeList(Constant.GET_DMT_ISU_PINCODE_LIST, sequence.toString());
                    }
                }
                else {
                    // Clearing the shared adapter also empties the shop list's data, since both
                    // lists use it.
                    binding.lvPinCode.setVisibility(View.GONE);
                    pinCodeAdapter.clearAll();
                }

                // For example, autofill writing "123456" clears the flag here inside setText, one
                // step before the handler clears it itself; a 5-character value leaves it to the
                // handler.
                if (pinCodeLookupSuppressed && sequence.toString().length() == 6) {
                    pinCodeLookupSuppressed = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // Mirror of the agent pin watcher for the shop pin, with the same three-character
        // threshold and suppression check, but it shows the shop list and hides the agent list.
        // The same-address checkbox writes this field inside a suppressed window.
        binding.tvInEditPinCodeShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence,
                                          int start,
                                          int count,
                                          int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence sequence,
                                      int start,
                                      int before,
                                      int count)
            {

                Utils.setErrorVisibility(binding.tvInLayPinCodeShop, binding.tvInEditPinCodeShop,
                        getString(R.string.dmt_enter_pin_code));

                binding.lvPinCode.setVisibility(View.GONE);

                if (sequence.toString().trim().length() >= 3)
                {
                    binding.lvPinCodeShop.setVisibility(View.VISIBLE);
                    if (!pinCodeLookupSuppressed) {
                        apiManager.getDMTISUPinCodeList(Constant.GET_DMT_ISU_PINCODE_LIST, sequence.toString());
                    }
                }
                else {
                    binding.lvPinCodeShop.setVisibility(View.GONE);
                    // Clearing here empties the agent list's data too, because the adapter is
                    // shared.
                    pinCodeAdapter.clearAll();
                }

                if (pinCodeLookupSuppressed && sequence.toString().length() == 6) {
                    pinCodeLookupSuppressed = false;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        // Fills pin, city and state from the tapped suggestion; district and sub-district are left
        // to the user.
        binding.lvPinCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view,
                                    int i,
                                    long l) {

                // Position i indexes the shared adapter, which holds the latest reply whichever
                // field asked for it.
                selectedPinCodeInfo = pinCodeAdapter.getItem(i);
                // This setText re-enters the agent pin watcher without suppression, so the chosen
                // pin is sent as a new lookup and the list is made visible again.
                binding.tvInEditPinCode.setText("" + selectedPinCodeInfo.Pincode);
                binding.tvInEditCityName.setText("" + selectedPinCodeInfo.City);
                binding.tvInEditStateName.setText("" + selectedPinCodeInfo.State);

                // Must stay after the setText above: the watcher it triggers shows the list again,
                // and this hide is what closes it after a choice. The new lookup's reply still
                // fills the adapter while the list stays hidden.
                binding.lvPinCode.setVisibility(View.GONE);
            }
        });

        // Same flow for the shop list, writing the shop fields and selectedShopPinCodeInfo; its
        // pin setText likewise re-enters the shop watcher, which is why the hide comes last.
        binding.lvPinCodeShop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view,
                                    int i,
                                    long l) {

                selectedShopPinCodeInfo = pinCodeAdapter.getItem(i);
                binding.tvInEditPinCodeShop.setText("" + selectedShopPinCodeInfo.Pincode);
                binding.tvInEditCityNameShop.setText("" + selectedShopPinCodeInfo.City);
                binding.tvInEditStateNameShop.setText("" + selectedShopPinCodeInfo.State);

                binding.lvPinCodeShop.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Wires the same-address checkbox, the date of birth picker and submit. Failures while wiring
     * are logged and recorded in Crashlytics rather than shown.
     */
    private void initListeners()
    {
        try
        {
            // Toggling the box runs the copy or the clear at once, through
            // onSameShopAddressChanged.
            binding.cbSameShopAddress.setOnCheckedChangeListener(this::onSameShopAddressChanged);

            // The date field opens a picker on click; the picker writes dd/MM/yyyy text into it.
            binding.tvInEditDOB.setOnClickListener(view -> showDatePickerDialog(binding.tvInEditDOB));

            binding.btnSubmit.setOnClickListener(view -> onClickSubmit());

        }catch (Exception e)
        {
            Debug.e("call Exception","Exception Msg:"+e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reads every field into the String fields, then checks them in a fixed if/else chain that
     * marks only the first failing field, so the user sees one error per tap. The request is sent
     * only when every check passes. Middle name is read and sent but never checked, and any
     * exception is shown as an error message.
     */
    private void onClickSubmit()
    {
        try {
            // All values are trimmed before the checks, so lengths below count trimmed text: "
            // 123456 " becomes "123456" and passes the six-character pin check.
            firstName= binding.tvInEditAadharFirstName.getText().toString().trim();
            middleName = binding.tvInEditAadharMiddleName.getText().toString().trim();
            lastName = binding.tvInEditAadharLastName.getText().toString().trim();
            companyName = binding.tvInEditCompanyName.getText().toString().trim();
            address = binding.tvInEditAddress.getText().toString().trim();

            city = binding.tvInEditCityName.getText().toString().trim();
            district = binding.tvInEditDistrictName.getText().toString().trim();
            subDistrict = binding.tvInEditSubDistrictName.getText().toString().trim();

            state = binding.tvInEditStateName.getText().toString().trim();
            pinCode = binding.tvInEditPinCode.getText().toString().trim();
            mobileNumber = binding.tvInEditMobileNo.getText().toString().trim();
            alternateMobileNumber = binding.tvInEditAlternateMobileNo.getText().toString().trim();

            emailId = binding.tvInEditEmailID.getText().toString().trim();
            dateOfBirth = binding.tvInEditDOB.getText().toString().trim();

            shopAddress = binding.tvInEditAddressShop.getText().toString().trim();
            shopCity = binding.tvInEditCityNameShop.getText().toString().trim();
            shopDistrict = binding.tvInEditDistrictNameShop.getText().toString().trim();
            shopSubDistrict = binding.tvInEditSubDistrictNameShop.getText().toString().trim();

            shopState = binding.tvInEditStateNameShop.getText().toString().trim();
            shopPinCode = binding.tvInEditPinCodeShop.getText().toString().trim();

            panCardNumber = binding.tvInEditPanCardNo.getText().toString().trim();

            // Order of checks: names, company, agent address block, mobile numbers, email, date of
            // birth, shop address block, then PAN.
            if (Utils.isEmpty(firstName))
            {
                Utils.setErrorVisibility(binding.tvInLayAadharFirstName,binding.tvInEditAadharFirstName,
                        getString(R.string.ekyc_error_firstname));
            }else if (Utils.isEmpty(lastName))
            {
                Utils.setErrorVisibility(binding.tvInLayAadharLastName,binding.tvInEditAadharLastName,
                        getString(R.string.ekyc_error_lastname));
            }else if (Utils.isEmpty(companyName))
            {
                Utils.setErrorVisibility(binding.tvInLayCompanyName,binding.tvInEditCompanyName,
                        getString(R.string.ekyc_error_companyname));
            }else if (Utils.isEmpty(address))
            {
                Utils.setErrorVisibility(binding.tvInLayAddress,binding.tvInEditAddress,
                        getString(R.string.ekyc_error_address));
            }else if (Utils.isEmpty(pinCode) || pinCode.length() != 6)
            {
                // Two messages share one field: an empty pin gets ekyc_error_pincode1, and a
                // non-empty pin of the wrong length such as "12345" gets ekyc_error_pincode2. This
                // check counts length only.
                Utils.setErrorVisibility(binding.tvInLayPinCode,binding.tvInEditPinCode,
                        Utils.isEmpty(pinCode)?getString(R.string.ekyc_error_pincode1):
                                getString(R.string.ekyc_error_pincode2),true);
            }else if (Utils.isEmpty(state))
            {
                Utils.setErrorVisibility(binding.tvInLayStateName,binding.tvInEditStateName,
                        getString(R.string.ekyc_error_state));
            }else if (Utils.isEmpty(city))
            {
                Utils.setErrorVisibility(binding.tvInLayCityName,binding.tvInEditCityName,
                        getString(R.string.ekyc_error_city));
            }else if (Utils.isEmpty(district))
            {
                Utils.setErrorVisibility(binding.tvInLayDistrictName,binding.tvInEditDistrictName,
                        getString(R.string.ekyc_error_district));
            }else if (Utils.isEmpty(subDistrict))
            {
                Utils.setErrorVisibility(binding.tvInLaySubDistrictName,binding.tvInEditSubDistrictName,
                        getString(R.string.ekyc_error_sub_district));
            }else if (Utils.isEmpty(mobileNumber) || mobileNumber.length() != 10)
            {
                // Same two-message pattern with a required length of ten: "98765" gets
                // ekyc_error_mobile2.
                Utils.setErrorVisibility(binding.tvInLayMobileNo,binding.tvInEditMobileNo,
                        Utils.isEmpty(mobileNumber)?getString(R.string.ekyc_error_mobile1):
                                getString(R.string.ekyc_error_mobile2),true);
            }else if (Utils.isEmpty(alternateMobileNumber))
            {
                // The alternate number only has to be non-empty; its length is not checked.
                Utils.setErrorVisibility(binding.tvInLayAlternateMobileNo,binding.tvInEditAlternateMobileNo,
                        getString(R.string.ekyc_error_alternate_mobile));
            }else if (Utils.isEmpty(emailId) || !Utils.isValidEmailAddress(emailId))
            {
                // Format checking is left to Utils.isValidEmailAddress; empty gets
                // ekyc_error_emailid, anything it rejects gets ekyc_error_emaild2.
                Utils.setErrorVisibility(binding.tvInLayEmailID,binding.tvInEditEmailID,
                        Utils.isEmpty(emailId)?getString(R.string.ekyc_error_emailid):
                                getString(R.string.ekyc_error_emaild2),true);
            }else if (Utils.isEmpty(dateOfBirth))
            {
                Utils.setErrorVisibility(binding.tvInLayDOB,binding.tvInEditDOB,
                        getString(R.string.ekyc_error_dob));
            }else if (Utils.isEmpty(shopAddress))
            {
                Utils.setErrorVisibility(binding.tvInLayAddressShop,binding.tvInEditAddressShop,
                        getString(R.string.ekyc_error_address_shop));
            }else if (Utils.isEmpty(shopPinCode) || shopPinCode.length() != 6)
            {
                // The shop pin follows the agent pin rule: non-empty and exactly six characters.
                Utils.setErrorVisibility(binding.tvInLayPinCodeShop,binding.tvInEditPinCodeShop,
                        Utils.isEmpty(shopPinCode)?getString(R.string.ekyc_error_pincode1_shop):
                                getString(R.string.ekyc_error_pincode2_shop),true);
            }else if (Utils.isEmpty(shopState))
            {
                Utils.setErrorVisibility(binding.tvInLayStateNameShop,binding.tvInEditStateNameShop,
                        getString(R.string.ekyc_error_state_shop));
            }else if (Utils.isEmpty(shopCity))
            {
                Utils.setErrorVisibility(binding.tvInLayCityNameShop,binding.tvInEditCityNameShop,
                        getString(R.string.ekyc_error_city_shop));
            }else if (Utils.isEmpty(shopDistrict))
            {
                Utils.setErrorVisibility(binding.tvInLayDistrictNameShop,binding.tvInEditDistrictNameShop,
                        getString(R.string.ekyc_error_district_shop));
            }else if (Utils.isEmpty(shopSubDistrict))
            {
                Utils.setErrorVisibility(binding.tvInLaySubDistrictNameShop,binding.tvInEditSubDistrictNameShop,
                        getString(R.string.ekyc_error_sub_district_shop));
            }else if (Utils.isEmpty(panCardNumber) || panCardNumber.length() != 10)
            {
                // PAN must be exactly ten trimmed characters; its content is not checked here.
                Utils.setErrorVisibility(binding.tvInLayPanCardNo,binding.tvInEditPanCardNo,
                        Utils.isEmpty(panCardNumber)?getString(R.string.ekyc_error_pancard1):
                                getString(R.string.ekyc_error_pancard2),true);
            }
            else {

                // The date of birth is reread from the view and passed through
                // Utils.convertYYYYMMDDDateFormat; this converted value, not dateOfBirth, is what
                // the request carries.
                String dob = Utils.convertYYYYMMDDDateFormat(binding.tvInEditDOB.getText().toString().trim());

                // Argument order must match the parameters of saveISUAgentRegistrationData; every
                // value is a String, so swapping two, such as state and city, still compiles. The
                // reply is handled in saveAgentRegistrationDataResponseHandle.
                apiManager.saveISUAgentRegistrationData(Constant.GET_DMT_ISU_AGENT_REGISTRATION_DATA,
                        firstName,middleName,lastName,companyName,address,pinCode,state,city,district,subDistrict,
                        mobileNumber,alternateMobileNumber,emailId,dob,shopAddress,shopPinCode,shopState,shopCity,
                        shopDistrict,shopSubDistrict,panCardNumber);

            }


        }catch (Exception e)
        {
            // Errors while reading or checking fields are shown to the user with the exception
            // message.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }

    }


    /**
     * Single entry point for this screen's API replies. Only onApiSuccess acts; it records the
     * reply for issue reports and dispatches on the action code given with the request, ignoring
     * codes not listed.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int action,
                                 int responseCode,
                                 String response)
        {
            // These static fields are refreshed for every successful reply before dispatch, so an
            // issue report holds the latest body, pin list replies included.
            IssueReportHelper.screenName = "Agent Registration";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (action == Constant.GET_DMT_ISU_AGENT_DETAIL) {
                getDMTISUAgentDetailResponseHandle(response);
            }else if (action == Constant.GET_DMT_ISU_PINCODE_LIST) {
                getDMTPinCodeListResponseHandle(response);
            }else if (action == Constant.GET_DMT_ISU_AGENT_REGISTRATION_DATA) {
                saveAgentRegistrationDataResponseHandle(response);
            }

        }

        @Override
        public void onApiFinish(int action,
                                int responseCode,
                                String response)
        {

        }

        @Override
        public void onApiFailure(int action,
                                 int responseCode,
                                 String errorResponse)
        {

        }
    };


    /**
     * Parses the agent detail reply with Gson and, when its code equals Constant.RESPONSE_CODE
     * ignoring case, copies the agent fields into both the String fields and the views; any other
     * code changes nothing. If the reply has no response code, the equalsIgnoreCase call throws
     * and the catch shows the exception text.
     */
    private void getDMTISUAgentDetailResponseHandle(String resp)
    {
        try
        {
            Debug.e("onSuccess DMT ISU agent detail resp:","-"+resp);
            Gson gson = new Gson();
            DMTISUAgentDetailResp dmtisuAgentDetailResp = gson.fromJson(resp, DMTISUAgentDetailResp.class);
            if (dmtisuAgentDetailResp != null && dmtisuAgentDetailResp.getResponseCode()
                    .equalsIgnoreCase(Constant.RESPONSE_CODE))
            {
                // A value that Utils.isNotEmpty rejects is replaced by an empty string, so the
                // setText calls below receive "" for it.
                firstName = Utils.isNotEmpty(dmtisuAgentDetailResp.getFirstName())?dmtisuAgentDetailResp.getFirstName():"";
                middleName = Utils.isNotEmpty(dmtisuAgentDetailResp.getMiddleName())?dmtisuAgentDetailResp.getMiddleName():"";
                lastName = Utils.isNotEmpty(dmtisuAgentDetailResp.getLastName())?dmtisuAgentDetailResp.getLastName():"";
                companyName  = Utils.isNotEmpty(dmtisuAgentDetailResp.getCompanyName())?dmtisuAgentDetailResp.getCompanyName():"";
                address  = Utils.isNotEmpty(dmtisuAgentDetailResp.getAddress())?dmtisuAgentDetailResp.getAddress():"";
                pinCode = Utils.isNotEmpty(dmtisuAgentDetailResp.getPincode())?dmtisuAgentDetailResp.getPincode():"";
                state  = Utils.isNotEmpty(dmtisuAgentDetailResp.getState())?dmtisuAgentDetailResp.getState():"";
                city = Utils.isNotEmpty(dmtisuAgentDetailResp.getCity())?dmtisuAgentDetailResp.getCity():"";
                district = Utils.isNotEmpty(dmtisuAgentDetailResp.getDistrict())?dmtisuAgentDetailResp.getDistrict():"";
                subDistrict = Utils.isNotEmpty(dmtisuAgentDetailResp.getSubDistrict())?dmtisuAgentDetailResp.getSubDistrict():"";
                mobileNumber = Utils.isNotEmpty(dmtisuAgentDetailResp.getMobileNumber())?dmtisuAgentDetailResp.getMobileNumber():"";
                alternateMobileNumber = Utils.isNotEmpty(dmtisuAgentDetailResp.getAlternateMobileNumber())?dmtisuAgentDetailResp.getAlternateMobileNumber():"";
                emailId = Utils.isNotEmpty(dmtisuAgentDetailResp.getEmailID())?dmtisuAgentDetailResp.getEmailID():"";
                panCardNumber = Utils.isNotEmpty(dmtisuAgentDetailResp.getPancard())?dmtisuAgentDetailResp.getPancard():"";


                // Each setText here fires that field's GenericTextWatcher, so the error display is
                // refreshed for every filled field.
                binding.tvInEditAadharFirstName.setText(firstName);
                binding.tvInEditAadharMiddleName.setText(middleName);
                binding.tvInEditAadharLastName.setText(lastName);
                binding.tvInEditCompanyName.setText(companyName);
                binding.tvInEditAddress.setText(address);
                pinCodeLookupSuppressed = true; // skip the pin code list request for the filled-in value
                // The pin watcher runs within this call while the flag is still raised; lowering
                // it right after leaves later typing free to start lookups.
                binding.tvInEditPinCode.setText(pinCode);
                pinCodeLookupSuppressed = false;
                // Unlike a tapped suggestion, autofill also fills district and sub-district.
                binding.tvInEditStateName.setText(state);
                binding.tvInEditCityName.setText(city);
                binding.tvInEditDistrictName.setText(district);
                binding.tvInEditSubDistrictName.setText(subDistrict);
                binding.tvInEditMobileNo.setText(mobileNumber);
                binding.tvInEditAlternateMobileNo.setText(alternateMobileNumber);
                binding.tvInEditEmailID.setText(emailId);
                binding.tvInEditPanCardNo.setText(panCardNumber);

            }

        }catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Handles a suggestion reply for either pin field; the reply does not say which field asked,
     * so the result goes into the adapter both lists share. A reply whose code does not match
     * leaves the adapter and lists as they were.
     */
    private void getDMTPinCodeListResponseHandle(String resp)
    {
        try
        {
            Debug.e("onSuccess DMT ISU PinCode List resp:","-"+resp);
            Gson gson = new Gson();
            pinCodeListResp = gson.fromJson(resp, DMTISUPinCodeListResp.class);
            if (pinCodeListResp != null && pinCodeListResp.ResponseCode
                    .equalsIgnoreCase(Constant.RESPONSE_CODE))
            {
                // A non-empty list goes to the adapter; the cast needs the parsed list to be an
                // ArrayList.
                if (!pinCodeListResp.listPinCodeInfo.isEmpty())
                {
                    pinCodeAdapter.addAll((ArrayList<DMTISUPinCodeListResp.PinCodeInfo>) pinCodeListResp.listPinCodeInfo);
                }else {
                    // An empty result clears the suggestions and hides both lists, since either
                    // field may have asked.
                    pinCodeAdapter.clearAll();
                    binding.lvPinCode.setVisibility(View.GONE);
                    binding.lvPinCodeShop.setVisibility(View.GONE);
                }
            }

        }catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Reads ResponseCode and ResponseMessage with org.json; getString throws when a key is
     * missing, and the catch then shows the exception message instead of the server text.
     */
    private void saveAgentRegistrationDataResponseHandle(String resp)
    {
        try
        {
            Debug.e("onSuccess ISU save agent Data resp:","-"+resp);

            JSONObject jsonObject = new JSONObject(resp);
            String responseCode = jsonObject.getString("ResponseCode");
            if (responseCode.equalsIgnoreCase(Constant.RESPONSE_CODE))
            {
                String msg = jsonObject.getString("ResponseMessage");

                // Confirming this dialog runs onSuccessDialogClickListener, which moves on to the
                // login screen.
                alertMessages.showCustomSuccessMessage(msg,onSuccessDialogClickListener);

            }else {
                String msg = jsonObject.getString("ResponseMessage");

                // The failure text joins code and message with a space: code "E1" and message
                // "Invalid" give "E1 Invalid".
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(responseCode + " " + msg,
                        false);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Only the positive button acts: it opens LoginDMTISUActivity and finishes this activity so
     * back does not return to the submitted form.
     */
    public DialogInterface.OnClickListener onSuccessDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog,
                            int which)
        {
            switch (which)
            {
                case DialogInterface.BUTTON_POSITIVE:

                    try {
                        Intent itLogin = new Intent(AgentRegistrationDMTISUActivity.this, LoginDMTISUActivity.class);
                        startActivity(itLogin);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

            }

        }
    };

    /**
     * Refreshes one field's error display after each edit by mapping the watched view's id to its
     * layout and message. It reaches the views through the outer activity's binding, so instances
     * only work inside this activity.
     */
    public class GenericTextWatcher  implements TextWatcher  {

        public View view;
        /**
         * Private constructor: only this activity creates instances, one per watched field.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            try {
                editable.toString();

                // An id with no case here does nothing; pin errors are handled by the pin watchers
                // instead.
                switch(view.getId())
                {
                    case R.id.tvInEditAadharFirstName:
                        Utils.setErrorVisibility(binding.tvInLayAadharFirstName,binding.tvInEditAadharFirstName,
                                getString(R.string.ekyc_error_firstname));
                        break;
                    case R.id.tvInEditAadharLastName:
                        Utils.setErrorVisibility(binding.tvInLayAadharLastName,binding.tvInEditAadharLastName,
                                getString(R.string.ekyc_error_lastname));
                        break;
                    case R.id.tvInEditAadharMiddleName:
                        Utils.setErrorVisibility(binding.tvInLayAadharMiddleName,binding.tvInEditAadharMiddleName,
                                getString(R.string.ekyc_error_middlename));
                        break;
                    case R.id.tvInEditAddress:
                        Utils.setErrorVisibility(binding.tvInLayAddress,binding.tvInEditAddress,
                                getString(R.string.ekyc_error_address));
                        break;
                    case R.id.tvInEditStateName:
                        Utils.setErrorVisibility(binding.tvInLayStateName,binding.tvInEditStateName,
                                getString(R.string.ekyc_error_state));
                        break;
                    case R.id.tvInEditCityName:
                        Utils.setErrorVisibility(binding.tvInLayCityName,binding.tvInEditCityName,
                                getString(R.string.ekyc_error_city));
                        break;
                    case R.id.tvInEditDistrictName:
                        Utils.setErrorVisibility(binding.tvInLayDistrictName,binding.tvInEditDistrictName,
                                getString(R.string.ekyc_error_district));
                        break;
                    case R.id.tvInEditSubDistrictName:
                        Utils.setErrorVisibility(binding.tvInLaySubDistrictName,binding.tvInEditSubDistrictName,
                                getString(R.string.ekyc_error_sub_district));
                        break;
                    // Only the empty-field message is passed for mobile here; onClickSubmit is the
                    // only place that passes the wrong-length message.
                    case R.id.tvInEditMobileNo:
                        Utils.setErrorVisibility(binding.tvInLayMobileNo,binding.tvInEditMobileNo,
                                getString(R.string.ekyc_error_mobile1));
                        break;
                    case R.id.tvInEditAlternateMobileNo:
                        Utils.setErrorVisibility(binding.tvInLayAlternateMobileNo,binding.tvInEditAlternateMobileNo,
                                getString(R.string.ekyc_error_alternate_mobile));
                        break;
                    case R.id.tvInEditEmailID:
                        Utils.setErrorVisibility(binding.tvInLayEmailID,binding.tvInEditEmailID,
                                getString(R.string.ekyc_error_emailid));
                        break;
                    case R.id.tvInEditDOB:
                        Utils.setErrorVisibility(binding.tvInLayDOB,binding.tvInEditDOB,
                                getString(R.string.ekyc_error_dob));
                        break;
                    case R.id.tvInEditCompanyName:
                        Utils.setErrorVisibility(binding.tvInLayCompanyName,binding.tvInEditCompanyName,
                                getString(R.string.ekyc_error_companyname));
                        break;

                    case R.id.tvInEditAddressShop:
                        Utils.setErrorVisibility(binding.tvInLayAddressShop,binding.tvInEditAddressShop,
                                getString(R.string.ekyc_error_address_shop));
                        break;
                    case R.id.tvInEditStateNameShop:
                        Utils.setErrorVisibility(binding.tvInLayStateNameShop,binding.tvInEditStateNameShop,
                                getString(R.string.ekyc_error_state_shop));
                        break;
                    case R.id.tvInEditCityNameShop:
                        Utils.setErrorVisibility(binding.tvInLayCityNameShop,binding.tvInEditCityNameShop,
                                getString(R.string.ekyc_error_city_shop));
                        break;
                    case R.id.tvInEditDistrictNameShop:
                        Utils.setErrorVisibility(binding.tvInLayDistrictNameShop,binding.tvInEditDistrictNameShop,
                                getString(R.string.ekyc_error_district_shop));
                        break;
                    case R.id.tvInEditSubDistrictNameShop:
                        Utils.setErrorVisibility(binding.tvInLaySubDistrictNameShop,binding.tvInEditSubDistrictNameShop,
                                getString(R.string.ekyc_error_sub_district_shop));
                        break;
                    // Likewise only ekyc_error_pancard1 is passed for PAN; the wrong-length
                    // message comes from onClickSubmit.
                    case R.id.tvInEditPanCardNo:
                        Utils.setErrorVisibility(binding.tvInLayPanCardNo,binding.tvInEditPanCardNo,
                                getString(R.string.ekyc_error_pancard1));
                        break;


                }

            }catch (Exception e)
            {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(""+e.getMessage());

            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after){}
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    }


    /**
     * Writes the picked date into the given field, which fires its GenericTextWatcher.
     */
    private void setSelectedDate(String date,
                                 EditText view) {
        view.setText("" + date);
    }

    /**
     * Opens a date picker at the field's current date, or today when it is empty, and caps
     * selection at the moment the dialog is built, so no future date can be chosen. Text that does
     * not parse makes parse throw; the catch shows the message and no dialog opens.
     */
    private void showDatePickerDialog(EditText view) {
        try {
            final Calendar c = Calendar.getInstance();
            Calendar currentCal = Calendar.getInstance();
            // Parsing uses dd/MM/yyyy, the same pattern onDateSet writes, so a date picked earlier
            // reopens at that date.
            DateFormat shortDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

            if (Utils.isNotEmpty(view.getText().toString().trim())) {
                Date date = shortDate.parse(view.getText().toString());
                c.setTime(date);
            }
            // The dialog uses the app's DatePickerTheme and opens at the year, month and day held
            // in c.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, com.obvoria.R.style.DatePickerTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker,
                                              int year,
                                              int monthOfYear,
                                              int dayOfMonth)
                        {
                            // DatePicker months are zero-based, as Calendar's are, so they pass
                            // through unchanged: 5 March 1990 arrives as (1990, 2, 5) and is
                            // formatted "05/03/1990".
                            final Calendar newCal = Calendar.getInstance();
                            newCal.set(year, monthOfYear, dayOfMonth);
                            String dateFormate = "dd/MM/yyyy";
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormate);
                            final String selectedDate = simpleDateFormat.format(newCal.getTime());
                            setSelectedDate(selectedDate, view);
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // currentCal was read when the dialog was opened, so the limit is that instant.
            datePickerDialog.getDatePicker().setMaxDate(currentCal.getTimeInMillis());
            datePickerDialog.show();

        }catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(""+e.getMessage());
        }
    }

    /**
     * Copies the agent address block into the shop fields when checked and empties them when
     * unchecked. The copy is a one-time snapshot: later edits to the agent fields are not carried
     * over while the box stays checked.
     */
    public void onSameShopAddressChanged(CompoundButton buttonView,
                                         boolean isChecked)
    {

        try
        {
           if (isChecked)
           {
               // Trimmed agent values are copied; each write fires the shop field's
               // GenericTextWatcher.
               binding.tvInEditAddressShop.setText(binding.tvInEditAddress.getText().toString().trim());
               binding.tvInEditCityNameShop.setText(binding.tvInEditCityName.getText().toString().trim());
               binding.tvInEditDistrictNameShop.setText(binding.tvInEditDistrictName.getText().toString().trim());
               binding.tvInEditSubDistrictNameShop.setText(binding.tvInEditSubDistrictName.getText().toString().trim());
               binding.tvInEditStateNameShop.setText(binding.tvInEditStateName.getText().toString().trim());
               // Set right before the shop pin setText so copying does not start a lookup.
               pinCodeLookupSuppressed = true; // skip the pin code list request for the copied value
               binding.tvInEditPinCodeShop.setText(binding.tvInEditPinCode.getText().toString().trim());
               pinCodeLookupSuppressed = false;

           }else {
               // Clearing the shop pin runs the shop watcher with empty text, which hides the shop
               // list and clears the shared adapter without starting a lookup.
               binding.tvInEditAddressShop.setText("");
               binding.tvInEditCityNameShop.setText("");
               binding.tvInEditDistrictNameShop.setText("");
               binding.tvInEditSubDistrictNameShop.setText("");
               binding.tvInEditStateNameShop.setText("");
               binding.tvInEditPinCodeShop.setText("");
           }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
