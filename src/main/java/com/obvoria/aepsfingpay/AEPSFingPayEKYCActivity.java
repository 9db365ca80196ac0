/*
 * Runs a staged e-KYC flow. The user enters aadhar, mobile and PAN numbers, and the first request
 * sends these with the current coordinates to obtain an OTP. A verified OTP opens the finger-scan
 * section. The scan is done by an external app reached through an intent, and it returns an XML
 * PID string. Once a capture succeeds and the terms box is checked, submit sends the aadhar
 * number, the two ids from the first OTP reply and the PID string. Every API reply comes back
 * through one listener that dispatches on request id. The shared fields otpResponse,
 * fingerCaptured, pidData and the coordinates carry state from one stage to the next. Location is
 * read in onResume through GPSTracker, with PreferenceManager values as a fallback when sending
 * the OTP.
 */
package com.obvoria.aepsfingpay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.CommonBioMatrixTermsConditionsActivity;
import com.obvoria.aepsfingpay.gson.resp.AEPSEKYCDataResp;
import com.obvoria.aepsfingpay.gson.resp.AEPSGetOTPResp;
import com.obvoria.aepsfingpay.gson.resp.AEPSVerifyOTPResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsFingpayEkycBinding;
import com.obvoria.gson.resp.MantraResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import org.json.JSONObject;
import org.json.XML;

public class AEPSFingPayEKYCActivity extends BaseActivity {
    public ActivityAepsFingpayEkycBinding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    /**
     * Parsed reply of the first OTP request. Resend, verify and final submit all read the primary
     * key id and encoded transaction id from its first entry, so each of those actions relies on
     * getOTPForEKYCResponseHandle having stored it first.
     */
    public AEPSGetOTPResp otpResponse;
    /**
     * Becomes true only when a capture result reports error code 0, and false on any other code.
     * Together with the terms checkbox it gates the final submit.
     */
    public boolean fingerCaptured = false;
    /**
     * Raw PID_DATA string returned by the capture app. It is parsed only to read the error code
     * and is sent unchanged in the final submit.
     */
    public String pidData = "";
    /**
     * A value of 0.0 in either coordinate is treated as having no location fix. getLastLocation
     * fills these, and onClickSendOTP falls back to the stored preference values.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public GPSTracker gpsTracker;
    /**
     * Copied from the input fields on Send OTP, and aadhar and mobile again on Scan Finger. Submit
     * sends aadharNo as read at the last of those clicks, not the current text.
     */
    public String aadharNo = "", mobileNo = "", panNo = "";

