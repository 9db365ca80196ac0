/*
 * Checks how far the user is from a stored location, then lets them save their current location
 * only after entering a six-digit OTP. onCreate wires the view binding and an APIManager whose
 * callbacks go to onApiListener, then sets up the toolbar, the distance text and the verify
 * button. A tap on verify sends the OTP and current coordinates under the USER_LOCATION_SAVE
 * request code. onApiSuccess matches that code and passes the JSON to
 * userLocationSaveResponseHandle. On a success status, that handler opens MainActivity and
 * finishes this screen. Static fields in IssueReportHelper record the screen name and the last
 * response for issue reports.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityLocationOtpVerifyBinding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class LocationVerifyOTPActivity extends BaseActivity {
    public ActivityLocationOtpVerifyBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityLocationOtpVerifyBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(LocationVerifyOTPActivity.this);
            // onApiListener is set up by a field initializer, which runs before onCreate, so it is
            // already non-null here. It must be registered before any request is sent.
            apiManager.setListner(onApiListener);
            // This is a static field shared across screens; onApiSuccess sets it again in case
            // another screen overwrote it in the meantime.
            IssueReportHelper.screenName = "Location Verify OTP";

            initToolbar();
            initView();
            initListeners();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initListeners() {
        try {
            binding.btnVerify.setOnClickListener(view -> onClickVerify());

        } catch (Exception e) {
            // Failures during listener setup are logged and sent to Crashlytics instead of being
            // shown to the user.
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.location_verify));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(
                    new View.OnClickListener() {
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

            // All four coordinates are stored as strings in preferences. If any is null, empty or
            // not numeric, parsing throws and the catch shows the error, so the distance label is
            // never set.
            double dbLat = Double.parseDouble(PreferenceManager.getDatabaseLatitude());
            double dbLong = Double.parseDouble(PreferenceManager.getDatabaseLongitude());
            double curLat = Double.parseDouble(PreferenceManager.getCurLatitude());
            double curLong = Double.parseDouble(PreferenceManager.getCurLongitude());

            double distance = Utils.getDistance(dbLat, dbLong, curLat, curLong, 'K');
            // The raw double is printed as is, so 1.234567 becomes "Distance : 1.234567km".
            binding.tvDashDistance.setText("Distance : " + "" + distance + "km");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void onClickVerify() {
        try {
            // The error is hidden first so that a message left from an earlier bad attempt does
            // not stay visible after a valid retry.
            binding.tvErrOTP.setVisibility(View.GONE);
            String otp = binding.etOTP.getText().toString().trim();
            // Only the length is checked, after trimming the ends: "123456" is sent, while "12345"
            // or "1234567" shows the error. Non-digit characters still count toward the six.
            if (otp.length() == 6) {
                // The reply comes back through onApiSuccess with from equal to USER_LOCATION_SAVE.
                apiManager.userLocationSave(
                        Constant.USER_LOCATION_SAVE,
                        PreferenceManager.getCurLatitude(),
                        PreferenceManager.getCurLongitude(),
                        true,
                        otp);
            } else {
                binding.tvErrOTP.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public APIManager.onApiListener onApiListener =
            new APIManager.onApiListener() {
                @Override
                public void onApiSuccess(int from, int status_code, String res) {
                    IssueReportHelper.screenName = "Location Verify OTP";
                    // The raw body and a timestamp are kept so that a later issue report carries
                    // the most recent server reply.
                    IssueReportHelper.responseBody = res;
                    IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

                    // from holds the request code passed to the APIManager call, so replies to any
                    // other request are ignored here.
                    if (from == Constant.USER_LOCATION_SAVE) {
                        userLocationSaveResponseHandle(res);
                    }
                }

                @Override
                public void onApiFailure(int from, int status_code, String responseData) {}

                @Override
                public void onApiFinish(int from, int status_code, String responseData) {}
            };

    private void userLocationSaveResponseHandle(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // The value under this key is itself JSON text, which is decoded again below. A
            // missing key throws JSONException, which the catch only prints.
            String response = jsonObject.getString("User_Location_Tracking_Save_v1_verify_OTPResult");
            Debug.e("onSuccess save location with otp resp:", "-" + response);

            Gson gson = new Gson();
            Type commonRespList = new TypeToken<List<CommonResp>>() {}.getType();
            // The payload is an array, but only its first element is read; an empty array makes
            // get(0) throw, and that too is only printed.
            List<CommonResp> arrCommonResp = gson.fromJson(response, commonRespList);

            if (arrCommonResp.get(0).Status.equalsIgnoreCase(Constant.SUCCESS)) {
                startActivity(new Intent(LocationVerifyOTPActivity.this, MainActivity.class));
                // finish removes this screen, so pressing back from MainActivity does not return
                // to the OTP entry.
                finish();
            } else {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(
                        arrCommonResp.get(0).StatusMsg, false);
            }
        } catch (Exception e) {
            // Parse errors are only printed, so the user sees no feedback when the reply cannot be
            // read.
            e.printStackTrace();
        }
    }
}
