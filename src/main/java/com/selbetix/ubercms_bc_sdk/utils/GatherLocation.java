/*
 * Obtains a single device Location from Android's LocationManager. getLocation fetches the manager
 * once and keeps it in a field, records whether the GPS and network providers are enabled,
 * registers this object for updates and returns the newest cached fix, or null. The listener
 * callbacks do nothing, so only cached fixes are ever returned. stopUsing removes the registration
 * and clears the manager, so the next getLocation fetches it again.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * This class is used to get current location of kiosk/device by using the network or gps provider
 */
public class GatherLocation implements LocationListener {
    public android.location.LocationManager locationManager;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    public GatherLocation() {
    }

    /**
     * Based on the available location service, this method will try it best to give you a Location.
     * It never throws; it returns null if every attempt fails.
     *
     * @param context passing application context
     */

    public Location getLocation(Context context) {
        Location location = null;
        // Any exception, such as a SecurityException without location permission or a
        // RuntimeException on a thread without a Looper, ends here and yields null.
        try {
            if (locationManager == null)
                locationManager = (android.location.LocationManager) context
                        .getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager
                    .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager
                    .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

            // With both providers off, the code asks for the best enabled provider under these
            // criteria; a null provider leaves the result null.
            if (!gpsEnabled && !networkEnabled) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                String provider = locationManager.getBestProvider(criteria, true);

                if (provider != null) {
                    // The minimum interval is 2 * 60 * 1000 = 120000 ms and the minimum distance
                    // is 10 m. The fix returned comes from the passive provider's cache, not from
                    // this provider.
                    locationManager.requestLocationUpdates(provider, 2 * 60 * 1000, 10, this);
                    location = locationManager
                            .getLastKnownLocation(android.location.LocationManager.PASSIVE_PROVIDER);
                }

            } else {
                // First get location from Network Provider
                if (networkEnabled) {
                    // The network provider goes first; zero time and zero distance request every
                    // update, which the empty callbacks ignore.
                    locationManager.requestLocationUpdates(
                            android.location.LocationManager.NETWORK_PROVIDER, 0, 0, this);

                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is consulted only when the network gave no cached fix, so any network
                    // fix, however old, wins over GPS.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                android.location.LocationManager.GPS_PROVIDER, 0, 0, this);

                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                        }
                    }
                }
            }

        } catch (Exception ignored) {

        }

        return location;
    }

    /**
     * remove the update from location service
     */
    public void stopUsing() {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(GatherLocation.this);
                // Clearing the field makes the next getLocation fetch the system service again.
                locationManager = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Ignored, so fresh fixes are not stored anywhere.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
