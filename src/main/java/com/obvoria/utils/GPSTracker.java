/*
 * Reads the device position from the platform LocationManager. The constructor checks the location
 * permissions and registers this listener on each enabled provider it may use, trying GPS before
 * network. The coordinates start from the first non-null last known fix it finds.
 * onLocationChanged then overwrites them with the next reported fix and unregisters. Callers check
 * canGetLocation before reading getLatitude and getLongitude, which stay 0 until some fix arrives.
 */
package com.obvoria.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * The device position from the platform LocationManager: the last known fix of the GPS or network
 * provider when made, then the next fix they report.
 */
public class GPSTracker implements LocationListener {

    /**
     * Updates are asked for no more often than every 10 seconds or 10 metres of movement.
     */
    private static final long MIN_TIME_MS = 10_000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationManager locationManager;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    private void getLocation() {
        if (locationManager == null) return;
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // With neither permission granted, nothing is registered, canGetLocation stays false and
        // both coordinates stay 0.
        if (!fine && !coarse) return;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) continue;
                // GPS needs the fine permission, so with only the coarse one granted, only the
                // network provider is used.
                if (provider.equals(LocationManager.GPS_PROVIDER) && !fine) continue;
                canGetLocation = true;
                // Callbacks are delivered on the main looper, whatever thread made this object.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                Location last = locationManager.getLastKnownLocation(provider);
                // Only the first provider with a last known fix sets the values. If GPS has one,
                // the network's last fix is ignored. A fix at exactly 0,0 counts as none.
                if (last != null && (latitude == 0 && longitude == 0)) {
                    latitude = last.getLatitude();
                    longitude = last.getLongitude();
                }
            }
        } catch (SecurityException e) {
            // A SecurityException is logged, and whatever values were set before it stay.
            Debug.e("GPSTracker", "location permission: " + e.getMessage());
        }
    }

    /** True when a location provider is on and the app may read it. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Asks the user to turn location on, with a button to the system location settings. */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Removing this listener drops its registration on every provider, so at most one live fix
        // is taken.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
