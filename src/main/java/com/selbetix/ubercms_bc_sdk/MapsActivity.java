/*
 * Lets the user pick a point on a Google map and sends it back to the calling activity. onCreate
 * reads the starting latitude and longitude from the intent, asks for the map asynchronously and
 * wires the proceed button. onMapReady centres the camera at zoom 20, adds the markers, starts a
 * short marker animation and registers this activity as the camera move listener. Each camera move
 * then puts the pin at the camera target and overwrites the latitude and longitude fields, which
 * the proceed button puts into the RESULT_OK intent.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback
        ,
        GoogleMap.OnCameraMoveListener
        ,
        GoogleMap.OnMapClickListener
{

    /**
     * Assigned only in onMapReady, so it is null until the map is delivered.
     */
    private GoogleMap mMap;
    /**
     * Holds the intent's starting value until the first camera move, then the current camera
     * target; this is what proceed returns.
     */
    private double latitude;
    private double longitude;
    private LatLng currentLocation;
    private FrameLayout markerContainer;
    /**
     * Camera moves update the stored coordinates only while this pin is non-null.
     */
    private Marker fixedMarker;
    private Marker currentLocationMarker;
    private Button proceed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        EdgeToEdge.enable(this);

        ViewCompat.setOnApplyWindowInsetsListener(
               findViewById(R.id.main),(v, insets) -> {
                   Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                   Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

                   // Pad for the system bars, and for the keyboard when it is shown
                   v.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom);

                   // When the keyboard is shown its bottom inset replaces the bar's bottom
                   // padding, e.g. a 48px navigation bar and an 800px keyboard give a bottom
                   // padding of 800, not 848.
                   if (imeInsets.bottom>0){
                       v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
                   }

                   return insets;
        });



        // Icon colors
        WindowInsetsControllerCompat c =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        if (c != null) {
            // true = dark icons for LIGHT background
            c.setAppearanceLightStatusBars(true);
            c.setAppearanceLightNavigationBars(true);
        }

        //Now lets set proceed button
        proceed=findViewById(R.id.proceed);
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Get the selected latitude and longitude values

                Intent resultIntent = new Intent();
                // If the map was never moved, the caller gets back the coordinates it passed in,
                // or 0.0 and 0.0 if it passed none.
                resultIntent.putExtra("latitude", getLatitude(MapsActivity.this));
                resultIntent.putExtra("longitude", getLongitude(MapsActivity.this));

                // Set the result and finish the activity
                setResult(RESULT_OK, resultIntent);
                finish();

            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0.0, the point at latitude 0, longitude 0.
            latitude = intent.getDoubleExtra("latitude", 0.0);
            longitude = intent.getDoubleExtra("longitude", 0.0);

            currentLocation=new LatLng(latitude,longitude);
        }

        // getMapAsync hands the map back later through onMapReady, where mMap is set.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        markerContainer = findViewById(R.id.marker_container);

        // This block runs only when mMap is already set at this point; its listener takes the
        // centre of the visible region's bounds instead of the camera target.
        if (mMap != null) {
            CameraPosition cameraPosition = mMap.getCameraPosition();
            if (cameraPosition != null) {
                fixedMarker = mMap.addMarker(new MarkerOptions()
                        .position(cameraPosition.target)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
            }
            if (currentLocation!=null){
                currentLocationMarker= mMap.addMarker(new MarkerOptions()
                        .position(currentLocation)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,20.0f));

            }

            // Add a camera move listener to update the marker position when the map is moved
            mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    LatLng center = getMap(MapsActivity.this).getProjection().getVisibleRegion().latLngBounds.getCenter();
                    if (getFixedMarker(MapsActivity.this) != null) {
                        getFixedMarker(MapsActivity.this).setPosition(center);
                    setLatitude(MapsActivity.this,center.latitude);
                    setLongitude(MapsActivity.this,center.longitude);

                    }
                }
            });
        }
    }

    /**
     * These static accessors let the anonymous listener and the button read and write this
     * activity's fields through an explicit instance.
     */
    public static double getLatitude(MapsActivity mapsActivity) {
        return mapsActivity.latitude;
    }

    public static double getLongitude(MapsActivity mapsActivity) {
        return mapsActivity.longitude;
       }

    public static void setLatitude(MapsActivity mapsActivity, double latitude) {
       mapsActivity.latitude=latitude;
    }
    public static void setLongitude(MapsActivity mapsActivity, double longitude) {
        mapsActivity.longitude=longitude;
    }

    public static Marker getFixedMarker(MapsActivity mapsActivity) {
        return mapsActivity.fixedMarker;
    }

    public static Marker getCurrentLocationMarker(MapsActivity mapsActivity) {
        return mapsActivity.currentLocationMarker;
    }

    public static GoogleMap getMap(MapsActivity mapsActivity) {
        return mapsActivity.mMap;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The coordinates here are those read in onCreate, unless a camera move has already
        // replaced them.
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f)); // Adjust zoom level as needed


        // Scaling to a fixed 100 by 100 pixels, without filtering, keeps the marker icon the same
        // size whatever the drawable's resolution.
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fixed_location_img);
        int width = 100; // Width of the scaled icon
        int height = 100; // Height of the scaled icon
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);


        currentLocation=new LatLng(latitude,longitude);
        currentLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap)));
       mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 20.0f)); // Adjust zoom level as needed

        // Registering this activity replaces any camera move listener set earlier, so from here on
        // moves are handled by onCameraMove below.
        mMap.setOnCameraMoveListener( this);

        // Add the fixed pin marker at the center of the visible region
        fixedMarker= mMap.addMarker(new MarkerOptions()
                .position(mMap.getCameraPosition().target)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)));


        // This second marker at the start point, with the default icon, is the one the animation
        // below moves.
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        currentLocationMarker = mMap.addMarker(markerOptions);
        final Handler handler = new Handler();
        // uptimeMillis is a monotonic clock, so elapsed time is not changed by wall clock
        // adjustments.
        final long startTime = SystemClock.uptimeMillis();
        final long duration = 3000; // Animation duration in milliseconds
        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // t is the elapsed share of the 3000 ms; at 1500 ms t is 0.5, so the marker sits
                // 0.05 degrees north and the circle radius is 100 metres. The linear interpolator
                // returns its input unchanged, so on the last frame t can be slightly above 1.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                // Move the marker north as the animation progresses
                LatLng newPosition = new LatLng(latLng.latitude + 0.1 * t,
                        latLng.longitude);
                currentLocationMarker.setPosition(newPosition);

                CircleOptions circleOptions = new CircleOptions()
                        .center(newPosition)
                        .radius(200 * t) // Adjust the radius as per your preference
                        .strokeWidth(0) // No stroke for the circle
                        .fillColor(0x550000FF); // Blue color with some transparency
                mMap.addCircle(circleOptions);



                // Reposting stops on the first frame where t reaches 1.0, which at 16 ms per frame
                // is about 188 frames.
                if (t < 1.0) {
                    // Continue animation
                    handler.postDelayed(this, 16); // Run approximately every 16 milliseconds (60 fps)
                }
            }
        });



    }

    @Override
    public void onCameraMove()
    {
        // The camera target is read on every move, so the stored coordinates follow the map as it
        // is dragged.
        LatLng center = mMap.getCameraPosition().target;
        // Check if the fixed pin marker is not null
        if (fixedMarker != null) {
            // Update the fixed pin marker's position to the map's center point
            fixedMarker.setPosition(center);
            // Store the updated center point coordinates
            latitude = center.latitude;
            longitude = center.longitude;
        }
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng)
    {

    }
}
