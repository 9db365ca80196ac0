/*
 * Runs a sender KYC onboarding flow in which the user enters an Aadhaar number and a mobile
 * number, captures a fingerprint through an external capture app, accepts the terms, and submits.
 * Submitting starts a chain of API calls: request customer onboarding, request mobile OTP, then
 * (after the user types the OTP) verify OTP, fetch UID details, send bio details and confirm the
 * update. Every response arrives through one listener keyed by a calling constant, and static
 * dispatch methods forward it to a private handler that usually triggers the next call. The fields
 * customerReferenceNo, otpRequestId, pidData, aadharNo and mobileNo carry values from one step to
 * the next. Three layout containers are shown or hidden to switch between the scan screen, the OTP
 * screen and the verify screen.
 */
package com.obvoria.dmt2nsdl;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.CommonBioMatrixTermsConditionsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityDmt2NsdlSenderKycBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLReqCustOBResp;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLVerifyCustOBMobileReqOTPResp;
import com.obvoria.gson.resp.MantraResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import org.json.JSONObject;
import org.json.XML;

public class DMT2NSDLSenderKYCActivity extends BaseActivity {

    //global variables
    public ActivityDmt2NsdlSenderKycBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Set true only when a capture returns error code 0, and set false when a capture returns a
     * nonzero code. Together with the terms checkbox, it decides whether the submit button is
     * enabled.
     */
    public boolean biometricCaptured = false;
    /**
     * Raw PID XML string from the last RESULT_OK capture. It is sent in both the
     * request-onboarding call and the bio-details call, so one capture serves both steps.
     */
    public String pidData = "";
    /**
     * First taken from the "mobileNo" intent extra, then overwritten from the field on each scan
     * tap. Later API calls use this stored value, not the live field text.
     */
    public String mobileNo;
    /**
     * Read from the field only when the scan button is tapped. The UID-fetch and bio-details calls
     * use it.
     */
    public String aadharNo = "";
    /**
     * Both are reset to empty on each submit. customerReferenceNo is filled from the onboarding
     * response, and otpRequestId from the bank data in the OTP responses. Both stay empty if those
     * responses lack the data.
     */
    public String customerReferenceNo , otpRequestId;

