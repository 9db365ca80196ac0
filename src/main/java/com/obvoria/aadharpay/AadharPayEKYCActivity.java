/*
 * Runs a three-stage e-KYC screen. First it sends the Aadhaar, mobile and PAN numbers with the
 * device location to request an OTP. Then it verifies that OTP. Last, it captures a fingerprint
 * through an external capture app and posts the resulting PID data. All four network calls go
 * through one APIManager, whose listener routes each success by request code to a handler that
 * parses the JSON with Gson and switches container visibility to reveal the next stage. The first
 * OTP response is kept in getOTPResp, and its primary key id and encoded transaction id are reused
 * by resend, verify and the final submission, so those steps need the send-OTP response to have
 * arrived first. Location comes from GPSTracker once coarse and fine permissions are granted, with
 * stored preference coordinates as a fallback.
 */
package com.obvoria.aadharpay;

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
import com.obvoria.aadharpay.gson.resp.AadharPayEKYCDataResp;
import com.obvoria.aadharpay.gson.resp.AadharPayGetOTPResp;
import com.obvoria.aadharpay.gson.resp.AadharPayVerifyOTPResp;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.CommonBioMatrixTermsConditionsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAadharpayEkycBinding;
import com.obvoria.gson.resp.MantraResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

import org.json.JSONObject;
import org.json.XML;

public class AadharPayEKYCActivity extends BaseActivity {
    public AadharPayEKYCActivity() {
    }

    /**
     * View binding for the layout; assigned in onCreate and read by every handler, so nothing may
     * touch the views before onCreate inflates it.
     */
    public ActivityAadharpayEkycBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public GPSTracker gpsTracker;

    /**
     * Response of the first OTP request, kept for the life of the screen; resend, OTP verification
     * and biometric submission all read its first entry for the primary key id and encoded
     * transaction id.
     */
    public AadharPayGetOTPResp getOTPResp;

    /**
     * Raw PID XML returned by the capture app, stored here so submitBioMatrixDataToServer can send
     * it unchanged after the result callback has validated it.
     */
    public String pidData = "";
    /**
     * A value of 0.0 in either coordinate is treated as "no location yet" by onClickSendOTP, which
     * then falls back to the stored preference values.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Filled from the input fields when Send OTP or Scan Finger is tapped; the text watcher also
     * reads these stored values to choose its error text.
     */
    public String aadharCardNo = "", mobileNo = "", panCardNo = "";

    /**
     * Shared listener for every APIManager call on this screen. Each success first records the
     * screen name, raw body and a timestamp in IssueReportHelper, then dispatches on the request
     * code to the matching handler. Failure and finish callbacks take no action here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String responseStr) {
            IssueReportHelper.screenName = "E-KYC (AadhaarPay)";
            IssueReportHelper.responseBody = responseStr;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.GET_AEPS_FINGPAY_OTP_FOR_EKYC) {
                getOTPForEKYCResponseHandle(responseStr);
            } else if (requestCode == Constant.GET_AEPS_FINGPAY_RESEND_OTP) {
                getReSendOTPResponseHandle(responseStr);
            } else if (requestCode == Constant.GET_AEPS_FINGPAY_VERIFY_OTP) {
                getVerifyOTPResponseHandle(responseStr);
            } else if (requestCode == Constant.SEND_AEPS_FINGPAY_EKYC_DATA) {
                sendEKYCDataResponseHandle(responseStr);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String msg) {

        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String msg) {

        }
    };

    /**
     * Attached to the final success dialog: only the positive button opens the AadhaarPay
     * dashboard, and finish() removes this screen so Back does not return to a completed e-KYC
     * form.
     */
    public DialogInterface.OnClickListener dashboardClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Intent dashboard = new Intent(AadharPayEKYCActivity.this, AadharPayDashboardActivity.class);
                    startActivity(dashboard);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAadharpayEkycBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "E-KYC (AadhaarPay)";
            initToolbar();
            initView();
            initListeners();
            if (!checkPermissions()) {
                requestPermissions();
            }