    /**
     * The screen name, body and time go into IssueReportHelper's static fields before dispatch, so
     * an issue report reflects the latest reply. A request id that matches none of the four
     * branches only updates those fields.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int responseCode, String responseBody) {
            IssueReportHelper.screenName = "E-KYC";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if(requestId == Constant.GET_AEPS_FINGPAY_OTP_FOR_EKYC) {
                getOTPForEKYCResponseHandle(responseBody);
            }else if(requestId == Constant.GET_AEPS_FINGPAY_RESEND_OTP) {
                getReSendOTPResponseHandle(responseBody);
            }else if(requestId == Constant.GET_AEPS_FINGPAY_VERIFY_OTP) {
                getVerifyOTPResponseHandle(responseBody);
            }else if(requestId == Constant.SEND_AEPS_FINGPAY_EKYC_DATA) {
                sendEKYCDataResponseHandle(responseBody);
            }
        }

        @Override
        public void onApiFailure(int requestId, int responseCode, String response) {

        }

        @Override
        public void onApiFinish(int requestId, int responseCode, String responseBody) {
        }
    };

    /**
     * Only the positive button acts. It opens the dashboard and finishes this activity, so going
     * back does not return to the completed flow.
     */
    public DialogInterface.OnClickListener successDialogListener = (dialog, which) -> {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(AEPSFingPayEKYCActivity.this, AEPSFingPayDashboardActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AlertMessages is created before the try block, so the catch below can still show an
        // error if inflating or setup fails.
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsFingpayEkycBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // The listener must be attached before any button can fire a request, because every
            // reply is routed through onApiListener.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "E-KYC";
            initToolbar();
            initView();
            initListeners();

            // Starting state: only the entry fields and the Send OTP button are visible. The OTP
            // and scan sections appear later through the response handlers.
            binding.llSendOTPContainer.setVisibility(View.VISIBLE);
            binding.btnSendOTP.setVisibility(View.VISIBLE);
            binding.llOTPContainer.setVisibility(View.GONE);
            binding.llScanFingerContainer.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Sets the toolbar title and enables the up arrow, which behaves like the system back button.
     */
    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_ekyc_aeps_icici));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Autofill is disabled only on API level 26 (O) and above. Each of the three inputs gets its
     * own GenericTextWatcher, which is keyed on that view's id.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditPanCardNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPanCardNo));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Wires every button and the checkbox to its handler. A failure here is logged and recorded to
     * Crashlytics rather than shown to the user.
     */
    private void initListeners() {
        try {
            binding.btnSendOTP.setOnClickListener(v -> onClickSendOTP());
            binding.tvResendOTP.setOnClickListener(v -> onClickReSendOTP());
            binding.btnSubmitOTP.setOnClickListener(v -> onClickSubmitOTP());
            binding.btnScanFinger.setOnClickListener(v -> onClickScanFinger());
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
            binding.cbIAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onClickIAgree(buttonView,isChecked));
            binding.tvTermsAndConditions.setOnClickListener(v -> onClickTermsAndConditions());
        } catch (Exception ee) {
            Debug.e("call Exception", "Exception Msg:" + ee.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ee);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //OnClick Methods
    ////////////////////////////////////////////////////////////////////////

    private void onClickSubmit() {
        try {
            clearAllFocus();
            // The same terms message is shown whether the box is unchecked or no successful
            // capture has been made yet.
            if (binding.cbIAgree.isChecked() && fingerCaptured) {
                if (otpResponse.getResponse() != null && !otpResponse.getResponse().isEmpty()) {
                    // When the stored OTP reply's code does not match Constant.RESPONSE_CODE, this
                    // method sends nothing and shows no message.
                    if (otpResponse.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        // Both ids start as empty strings, so a null or empty value from the reply
                        // ends in the same id error below instead of being sent.
                        String primaryKeyID = "";
                        if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getPrimaryKeyId())) {
                            primaryKeyID = otpResponse.getResponse().get(0).getPrimaryKeyId();
                        }
                        String encodeFIPTxnID = "";
                        if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getEncodeFPTxnId())) {
                            encodeFIPTxnID = otpResponse.getResponse().get(0).getEncodeFPTxnId();
                        }
                        if (Utils.isNotEmpty(primaryKeyID) && Utils.isNotEmpty(encodeFIPTxnID)) {
                            apiManager.sendAEPSFingPayEKYCData(Constant.SEND_AEPS_FINGPAY_EKYC_DATA, aadharNo, primaryKeyID, encodeFIPTxnID, pidData);
                        } else {
                            alertMessages.showCustomErrorMessage(getString(R.string.aeps_error_primary_key_id_encode_fp_txn_id));
                        }
                    }
                }
            } else {
                alertMessages.showCustomMessage(getString(R.string.aeps_error_terms_conditions));
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Refreshes aadharNo and mobileNo from the fields and launches the capture app. The app is
     * found by the intent action string in resources, and the result arrives in captureLauncher.
     */
    private void onClickScanFinger() {
        try {
            clearAllFocus();
            aadharNo = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            // The PID options string is taken from resources and passed through unchanged as the
            // PID_OPTIONS extra.
            String PID_OPTIONS = getString(R.string.aeps_fingpay_ekyc_pidoption_str);

            Intent intent = new Intent();
            intent.setAction(getString(R.string.aeps_intent_action));
            intent.putExtra("PID_OPTIONS", PID_OPTIONS);

            try {
                captureLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                alertMessages.showCustomErrorMessage(getString(R.string.error_not_found_finger_device));
            } catch (Exception e) {
                e.printStackTrace();
                String msg = e.getMessage();
                // An exception message that contains "PidData.DeviceInfo" is mapped to the
                // reinstall message, and any other message is shown as is. The outer catch applies
                // the same mapping.
                if (Utils.isNotEmpty(msg) && msg.contains("PidData.DeviceInfo")) {
                    alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
                } else {
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = e.getMessage();
            if (Utils.isNotEmpty(msg) && msg.contains("PidData.DeviceInfo")) {
                alertMessages.showCustomErrorMessage(getString(R.string.error_reinstall_device_rd_service));
            } else {
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    /**
     * The trimmed OTP must be exactly 6 characters. For example, "12345" only shows tvErrOTP and
     * sends no request. The error label is hidden first so that a valid retry clears it.
     */
    private void onClickSubmitOTP() {
        try {
            binding.tvErrOTP.setVisibility(View.GONE);
            String otp = binding.etOTP.getText().toString().trim();
            if (otp.length() == 6) {
                // The primary key id and encoded transaction id come from the first OTP reply, not
                // from any resend reply, because getReSendOTPResponseHandle never overwrites
                // otpResponse.
                if (otpResponse.getResponse() != null && !otpResponse.getResponse().isEmpty()) {
                    if (otpResponse.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        String primaryKeyID = "";
                        if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getPrimaryKeyId())) {
                            primaryKeyID = otpResponse.getResponse().get(0).getPrimaryKeyId();
                        }
                        String encodeFIPTxnID = "";
                        if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getEncodeFPTxnId())) {
                            encodeFIPTxnID = otpResponse.getResponse().get(0).getEncodeFPTxnId();
                        }
                        if (Utils.isNotEmpty(primaryKeyID) && Utils.isNotEmpty(encodeFIPTxnID)) {
                            apiManager.getAEPSFingPayVerifyOTP(Constant.GET_AEPS_FINGPAY_VERIFY_OTP, primaryKeyID, encodeFIPTxnID, otp);
                        } else {
                            alertMessages.showCustomErrorMessage(getString(R.string.aeps_error_primary_key_id_encode_fp_txn_id));
                        }
                    }
                }
            } else {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Clears the OTP box and its error before asking for a new OTP with the same two ids. The
     * reply is only shown as a message.
     */
    private void onClickReSendOTP() {
        try {
            binding.etOTP.setText("");
            binding.tvErrOTP.setVisibility(View.GONE);
            if (otpResponse.getResponse() != null && !otpResponse.getResponse().isEmpty()) {
                if (otpResponse.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    String primaryKeyID = "";
                    if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getPrimaryKeyId())) {
                        primaryKeyID = otpResponse.getResponse().get(0).getPrimaryKeyId();
                    }
                    String encodeFIPTxnID = "";
                    if (Utils.isNotEmpty(otpResponse.getResponse().get(0).getEncodeFPTxnId())) {
                        encodeFIPTxnID = otpResponse.getResponse().get(0).getEncodeFPTxnId();
                    }
                    if (Utils.isNotEmpty(primaryKeyID) && Utils.isNotEmpty(encodeFIPTxnID)) {
                        apiManager.getAEPSFingPayReSendOTP(Constant.GET_AEPS_FINGPAY_RESEND_OTP, primaryKeyID, encodeFIPTxnID);
                    } else {
                        alertMessages.showCustomErrorMessage(getString(R.string.aeps_error_primary_key_id_encode_fp_txn_id));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Reads all three inputs and makes sure coordinates exist. Validation stops at the first
     * failing field in the order aadhar, mobile, PAN, and the request is sent only when all three
     * pass and a location is known.
     */
    private void onClickSendOTP() {
        try {
            clearAllFocus();
            aadharNo = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            panNo = binding.tvInEditPanCardNo.getText().toString().trim();

            // If either coordinate is still 0, both are replaced by the stored preference strings.
            // A value that is not a number makes parseDouble throw, and the catch below shows that
            // as an error.
            if(latitude == 0 || longitude == 0) {
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            // Aadhar must have 12 characters, mobile and PAN 10 each. For aadhar and mobile, a
            // non-empty value of the wrong length (say "12345") selects the first message and an
            // empty one the second. For PAN the order is reversed: empty selects pancard1.
            if (Utils.isEmpty(aadharNo) || aadharNo.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                        Utils.isNotEmpty(aadharNo) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number), true);
            }else if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo,
                        Utils.isNotEmpty(mobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2), true);
            }else if (Utils.isEmpty(panNo) || panNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, Utils.isEmpty(panNo) ?
                                getString(R.string.ekyc_error_pancard1) : getString(R.string.ekyc_error_pancard2),
                        true);
            }  else {
                // The coordinates can still be 0 after the preference fallback, for example if the
                // stored values are "0". In that case only a toast is shown and no OTP request is
                // made.
                if (latitude == 0.0 || longitude == 0.0) {
                    Toast.makeText(this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                } else {
                    apiManager.getAEPSFingPayOTPForEKYC(Constant.GET_AEPS_FINGPAY_OTP_FOR_EKYC, aadharNo, mobileNo, panNo, latitude, longitude);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Submit is enabled only when the box is checked and a capture has already succeeded.
     * Unchecking the box always disables it.
     */
    private void onClickIAgree(CompoundButton buttonView, boolean isChecked) {
        try {
            binding.btnSubmit.setEnabled(isChecked && fingerCaptured);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickTermsAndConditions() {
        try {
            startActivity(new Intent(this, CommonBioMatrixTermsConditionsActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    ////////////////////////////////////////////////////////////////////////

    private void getOTPForEKYCResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess AEPS OTP For EKYC resp:", "-" + responseBody);
            otpResponse = new Gson().fromJson(responseBody, AEPSGetOTPResp.class);
            if (otpResponse.getResponse() != null && !otpResponse.getResponse().isEmpty()) {
                if (otpResponse.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.llSendOTPContainer.setVisibility(View.VISIBLE);
                    binding.llOTPContainer.setVisibility(View.VISIBLE);
                    binding.btnSendOTP.setVisibility(View.GONE);
                    binding.llScanFingerContainer.setVisibility(View.GONE);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(otpResponse.getResponse().get(0).getResponseMessage(),false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Parses into a local object so that otpResponse keeps the ids from the first request. The
     * reply message is shown whatever its response code.
     */
    private void getReSendOTPResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess AEPS OTP For EKYC resp:", "-" + responseBody);
            AEPSGetOTPResp aepsReSendOTPResp = new Gson().fromJson(responseBody, AEPSGetOTPResp.class);
            if (aepsReSendOTPResp.getResponse() != null && !aepsReSendOTPResp.getResponse().isEmpty()) {
                alertMessages.showCustomMessage(aepsReSendOTPResp.getResponse().get(0).getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * On success the entry and OTP sections are hidden and the scan section is shown. This is the
     * only way the scan and submit controls become visible.
     */
    private void getVerifyOTPResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess AEPS Verify OTP resp:", "-" + responseBody);
            AEPSVerifyOTPResp aepsVerifyOTPResp = new Gson().fromJson(responseBody, AEPSVerifyOTPResp.class);
            if (aepsVerifyOTPResp.getResponse() != null && !aepsVerifyOTPResp.getResponse().isEmpty()) {
                if (aepsVerifyOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.llSendOTPContainer.setVisibility(View.GONE);
                    binding.llOTPContainer.setVisibility(View.GONE);
                    binding.llScanFingerContainer.setVisibility(View.VISIBLE);

                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(aepsVerifyOTPResp.getResponse().get(0).getResponseMessage(),false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * On success the dialog's positive button leads through successDialogListener to the
     * dashboard. Otherwise the reply message is shown with the failure alert.
     */
    private void sendEKYCDataResponseHandle(String responseBody) {
        try {
            Debug.e("onSuccess AEPS Send EKYC Data resp:", "-" + responseBody);
            AEPSEKYCDataResp aepsekycDataResp = new Gson().fromJson(responseBody, AEPSEKYCDataResp.class);
            if (aepsekycDataResp.getResponse() != null && !aepsekycDataResp.getResponse().isEmpty()) {
                if (aepsekycDataResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage("" + aepsekycDataResp.getResponse().get(0).getResponseMessage(), successDialogListener);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(aepsekycDataResp.getResponse().get(0).getResponseMessage(),false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Runs every time the screen comes to the front, including on return from the location
     * settings screen. This refreshes the coordinates whenever both location permissions are held.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkPermissions()) {
            getLastLocation();
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> captureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Results other than RESULT_OK, such as a cancelled capture, are ignored,
                        // and fingerCaptured keeps its previous value.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Debug.e("call", "CaptureBiometric:" + result.getData().getStringExtra("PID_DATA"));
                            pidData = result.getData().getStringExtra("PID_DATA");
                            // The PID reply is XML, so it is turned into JSON with org.json before
                            // Gson maps it onto MantraResp to read the error code and error info.
                            JSONObject pidDataObj = XML.toJSONObject(pidData);
                            Gson gson = new Gson();
                            MantraResp mantraResp = gson.fromJson(pidDataObj.toString(), MantraResp.class);
                            if (mantraResp != null) {
                                int errorCode = mantraResp.pidDataInfo.respInfo.errCode;
                                // Any error code except 0 clears fingerCaptured. Code -1121 has
                                // its own message, and any other code is shown as "code: info",
                                // for example "5: " followed by errInfo.
                                if (errorCode == 0) {
                                    fingerCaptured = true;
                                    // Submit is enabled here only if the box is already checked.
                                    // Otherwise onClickIAgree enables it once the box is checked.
                                    if(binding.cbIAgree.isChecked()) {
                                        binding.btnSubmit.setEnabled(true);
                                        binding.btnSubmit.setAlpha(1.0f);
                                    }
                                } else {
                                    fingerCaptured = false;
                                    if (errorCode == -1121) {
                                        alertMessages.showCustomMessage(getString(R.string.error_1_goto_rdservice_settings));
                                    } else {
                                        alertMessages.showCustomMessage(errorCode + ": " + mantraResp.pidDataInfo.respInfo.errInfo);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        alertMessages.showCustomErrorMessage("" + e.getMessage());
                    }
                }
            }
    );

    /**
     * Both coarse and fine location must be granted. Having only one counts as not granted.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code used when asking for location permissions and matched again in
     * onRequestPermissionsResult.
     */
    public int LocationRequestCode = 44;
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LocationRequestCode);
    }

    /**
     * Location counts as enabled when either the GPS provider or the network provider is on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The permission check at the top is why the missing-permission lint warning is suppressed for
     * the GPSTracker calls below.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                gpsTracker = new GPSTracker(this);
                if (!gpsTracker.canGetLocation()) {
                    gpsTracker.showSettingsAlert();
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + latitude+" Long:"+longitude);
                }
            } else {
                // On return from the settings screen, onResume runs this method again, so the
                // location is read then.
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }

    /**
     * Removes focus from the three entry fields. Each action handler calls this before reading
     * input, and any failure is only logged.
     */
    private void clearAllFocus() {
        try{
            binding.tvInEditAadharCardNoAEPS.clearFocus();
            binding.tvInEditMobileNo.clearFocus();
            binding.tvInEditPanCardNo.clearFocus();
        }catch (Exception ee){
            ee.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LocationRequestCode) {
            // Location is read only when both coarse and fine location were granted; a refusal
            // just leaves the coordinates as they are.
            if (grantResults.length > 0 && checkPermissions()) {
                getLastLocation();
            }
        }
    }

    /**
     * Watches one input, chosen by its view id, and after each edit calls Utils.setErrorVisibility
     * for that field's layout without the extra true flag used in onClickSendOTP.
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
            try{
                editable.toString();
                int id = view.getId();
                switch (id) {
                    case R.id.tvInEditAadharCardNoAEPS: {
                        // The message is chosen from the aadharNo and mobileNo fields captured at
                        // the last Send OTP or Scan Finger click, not from the text being edited.
                        Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, Utils.isNotEmpty(aadharNo) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number));
                    }break;
                    case R.id.tvInEditMobileNo: {
                        Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, Utils.isNotEmpty(mobileNo) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2));
                    }break;
                    case R.id.tvInEditPanCardNo: {
                        // The PAN field always passes pancard1, whatever the entered text.
                        Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, getString(R.string.ekyc_error_pancard1));
                    }break;
                }
            }catch (Exception e){
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(""+e.getMessage());
            }
        }
    }
}
