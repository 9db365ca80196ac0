/*
 * Collects an agent's details for an electronic KYC, checks them, asks the server for an OTP, then
 * submits that OTP and opens EKYCSORDetailActivity with the KYC token and WADH string from the
 * reply. The three server calls share one listener that routes each reply by request code. The OTP
 * reply stores otpToken and reveals the OTP entry area, and the submit step sends that token with
 * the typed OTP. When the user type is agent, onCreate first requests the agent's saved details
 * and prefills the form. A RESULT_OK from the detail screen closes this screen with RESULT_OK as
 * well.
 */
package com.obvoria.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityKycSorBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORAgentDetailResp;
import com.obvoria.dmtsor.gson.resp.DMTYBSORCommonResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Screen state moves forward only through API replies: autofill fills fields, the OTP reply
 * unlocks OTP entry, and the submit reply launches the next screen.
 */
public class EKYCSORActivity extends BaseActivity {

    /**
     * Inflated in onCreate; every handler reads the form through it, so none of them can run
     * before setContentView.
     */
    public ActivityKycSorBinding binding;
    /**
     * Created in onCreate with onApiListener attached, so every reply for the calls below arrives
     * at that listener.
     */
    public APIManager apiManager;

    public AlertMessages alertMessages;

    /**
     * Null until an OTP reply carries a success code; onClickSubmitOTP sends it back with the
     * typed OTP to tie the two calls together.
     */
    public String otpToken;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any other result, such as the user backing out, leaves this screen open so
                    // the OTP steps can be repeated.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });

    /**
     * Each call to apiManager passes a Constant request code, and onApiSuccess uses that code to
     * choose the matching response handler.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            // Runs for every successful reply, including codes with no handler, so the issue
            // report always holds the last raw body and its time.
            IssueReportHelper.screenName = "Yes Bank SOR E-KYC";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GET_DMT_YB_SOR_AGENT_DETAIL) {
                getDMTYBAgentDetailResponseHandle(response);

            } else if (requestCode == Constant.GET_DMT_YB_SOR_KYC_AGENT_OTP) {
                getOTPForAgentKYCResponseHandle(response);

            } else if (requestCode == Constant.GET_DMT_YB_SOR_KYC_AEGNT_SUBMIT_OTP) {
                submitOTPForAgentKYCResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String message) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String message) {

        }

    };

    /**
     * Fills the form from the autofill reply; only non-empty values overwrite a field, so anything
     * the user already typed survives a blank value.
     */
    private void getDMTYBAgentDetailResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR agent detail resp:", "-" + response);
            DMTYBSORAgentDetailResp dmtybsorAgentDetailResp = new Gson()
                    .fromJson(response, DMTYBSORAgentDetailResp.class);