    /**
     * One listener serves all six API calls and routes each by its callingFrom constant. Before
     * dispatching, it stores the screen name, raw body and timestamp in IssueReportHelper's static
     * fields, so an issue report reflects the latest response. A callingFrom value that matches no
     * branch is ignored.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int callingFrom, int responseCode, String result) {
            IssueReportHelper.screenName = "Sender KYC";
            IssueReportHelper.responseBody= result;
            IssueReportHelper.responseTimeStamp= Utils.getCurrentTimeStampForReportIssue();
            if (callingFrom == Constant.GET_DMT2_NSDL_REQUEST_CUST_OB) {
                dispatchRequestCustObResponse(DMT2NSDLSenderKYCActivity.this, result);
            }else if (callingFrom == Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQ_OTP) {
                dispatchVerifyMobileReqOtpResponse(DMT2NSDLSenderKYCActivity.this, result);
            }else if (callingFrom == Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP) {
                dispatchVerifyOtpResponse(DMT2NSDLSenderKYCActivity.this, result);
            }else if (callingFrom == Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH) {
                dispatchUidDetailsFetchResponse(DMT2NSDLSenderKYCActivity.this, result);
            }else if (callingFrom == Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS) {
                dispatchBioDetailsResponse(DMT2NSDLSenderKYCActivity.this, result);
            }else if (callingFrom == Constant.GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM) {
                dispatchUpdateConfirmResponse(DMT2NSDLSenderKYCActivity.this, result);
            }
        }

        @Override
        public void onApiFailure(int callingFrom, int responseCode, String error) {

        }

        @Override
        public void onApiFinish(int callingFrom, int responseCode, String result) {

        }
    };

    /**
     * Sets the toolbar title and the up arrow. Tapping the navigation icon goes through
     * onBackPressed, so it behaves like the system back button. Any exception here is only
     * printed.
     */
    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.dmt_2_nsdl_sender_kyc));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each static dispatcher takes the activity instance and forwards the raw result to the
     * matching private handler. The listener calls them with DMT2NSDLSenderKYCActivity.this.
     */
    public static void dispatchRequestCustObResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.getRequestCustOBResponseHandle(result);
    }

    public static void dispatchVerifyMobileReqOtpResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.getVerifyCustOBMobileRequestOTPResponseHandle(result);
    }

    public static void dispatchVerifyOtpResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.getVerifyCustOBMobileVerifyOTPResponseHandle(result);
    }

    public static void dispatchUidDetailsFetchResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.getVerifyCustOBUIDDetailsFetchResponseHandle(result);
    }

    public static void dispatchBioDetailsResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.getVerifyCustOBBIODetailsResponseHandle(result);
    }

    public static void dispatchUpdateConfirmResponse(DMT2NSDLSenderKYCActivity dmt2NsdlSenderKYCActivity, String result) {
        dmt2NsdlSenderKYCActivity.updateCustOBBIODetailsConfirmResponseHandle(result);
    }

    /**
     * Utils.disableAutoFill is called only on Android O (API 26) and above. Watchers are attached
     * here, before onCreate pre-fills the mobile field, so that pre-fill already fires the mobile
     * watcher once.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initListeners() {
        try {
            // Submit is enabled only through this checkbox callback and the capture callback, so
            // both paths must check both conditions.
            binding.cbIAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onClickIAgree(buttonView, isChecked));
            binding.tvTermsAndConditions.setOnClickListener(v -> onClickTermsAndConditions());
            binding.btnScanFinger.setOnClickListener(v -> onClickScanFinger());
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
            binding.tvTermsAndConditions.setOnClickListener(v -> onClickTermsAndConditions());
            binding.btnSubmitOTP.setOnClickListener(v -> onClickSubmitOTP());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
    }

    /**
     * Submit is enabled only when the box is checked and a biometric has been captured. Unchecking
     * the box disables submit even after a successful capture.
     */
    private void onClickIAgree(CompoundButton buttonView, boolean isChecked) {
        try {
            binding.btnSubmit.setEnabled(isChecked && biometricCaptured);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void onClickTermsAndConditions() {
        try {
            startActivity(new Intent(this, CommonBioMatrixTermsConditionsActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Validates the inputs before launching the capture app. The Aadhaar check runs first, so a
     * bad mobile number is reported only once the Aadhaar is valid.
     */
    private void onClickScanFinger() {
        try {
            clearAllFocus();
            // Values are trimmed and stored in fields here, which is the only point where typed
            // Aadhaar and mobile values reach the later API calls.
            aadharNo = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();

            // Only the length is checked, not whether the characters are digits. For example,
            // "12345" fails and shows the "number2" message because it is non-empty, while an
            // empty field shows the other message. Any 12 characters pass.
            if (!Utils.isEmpty(aadharNo) && aadharNo.length() == 12) {
                if (!Utils.isEmpty(mobileNo) && mobileNo.length() == 10) {
                    //call aadhar finger scan device for UIDAI
                    String PID_OPTIONS = getString(R.string.dmt_2_nsdl_sender_kyc_pidoption_str);

                    // The intent has no component and is resolved by its action alone. If no
                    // installed app handles that action, launch throws ActivityNotFoundException,
                    // which shows the device-not-found message.
                    Intent intent = new Intent();
                    intent.setAction(getString(R.string.aeps_intent_action));
                    intent.putExtra("PID_OPTIONS", PID_OPTIONS);
                    try {
                        pidCaptureLauncher.launch(intent);
                    } catch (ActivityNotFoundException a) {
                        alertMessages.showCustomErrorMessage(getString(R.string.error_not_found_finger_device));
                    } catch (Exception f) {
                        f.printStackTrace();
                        String msg = f.getMessage();
                        // A failure whose message contains "PidData.DeviceInfo" is mapped to the
                        // reinstall-RD-service prompt. Any other message is shown as is, and
                        // appending "" turns a null message into the text "null".
                        if (Utils.isNotEmpty(msg) && msg.contains("PidData.DeviceInfo")) {
                            alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
                        } else {
                            alertMessages.showCustomErrorMessage(f.getMessage() + "");
                        }
                    }
                } else {
                    Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(mobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2), true);
                }
            } else {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, Utils.isNotEmpty(aadharNo) ? getString(R.string.dmt_yb_enter_aadhar_number2) : getString(R.string.dmt_yb_enter_aadhar_number), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            if (Utils.isNotEmpty(msg) && msg.contains("PidData.DeviceInfo")) {
                alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
            } else {
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    }

    private void clearAllFocus() {
        try {
            binding.tvInEditAadharCardNoAEPS.clearFocus();
            binding.tvInEditMobileNo.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer, so registration happens when the activity is constructed,
     * before it starts, as registerForActivityResult requires. Only RESULT_OK is handled. On a
     * cancel, biometricCaptured and pidData keep their previous values.
     */
    public ActivityResultLauncher<Intent> pidCaptureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    Debug.e("call", "CaptureBiometric:" + intent.getStringExtra("PID_DATA"));
                    // pidData is replaced before the error code is checked. A capture that returns
                    // a nonzero code therefore still overwrites the earlier XML while marking the
                    // biometric as not captured.
                    pidData = intent.getStringExtra("PID_DATA");

                    // The PID XML is converted to JSON with org.json's XML.toJSONObject and then
                    // mapped by Gson. The JSON structure must match the nested
                    // pidDataInfo.respInfo fields, or reading errCode throws and the exception
                    // message is shown.
                    JSONObject jsonObject = XML.toJSONObject(pidData);
                    Gson gson = new Gson();
                    MantraResp mantraResp = gson.fromJson(jsonObject.toString(), MantraResp.class);
                    if (mantraResp != null) {
                        int errCode = mantraResp.pidDataInfo.respInfo.errCode;
                        if (errCode == 0) {
                            biometricCaptured = true;
                            // Mirrors onClickIAgree, so whichever of the two conditions is met
                            // last enables submit.
                            if (binding.cbIAgree.isChecked()) {
                                binding.btnSubmit.setEnabled(true);
                            }
                        } else {
                            biometricCaptured = false;
                            // Code -1121 gets a dedicated RD-service settings message. Every other
                            // nonzero code is shown as "code: errInfo", for example errCode 720
                            // with errInfo "X" shows "720: X".
                            if (errCode == -1121) {
                                alertMessages.showCustomMessage(getString(R.string.error_1_goto_rdservice_settings));
                            } else {
                                alertMessages.showCustomMessage(errCode + ": " + mantraResp.pidDataInfo.respInfo.errInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    });

    /**
     * Both gates are checked again here, because the button can be tapped only when enabled but
     * the state may have changed. The reference number and OTP id are cleared so that values from
     * an earlier attempt are not reused if the new responses lack them.
     */
    private void onClickSubmit() {
        try {
            clearAllFocus();
            if (binding.cbIAgree.isChecked() && biometricCaptured) {
                customerReferenceNo = "";
                otpRequestId = "";
                // Sends the mobileNo stored at the last scan tap together with the captured PID
                // XML. The response goes to getRequestCustOBResponseHandle.
                apiManager.getDMT2NSDLRequestCustOB(Constant.GET_DMT2_NSDL_REQUEST_CUST_OB, mobileNo, pidData);
            }else {
                alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    /**
     * The OTP must be exactly 6 characters after trimming, and digits are not checked. Otherwise
     * the inline error is shown and no call is made. The error is hidden first so that a valid
     * retry clears it.
     */
    private void onClickSubmitOTP() {
        try {
            binding.tvErrOTP.setVisibility(View.GONE);
            String otp = binding.etOTP.getText().toString().trim();
            if (otp.length() == 6) {
                Debug.e("call","customerReferenceNo:"+customerReferenceNo + " | otpRequestId:"+otpRequestId);
                // Sends the reference number and OTP request id from earlier steps. Either may be
                // empty if those responses lacked the data.
                apiManager.getDMT2NSDLVerifyCustOBMobileVerifyOTP(Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP, customerReferenceNo,otpRequestId,otp);
            } else {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * One watcher instance is created per field, and the shared code is chosen by view id. On each
     * edit it calls the three-argument Utils.setErrorVisibility overload, unlike the scan
     * validation, which passes true.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                switch (view.getId()) {
                    case R.id.tvInEditAadharCardNoAEPS:
                        // The message is chosen from the aadharNo field stored at the last scan
                        // tap, not from the text being typed.
                        Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, Utils.isNotEmpty(aadharNo) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number));
                        break;
                    case R.id.tvInEditMobileNo:
                        // Same as above, but for the mobile field, keyed on the stored mobileNo.
                        Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(mobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    }

    //get response handle of request cust OB
    private void getRequestCustOBResponseHandle(String result) {
        // Handles the onboarding response. When responseCode equals Constant.RESPONSE_CODE, it
        // stores the reference number and immediately requests the mobile OTP. Otherwise it shows
        // the response message. A null parse result shows nothing.
        try {
            Debug.e("onSuccess Req Cust OB resp:", "-" + result);

            DMT2NSDLReqCustOBResp dmt2NsdlReqCustOBResp = new Gson().fromJson(result, DMT2NSDLReqCustOBResp.class);
            if (dmt2NsdlReqCustOBResp != null) {
                // getResponseCode is called without a null check, so a response without that field
                // throws, and the exception message is shown by the catch.
                if (dmt2NsdlReqCustOBResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    String customerReferenceNo = "";
                    if(Utils.isNotEmpty(dmt2NsdlReqCustOBResp.getCustomerReferenceNo())){
                        customerReferenceNo = dmt2NsdlReqCustOBResp.getCustomerReferenceNo();
                    }
                    // Stored before the OTP request so the later verify, UID-fetch, bio and
                    // confirm calls can reuse it. An empty server value becomes "" rather than
                    // null.
                    this.customerReferenceNo = customerReferenceNo;
                    //getVerifyCustOBMobileRequestOTP API
                    apiManager.getDMT2NSDLVerifyCustOBMobileReqOTP(Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQ_OTP, customerReferenceNo);
                } else {
                    String errMsg = dmt2NsdlReqCustOBResp.getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //get response handle of getVerifyCustOBMobileRequestOTP
    private void getVerifyCustOBMobileRequestOTPResponseHandle(String result) {
        // Handles the OTP-request response. On top-level success, it switches to the OTP screen
        // even if the bank code does not match. In that case otpRequestId keeps the empty value
        // set at submit.
        try {
            Debug.e("onSuccess verify Cust OB Mobile Req OTP resp:", "-" + result);

            DMT2NSDLVerifyCustOBMobileReqOTPResp dmt2NSDLVerifyCustOBMobileReqOTPResp = new Gson().fromJson(result, DMT2NSDLVerifyCustOBMobileReqOTPResp.class);
            if (dmt2NSDLVerifyCustOBMobileReqOTPResp != null) {
                if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // The bank response code must equal Constant.ISU_STATUS_CODE before otpreqid
                    // is read. A bank response without responsedata would throw here and be
                    // reported by the catch.
                    if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                        otpRequestId =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getOtpreqid();
                    }
                    //OTP Screen
                    binding.llOTPContainer.setVisibility(View.VISIBLE);
                    binding.llScanFingerContainer.setVisibility(View.GONE);
                    binding.llSenderKYCVerifyContainer.setVisibility(View.GONE);
                }else if(Utils.isNotEmpty(dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage())) {
                    String errMsg =dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }else if(dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse()!= null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata()!= null) {
                    String errMsg =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getMessage();
                    String responsecode =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode();
                    String response =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();

                    // For example, if the message is empty, responsecode is "E1" and response is
                    // "Failed", the user sees "E1 : Failed".
                    if(!Utils.isNotEmpty(errMsg)) {
                        errMsg = responsecode+" : "+response;
                    }
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //get response handle of getVerifyCustOBMobileVerifyOTP
    private void getVerifyCustOBMobileVerifyOTPResponseHandle(String result) {
        // Handles the OTP-verify response, which is parsed with the same response class as the OTP
        // request. On success, it moves to the verify screen and starts the UID-details fetch. Any
        // failure only shows the inline OTP error, so the user can retry with the same
        // otpRequestId.
        try {
            Debug.e("onSuccess verify Cust OB Mobile Verify OTP resp:", "-" + result);

            DMT2NSDLVerifyCustOBMobileReqOTPResp dmt2NSDLVerifyCustOBMobileReqOTPResp = new Gson().fromJson(result, DMT2NSDLVerifyCustOBMobileReqOTPResp.class);
            if (dmt2NSDLVerifyCustOBMobileReqOTPResp != null) {
                if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // A matching bank code may replace otpRequestId with the id from this
                    // response. Later steps in this file do not send it again.
                    if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                        otpRequestId =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getOtpreqid();
                    }
                    binding.llOTPContainer.setVisibility(View.GONE);
                    binding.llScanFingerContainer.setVisibility(View.GONE);
                    binding.llSenderKYCVerifyContainer.setVisibility(View.VISIBLE);
                    //getUIDDetailsFetch API
                    apiManager.getDMT2NSDLVerifyCustOBUIDDetailsFetch(Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH, customerReferenceNo, aadharNo);
                }else {
                    binding.tvErrOTP.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //get response handle of getVerifyCustOBUIDDetailsFetch
    private void getVerifyCustOBUIDDetailsFetchResponseHandle(String result) {
        // Handles the UID-details response. The flow advances to bio details only when both the
        // top-level code and the bank code match. The bio call reuses the PID XML captured before
        // submit, so no second scan is needed.
        try {
            Debug.e("onSuccess verify Cust OB uid fetch resp:", "-" + result);

            DMT2NSDLVerifyCustOBMobileReqOTPResp dmt2NSDLVerifyCustOBMobileReqOTPResp = new Gson().fromJson(result, DMT2NSDLVerifyCustOBMobileReqOTPResp.class);
            if (dmt2NSDLVerifyCustOBMobileReqOTPResp != null) {
                if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // If the top-level code succeeds but the bank status does not match, the
                    // bank error is shown instead of calling the next step.
                    if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                        //bio details API
                       apiManager.getDMT2NSDLVerifyCustOBBIODetails(Constant.GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS, mobileNo,customerReferenceNo,aadharNo,pidData);
                    } else {
                        // Starts with the top-level message and replaces it with "code : response"
                        // whenever a bank response exists. Appending "" below turns a null message
                        // into the text "null".
                        String errMsg = dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                        if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null) {
                            errMsg = dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode() + " : " + dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();
                        }
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg + "", true);
                    }
                }else if(Utils.isNotEmpty(dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage())) {
                    String errMsg =dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }else if(dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse()!= null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata()!= null) {
                    // Unlike the OTP-request handler, this branch reads responsedata's response
                    // field rather than its message field, and falls back to "code : response"
                    // when that is empty.
                    String errMsg =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getResponse();
                    String responsecode =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode();
                    String response =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();
                    if(!Utils.isNotEmpty(errMsg)) {
                        errMsg = responsecode+" : "+response;
                    }
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //get response handle of getVerifyCustOBBIODetails
    private void getVerifyCustOBBIODetailsResponseHandle(String result) {
        // Handles the bio-details response with the same structure as the UID handler. A matching
        // bank code leads to the confirm call with the stored mobile number and reference number.
        try {
            Debug.e("onSuccess verify Cust OB BIO details resp:", "-" + result);

            DMT2NSDLVerifyCustOBMobileReqOTPResp dmt2NSDLVerifyCustOBMobileReqOTPResp = new Gson().fromJson(result, DMT2NSDLVerifyCustOBMobileReqOTPResp.class);
            if (dmt2NSDLVerifyCustOBMobileReqOTPResp != null) {
                if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode().equalsIgnoreCase(Constant.ISU_STATUS_CODE)) {
                        //confirm the updated customer details
                        apiManager.getDMT2NSDLUpdateCustOBDetailsConfirm(Constant.GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM, mobileNo,customerReferenceNo);
                    } else {
                        // Same fallback as in the UID handler: the top-level message is used only
                        // when there is no bank response at all.
                        String errMsg = dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                        if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse() != null) {
                            errMsg = dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode() + " : " + dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();
                        }
                        alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg + "", true);
                    }
                }
                else if(Utils.isNotEmpty(dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage())) {
                    String errMsg =dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }else if(dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse()!= null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata()!= null) {
                    String errMsg =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getResponse();
                    String responsecode =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode();
                    String response =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();

                    if(!Utils.isNotEmpty(errMsg)) {
                        errMsg = responsecode+" : "+response;
                    }
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    //get response handle of getVerifyCustOBBIODetailConfirm
    private void updateCustOBBIODetailsConfirmResponseHandle(String result) {
        // Handles the final confirm response. Unlike the earlier steps, success here needs only
        // the top-level code, not a bank code match. It shows the server message in a success
        // dialog wired to loginRedirectListener.
        try {
            Debug.e("onSuccess update Cust OB BIO confirm resp:", "-" + result);

            DMT2NSDLVerifyCustOBMobileReqOTPResp dmt2NSDLVerifyCustOBMobileReqOTPResp = new Gson().fromJson(result, DMT2NSDLVerifyCustOBMobileReqOTPResp.class);
            if (dmt2NSDLVerifyCustOBMobileReqOTPResp != null) {
                if (dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                  alertMessages.showCustomSuccessMessage(dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage()+"" , loginRedirectListener);
                }
                else if(Utils.isNotEmpty(dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage())) {
                    String errMsg =dmt2NSDLVerifyCustOBMobileReqOTPResp.getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }else if(dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse()!= null && dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata()!= null) {
                    // This handler reads responsedata's message field, like the OTP-request
                    // handler, and falls back to "code : response" when it is empty.
                    String errMsg =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsedata().getMessage();
                    String responsecode =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponsecode();
                    String response =  dmt2NSDLVerifyCustOBMobileReqOTPResp.getBankResponse().getResponse();

                    if(!Utils.isNotEmpty(errMsg)) {
                        errMsg = responsecode+" : "+response;
                    }
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errMsg, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Only the positive button opens LoginDMT2NSDLActivity. finish() then removes this screen, so
     * back does not return to a completed KYC flow. Other buttons only close the dialog.
     */
    public DialogInterface.OnClickListener loginRedirectListener = (dialog, which) -> {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(DMT2NSDLSenderKYCActivity.this, LoginDMT2NSDLActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try block so the catch below can use it to report errors from the
        // rest of onCreate.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityDmt2NsdlSenderKycBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The intent extra may be absent. In that case mobileNo is null until the first scan
            // tap reads the field.
            mobileNo = getIntent().getStringExtra("mobileNo");
            apiManager = new APIManager(this);

            // The listener must be set before any call is issued, because every handler in the
            // flow is reached only through it.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Sender KYC";
            initToolbar();
            initView();
            initListeners();
            // Starts on the scan screen. The OTP and verify containers are revealed only by the
            // response handlers.
            binding.llOTPContainer.setVisibility(View.GONE);
            binding.llSenderKYCVerifyContainer.setVisibility(View.GONE);
            // Pre-fills the mobile field. Because the watcher is already attached, this also runs
            // the mobile watcher once.
            binding.tvInEditMobileNo.setText(mobileNo);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
}
