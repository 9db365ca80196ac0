/*
 * Collects a 12-character Aadhaar number and the device location, sends an onboarding request, and
 * moves to the next screen based on the reply. The submit button is enabled only while the trimmed
 * field holds exactly 12 characters; GenericTextWatcher drives this on each edit. onResume and
 * permission grants refresh latitude and longitude through GPSTracker. onClickSubmit falls back to
 * the coordinates stored in preferences while either one is still 0.0. APIManager hands responses
 * to onApiListener, which records them for issue reports and passes the onboarding reply to its
 * handler. On success, that handler opens the dashboard or the e-KYC screen, depending on the flag
 * from the launching intent, and finishes this screen.
 */
package com.obvoria.aadharpay;

import android.Manifest;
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
import com.obvoria.aadharpay.gson.resp.AadharPayCommonResp;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsfingpay.gson.resp.AEPSEKYCStatusResp;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityAadharpayOnboardBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

public class AadharPayOnboardActivity extends BaseActivity {
    public ActivityAadharpayOnboardBinding binding;
    // Instance variable
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * 0.0 means no fix yet, so a real coordinate of exactly 0.0 is treated as missing.
     */
    public double latitude = 0.0, longitude = 0.0;
    public GPSTracker gpsTracker;
    /**
     * Ties the request made in requestPermissions to the branch in onRequestPermissionsResult that
     * checks this same code.
     */
    public int locationPermissionRequestCode = 44;
    /**
     * Read from the intent extra "aepsekycStatusInfo" in onCreate. The response handler uses it to
     * choose the next screen.
     */
    public AEPSEKYCStatusResp.AEPSResponse aepsResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAadharpayOnboardBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // get data from intent
            aepsResponse = (AEPSEKYCStatusResp.AEPSResponse) getIntent().getSerializableExtra("aepsekycStatusInfo");