            if (dmtybsorAgentDetailResp != null) {
                // A reply whose code differs from Constant.RESPONSE_CODE changes nothing and shows
                // no alert; a null code makes equalsIgnoreCase throw, which the catch turns into
                // an error dialog.
                if (dmtybsorAgentDetailResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (Utils.isNotEmpty(dmtybsorAgentDetailResp.getName())) {
                        binding.tvInEditName.setText(dmtybsorAgentDetailResp.getName());
                    }
                    // A PAN supplied by the server is locked the same way as the agent ID in
                    // initView: disabled, no end icon, grey background.
                    if (Utils.isNotEmpty(dmtybsorAgentDetailResp.getPancard())) {
                        binding.tvInEditPanCardNo.setText(dmtybsorAgentDetailResp.getPancard());
                        binding.tvInEditPanCardNo.setEnabled(false);
                        binding.tvInLayPanCardNo.setEndIconMode(TextInputLayout.END_ICON_NONE);
                        binding.tvInEditPanCardNo.setBackgroundColor(ContextCompat.getColor(this, R.color.separator_light_gray_v2));
                    }
                    if (Utils.isNotEmpty(dmtybsorAgentDetailResp.getMobileNumber())) {
                        binding.tvInEditMobileNo.setText(dmtybsorAgentDetailResp.getMobileNumber());
                    }
                    if (Utils.isNotEmpty(dmtybsorAgentDetailResp.getEmailID())) {
                        binding.tvInEditEmailID.setText(dmtybsorAgentDetailResp.getEmailID());
                    }
                    if (Utils.isNotEmpty(dmtybsorAgentDetailResp.getShopName())) {
                        binding.tvInEditShopName.setText(dmtybsorAgentDetailResp.getShopName());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Handles the OTP request reply; on success it saves the token and switches the form to OTP
     * entry, otherwise it shows the server's message.
     */
    private void getOTPForAgentKYCResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR Agent Get OTP for KYC resp:", "-" + response);
            DMTYBSORCommonResp dmtybsorCommonResp = new Gson()
                    .fromJson(response, DMTYBSORCommonResp.class);

            if (dmtybsorCommonResp != null) {
                if (dmtybsorCommonResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {

                    // Kept for onClickSubmitOTP; a later successful OTP request replaces it.
                    otpToken = dmtybsorCommonResp.OtpToken;

                    // Hiding the send button and showing the OTP area together makes OTP entry
                    // appear only after a token has been stored.
                    binding.btnSendOTP.setVisibility(View.GONE);
                    binding.llOTPContainer.setVisibility(View.VISIBLE);

                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(
                            dmtybsorCommonResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * On success, builds the extras for EKYCSORDetailActivity from the current form text plus the
     * Wadh and KycToken values in this reply.
     */
    private void submitOTPForAgentKYCResponseHandle(String response) {
        try {
            Debug.e("onSuccess DMT YB SOR Agent Submit otp KYC resp:", "-" + response);

            DMTYBSORCommonResp dmtybsorCommonResp = new Gson()
                    .fromJson(response, DMTYBSORCommonResp.class);
            if (dmtybsorCommonResp != null) {
                if (dmtybsorCommonResp.ResponseCode.equalsIgnoreCase(Constant.RESPONSE_CODE)) {

                    String strAgentID = binding.tvInEditAgentID.getText().toString().trim();
                    String strName = binding.tvInEditName.getText().toString().trim();
                    String strPanCardNo = binding.tvInEditPanCardNo.getText().toString().trim();
                    String strMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
                    // The birth date is converted with the same Utils helper used in
                    // onClickSendOTP, so both calls receive it in the same form.
                    String strDateOfBirth = Utils.convertYYYYMMDDDateFormat(binding.tvInEditBirthDate.getText().toString().trim());

                    String strWADHStr = dmtybsorCommonResp.Wadh;
                    String strKycToken = dmtybsorCommonResp.KycToken;

                    Intent intent = new Intent(this, EKYCSORDetailActivity.class);
                    intent.putExtra("agentID", strAgentID);
                    intent.putExtra("AgentMobileNumber", strMobileNo);
                    intent.putExtra("KycToken", strKycToken);
                    intent.putExtra("WADHStr", strWADHStr);
                    intent.putExtra("AgentName", strName);
                    intent.putExtra("AgentDOB", strDateOfBirth);
                    intent.putExtra("AgentPancardNumber", strPanCardNo);
                    // Launched through activityResultLauncher rather than startActivity so that
                    // its RESULT_OK also finishes this screen.
                    activityResultLauncher.launch(intent);

                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(
                            dmtybsorCommonResp.ResponseMessage, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the try block because every catch in this class, including the one below,
        // uses it to show the error.
        alertMessages = new AlertMessages(this);

        try {
            binding = ActivityKycSorBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            apiManager = new APIManager(this);
            // The listener is attached before any request is made, so the autofill reply below
            // cannot arrive without a handler.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Yes Bank SOR E-KYC";
            initToolbar();
            initView();
            initListeners();

            // Only agents get autofill; a distributor types the agent ID and the other details by
            // hand.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {
                //Call AutofillAPI
                apiManager.getDMTYBSORAgentDetailForAutoFill(Constant.GET_DMT_YB_SOR_AGENT_DETAIL);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage(ex.getMessage() + "");
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_yb_sor_agent_ekyc));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar was just called, so getSupportActionBar returns this toolbar's
        // action bar here.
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
            // Stays hidden until getOTPForAgentKYCResponseHandle receives a success code.
            binding.llOTPContainer.setVisibility(View.GONE);
            // The platform autofill framework exists only from API 26, so the helper is called
            // only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(EKYCSORActivity.this);
            }
            // For an agent (doing its own e-KYC) the agent ID field is preset from
            // PreferenceManager.getKCode() and locked, with the end icon removed and a grey
            // background to show it is read-only. The PAN field stays open until the autofill
            // reply puts the agent's PAN, which locks it the same way.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.AGENT)) {

                binding.tvInEditAgentID.setText(PreferenceManager.getKCode());
                binding.tvInEditAgentID.setEnabled(false);
                binding.tvInLayAgentID.setEndIconMode(TextInputLayout.END_ICON_NONE);
                binding.tvInEditAgentID.setBackgroundColor(ContextCompat.getColor(this, R.color.separator_light_gray_v2));
            }

            // The watchers are added after the agent ID is preset, so that setText does not fire
            // one; the later autofill setText calls do fire them.
            binding.tvInEditAgentID.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditAgentID));
            binding.tvInEditName.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditName));
            binding.tvInEditPanCardNo.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditPanCardNo));
            binding.tvInEditMobileNo.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditEmailID.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditEmailID));
            binding.tvInEditBirthDate.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditBirthDate));
            binding.tvInEditShopName.addTextChangedListener(new EKYCSORActivity.GenericTextWatcher(binding.tvInEditShopName));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Unlike the other methods, a failure here is logged and sent to Crashlytics instead of being
     * shown in a dialog.
     */
    private void initListeners() {
        try {
            // The birth date is picked from a dialog instead of typed, which keeps its text in the
            // dd/MM/yyyy form that showDatePickerDialog parses.
            binding.tvInEditBirthDate.setOnClickListener(v -> showDatePickerDialog(binding.tvInEditBirthDate));

            binding.btnSendOTP.setOnClickListener(v -> onClickSendOTP());

            binding.btnSubmitOTP.setOnClickListener(v -> onClickSubmitOTP());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, marking only that field;
     * the OTP request is sent only when every check passes.
     */
    private void onClickSendOTP() {
        try {
            String strAgentID = binding.tvInEditAgentID.getText().toString().trim();
            String strName = binding.tvInEditName.getText().toString().trim();
            String strPanCardNo = binding.tvInEditPanCardNo.getText().toString().trim();
            String strMobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            String strEmailID = binding.tvInEditEmailID.getText().toString().trim();
            String strDateOfBirth = binding.tvInEditBirthDate.getText().toString().trim();
            String strShopName = binding.tvInEditShopName.getText().toString().trim();
            // Whenever the male button is not checked the value is Female, so an untouched gender
            // group sends Female.
            String strGender = binding.rbtnMale.isChecked() ? "Male" : "Female";

            // The agent ID is required only for distributors; for agents initView has already
            // filled it from PreferenceManager.
            if (PreferenceManager.getUserType().equalsIgnoreCase(Constant.DISTRIBUTOR) && Utils.isEmpty(strAgentID)) {
                Utils.setErrorVisibility(binding.tvInLayAgentID, binding.tvInEditAgentID, getString(R.string.enter_agent_id));

            } else if (Utils.isEmpty(strName)) {
                Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));

            } else if (Utils.isEmpty(strPanCardNo) || strPanCardNo.length() != 10) {
                // The message is chosen by why the check failed: an empty field gets the first PAN
                // message, while a 9-character entry is non-empty and gets the second.
                String message = ((Utils.isEmpty(strPanCardNo)) ? getString(R.string.ekyc_error_pancard1) : getString(R.string.ekyc_error_pancard2));
                Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, message, true);

            } else if (Utils.isEmpty(strMobileNo) || strMobileNo.length() != 10) {
                // Same choice for the mobile number: a 5-digit entry is non-empty and gets
                // yb_error_mobileno2, an empty one gets yb_error_mobileno1.
                String message = (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1);
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, message, true);

            } else if (Utils.isEmpty(strEmailID) || !Utils.isValidEmailAddress(strEmailID)) {
                Utils.setErrorVisibility(binding.tvInLayEmailID, binding.tvInEditEmailID, getString(R.string.login_enter_email), true);

            } else if (Utils.isEmpty(strDateOfBirth)) {
                Utils.setErrorVisibility(binding.tvInLayBirthDate, binding.tvInEditBirthDate, getString(R.string.dmt_enter_birth_date));
            } else if (Utils.isEmpty(strShopName)) {
                Utils.setErrorVisibility(binding.tvInLayShopName, binding.tvInEditShopName, getString(R.string.dmt_error_shop_name));
            } else {
                // Converted only after validation passes; the field itself keeps showing the
                // dd/MM/yyyy text from the picker.
                strDateOfBirth = Utils.convertYYYYMMDDDateFormat(binding.tvInEditBirthDate.getText().toString().trim());
                apiManager.getOTPForAgentKYCDMTYBSOR(Constant.GET_DMT_YB_SOR_KYC_AGENT_OTP, strAgentID, strName, strMobileNo, strDateOfBirth, strShopName, strEmailID, strGender, strPanCardNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Sends the typed OTP with otpToken from the earlier OTP reply; the agent ID and mobile number
     * are read again from the form.
     */
    private void onClickSubmitOTP() {
        try {
            String strAgentID = binding.tvInEditAgentID.getText().toString().trim();
            String strMobileNo = binding.tvInEditMobileNo.getText().toString().trim();

            // Cleared first so that a valid retry removes an error left by an earlier wrong-length
            // entry.
            binding.tvErrOTP.setVisibility(View.GONE);
            String strOTP = binding.etOTP.getText().toString().trim();
            // Exactly six characters after trimming are required; five or seven show tvErrOTP and
            // send nothing.
            if (strOTP.length() == 6) {
                apiManager.getSubmitOTPForAgentKYCDMTYBSOR(Constant.GET_DMT_YB_SOR_KYC_AEGNT_SUBMIT_OTP, strAgentID, strMobileNo, otpToken, strOTP);
            } else {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    ////////////Date Picker/////////////
    private void setSelectedDate(String date, EditText editText) {
        // Setting the text fires the birth-date GenericTextWatcher attached in initView.
        editText.setText("" + date);
    }


    /**
     * Opens a date picker starting at the field's current date, or today when the field is empty,
     * and writes the chosen date back as dd/MM/yyyy.
     */
    private void showDatePickerDialog(EditText editText) {
        try {

            Calendar currentCal = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();

            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

            if (Utils.isNotEmpty(editText.getText().toString().trim())) {
                // Text that cannot be parsed throws, so the catch shows an error dialog and the
                // picker does not open.
                Date strDate = sdf.parse(editText.getText().toString());
                cal.setTime(strDate);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar calendar = Calendar.getInstance();
                    // Months are zero-based in both DatePicker and Calendar, so choosing 5 March
                    // 1990 gives month 2 here and formats to 05/03/1990.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    String selectedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime());
                    setSelectedDate(selectedDate, editText);
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

            // Set the maximum date to the current date
            datePickerDialog.getDatePicker().setMaxDate(currentCal.getTimeInMillis());

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    ////////////Date Picker/////////////

    public class GenericTextWatcher implements TextWatcher {
        /**
         * The field this watcher belongs to; its id picks which layout's error state is refreshed
         * after each edit.
         */
        public View view;

        /**
         * Private, so only this activity creates watchers, one per form field in initView.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String srtFeildValue = editable.toString().trim();
            // Each case refreshes the error state of one field through Utils.setErrorVisibility;
            // an id with no matching case does nothing.
            switch (view.getId()) {
                case R.id.tvInEditAgentID:
                    Utils.setErrorVisibility(binding.tvInLayAgentID, binding.tvInEditAgentID, getString(R.string.enter_agent_id));
                    break;

                case R.id.tvInEditName:
                    Utils.setErrorVisibility(binding.tvInLayName, binding.tvInEditName, getString(R.string.dmt_enter_name));
                    break;

                case R.id.tvInEditPanCardNo:
                    // While typing, the PAN field always gets the first PAN message, unlike
                    // onClickSendOTP, which chooses between two by why the check failed.
                    Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, getString(R.string.ekyc_error_pancard1));
                    break;

                case R.id.tvInEditMobileNo:
                    // Picks the mobile message the same way as onClickSendOTP, by whether the
                    // field text is empty.
                    String message = (Utils.isNotEmpty(binding.tvInEditMobileNo.getText().toString())) ? getString(R.string.yb_error_mobileno2) : getString(R.string.yb_error_mobileno1);
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, message);
                    break;

                case R.id.tvInEditEmail:
                    Utils.setErrorVisibility(binding.tvInLayEmailID, binding.tvInEditEmailID, getString(R.string.login_enter_email));
                    break;

                case R.id.tvInEditBirthDate:
                    Utils.setErrorVisibility(binding.tvInLayBirthDate, binding.tvInEditBirthDate, getString(R.string.dmt_enter_birth_date));
                    break;

                case R.id.tvInEditShopName:
                    Utils.setErrorVisibility(binding.tvInLayShopName, binding.tvInEditShopName, getString(R.string.dmt_error_shop_name));
                    break;
            }
        }
    }
}
