/*
 * Collects a 12-digit Aadhaar number and the device location, then sends both in an onboarding
 * request through APIManager. When the response code matches, it moves on to the dashboard or to
 * the eKYC screen, chosen by the eKYC flag on the status object passed in the launching Intent,
 * and closes itself. Location comes from GPSTracker once both coarse and fine location permissions
 * are held. Permissions are requested at creation, and the location is read again in onResume and
 * in the permission callback. Stored preference coordinates fill in when no reading has been
 * taken, and a text watcher enables the submit button only while the field holds exactly 12
 * characters.
 */
package com.obvoria.aepsfingpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsfingpay.gson.resp.AEPSCommonResp;
import com.obvoria.aepsfingpay.gson.resp.AEPSEKYCDataResp;
import com.obvoria.aepsfingpay.gson.resp.AEPSEKYCStatusResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAepsFingpayOnboardBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

public class AEPSFingPayOnboardActivity extends BaseActivity {

    public ActivityAepsFingpayOnboardBinding binding;
    public APIManager apiManager;
    public GPSTracker gpsTracker;
    /**
     * 0.0 in either coordinate is treated as "no location yet" by onClickSubmit.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own location request.
     */
    public int permissionRequestCode = 44;
    public AlertMessages alertMessages;
    /**
     * Read only in the success handler, to pick the next screen.
     */
    public AEPSEKYCStatusResp.AEPSResponse aepsInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsFingpayOnboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            aepsInfo = (AEPSEKYCStatusResp.AEPSResponse) getIntent().getSerializableExtra("aepsekycStatusInfo");
            apiManager = new APIManager(this);
            // The listener must be registered before any request is made, or the onboarding
            // response would not reach onApiSuccess.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Onboarding";

            initToolbar();
            initView();
            initListeners();
            // The grant result comes back asynchronously in onRequestPermissionsResult, which then
            // reads the location.
            if (!checkPermissions()) {
                requestPermissions();
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_icici_onboard));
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

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // Starts disabled; only checkSubmitButtonEnableDisable turns it on, once the field
            // reaches 12 characters.
            binding.btnSubmit.setEnabled(false);
            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnSubmit.setOnClickListener(v -> onClickSubmit());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickSubmit() {
        try {
            // If either coordinate is still 0.0, both are replaced with the stored values.
            // Double.parseDouble throws on a null or non-numeric string, and that is caught below
            // and shown as an error message.
            if (latitude == 0.0 || longitude == 0.0) {
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            // Only the trimmed length is checked. For example, 11 characters show the
            // aeps_enter_aadhar_number2 message, while an empty field shows
            // aeps_enter_aadhar_number.
            if (Utils.isEmpty(aadharNumber) || aadharNumber.length() != 12) {
                Utils.setErrorVisibility(
                        binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                        Utils.isNotEmpty(aadharNumber) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number), true);
                return;
            }

            // Checked again after the fallback, because the stored values may also be zero; in
            // that case a toast is shown and no request is sent.
            if (latitude == 0.0 || longitude == 0.0) {
                Toast.makeText(AEPSFingPayOnboardActivity.this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                return;
            }
            // The request code tags the response so that onApiSuccess can route it to the
            // onboarding handler.
            apiManager.GetAEPSFingPaySendOnBoardData(
                    Constant.GET_AEPS_FINGPAY_ONBOARD_DATA,
                    aadharNumber,
                    latitude,
                    longitude);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {

        @Override
        public void onApiSuccess(int requestCode, int respCode, String response) {
            // The screen name, raw response body and timestamp are recorded for issue reporting
            // before the response is dispatched.
            IssueReportHelper.screenName = "Onboarding";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            switch (requestCode) {
                case Constant.GET_AEPS_FINGPAY_ONBOARD_DATA:
                    getAEPSFindPayOnboardDataResponseHandle(response);
                    break;
            }
        }

        // Failures and completion change nothing on this screen.
        @Override
        public void onApiFailure(int requestCode, int error_code, String error) {
        }

        @Override
        public void onApiFinish(int requestCode, int error_code, String errorMsg) {
        }

    };

    private void getAEPSFindPayOnboardDataResponseHandle(String response) {
        try {
            Debug.e("onSuccess AEPS FingPay Onboard resp:", "-" + response.toString());
            AEPSCommonResp info = new Gson().fromJson(response, AEPSCommonResp.class);
            // A null parse result or an empty response list ends handling silently, with no
            // message to the user.
            if (info == null || info.getResponse() == null || info.getResponse().isEmpty()) {
                return;
            }

            // The first response element is cast to AEPSEKYCDataResp.Response, and its code is
            // compared case-insensitively with Constant.RESPONSE_CODE.
            if (((AEPSEKYCDataResp.Response) info.getResponse().get(0)).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                Intent intent;
                // finish() after startActivity removes this screen, so pressing back on the next
                // screen does not return to onboarding.
                if (aepsInfo.getIsEkycDone()) {
                    intent = new Intent(this, AEPSFingPayDashboardActivity.class);
                } else {
                    intent = new Intent(this, AEPSFingPayEKYCActivity.class);
                }
                startActivity(intent);
                finish();
            } else {
                // Produces text such as "Resp Code: <code> : <message>", built from the first
                // response element.
                String errorMessage = "Resp Code: " + ((AEPSEKYCDataResp.Response) info.getResponse().get(0)).getResponseCode() + " : " + ((AEPSEKYCDataResp.Response) info.getResponse().get(0)).getResponseMessage();
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(errorMessage, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * A single watcher class that dispatches on the watched view's id; only the Aadhaar field is
     * handled.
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
            try {
                String text = editable.toString();
                switch (view.getId()) {
                    case R.id.tvInEditAadharCardNoAEPS:
                        // After each edit, the field's error state is refreshed with the message
                        // that matches whether it has text, and then the button state is
                        // recomputed.
                        Utils.setErrorVisibility(binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                                Utils.isNotEmpty(text) ? getString(R.string.aeps_enter_aadhar_number2) : getString(R.string.aeps_enter_aadhar_number));
                        checkSubmitButtonEnableDisable();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    private void checkSubmitButtonEnableDisable() {
        try {
            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();

            // The text is trimmed first. For example, " 123456789012 " counts as 12 characters and
            // enables the button, while 13 characters disable it again.
            binding.btnSubmit.setEnabled(aadharNumber.length() == 12);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {

        // Three gates in order: permission held, then a GPS or network provider enabled, then the
        // tracker able to produce a reading. Only the last gate updates the coordinates.
        if (checkPermissions()) {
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
                // With location services off, the user is sent to the system location settings;
                // onResume reads the location again when they come back.
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }

    private boolean checkPermissions() {
        // Both coarse and fine location must be granted; either one alone returns false.
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being enabled is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is also passed to the library's permission handler, in addition to this
        // screen's own handling.
        RuntimePermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Location is read only when both coarse and fine location were granted.
            if (grantResults.length > 0 && checkPermissions()) {
                getLastLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example after returning from the settings screen. If
        // permission is missing, nothing is requested here.
        if (checkPermissions()) {
            getLastLocation();
        }
    }
}