            // The listener is attached before any submit can fire a request, so every response
            // from this manager reaches onApiListener.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            // Sets the shared screen name that issue reports read; the success callback sets it
            // again for each response.
            IssueReportHelper.screenName = "AadhaarPay Onboard";
            // All three read binding, so they must follow setContentView. Each catches its own
            // exceptions, so a failure in one does not stop the next.
            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    // initialize toolbar
    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aadhar_pay_onboard));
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

    // initialize views
    private void initView() {
        try {
            // handle autofill service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //noinspection InlinedApi
                Utils.disableAutoFill(this);
            }

            // Starts disabled; only checkSubmitButtonEnableDisable turns it on, after the watcher
            // sees a 12-character value.
            binding.btnSubmit.setEnabled(false);
            binding.tvInEditAadharCardNoAEPS.addTextChangedListener(new GenericTextWatcher(binding.tvInEditAadharCardNoAEPS));
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    // initialize listeners
    private void initListeners() {
        try {
            binding.btnSubmit.setOnClickListener(view -> onClickSubmit());
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onClickSubmit() {
        try {
            // If either coordinate is still 0.0, both are replaced by the stored ones. If a stored
            // string cannot be parsed, execution jumps to the catch and the exception message is
            // shown before any validation runs.
            if (latitude == 0.0 || longitude == 0.0) {
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();

            // Empty input gets aeps_enter_aadhar_number, and non-empty input of the wrong length
            // gets aeps_enter_aadhar_number2. For example, "1234" has length 4 and so gets the
            // second message.
            if (Utils.isEmpty(aadharNumber) || aadharNumber.length() != 12) {
                Utils.setErrorVisibility(
                        binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                        Utils.isNotEmpty(aadharNumber) ? getString(R.string.aeps_enter_aadhar_number2) :
                                getString(R.string.aeps_enter_aadhar_number), true);
            } else {
                // Checked again after the fallback because the stored values can also be zero.
                // Only when both are non-zero is the onboarding request sent with the number and
                // coordinates.
                if (latitude == 0.0 || longitude == 0.0)
                    Toast.makeText(this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                else
                    // hit API for onboarding aeps fing pay
                    apiManager.GetAEPSFingPaySendOnBoardData(Constant.GET_AEPS_FINGPAY_ONBOARD_DATA, aadharNumber, latitude, longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Counts characters only, not digits, and spaces inside the text survive trim. For example,
     * "1234 5678 9012" has length 14, so the button stays disabled.
     */
    private void checkSubmitButtonEnableDisable() {
        try {
            String aadharNumber = binding.tvInEditAadharCardNoAEPS.getText().toString().trim();
            binding.btnSubmit.setEnabled(aadharNumber.length() == 12);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Generic TextWatcher
     */
    public class GenericTextWatcher implements TextWatcher {

        /**
         * Its view id picks the branch in afterTextChanged, so one watcher class could serve
         * several fields.
         */
        public View editText;

        private GenericTextWatcher(View view) {
            this.editText = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                // Only the Aadhaar field's id is handled; any other id changes nothing.
                switch (editText.getId()) {
                    case R.id.tvInEditAadharCardNoAEPS:
                        // Refreshes the error text on every edit, then re-evaluates the submit
                        // button from the current field text.
                        Utils.setErrorVisibility(
                                binding.tvInLayAadharCardNoAEPS, binding.tvInEditAadharCardNoAEPS,
                                Utils.isNotEmpty(text) ? getString(R.string.aeps_enter_aadhar_number2) :
                                        getString(R.string.aeps_enter_aadhar_number));

                        checkSubmitButtonEnableDisable();
                        break;


                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    }

    /**
     * Callbacks from APIManager for this screen. Only successes are acted on; failure and finish
     * callbacks do nothing here.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int id, int statusCode, String resp) {
            // set data for issue report
            IssueReportHelper.screenName = "AadhaarPay Onboard";
            // The raw body and a timestamp are stored for every response id, before the id is
            // checked.
            IssueReportHelper.responseBody = resp;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            // handle API resp
            if (id == Constant.GET_AEPS_FINGPAY_ONBOARD_DATA) {
                // Only the onboarding request id is handled; responses with any other id are only
                // recorded.
                getAEPSFindPayOnboardDataResponseHandle(resp);
            }
        }

        // No message is shown for failed requests on this screen.
        @Override
        public void onApiFailure(int id, int statusCode, String errResp) {

        }

        @Override
        public void onApiFinish(int id, int statusCode, String errResp) {

        }
    };

    /**
     * Handle AEPS Fing Pay Onboard Data response
     *
     * @param resp  -  Response
     */
    private void getAEPSFindPayOnboardDataResponseHandle(String resp) {
        // Gson maps the JSON into AadharPayCommonResp. A null result or a null or empty response
        // list does nothing, and only the first entry is examined.
        try {
            Debug.e("onSuccess AadharPay Onboard resp:", "-" + resp.toString());

            AadharPayCommonResp commonResp = new Gson().fromJson(resp, AadharPayCommonResp.class);

            if (commonResp != null && commonResp.getResponse() != null && !commonResp.getResponse().isEmpty()) {
                // The code is compared case-insensitively with Constant.RESPONSE_CODE. Any other
                // code shows "Resp Code: <code> : <message>" in a failure alert.
                if (commonResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
                    // The next screen depends on the e-KYC flag passed in by the launching screen.
                    // A null aepsResponse throws here, and the catch shows the exception message.
                    if (aepsResponse.getIsEkycDone()) {
                        startActivity(new Intent(AadharPayOnboardActivity.this,
                                AadharPayDashboardActivity.class));
                        // Finishing removes this screen, so Back from the next screen does not
                        // return to onboarding.
                        finish();
                    } else {
                        startActivity(new Intent(AadharPayOnboardActivity.this,
                                AadharPayEKYCActivity.class));
                        finish();
                    }

                } else {
                    String str = "Resp Code: " + commonResp.getResponse().get(0).getResponseCode() + " : " +
                            commonResp.getResponse().get(0).getResponseMessage();
                    alertMessages.sendErrorWithMoreInfoBtnFailureAlert(str, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards the result to the permission library's handler, besides the location check
        // below.
        RuntimePermissionHandler.onRequestPermissionsResult(AadharPayOnboardActivity.this,
                requestCode, permissions, grantResults);
        //Checking the request code of our request
        if (requestCode == locationPermissionRequestCode) {
            //If permission is granted
            if (grantResults.length > 0 && checkPermissions()) {
                // Reached only when the code matches and both location permissions now hold. The
                // grantResults length check covers an empty results array.
                getLastLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // call method get last location
        if (checkPermissions()) {
            // Runs on every return to this screen, including coming back from location settings,
            // so the coordinates are refreshed. It runs only when permissions are already granted,
            // so resuming never prompts.
            getLastLocation();
        }
    }

    /**
     * Method to get latitude and longitude
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // check permission
        if (checkPermissions()) {
            // is location service enabled or not
            if (isLocationEnabled()) {
                // A new tracker is created on each call; the fields are set from it only when it
                // reports it can get a location.
                gpsTracker = new GPSTracker(AadharPayOnboardActivity.this);

                if (!gpsTracker.canGetLocation()) {
                    // When no location is available, the coordinates keep their previous values
                    // and the settings alert is shown instead.
                    gpsTracker.showSettingsAlert();
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + latitude + " Long:" + longitude);
                }

            } else {
                // Sends the user to the system location settings. onResume retries when they come
                // back.
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            // The answer arrives in onRequestPermissionsResult under
            // locationPermissionRequestCode.
            requestPermissions();
        }
    }

    // method to check for permissions
    private boolean checkPermissions() {
        // Both coarse and fine location must be granted; one alone counts as not permitted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }

    // method to request for permissions
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                locationPermissionRequestCode);
    }

    // method to check if location service is enabled or not
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as location enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
