/*
 * Gets the device location and hands it to the SDK's LoginScreen, then reports that screen's
 * transaction result and closes. Location permission is asked for on a fresh create. onResume and
 * onRequestPermissionsResult both lead into getLastLocation, which checks permission and
 * providers, reads coordinates through GPSTracker, and calls startCMSCashInSDK. That method falls
 * back to stored coordinates, finishes the activity if none are usable, and otherwise starts
 * LoginScreen with request code 1002. The latitude, longitude and locationReadOnPermissionResult
 * fields carry state between these callbacks, and onActivityResult finishes the activity once the
 * SDK returns OK or cancels.
 */
package com.obvoria.cmsuber;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.databinding.ActivityCmsCashinDashboardBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.selbetix.ubercms_bc_sdk.LoginScreen;

public class CMSUberDashActivity extends BaseActivity {

    public ActivityCmsCashinDashboardBinding dashboardBinding;

    //Location
    public GPSTracker gpsTracker;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; a
     * result with any other code is ignored there.
     */
    public int locationRequestCode = 44;
    /**
     * 0.0 marks "no coordinate yet"; startCMSCashInSDK treats either value still at 0.0 as
     * missing.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Set when onRequestPermissionsResult has already read the location, so the onResume that
     * follows skips a second read and a second SDK launch, then clears it.
     */
    private boolean locationReadOnPermissionResult = false;

    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(CMSUberDashActivity.this);
        try {
            dashboardBinding = ActivityCmsCashinDashboardBinding.inflate(getLayoutInflater());
            View view = dashboardBinding.getRoot();
            setContentView(view);

            initToolbar();
            initView();
            // Only a fresh create asks for permission; after recreation from saved state no
            // request is made here, and onResume reads the location if permission is already held.
            if (savedInstanceState == null && !checkPermissions()) {
                requestPermissions();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            alertMessages.showCustomErrorMessage("" + exception.getMessage());
        }
    }


    private void initToolbar() {
        try {
            dashboardBinding.includeViewToolbar.toolbar.setTitle(getString(R.string.dash_cms_uber));
            setSupportActionBar(dashboardBinding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            dashboardBinding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(CMSUberDashActivity.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            alertMessages.showCustomErrorMessage("" + exception.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // First resume after a permission grant: the location was just read, so this only clears
        // the flag.
        if (locationReadOnPermissionResult) {
            locationReadOnPermissionResult = false;
        } else if (checkPermissions()) {
            getLastLocation();
        }
    }


    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // Without both permissions this asks again, and the answer comes back through
        // onRequestPermissionsResult.
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                // A new tracker is built on each call, so every read replaces the previous
                // coordinates.
                gpsTracker = new GPSTracker(CMSUberDashActivity.this);
                if (gpsTracker.canGetLocation()) {
                    latitude = gpsTracker.getLatitude();
                    longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + latitude + " Long:" + longitude);

                    startCMSCashInSDK();
                } else {
                    // The tracker could not supply a location, so the SDK is not launched until a
                    // later resume reads one.
                    gpsTracker.showSettingsAlert();
                }
            } else {
                // With both GPS and network providers off, the user is sent to the system location
                // settings; coming back resumes the activity and onResume tries again.
                Toast.makeText(CMSUberDashActivity.this, R.string.error_turn_on_location, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }else {
            requestPermissions();
        }
    }


    /**
     * True when either the GPS or the network provider is on, so a network-only fix is enough to
     * go on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Needs both coarse and fine location; if only coarse is granted this stays false.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for coarse and fine location together under locationRequestCode.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                locationRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; then nothing is read and the flag
        // stays false.
        if (requestCode == locationRequestCode) {
            // Location is read only when both coarse and fine location were granted.
            if (grantResults.length > 0 && checkPermissions()) {
                locationReadOnPermissionResult = true;
                getLastLocation();
            }
        }
    }


    /**
     * Needs latitude and longitude from getLastLocation; it either launches the SDK login screen
     * or finishes the activity when no location can be had.
     */
    private void startCMSCashInSDK() {
        try {
            // Fall back to the last stored location when GPS gave none
            if (latitude == 0.0 || longitude == 0.0) {
                // Example: GPS gave latitude 12.9 and longitude 0.0, so both are replaced by the
                // stored pair. A stored value that is not a number makes parseDouble throw, which
                // the catch below logs, leaving the activity open with no SDK screen.
                latitude = Double.parseDouble(PreferenceManager.getCurLatitude());
                longitude = Double.parseDouble(PreferenceManager.getCurLongitude());
            }

            // The stored values can be 0.0 too, and then the user is told to turn location on and
            // the activity closes.
            if (latitude == 0.0 || longitude == 0.0) {
                Toast.makeText(CMSUberDashActivity.this, getString(R.string.error_turn_on_location), Toast.LENGTH_LONG).show();
                finish();
                return;
            }


            // The SDK's LoginScreen reads these extras under these exact key strings, so a renamed
            // key is not received.
            Intent intent = new Intent(CMSUberDashActivity.this, LoginScreen.class);
            Debug.e("call", "kcode:" + PreferenceManager.getKCode());
            intent.putExtra("MERCHANT_ID", PreferenceManager.getKCode());
            intent.putExtra("SECRET KEY", "obvoria-cms-super-merchant-key-2026-0001");
            intent.putExtra("TYPE_REF", 101);
            intent.putExtra("SUPER_MERCHANTID", "1001");

            intent.putExtra("IMEI", "1234");

            // Coordinates go as double extras, taken either from GPS or from the stored fallback.
            intent.putExtra("LATITUDE",latitude);
            intent.putExtra("LONGITUDE",longitude);
            Debug.e("call", "curLatitude:" + latitude + " | curLongitude"+ longitude);

            // 1002 is the code onActivityResult checks before it reads the transaction result.
            startActivityForResult(intent, 1002);
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only an OK result for request 1002 is read. Results that are neither OK nor
            // cancelled leave this activity open.
            if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
                String msg = data.getStringExtra("MESSAGE");
                // A missing or empty extra becomes "", so the toast shows blanks instead of null.
                if(Utils.isEmpty(msg)) msg = "";
                // TRANS_STATUS reads as false when the SDK did not set it.
                boolean sts = data.getBooleanExtra("TRANS_STATUS", false);

                String txnid = data.getStringExtra("TXN_ID");
                if(Utils.isEmpty(txnid)) txnid = "";

                String tstamp = data.getStringExtra("TRANS_TIMESTAMP");
                if(Utils.isEmpty(tstamp)) tstamp = "";

                Toast.makeText(CMSUberDashActivity.this, "Message : "+msg + ", Status : " + sts + " , Txn Id : "+txnid + " , Timestamp : "+tstamp, Toast.LENGTH_LONG).show();
                finish();
            }else if (resultCode == Activity.RESULT_CANCELED) {
                finish();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

}
}