            // Initial stage: only the entry form and its Send OTP button are visible; the OTP and
            // fingerprint sections stay hidden until the server confirms each earlier step.
            binding.llSendOTPContainer.setVisibility(View.VISIBLE);
            binding.btnSendOTP.setVisibility(View.VISIBLE);
            binding.llOTPContainer.setVisibility(View.GONE);
            binding.llScanFingerContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is refreshed on every resume, including on return from the settings screen
        // opened below. Permission is requested from onCreate when it is missing.
        if (checkPermissions()) {
            getLastLocation();
        }
    }

    /**
     * Request code 44 ties requestPermissions to the check in onRequestPermissionsResult; both
     * must use this same field.
     */
    public int permissionRequestCode = 44;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Location is read only when both coarse and fine location were granted, as
            // checkPermissions requires.
            if (grantResults.length > 0 && checkPermissions()) {
                getLastLocation();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // check if permissions are given
        if (checkPermissions()) {
            // check if location is enabled
            if (isLocationEnabled()) {
                gpsTracker = new GPSTracker(this);
                if (!gpsTracker.canGetLocation()) {
                    gpsTracker.showSettingsAlert();
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + latitude + " Long:" + longitude);
                }
            } else {
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            // if permissions aren't available,
            // request for permissions
            requestPermissions();
        }
    }

    /**
     * Both coarse and fine location must be granted; granting only coarse still counts as not
     * permitted, so location is never read in that case.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Sets the screen title and makes the toolbar's up arrow behave like the Back key. Failures
     * here are only printed, so a toolbar problem does not block the rest of the screen.
     */
    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.ekyc_aadhar_pay));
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
     * On Android O (API 26) and later, autofill is turned off through Utils.disableAutoFill. Each
     * input then gets its own GenericTextWatcher bound to that view, so the watcher can tell which
     * field changed.
     */
    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Utils.disableAutoFill(this);

            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));
            binding.tvInEditMobileNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditMobileNo));
            binding.tvInEditPanCardNo.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPanCardNo));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Wires every tap on the screen to its handler. A failure while binding is logged and sent to
     * Crashlytics instead of being shown to the user.
     */
    private void initListeners() {
        try {
            binding.btnSendOTP.setOnClickListener((v) -> onClickSendOTP());
            binding.tvResendOTP.setOnClickListener((v) -> onClickReSendOTP());
            binding.btnSubmitOTP.setOnClickListener((v) -> onClickSubmitOTP());
            binding.btnScanFinger.setOnClickListener((v) -> onClickSubmit());
            binding.cbIAgree.setOnCheckedChangeListener((buttonView, isChecked) -> onClickIAgree(buttonView, isChecked));
            binding.tvTermsAndConditions.setOnClickListener((v) -> onClickTermsAndConditions());
        } catch (Exception ex) {
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Keeps the Scan Finger button enabled only while the consent box is ticked; onClickSubmit
     * checks the box again before launching a capture.
     */
    private void onClickIAgree(CompoundButton buttonView, boolean isChecked) {
        try {
            binding.btnScanFinger.setEnabled(isChecked);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickTermsAndConditions() {
        try {
            Intent goToTermsCondition = new Intent(AadharPayEKYCActivity.this, CommonBioMatrixTermsConditionsActivity.class);
            startActivity(goToTermsCondition);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Validates the fields in order and stops at the first failure, so only one error shows per
     * tap. For example, an Aadhaar value of "12345" (non-empty, length 5) gets the second Aadhaar
     * message, while an empty one gets the first. Mobile and PAN numbers must be exactly 10
     * characters long. Only when all three pass and a non-zero location is known is the OTP
     * request sent with the stored coordinates.
     */
    private void onClickSendOTP() {
        try {
            clearAllFocus();
            aadharCardNo = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();
            panCardNo = binding.tvInEditPanCardNo.getText().toString().trim();

            // Fallback when GPS has not produced a fix yet. If a stored preference value is not a
            // number, parseDouble throws and the catch below shows its message, so no request is
            // sent.
            if (latitude == 0.0 || longitude == 0.0) {
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            if (Utils.isEmpty(aadharCardNo) || aadharCardNo.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, (Utils.isNotEmpty(aadharCardNo)) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number), true);
            } else if (Utils.isEmpty(mobileNo) || mobileNo.length() != 10) {
                Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(mobileNo)) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2), true);
            } else if (Utils.isEmpty(panCardNo) || panCardNo.length() != 10) {
                // For PAN the ternary tests isEmpty, so an empty field gets the first PAN message
                // and a wrong-length one gets the second.
                Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, (Utils.isEmpty(panCardNo)) ? getString(R.string.ekyc_error_pancard1) : getString(R.string.ekyc_error_pancard2), true);
            } else if (latitude == 0.0 || longitude == 0.0) {
                Toast.makeText(AadharPayEKYCActivity.this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
            } else {
                apiManager.getAEPSFingPayOTPForEKYC(Constant.GET_AEPS_FINGPAY_OTP_FOR_EKYC, aadharCardNo, mobileNo, panCardNo, latitude, longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Stores the parsed response in the field, not a local, because later steps reuse its
     * identifiers. When the first entry's code matches Constant.RESPONSE_CODE (compared ignoring
     * case), the OTP section appears below the still-visible form and Send OTP is hidden, so a
     * second first-stage request cannot be started. Any other code shows the server message with a
     * more-info alert. An empty or null list shows nothing.
     */
    private void getOTPForEKYCResponseHandle(String responseStr) {
        try {
            Debug.e("onSuccess AadharPay OTP For EKYC resp:", "-" + responseStr);
            Gson gson = new Gson();
            getOTPResp = gson.fromJson(responseStr, AadharPayGetOTPResp.class);
            if (getOTPResp.getResponse() != null && !getOTPResp.getResponse().isEmpty()) {
                if (getOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.llSendOTPContainer.setVisibility(View.VISIBLE);
                    binding.llOTPContainer.setVisibility(View.VISIBLE);
                    binding.btnSendOTP.setVisibility(View.GONE);
                    binding.llScanFingerContainer.setVisibility(View.GONE);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(getOTPResp.getResponse().get(0).getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Clears any typed OTP and its error before resending. The resend goes out only if the stored
     * first response was successful and carries both a primary key id and an encoded transaction
     * id. If either id is blank, a specific error is shown.
     */
    private void onClickReSendOTP() {
        try {
            binding.etOTP.setText("");
            binding.tvErrOTP.setVisibility(View.GONE);

            if (getOTPResp.getResponse() != null && getOTPResp.getResponse().size() > 0) {
                if (getOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    String primaryKeyId = "", encodeFPTxnId = "";

                    if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getPrimaryKeyId())) {
                        primaryKeyId = getOTPResp.getResponse().get(0).getPrimaryKeyId();
                    }
                    if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getEncodeFPTxnId())) {
                        encodeFPTxnId = getOTPResp.getResponse().get(0).getEncodeFPTxnId();
                    }

                    if (Utils.isNotEmpty(primaryKeyId) && Utils.isNotEmpty(encodeFPTxnId)) {
                        apiManager.getAEPSFingPayReSendOTP(Constant.GET_AEPS_FINGPAY_RESEND_OTP, primaryKeyId, encodeFPTxnId);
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
     * Parses into a local variable that shadows the field, so the identifiers from the first OTP
     * response stay in place for verification. The server's message is shown whatever its response
     * code.
     */
    private void getReSendOTPResponseHandle(String responseStr) {
        try {
            Debug.e("onSuccess AadharPay OTP For EKYC resp:", "-" + responseStr);
            Gson gson = new Gson();
            AadharPayGetOTPResp getOTPResp = gson.fromJson(responseStr, AadharPayGetOTPResp.class);
            if (getOTPResp.getResponse() != null && !getOTPResp.getResponse().isEmpty()) {
                alertMessages.showCustomMessage(getOTPResp.getResponse().get(0).getResponseMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * The OTP is checked only for length: exactly 6 characters after trimming, so "12345" or
     * "1234567" shows the inline error and nothing is sent. Verification reuses the two
     * identifiers from the first OTP response, not from any resend.
     */
    private void onClickSubmitOTP() {
        try {
            binding.tvErrOTP.setVisibility(View.GONE);

            String otp = binding.etOTP.getText().toString().trim();
            if (otp.length() != 6) {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            } else {
                if (getOTPResp.getResponse() != null && !getOTPResp.getResponse().isEmpty()) {
                    if (getOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                        String primaryKeyId = "", encodeFPTxnId = "";

                        if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getPrimaryKeyId())) {
                            primaryKeyId = getOTPResp.getResponse().get(0).getPrimaryKeyId();
                        }
                        if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getEncodeFPTxnId())) {
                            encodeFPTxnId = getOTPResp.getResponse().get(0).getEncodeFPTxnId();
                        }

                        if (Utils.isNotEmpty(primaryKeyId) && Utils.isNotEmpty(encodeFPTxnId)) {
                            apiManager.getAEPSFingPayVerifyOTP(Constant.GET_AEPS_FINGPAY_VERIFY_OTP, primaryKeyId, encodeFPTxnId, otp);
                        } else {
                            alertMessages.showCustomErrorMessage(getString(R.string.aeps_error_primary_key_id_encode_fp_txn_id));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * A successful verification hides both the entry form and the OTP section and shows only the
     * fingerprint section, which is the only way that section becomes visible.
     */
    private void getVerifyOTPResponseHandle(String responseStr) {
        try {
            Debug.e("onSuccess AadharPay Verify OTP resp:", "-" + responseStr);
            Gson gson = new Gson();
            AadharPayVerifyOTPResp getVerifyOTPResp = gson.fromJson(responseStr, AadharPayVerifyOTPResp.class);
            if (getVerifyOTPResp.getResponse() != null && !getVerifyOTPResp.getResponse().isEmpty()) {
                if (getVerifyOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    binding.llSendOTPContainer.setVisibility(View.GONE);
                    binding.llOTPContainer.setVisibility(View.GONE);
                    binding.llScanFingerContainer.setVisibility(View.VISIBLE);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(getVerifyOTPResp.getResponse().get(0).getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Re-reads the Aadhaar number from the field, because the final submission sends aadharCardNo.
     * The value must again be 12 characters and the consent box ticked before the capture app is
     * launched. The mobile number is re-read here but not checked.
     */
    private void onClickSubmit() {
        try {
            clearAllFocus();
            aadharCardNo = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            mobileNo = binding.tvInEditMobileNo.getText().toString().trim();

            if (Utils.isEmpty(aadharCardNo) || aadharCardNo.length() != 12) {
                Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, (Utils.isNotEmpty(aadharCardNo)) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number), true);
            } else if (!binding.cbIAgree.isChecked()) {
                Toast.makeText(AadharPayEKYCActivity.this, getString(R.string.aeps_error_terms_conditions), Toast.LENGTH_LONG).show();
            } else {
                startOtherDeviceForScanFinger();
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK the PID_DATA XML is kept in pidData, converted to
     * JSON with org.json's XML helper and mapped onto MantraResp to read the error code. Error
     * code 0 submits the capture, -1121 gets its own settings message, and any other code is shown
     * as "code: info". Non-OK results are ignored.
     */
    public ActivityResultLauncher<Intent> fingerScanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                if (result.getResultCode() == Activity.RESULT_OK
                ) {
                    Debug.e("call", "CaptureBiometric:" + result.getData().getStringExtra("PID_DATA"));
                    pidData = result.getData().getStringExtra("PID_DATA");
                    // data has all the rd service info
                    JSONObject xmlToJSONObj = XML.toJSONObject(pidData);
                    Gson gson = new Gson();
                    MantraResp mantraResp = gson.fromJson(xmlToJSONObj.toString(), MantraResp.class);
                    if (mantraResp != null) {
                        int errCode = mantraResp.pidDataInfo.respInfo.errCode;
                        if (errCode == 0) {
                            submitBioMatrixDataToServer();
                        } else {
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
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    });

    /**
     * Launches whichever installed app answers the action string from resources, passing the PID
     * options XML from resources as PID_OPTIONS. If no app handles the action,
     * ActivityNotFoundException is caught here and a device-not-found message is shown. The outer
     * catch gives a reinstall hint when an exception message mentions PidData.DeviceInfo.
     */
    private void startOtherDeviceForScanFinger() {
        try {
            String pidOption = getString(R.string.aeps_fingpay_ekyc_pidoption_str);

            Intent intent = new Intent();
            intent.setAction(getString(R.string.aeps_intent_action));
            intent.putExtra("PID_OPTIONS", pidOption);
            try {
                fingerScanLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                alertMessages.showCustomErrorMessage(getString(R.string.error_not_found_finger_device));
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
     * Sends the Aadhaar number, the two identifiers from the first OTP response and the raw PID
     * XML (not its JSON conversion). It runs only after a capture with error code 0, and sends
     * only when the stored first response was successful and both identifiers are present.
     */
    private void submitBioMatrixDataToServer() {
        try {
            if (getOTPResp.getResponse() != null && !getOTPResp.getResponse().isEmpty()) {
                if (getOTPResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    String primaryKeyId = "", encodeFPTxnId = "";

                    if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getPrimaryKeyId())) {
                        primaryKeyId = getOTPResp.getResponse().get(0).getPrimaryKeyId();
                    }
                    if (Utils.isNotEmpty(getOTPResp.getResponse().get(0).getEncodeFPTxnId())) {
                        encodeFPTxnId = getOTPResp.getResponse().get(0).getEncodeFPTxnId();
                    }

                    if (Utils.isNotEmpty(primaryKeyId) && Utils.isNotEmpty(encodeFPTxnId)) {
                        apiManager.sendAEPSFingPayEKYCData(Constant.SEND_AEPS_FINGPAY_EKYC_DATA, aadharCardNo, primaryKeyId, encodeFPTxnId, pidData);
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
     * On a success code the server message appears in a success dialog whose positive button leads
     * to the dashboard through dashboardClickListener. Other codes show a failure alert, and the
     * user stays on the fingerprint stage.
     */
    private void sendEKYCDataResponseHandle(String responseStr) {
        try {
            Debug.e("onSuccess AadharPay Send EKYC Data resp:", "-" + responseStr);
            Gson gson = new Gson();
            AadharPayEKYCDataResp ekycDataResp = gson.fromJson(responseStr, AadharPayEKYCDataResp.class);
            if (ekycDataResp.getResponse() != null && !ekycDataResp.getResponse().isEmpty()) {
                if (ekycDataResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    alertMessages.showCustomSuccessMessage(ekycDataResp.getResponse().get(0).getResponseMessage(), dashboardClickListener);
                } else {
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(ekycDataResp.getResponse().get(0).getResponseMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Removes focus from all three inputs before validation, so error display on a field does not
     * compete with an active cursor.
     */
    private void clearAllFocus() {
        try {
            binding.tvInEditAadharCardNoAEPS.clearFocus();
            binding.tvInEditMobileNo.clearFocus();
            binding.tvInEditPanCardNo.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to one input per instance; the stored view is used to tell which field changed.
     */
    public class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * After each edit this calls the three-argument Utils.setErrorVisibility for the edited
         * field. The message it passes is chosen from the values stored at the last button tap
         * (aadharCardNo, mobileNo), not from the text being typed. The PAN field always gets the
         * first PAN message.
         */
        public void afterTextChanged(Editable s) {
            try {
                String strText = s.toString();
                switch (view.getId()) {
                    case R.id.tvInEditAadharCardNoAEPS:
                        Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS, (Utils.isNotEmpty(aadharCardNo)) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number));
                        break;
                    case R.id.tvInEditMobileNo:
                        Utils.setErrorVisibility(binding.tvInLayMobileNo, binding.tvInEditMobileNo, (Utils.isNotEmpty(mobileNo)) ? getString(R.string.aeps_error_mobileno1) : getString(R.string.aeps_error_mobileno2));
                        break;
                    case R.id.tvInEditPanCardNo:
                        Utils.setErrorVisibility(binding.tvInLayPanCardNo, binding.tvInEditPanCardNo, (getString(R.string.ekyc_error_pancard1)));
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }
}
