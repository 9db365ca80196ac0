/*
 * Signs a distributor in together with the device's current coordinates and passes the
 * isResetLocation flag from the intent with the request. onResume and the permission callback fill
 * latitude and longitude through getLastLocation, which also saves them in PreferenceManager. The
 * login button checks email, password and K-code, falls back to the saved coordinates while the
 * fields are still zero, and then sends a SHA-512 checksummed request through APIManager with
 * request id 1. The listener routes that response to loginNewResponseHandle, which either forwards
 * the typed credentials to LoginVerifyOTPActivity or stores the session and opens MainActivity.
 */
package com.obvoria.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityLoginForResetLocationBinding;
import com.obvoria.gson.resp.LoginInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;

public class LoginForResetLocationActivity extends BaseActivity {
    public ActivityLoginForResetLocationBinding binding;

    public APIManager apiManager;
    public AlertMessages alertMessages;

    public GPSTracker gpsTracker;
    /**
     * Shared by requestPermissions and onRequestPermissionsResult; the callback acts only on
     * results that carry this value.
     */
    public int permissionRequestCode = 44;
    /**
     * The login listener reads zero in either coordinate as no location yet.
     */
    public double latitude, longitude;
    /**
     * Read once in onCreate and false when the starting intent has no such extra; it goes into
     * both the request and the checksum input.
     */
    public boolean isResetLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(LoginForResetLocationActivity.this);
        // alertMessages is created before the try because the catch block needs it to show any
        // setup exception as a dialog.
        try {
            binding = ActivityLoginForResetLocationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            isResetLocation = getIntent().getBooleanExtra("isResetLocation", false);
            Debug.e("call login", "isResetLocation:" + isResetLocation);
            apiManager = new APIManager(LoginForResetLocationActivity.this);
            // Must be registered before the first login click, since server responses reach this
            // screen only through onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Login for Location Reset";
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Only the first failing check is shown, and a request is only sent when all three fields are
     * filled, the email is valid and both coordinates are non-zero.
     */
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                String email = binding.tvInEditEmail.getText().toString().trim();
                String password = binding.tvInEditPassword.getText().toString().trim();
                String kcode = binding.tvInEditKCode.getText().toString().trim();

                if (Utils.isEmpty(email) || !Utils.isValidEmailAddress(email)) {
                    Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail, getString(R.string.login_enter_email), true);
                } else if (Utils.isEmpty(password)) {
                    Utils.setErrorVisibility(binding.tvInLayPassword, binding.tvInEditPassword, getString(R.string.login_enter_password));
                } else if (Utils.isEmpty(kcode)) {
                    Utils.setErrorVisibility(binding.tvInLayKCode, binding.tvInEditKCode, getString(R.string.login_enter_k_code));
                } else if (!(latitude != 0 && longitude != 0)) {
                    latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                    longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
                    if (latitude == 0 || longitude == 0) {
                        Toast.makeText(LoginForResetLocationActivity.this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                    }
                } else {

                    // Pipe-joined in this fixed order: the same values passed to the call, the
                    // literal role Distributor, and a salt from a string resource. Changing any
                    // part or its order changes the SHA-512 value the server receives.
                    String originalStr = email + "|" + password + "|" + kcode + "|Distributor|" + PreferenceManager.getDeviceToken() + "|" + latitude + "|" + longitude + "|" + isResetLocation + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
                    String serviceCallCheckSum = Utils.getSHA512(originalStr);
                    // Request id 1 is the value onApiSuccess matches to route the response back to
                    // loginNewResponseHandle.
                    apiManager.loginKYCLocation(1, email, password, kcode, PreferenceManager.getDeviceToken(), latitude, longitude, isResetLocation, serviceCallCheckSum);
                }
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }

        }
    };

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // AutoFill Disable from Android 8.0
                Utils.disableAutoFill(LoginForResetLocationActivity.this);
            }
            binding.btnLogin.setOnClickListener(loginClickListener);

            // Each field gets its own watcher so that afterTextChanged can tell the fields apart
            // by view id.
            binding.tvInEditEmail.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEmail));
            binding.tvInEditPassword.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPassword));
            binding.tvInEditKCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditKCode));

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // The library handler sees every result. Only a result for permissionRequestCode with the
        // first entry granted goes on to read the location; that entry is coarse location, the
        // first one requested.
        RuntimePermissionHandler.onRequestPermissionsResult(LoginForResetLocationActivity.this, requestCode, permissions, grantResult);
        if (requestCode == permissionRequestCode) {
            if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            }
        }
    }

    /**
     * Has three outcomes. Without both permissions it asks for them. With location services off it
     * opens the system location settings. Otherwise it reads a fix from GPSTracker, copies it into
     * the fields and saves it as strings in PreferenceManager, which the login listener reads back
     * when the fields are zero.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                gpsTracker = new GPSTracker(LoginForResetLocationActivity.this);
                if (!gpsTracker.canGetLocation()) {
                    // GPSTracker cannot supply a position, so the coordinates stay as they were
                    // and its settings dialog is shown instead.
                    gpsTracker.showSettingsAlert();
                } else {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    PreferenceManager.putCurLatitude(latitude + "");
                    PreferenceManager.putCurLongitude(longitude + "");
                    Debug.e("call", " lat:" + latitude + " Long:" + longitude);
                }
            } else {
                Toast.makeText(this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            requestPermissions();
        }
    }


    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location on still goes on to
        // GPSTracker.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(LoginForResetLocationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
    }

    /**
     * Both coarse and fine location must be granted; either one alone returns false.
     */
    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }


    /**
     * IssueReportHelper is updated on every successful response so that an issue report holds the
     * latest body and time; only request id 1 is then handled.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int httpStatusCode, String response) {
            IssueReportHelper.screenName = "Login with Location Reset";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestId == 1) {
                handleLoginResponse(LoginForResetLocationActivity.this, response);
            }
        }

        @Override
        public void onApiFailure(int requestId, int errorCode, String error) {

        }

        @Override
        public void onApiFinish(int requestId, int showDialog, String message) {

        }
    };

    /**
     * Re-runs the error-state update for its own field after each edit, picking the field by the
     * watched view's id.
     */
    public class GenericTextWatcher implements TextWatcher {
        public View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // An id other than the three fields matches no case and nothing happens.
            switch (view.getId()) {

                case R.id.tvInEditEmail:
                    Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail, getString(R.string.login_enter_email));
                    break;
                case R.id.tvInEditPassword:
                    Utils.setErrorVisibility(binding.tvInLayPassword, binding.tvInEditPassword, getString(R.string.login_enter_password));
                    break;
                case R.id.tvInEditKCode:
                    Utils.setErrorVisibility(binding.tvInLayKCode, binding.tvInEditKCode, getString(R.string.login_enter_k_code));
                    break;
            }
        }
    }


    /**
     * Refreshes the location each time the screen comes back, for example after returning from the
     * location settings opened by getLastLocation. Without both permissions this does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkPermissions()) {
            getLastLocation();
        }

    }

    /**
     * A null parse or a missing StatusCode throws inside the try and ends in the error dialog.
     */
    private void loginNewResponseHandle(String result) {
        try {
            Debug.e("onSuccess login resp:", "-" + result);
            Gson gson = new Gson();

            LoginInfo loginInfo = gson.fromJson(result, LoginInfo.class);
            if (loginInfo.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                // The OTP path passes the untrimmed field text and does not finish this screen, so
                // it stays on the back stack under the verification screen.
                if (loginInfo.StatusMessage.equalsIgnoreCase(getString(R.string.otp_verification_required))) {
                    Intent sendOtp = new Intent(LoginForResetLocationActivity.this, LoginVerifyOTPActivity.class);
                    sendOtp.putExtra("loginKCode", "" + binding.tvInEditKCode.getText().toString());
                    sendOtp.putExtra("loginEmail", "" + binding.tvInEditEmail.getText().toString());
                    sendOtp.putExtra("loginPsw", "" + binding.tvInEditPassword.getText().toString());
                    startActivity(sendOtp);
                } else {
                    PreferenceManager.putSessionId("" + loginInfo.SessionId);
                    PreferenceManager.putKCode(binding.tvInEditKCode.getText().toString().trim());
                    PreferenceManager.putEmail("" + binding.tvInEditEmail.getText().toString().trim());
                    PreferenceManager.putPassword("" + binding.tvInEditPassword.getText().toString().trim());
                    Intent intent = new Intent(LoginForResetLocationActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Any status code other than Constant.STATUS_CODE shows the server's own
                // StatusMessage.
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(loginInfo.StatusMessage, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Static bridge that lets the anonymous listener reach the private handler through the given
     * activity instance.
     */
    public static void handleLoginResponse(LoginForResetLocationActivity loginForResetLocationActivity, String response) {
        loginForResetLocationActivity.loginNewResponseHandle(response);
    }

    /**
     * Marks the whole window content, children included, as not important for autofill.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutoFill() {
        LoginForResetLocationActivity.this.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
}
