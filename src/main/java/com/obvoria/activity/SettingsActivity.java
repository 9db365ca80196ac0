/*
 * Lets the user pick a Bluetooth receipt printer and shows the device's current location. On
 * creation it requests Bluetooth permissions through RuntimePermissionHandler, adding
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN on Android 12 and later. It also binds the printer field to
 * a dialog listing the printers found by the ESC/POS library. The chosen device is held in
 * selectedDevice, while its name is saved with PreferenceManager and shown on later visits.
 * Location works separately: onResume and a granted location request read coordinates from
 * GPSTracker into the location text.
 */
package com.obvoria.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.obvoria.R;
import com.obvoria.databinding.ActivitySettingsBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.GPSTracker;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.shaz.library.erp.RuntimePermissionHandler;
import com.shaz.library.erp.RuntimePermissionUtils;

import java.util.Locale;

public class SettingsActivity extends BaseActivity {
    /**
     * Request code for the Bluetooth permission flow, distinct from requestCode used for location,
     * so each result can be told apart.
     */
    private static final int RC_PERMISSIONS_PERM = 123;

    // Declare permission
    private static final String[] PERMISSIONS_LIST = {
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN
    };

    /**
     * A denial by the user or a rationale prompt re-requests at once, a permanent denial opens app
     * settings, and a grant needs no action; only RC_PERMISSIONS_PERM requests are acted on.
     */
    private final RuntimePermissionHandler.PermissionListener mPermissionListener =
            new RuntimePermissionHandler.PermissionListener() {
                @Override
                public void onAllowed(int permissionRequestCode,
                                      @NonNull String[] permissions) {

                }

                @Override
                public void onDenied(
                        @NonNull RuntimePermissionHandler.PermissionRequest runtimePermissionRequest,
                        Activity activity,
                        int permissionRequestCode,
                        @NonNull String[] permissions,
                        @NonNull int[] grantResults,
                        RuntimePermissionHandler.DENIED_REASON deniedReason) {

                    if (deniedReason == RuntimePermissionHandler.DENIED_REASON.USER &&
                            permissionRequestCode == RC_PERMISSIONS_PERM) {
                        runtimePermissionRequest.proceed(activity, permissionRequestCode, permissions);
                    }
                }

                @Override
                public void onNeverAsk(int permissionRequestCode,
                                       @NonNull String[] permissions, @NonNull int[] grantResults) {
                    if (permissionRequestCode == RC_PERMISSIONS_PERM) {
                        RuntimePermissionUtils.openAppSettings(SettingsActivity.this);
                    }
                }

                @Override
                public void onRationale(
                        @NonNull RuntimePermissionHandler.PermissionRequest runtimePermissionRequest,
                        Activity activity, int permissionRequestCode,
                        @NonNull String[] permissions) {

                    if (permissionRequestCode == RC_PERMISSIONS_PERM) {
                        runtimePermissionRequest.proceed(activity, permissionRequestCode, permissions);
                    }
                }
            };

    // Alert
    public AlertMessages alertMessages;
    /**
     * Last coordinates read, zero until GPSTracker returns a location.
     */
    public double latitude = 0, longitude = 0;
    public GPSTracker gpsTracker;
    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    public int requestCode = 44;
    public ActivitySettingsBinding binding;


