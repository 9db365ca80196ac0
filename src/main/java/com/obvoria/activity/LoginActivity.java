/*
 * Checks the app version when the screen opens, validates the typed credentials and the device
 * location, then signs in through two requests in a row. onClickLogin sends a KCode status check,
 * and only a success reply to that check calls callLogin. onApiListener receives every reply and
 * passes it by request id to appVersionResponseHandle, kCodeStatusResponseHandle or
 * loginResponseHandle. The email, password, kcode, latitude and longitude fields are filled before
 * the check is sent and read again after each reply, so they carry state across all three steps.
 */
package com.obvoria.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityLoginV2Binding;
import com.obvoria.databinding.ViewAppVersionAlterDialogBinding;
import com.obvoria.gson.resp.LoginInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import org.json.JSONObject;

/**
 * Sign-in screen: e-mail, password and KCode with the current location. The app version is checked
 * when the screen opens (an outdated app gets the update dialog and cannot sign in) and the KCode's
 * status before each sign-in; the login reply then leads to the device OTP, e-mail / mobile
 * verification, location OTP, location reset or the main screen.
 */
public class LoginActivity extends BaseActivity {

    public ActivityLoginV2Binding binding;
    public APIManager apiManager;
    public AlertMessages alertMessages;
    public GPSTracker gpsTracker;
    /**
     * Stays null until a version reply reports a newer release. onClickLogin then shows this
     * dialog again instead of asking the server.
     */
    public Dialog appVersionDialog;