    /**
     * True only when both coarse and fine location are granted.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads coordinates only when permission is held and a GPS or network provider is on. If
     * location is off, it sends the user to the system location settings; if GPSTracker cannot get
     * a location, it shows its own settings alert.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                gpsTracker = new GPSTracker(this);
                if (!gpsTracker.canGetLocation()) {
                    gpsTracker.showSettingsAlert();
                } else {
                    this.latitude = gpsTracker.getLatitude();
                    this.longitude = gpsTracker.getLongitude();
                    Debug.e("call", " lat:" + this.latitude + " Long:" + this.longitude);
                    // Locale.US keeps a dot as the decimal separator, and %.6f rounds to six
                    // places, so 12.3456789 shows as 12.345679.
                    String latLongCombo = String.format(Locale.US, "User Location: %.6f, %.6f", latitude, longitude);
                    binding.tvLocationLatLong.setText(latLongCombo);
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

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // Bluetooth permissions are requested as soon as the screen opens, before the printer
            // field's listener is attached.
            this.printReceiptTask();
            this.binding.tvInEditPrinterSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchPrinterSelection(SettingsActivity.this);
                }
            });

            // Shows the printer saved on an earlier visit; only its name is persisted, while the
            // connection object lives in selectedDevice of this instance.
            if (Utils.isNotEmpty(PreferenceManager.getSelectedPTRName())) {
                this.binding.tvInEditPrinterSettings.setText(PreferenceManager.getSelectedPTRName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Either provider counts, so a device with only network location enabled passes.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.alertMessages = new AlertMessages(this);
        try {
            binding = ActivitySettingsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            this.alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Every result is first forwarded to RuntimePermissionHandler so the Bluetooth flow gets its
     * callbacks; the location request is then handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode1, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode1, permissions, grantResults);
        try {
            RuntimePermissionHandler.onRequestPermissionsResult(
                    this,
                    requestCode1,
                    permissions, grantResults);

            if (requestCode1 == this.requestCode) {
                // Both results are checked, coarse and then fine location, in the order they were
                // requested.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getLastLocation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if location permissions are granted and if so fetch the
        // current location.
        if (checkPermissions()) {
            // Runs on every return to the screen, so the coordinates refresh after the user comes
            // back from settings.
            getLastLocation();
        }
    }

    // Declare Selected Device
    private BluetoothConnection selectedDevice;

    /**
     * This function shows available printer to select from the list
     */
    private void selectPrinterBluetoothDevice() {
        try {
            // Lists Bluetooth printers through the ESC/POS library; a null list shows nothing, and
            // an empty one shows a toast.
            BluetoothConnection[] allDevicesList = new BluetoothPrintersConnections().getList();
            //Check if device is null
            if (allDevicesList != null) {
                if (allDevicesList.length == 0) {
                    Toast.makeText(this, "Printer not found. Please check the device connection.", Toast.LENGTH_SHORT).show();
                } else {
                    String[] items = new String[allDevicesList.length];
                    // Starts at -1 because of the pre-increment, so the first name lands at index
                    // 0 and the names line up with allDevicesList.
                    int i = -1;
                    for (BluetoothConnection bluetoothConnection : allDevicesList) {
                        items[++i] = bluetoothConnection.getDevice().getName();
                    }
                    final String[] finalItems = items;
                    final BluetoothConnection[] finalAllDevicesList = allDevicesList;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle("Bluetooth printer selection");
                    alertDialogBuilder.setItems(items, (dialog, which) -> {
                        if (which == -1) {
                            setSelectedDevice(this, null);
                        } else {
                            // Devices whose name contains "BPFS" are refused with a message and
                            // are not selected.
                            if (finalItems[which].contains("BPFS")) {
                                Toast.makeText(this, R.string.error_msg_printer, Toast.LENGTH_SHORT).show();
                            } else {
                                setSelectedDevice(this, finalAllDevicesList[which]);
                            }
                        }
                        // Runs after any choice; if the clicked device was refused, any earlier
                        // selection is shown and saved again.
                        if (getSelectedDevice(this) != null) {
                            binding.tvInEditPrinterSettings.setText(getSelectedDevice(this).getDevice().getName());
                            PreferenceManager.putSelectedPTRName(getSelectedDevice(this).getDevice().getName());
                            // RESULT_OK tells a caller that started this screen for a result that
                            // a printer was chosen.
                            setResult(RESULT_OK);
                        }
                    });
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.setCanceledOnTouchOutside(false);
                    alert.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static wrappers give the click listener and the dialog access to the private selection
     * method and field.
     */
    public static void launchPrinterSelection(SettingsActivity settingsActivity) {
        settingsActivity.selectPrinterBluetoothDevice();
    }

    public static BluetoothConnection getSelectedDevice(SettingsActivity settingsActivity) {
        return settingsActivity.selectedDevice;
    }

    public static BluetoothConnection setSelectedDevice(SettingsActivity settingsActivity, BluetoothConnection bluetoothConnection) {
        settingsActivity.selectedDevice = bluetoothConnection;
        return bluetoothConnection;
    }

    public void printReceiptTask() {
        // The permission set is picked by SDK level: on Android 12 (S) and later the connect and
        // scan permissions are added to BLUETOOTH and BLUETOOTH_ADMIN.
        RuntimePermissionHandler.requestPermission(
                RC_PERMISSIONS_PERM,
                this,
                mPermissionListener,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PERMISSIONS_ANDROID12_LIST : PERMISSIONS_LIST);
    }

    // Declare permission
    private static final String[] PERMISSIONS_ANDROID12_LIST = {
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
    };
}