    /**
     * Tags the location permission request so onRequestPermissionsResult can recognise its own
     * answer; results with any other code are ignored.
     */
    public int permissionRequestCode = 44;
    /**
     * Zero stands for no fix. onClickLogin refuses to sign in while either coordinate is 0, and
     * getLastLocation never stores a 0 reading.
     */
    public double latitude, longitude;
    /** False while the version check has not passed; sign-in waits for it. */
    public boolean isAppVersionChecked;
    /**
     * Copied from the fields on each tap; callLogin, loginResponseHandle and saveSession read
     * these copies, so edits made after the tap do not change the request in flight.
     */
    public String email, password, kcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the try block so the catch below can still show an error when inflating
        // the layout or building the API manager throws.
        alertMessages = new AlertMessages(LoginActivity.this);
        try {
            binding = ActivityLoginV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            apiManager = new APIManager(LoginActivity.this);
            // The listener is registered before any request goes out, so the version reply
            // requested at the end of onCreate reaches onApiListener.
            apiManager.setListner(onApiListener);
            IssueReportHelper.screenName = "Login";
            initView();
            // Runs on every creation; isAppVersionChecked stays false until a reply reports no
            // newer version.
            apiManager.getAppVersion(Constant.GET_APP_VERSION);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initView() {
        // The autofill framework exists from Android O, so the call is limited to those releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Utils.disableAutoFill(LoginActivity.this);
        }
        binding.tvVersionName.setText("Version " + getVersionName());
        binding.btnLogin.setOnClickListener(view -> onClickLogin());
        binding.tvForgotPsw.setOnClickListener(view -> startActivity(new Intent(this, ForgotPswWebViewActivity.class)));
        binding.tvSignUp.setOnClickListener(view -> startActivity(new Intent(this, CreateAgentWebViewActivity.class)));

        // Each watcher is given its own field so that afterTextChanged can refresh the error of
        // the matching layout.
        binding.tvInEditEmail.addTextChangedListener(new GenericTextWatcher(binding.tvInEditEmail));
        binding.tvInEditPassword.addTextChangedListener(new GenericTextWatcher(binding.tvInEditPassword));
        binding.tvInEditKCode.addTextChangedListener(new GenericTextWatcher(binding.tvInEditKCode));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back after granting permission or turning on location
        // refreshes the coordinates.
        if (checkPermissions()) {
            getLastLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Only the first result, for ACCESS_COARSE_LOCATION because it was listed first, decides
        // whether the location is read; a denial leaves the coordinates as they were.
        if (requestCode == permissionRequestCode && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            getLastLocation();
        }
    }

    private boolean checkPermissions() {
        // Both permissions must be granted; if either is missing, onResume requests both again.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public void getLastLocation() {
        // A new GPSTracker is built on each call. A reading of exactly 0 for either coordinate
        // counts as no fix: the fields keep their old values and the label shows the
        // turn-on-location text.
        gpsTracker = new GPSTracker(LoginActivity.this);
        if (gpsTracker.canGetLocation() && gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            // Stored as text, so 23.5 becomes "23.5", for other screens that read the current
            // position.
            PreferenceManager.putCurLatitude(latitude + "");
            PreferenceManager.putCurLongitude(longitude + "");
            binding.tvLocationLatLong.setText("Lat: " + latitude + "  Long: " + longitude);
        } else {
            binding.tvLocationLatLong.setText(getString(R.string.error_turn_on_location));
        }
    }

    private void onClickLogin() {
        try {
            email = binding.tvInEditEmail.getText().toString().trim();
            password = binding.tvInEditPassword.getText().toString().trim();
            kcode = binding.tvInEditKCode.getText().toString().trim();

            // Checks stop at the first failure, in this order: e-mail, password, KCode, location,
            // version check. A request goes out only when all of them pass.
            if (Utils.isEmpty(email) || !Utils.isValidEmailAddress(email)) {
                Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail, getString(R.string.login_enter_email), true);
            } else if (Utils.isEmpty(password)) {
                Utils.setErrorVisibility(binding.tvInLayPassword, binding.tvInEditPassword, getString(R.string.login_enter_password));
            } else if (Utils.isEmpty(kcode)) {
                Utils.setErrorVisibility(binding.tvInLayKCode, binding.tvInEditKCode, getString(R.string.login_enter_k_code));
            } else if (latitude == 0 || longitude == 0) {
                // Tries once more straight away, but this tap sends nothing even if the retry
                // finds a fix, so the user has to tap again.
                getLastLocation();
                if (latitude == 0 || longitude == 0) {
                    Toast.makeText(this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                }
            } else if (!isAppVersionChecked) {
                // Signing in waits for the version check; an outdated app shows its dialog again.
                if (appVersionDialog != null) {
                    appVersionDialog.show();
                } else {
                    // No dialog means no reply has reported an outdated version yet, so the check
                    // is requested again; this tap sends nothing else.
                    apiManager.getAppVersion(Constant.GET_APP_VERSION);
                }
            } else {
                // The KCode must be active before the login itself is sent.
                String uid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "";
                // The checksum is the SHA-512 of KCode, ANDROID_ID and the salt from the string
                // resource after Utils.GetDecryptStr, joined with "|". The + "" above turns a null
                // ANDROID_ID into the text null.
                String checksum = Utils.getSHA512(kcode + "|" + uid + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey)));
                apiManager.checkKCodeStatus(Constant.CHECK_KCODE_STATUS, kcode, uid, checksum);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Called only from a success reply to the KCode status check, so the fields still hold the
     * values from that tap.
     */
    private void callLogin() {
        String deviceToken = PreferenceManager.getDeviceToken();
        // Joins the same values passed on the next line, in this order, with "|": e-mail,
        // password, KCode, the fixed text Distributor, device token, both coordinates, the text
        // false and the salt. Doubles appear in Java's default form, e.g. 23.5 as 23.5.
        String originalStr = email + "|" + password + "|" + kcode + "|Distributor|" + deviceToken + "|" + latitude + "|" + longitude + "|" + false + "|" + Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
        apiManager.loginKYCLocation(Constant.LOGIN, email, password, kcode, deviceToken, latitude, longitude, false, Utils.getSHA512(originalStr));
    }

    /**
     * Each success first records the screen, body and time in IssueReportHelper, then dispatches
     * by request id; replies with other ids are only recorded.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int httpStatusCode, String response) {
            IssueReportHelper.screenName = "Login";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestId == Constant.GET_APP_VERSION) {
                appVersionResponseHandle(response);
            } else if (requestId == Constant.CHECK_KCODE_STATUS) {
                kCodeStatusResponseHandle(response);
            } else if (requestId == Constant.LOGIN) {
                loginResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestId, int errorCode, String error) {
            // All three requests fail into the same alert. A failed version request leaves
            // isAppVersionChecked false, and the next valid tap then requests the version again.
            alertMessages.sendErrorWithMoreInfoBtnFailureAlert(failureMessage(error), false);
        }

        @Override
        public void onApiFinish(int requestId, int showDialog, String message) {
        }
    };

    /**
     * The reply names the newest version; an app older than that must be updated before use.
     */
    private void appVersionResponseHandle(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // A missing VersionCode reads as 0, which is not above the local code, so such a reply
            // passes the check. Example: a reply of 42 against a local 40 opens the dialog; 40
            // against 40 sets the flag.
            long latestVersion = reply.optLong("VersionCode", 0);
            if (latestVersion > getVersionCode()) {
                // isAppVersionChecked stays false on this path, so sign-in stays blocked for as
                // long as this app version runs.
                showAppVersionDialog(reply.optString("VersionName"));
            } else {
                isAppVersionChecked = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public void showAppVersionDialog(String latestVersionName) {
        ViewAppVersionAlterDialogBinding dialogBinding = ViewAppVersionAlterDialogBinding.inflate(getLayoutInflater());
        dialogBinding.tvUpdateAppMsg.setText(getString(R.string.update_app_msg));
        dialogBinding.tvVersionName.setText("Version " + getVersionName() + " \u2192 " + latestVersionName);
        dialogBinding.tvPlayStore.setOnClickListener(view -> openPlayStore());
        appVersionDialog = new Dialog(this);
        appVersionDialog.setContentView(dialogBinding.getRoot());
        // Not cancelable, so back and outside taps cannot dismiss it; the store link is the only
        // action this code wires into it.
        appVersionDialog.setCancelable(false);
        appVersionDialog.show();
    }

    public void openPlayStore() {
        try {
            // The market: scheme opens the store app. When no activity handles it, startActivity
            // throws ActivityNotFoundException and the store web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * An inactive or blocked KCode ends the app with the server's message.
     */
    private void kCodeStatusResponseHandle(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // Compared ignoring case; any other StatusCode ends in the block alert and no login
            // request is sent.
            if (Constant.STATUS_CODE.equalsIgnoreCase(reply.optString("StatusCode"))) {
                callLogin();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlertForKCodeBlock(reply.optString("StatusMessage"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void loginResponseHandle(String response) {
        try {
            Debug.e("onSuccess login resp:", "-" + response);
            // Parsed twice: Gson fills the typed fields, and the JSONObject supplies the fields
            // read by name below.
            LoginInfo loginInfo = new Gson().fromJson(response, LoginInfo.class);
            JSONObject reply = new JSONObject(response);
            // The + "" turns a null StatusMessage into the text null, so the equalsIgnoreCase
            // calls below cannot throw.
            String message = loginInfo.StatusMessage + "";

            // A null StatusCode throws here, and the catch shows the exception message.
            if (loginInfo.StatusCode.equalsIgnoreCase(Constant.STATUS_CODE)) {
                // Every successful reply names the user's role, kept for the main screen.
                PreferenceManager.putUserType(reply.optString("UserType"));
                PreferenceManager.putAgentName(reply.optString("AgentName"));
                if (message.equalsIgnoreCase(getString(R.string.otp_verification_required))) {
                    // A new device: the OTP screen stores the session after verifying.
                    Intent sendOtp = new Intent(LoginActivity.this, LoginVerifyOTPActivity.class);
                    // This branch saves no session, so the credentials travel to the OTP screen as
                    // extras.
                    sendOtp.putExtra("loginKCode", kcode);
                    sendOtp.putExtra("loginEmail", email);
                    sendOtp.putExtra("loginPsw", password);
                    startActivity(sendOtp);
                } else if (message.equalsIgnoreCase(getString(R.string.location_verification_required))) {
                    // Signed in from a place away from the registered one: confirm it by OTP.
                    saveSession(loginInfo);
                    // Both successful sign-ins away from the OTP branch store the registered
                    // coordinates from the reply.
                    PreferenceManager.putDatabaseLatitude(reply.optString("DatabaseLatitude"));
                    PreferenceManager.putDatabaseLongitude(reply.optString("DatabaseLongitude"));
                    startActivity(new Intent(LoginActivity.this, LocationVerifyOTPActivity.class));
                } else {
                    saveSession(loginInfo);
                    PreferenceManager.putDatabaseLatitude(reply.optString("DatabaseLatitude"));
                    PreferenceManager.putDatabaseLongitude(reply.optString("DatabaseLongitude"));
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task, so back from the main screen
                    // cannot return to sign-in.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            } else if (message.equalsIgnoreCase(getString(R.string.email_verification_required)) || message.equalsIgnoreCase(getString(R.string.mobile_verification_required))) {
                Intent intent = new Intent(LoginActivity.this, EmailMobileVerificationActivity.class);
                // Email when the message matches the e-mail text, otherwise Mobile.
                intent.putExtra("OTPType", message.equalsIgnoreCase(getString(R.string.email_verification_required)) ? "Email" : "Mobile");
                intent.putExtra("errorMessage", message);
                intent.putExtra("loginKCode", kcode);
                startActivity(intent);
            } else if (message.equalsIgnoreCase(getString(R.string.location_reset_required))) {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                // isResetLocation tells the next screen that this visit is for a location reset.
                startActivity(new Intent(LoginActivity.this, LoginForResetLocationActivity.class).putExtra("isResetLocation", true));
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(message, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void saveSession(LoginInfo loginInfo) {
        // The + "" stores a null session id as the text null. The KCode echoed in the reply is
        // preferred, and the typed one is used when the reply's is empty.
        PreferenceManager.putSessionId("" + loginInfo.SessionId);
        PreferenceManager.putKCode(Utils.isNotEmpty(loginInfo.KCode) ? loginInfo.KCode : kcode);
        PreferenceManager.putEmail(email);
        PreferenceManager.putPassword(password);
    }

    /**
     * PackageInfoCompat gives the full long version code on every API level. Any lookup failure
     * returns 0, and then any server VersionCode above 0 counts as newer.
     */
    private long getVersionCode() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns an empty string when the lookup fails, so the label then reads just "Version ".
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only afterTextChanged does anything. On each edit it calls setErrorVisibility for that
     * field's layout, without the extra true argument that onClickLogin passes for the e-mail
     * field.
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
            // The view id picks the layout; a view with any other id is left alone.
            if (view.getId() == R.id.tvInEditEmail) {
                Utils.setErrorVisibility(binding.tvInLayEmail, binding.tvInEditEmail, getString(R.string.login_enter_email));
            } else if (view.getId() == R.id.tvInEditPassword) {
                Utils.setErrorVisibility(binding.tvInLayPassword, binding.tvInEditPassword, getString(R.string.login_enter_password));
            } else if (view.getId() == R.id.tvInEditKCode) {
                Utils.setErrorVisibility(binding.tvInLayKCode, binding.tvInEditKCode, getString(R.string.login_enter_k_code));
            }
        }
    }

    /**
     * A refused request's body carries the server's StatusMessage; other failures are plain text.
     */
    private static String failureMessage(String error) {
        // Example: {"StatusMessage":"Invalid"} gives Invalid; a JSON body without StatusMessage
        // gives the whole body; text that is not JSON throws in the constructor and is returned
        // unchanged.
        try {
            return new JSONObject(error).optString("StatusMessage", error);
        } catch (Exception e) {
            return error;
        }
    }
}
