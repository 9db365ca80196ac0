/*
 * Shows a web page whose address comes from the launching intent's "URL" extra, but only after a
 * gate: fine location permission first, then camera permission, then an enabled location provider.
 * Each step makes one request, and the matching callback (onRequestPermissionsResult or
 * onActivityResult) moves the chain on. Location refusals and GPS prompts are counted and kept in
 * SharedPreferences, so the wording escalates across launches; at three refusals a
 * settings-or-exit dialog replaces the system prompt. After the first pass, onResume rechecks
 * permission and GPS, and lastLoadedUrl stops it from loading the same page twice. The page gets
 * geolocation and other web permissions only when its origin matches the loaded URL, and it can
 * close the activity through the AndroidInterface bridge.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class WebViewForNewFlows extends BaseActivity
{
    /**
     * Assigned from the layout in onCreate; every page load in this class goes through this one
     * view.
     */
    public WebView webView;

    private WebSettings webSettings;

    private ProgressBar progressBar;

    /**
     * Page address from the intent's "URL" extra. It stays null when the extra is absent, and
     * isPageOrigin compares every web origin against it.
     */
    private String url;

    /**
     * Request code that onRequestPermissionsResult uses to route camera results. The three codes
     * differ so each callback can tell its source apart.
     */
    private int REQUEST_CAMERA_PERMISSION = 123;

    private int REQUEST_LOCATION_PERMISSION = 124;

    /**
     * Request code for the location source settings screen, matched in onActivityResult.
     */
    private int REQUEST_GPS_SETTINGS = 125;

    // Flag to track if permissions have been checked
    private boolean isPermissionCheckComplete = false;

    private GeolocationPermissions.Callback geolocationCallback;

    private String geolocationOrigin;

    /**
     * Location refusals so far. It is loaded from SharedPreferences in onCreate and raised by each
     * system refusal or 'Not Now'/'Skip' choice. It is reset to 0 by a grant or 'Try Again' and
     * saved after each change.
     */
    private int locationPermissionDenialCount = 0;

    /**
     * Number of times the GPS dialog has been shown. It is stored with the denial count, so a new
     * launch continues from the saved value, and only onActivityResult with a provider enabled
     * resets it to 0.
     */
    private int gpsPromptCount = 0;

    /**
     * Once the count reaches this value, requestLocationPermission and
     * handleLocationPermissionDenied show the critical dialog instead of asking again.
     */
    private static final int MAX_DENIAL_ATTEMPTS = 3;

    /**
     * From this count on, the GPS dialog drops 'Not Now' and offers only settings or exit.
     */
    private static final int MAX_GPS_PROMPTS = 5;

    // Track if we've already loaded a URL for recheck scenarios
    private String lastLoadedUrl = null;

    // SharedPreferences keys for persistent storage
    private static final String PREFS_NAME = "WebViewPermissionPrefs";

    /**
     * Key under which locationPermissionDenialCount is stored in the PREFS_NAME file.
     */
    private static final String LOCATION_DENIAL_COUNT_KEY = "location_denial_count";

    /**
     * Key under which gpsPromptCount is stored in the same file.
     */
    private static final String GPS_PROMPT_COUNT_KEY = "gps_prompt_count";

    /**
     * Counters are restored before showWebView because the permission flow it starts reads them to
     * pick messages and limits.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_new_flows);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets so content stays clear of the bars. When the
        // keyboard is open, its bottom inset replaces the bottom padding: with a 48 px navigation
        // bar and an 800 px keyboard, the bottom padding is 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) ->
        {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (ime.bottom > 0)
            {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            // Returning the insets passes them on, so child views still receive them.
            return insets;
        });
        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Set the status bar appearance for light backgrounds
        if (insetsController != null)
        {
            insetsController.setAppearanceLightStatusBars(true);
            // Set the navigation bar appearance for light backgrounds
            insetsController.setAppearanceLightNavigationBars(true);
        }
        webView = findViewById(R.id.web_page);
        progressBar = findViewById(R.id.pb_page);
        // Asks for a hardware-accelerated window, matching the hardware layer set on the WebView
        // in showWebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Without a "URL" extra, url stays null, and showWebView then shows the incorrect-URL
        // alert and loads nothing.
        Intent bundle = getIntent();
        if (bundle != null)
        {
            url = bundle.getStringExtra("URL");
        }

        // Load saved denial counts
        loadDenialCounts();

        showWebView();
    }

    /**
     * Sets up the client, settings, chrome client and JavaScript bridge, then starts the gate
     * through loadURL when url passes Utils.isValidString.
     */
    private void showWebView()
    {
        webView.setWebViewClient(new CustomWebClient());
        webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Nothing is served from the cache; every load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the app-private "database" directory if it does not exist, and the
        // geolocation database is kept there.
        String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(databasePath);
        WebView.setWebContentsDebuggingEnabled(false);
        // The page can start audio or video without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new CustomWebChromeClient());
        // Add JavaScript interface to communicate with the web content
        webView.addJavascriptInterface(new WebAppInterface(this), "AndroidInterface");
        if (Utils.isValidString(url))
        {
            // Set before the gate runs, so a later recheck in onResume treats this URL as already
            // loaded and does not load it a second time.
            lastLoadedUrl = url;
            loadURL();
        }
        else
        {
            Utils.showSimpleAlert(this, "Incorrect URL");
        }
    }

    /**
     * Only one request is made per call. Its result callback continues the chain, so the page
     * loads here only if both permissions are already held and a provider is on.
     */
    private void checkPermissionsAndGPS()
    {
        boolean locationGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean cameraGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // Priority: Location first, then Camera
        if (!locationGranted)
        {
            requestLocationPermission();
        }
        else if (!cameraGranted)
        {
            requestCameraPermission();
        }
        else
        {
            // Both permissions granted, now check GPS
            checkGPSAndProceed();
        }
    }

    /**
     * Last step of the gate. url is loaded and the check marked complete only when a provider is
     * enabled; otherwise the page waits for the GPS dialog flow.
     */
    private void checkGPSAndProceed()
    {
        if (isLocationEnabled())
        {
            isPermissionCheckComplete = true;
            Utils.logD("All permissions granted and GPS enabled, loading URL");
            webView.loadUrl(url);
        }
        else
        {
            showGPSDialog();
        }
    }

    /**
     * Called from onResume after the first pass. Camera permission is not checked again. When
     * location permission and GPS are both missing, the permission dialog is shown, not the GPS
     * one.
     */
    private void recheckPermissionsAndGPS()
    {
        boolean locationGranted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean gpsEnabled = isLocationEnabled();
        if (locationGranted && gpsEnabled)
        {
            // Only reload if we have a new URL
            if (url != null && !url.equals(lastLoadedUrl))
            {
                Utils.logD("Permissions OK, loading new URL: " + url);
                webView.loadUrl(url);
                lastLoadedUrl = url;
            }
            else
            {
                Utils.logD("URL already loaded, skipping reload");
            }
        }
        else if (!locationGranted)
        {
            // Location permission was revoked
            showPersistentLocationDialog();
        }
        else if (!gpsEnabled)
        {
            // GPS was disabled
            showPersistentGPSDialog();
        }
    }

    /**
     * Returns true if either the GPS or the network provider is on, so network-only location
     * passes the gate. A null LocationManager counts as disabled.
     */
    private boolean isLocationEnabled()
    {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null)
        {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }

    private void requestCameraPermission()
    {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    /**
     * At three or more refusals this goes straight to the critical dialog. Otherwise it explains
     * first when the system says a rationale is due, or asks the system directly. Choosing 'Not
     * Now' counts as a refusal, the same as denying the system prompt.
     */
    private void requestLocationPermission()
    {
        if (locationPermissionDenialCount >= MAX_DENIAL_ATTEMPTS)
        {
            showCriticalPermissionDialog();
            return;
        }
        String message = getLocationPermissionMessage();
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
        {
            // The dialog cannot be dismissed with back or an outside tap, so the flow continues
            // only through one of its buttons; the other dialogs here work the same way.
            new AlertDialog.Builder(this).setTitle("\ud83c\udf0d Location Access Required").setMessage(message).setPositiveButton("Grant Permission", (dialog, which) ->
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }).setNegativeButton("Not Now", (dialog, which) ->
            {
                locationPermissionDenialCount++;
                saveDenialCounts(); // Save to persistent storage
                handleLocationPermissionDenied();
            }).setCancelable(false).show();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Gives three ways out: open the app's settings page, reset the refusal count to 0 and ask
     * again, or finish the activity.
     */
    private void showCriticalPermissionDialog()
    {
        new AlertDialog.Builder(this).setTitle("\ud83d\udea8 Critical Permission Required").setMessage("You've declined location permission multiple times. This app absolutely requires location access to function.\n\nPlease tap 'Open Settings' to manually enable location permission, or the app cannot continue.").setPositiveButton("Open Settings", (dialog, which) ->
        {
            // Runs only on the first pass. If the page has already loaded, both fields keep their
            // values, so the recheck after settings finds url equal to lastLoadedUrl and does not
            // reload it.
            if (!isPermissionCheckComplete)
            {
                // Lets onResume load the page when the user returns from settings.
                lastLoadedUrl = null;
                isPermissionCheckComplete = true;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        }).setNegativeButton("Try Again", (dialog, which) ->
        {
            // Reset counter and try again
            locationPermissionDenialCount = 0;
            saveDenialCounts(); // Save to persistent storage
            requestLocationPermission();
        }).setNeutralButton("Exit App", (dialog, which) ->
        {
            finish();
        }).setCancelable(false).show();
    }

    /**
     * Counts 0, 1 and 2 each have their own text; any other count gets the default text.
     */
    private String getLocationPermissionMessage()
    {
        switch (locationPermissionDenialCount)
        {
            case 0:
                return "This app requires location access to provide you with personalized, location-based services and features.";
            case 1:
                return "Without location access, many features won't work properly. Location permission is essential for the best experience.";
            case 2:
                return "\u26a0\ufe0f IMPORTANT: This app cannot function without location access. Please grant permission to continue using all features.";
            default:
                return "\ud83d\udea8 CRITICAL: Location permission is absolutely required. The app will not work without it. Please grant permission to proceed.";
        }
    }

    /**
     * Prompts 1 and 2 get the mild title, and prompt 3 onward gets the urgent one. Below the
     * limit, 'Not Now' leads to the delayed retry.
     */
    private void showGPSDialog()
    {
        // The count goes up and is saved before the message is chosen, so the first showing uses
        // 1. For example, a stored 4 becomes 5 here, which gives the urgent title, the default
        // message and no 'Not Now'.
        gpsPromptCount++;
        saveDenialCounts(); // Save to persistent storage
        String title;
        String message = getGPSMessage();
        if (gpsPromptCount <= 2)
        {
            title = "\ud83d\udccd Enable Location Services";
        }
        else
        {
            title = "\ud83d\udea8 GPS Required!";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Enable GPS", (dialog, which) ->
        {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opened for a result so onActivityResult can check the providers again when the user
            // comes back.
            startActivityForResult(intent, REQUEST_GPS_SETTINGS);
        }).setCancelable(false);
        if (gpsPromptCount < MAX_GPS_PROMPTS)
        {
            builder.setNegativeButton("Not Now", (dialog, which) ->
            {
                showGPSRetryDialog();
            });
        }
        else
        {
            // After max attempts, only show exit option
            builder.setNeutralButton("Exit App", (dialog, which) ->
            {
                finish();
            });
        }
        builder.show();
    }

    /**
     * Counts 1 to 4 step up in urgency, and any other count gets the default final notice.
     */
    private String getGPSMessage()
    {
        switch (gpsPromptCount)
        {
            case 1:
                return "Location services are turned off. Please enable GPS to use location-based features.";
            case 2:
                return "\u26a0\ufe0f The app really needs GPS to work properly. Please enable location services.";
            case 3:
                return "\ud83d\udea8 GPS is essential for this app! Without it, many features won't work.";
            case 4:
                return "\ud83d\udd25 URGENT: Please enable GPS! This is really important for the app to function.";
            default:
                return "\ud83d\udea8 FINAL NOTICE: GPS must be enabled. The app cannot work without location services!";
        }
    }

    /**
     * Waits 2 seconds, then checks the providers again. If one is on, it goes back to
     * checkGPSAndProceed. If not, 'Later' shows the counted GPS dialog again, which brings the
     * prompt limit closer.
     */
    private void showGPSRetryDialog()
    {
        // Show a short delay, then prompt again
        new Handler().postDelayed(() ->
        {
            if (!isLocationEnabled())
            {
                new AlertDialog.Builder(this).setTitle("\ud83d\udd04 GPS Still Needed").setMessage("GPS is still disabled. The app really needs location services to work. Please enable it!").setPositiveButton("Enable Now", (dialog, which) ->
                {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                }).setNegativeButton("Later", (dialog, which) ->
                {
                    showGPSDialog();
                }).setCancelable(false).show();
            }
            else
            {
                checkGPSAndProceed();
            }
        }, 2000); // 2 second delay
    }

    /**
     * Offers only the app's settings page or exit. Settings is not opened for a result, so the
     * next check happens in onResume when the user returns.
     */
    private void showPersistentLocationDialog()
    {
        new AlertDialog.Builder(this).setTitle("\ud83d\udd04 Still Need Location Permission").setMessage("I see you're back! We still need location permission to make the app work. Please grant it in settings.").setPositiveButton("Open Settings", (dialog, which) ->
        {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        }).setNegativeButton("Exit", (dialog, which) ->
        {
            finish();
        }).setCancelable(false).show();
    }

    /**
     * Unlike showGPSDialog, this leaves gpsPromptCount unchanged. 'Enable GPS' opens settings for
     * a result, so onActivityResult handles the return.
     */
    private void showPersistentGPSDialog()
    {
        new AlertDialog.Builder(this).setTitle("\ud83d\udd04 GPS Still Required").setMessage("Welcome back! We still need GPS to be enabled for the app to work properly.").setPositiveButton("Enable GPS", (dialog, which) ->
        {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_GPS_SETTINGS);
        }).setNegativeButton("Exit", (dialog, which) ->
        {
            finish();
        }).setCancelable(false).show();
    }

    /**
     * Only the GPS settings request is handled. With a provider on, url is loaded directly and
     * lastLoadedUrl is not updated; otherwise the delayed retry runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GPS_SETTINGS)
        {
            // Check if GPS is now enabled
            if (isLocationEnabled())
            {
                Utils.logD("GPS enabled, loading URL");
                isPermissionCheckComplete = true;
                gpsPromptCount = 0; // Reset GPS prompt counter on success
                saveDenialCounts(); // Save to persistent storage
                webView.loadUrl(url);
            }
            else
            {
                // GPS still not enabled, show reminder
                showGPSRetryDialog();
            }
        }
    }

    /**
     * Callers raise the count before calling, so the third refusal arrives here as 3 and goes to
     * the critical dialog. Lower counts get the retry dialog after 1 second.
     */
    private void handleLocationPermissionDenied()
    {
        if (locationPermissionDenialCount < MAX_DENIAL_ATTEMPTS)
        {
            // Show a brief delay before asking again
            new Handler().postDelayed(() ->
            {
                showRetryLocationDialog();
            }, 1000);
        }
        else
        {
            showCriticalPermissionDialog();
        }
    }

    /**
     * Callers raise the count first and call this only below 3, so count 1 gets the gentle wording
     * and count 2 falls to the default 'last chance' wording.
     */
    private void showRetryLocationDialog()
    {
        String title;
        String message;
        switch (locationPermissionDenialCount)
        {
            case 1:
                title = "Please Reconsider";
                message = "Location access is really important for this app to work properly. Would you like to try again?";
                break;
            default:
                title = "\ud83d\udea8 Really Important!";
                message = "This is your last chance! The app truly needs location access to function. Please grant permission!";
                break;
        }
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Grant Permission", (dialog, which) ->
        {
            // Goes back into requestLocationPermission, which may show the explanation dialog
            // before the system prompt.
            requestLocationPermission();
        }).setNegativeButton("Skip", (dialog, which) ->
        {
            locationPermissionDenialCount++;
            saveDenialCounts(); // Save to persistent storage
            handleLocationPermissionDenied();
        }).setCancelable(false).show();
    }

    /**
     * onResume also runs right after onCreate. If the gate already loaded the page synchronously,
     * the recheck finds url equal to lastLoadedUrl and skips the load.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Only recheck once the initial permission check has completed (e.g. returning from settings)
        if (isPermissionCheckComplete)
        {
            recheckPermissionsAndGPS();
        }
    }

    /**
     * After a location grant, the refusal count is reset and the chain moves on to camera, or to
     * GPS if camera is already held. After a refusal, the count goes up and, if the system wants
     * no rationale, the critical dialog opens whatever the count is. Camera results go on to the
     * GPS check whether granted or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION)
        {
            // An empty result array, as when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Utils.logD("Location permission granted");
                locationPermissionDenialCount = 0;
                saveDenialCounts(); // Save to persistent storage
                // Now check camera permission
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                {
                    requestCameraPermission();
                }
                else
                {
                    checkGPSAndProceed();
                }
            }
            else
            {
                Utils.logD("Location permission denied");
                locationPermissionDenialCount++;
                saveDenialCounts(); // Save to persistent storage
                // Check if user selected "Don't ask again"
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                {
                    // Permission permanently denied
                    showCriticalPermissionDialog();
                }
                else
                {
                    // Regular denial - show retry dialog
                    handleLocationPermissionDenied();
                }
            }
        }
        else if (requestCode == REQUEST_CAMERA_PERMISSION)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Utils.logD("Camera permission granted");
            }
            else
            {
                Utils.logD("Camera permission denied, but continuing");
            }
            // Proceed with GPS check regardless of camera permission
            checkGPSAndProceed();
        }
    }

    /**
     * Keeps navigation inside this WebView and swaps a failed page for a blank one.
     */
    public class CustomWebClient extends WebViewClient
    {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Log the error description
            Utils.logD("WebView Error: " + description);
            // Fall back to a blank page
            view.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            webView.setInitialScale(100);
            return true;
        }
    }

    /**
     * Sends console output to the debug log, shows the WebView once loading finishes, and decides
     * web permission requests by comparing the origin with the loaded page.
     */
    public class CustomWebChromeClient extends WebChromeClient
    {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage)
        {
            Utils.logD("WebView Console: " + consoleMessage.message());
            // Returning true marks the console message as handled.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // Only loadURL shows the bar. Any load that reaches 100 hides it and shows the
            // WebView.
            if (newProgress == 100)
            {
                progressBarVisible(false);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
        {
            // Check current state and grant permission if everything is OK
            if (origin == null || !isPageOrigin(Uri.parse(origin)))
            {
                callback.invoke(origin, false, false);
                return;
            }
            boolean locationGranted = ContextCompat.checkSelfPermission(WebViewForNewFlows.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean gpsEnabled = isLocationEnabled();
            if (locationGranted && gpsEnabled)
            {
                // Always grant to web content when both conditions are met
                callback.invoke(origin, true, false);
            }
            else
            {
                // Deny the geolocation request to the web content
                callback.invoke(origin, false, false);
                // Prompt for whatever is missing
                if (!locationGranted)
                {
                    Toast.makeText(WebViewForNewFlows.this, "Location permission required", Toast.LENGTH_SHORT).show();
                    requestLocationPermission();
                }
                else if (!gpsEnabled)
                {
                    Toast.makeText(WebViewForNewFlows.this, "Please enable GPS", Toast.LENGTH_SHORT).show();
                    showGPSDialog();
                }
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request)
        {
            if (isPageOrigin(request.getOrigin()))
            {
                request.grant(request.getResources());
            }
            else
            {
                request.deny();
            }
        }
    }

    // JavaScript interface exposed to the web content
    public class WebAppInterface
    {
        public Context context;

        public WebAppInterface(Context c)
        {
            context = c;
        }

        @JavascriptInterface
        public void onOkButtonClicked()
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Close the activity when the web content reports completion
                    Utils.logD("Calling to finish the activity");
                    finish();
                }
            });
        }
    }

    /**
     * Both counters are always written together, so each call also stores the current value of the
     * other one. apply updates memory at once and writes to disk in the background.
     */
    private void saveDenialCounts()
    {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LOCATION_DENIAL_COUNT_KEY, locationPermissionDenialCount);
        editor.putInt(GPS_PROMPT_COUNT_KEY, gpsPromptCount);
        editor.apply();
    }

    /**
     * Missing keys default to 0, so a first run starts with no refusals and no GPS prompts.
     */
    private void loadDenialCounts()
    {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        locationPermissionDenialCount = prefs.getInt(LOCATION_DENIAL_COUNT_KEY, 0);
        gpsPromptCount = prefs.getInt(GPS_PROMPT_COUNT_KEY, 0);
    }

    /**
     * Shows the progress bar, which hides the WebView, and clears back history before the gate
     * starts. The page itself loads only once the gate passes, here or in a later callback.
     */
    private void loadURL()
    {
        progressBarVisible(true);
        webView.clearHistory();
        // First check both permissions and GPS
        checkPermissionsAndGPS();
    }

    /**
     * Same-origin test against url: scheme and host are compared ignoring case, ports exactly.
     * Uri.getPort returns -1 when no port is written, so an origin with an explicit default port
     * does not match a page URL without one. A null origin or url, or a missing scheme or host,
     * gives false.
     */
    private boolean isPageOrigin(Uri origin)
    {
        if (origin == null || url == null)
        {
            return false;
        }
        Uri page = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getPort() == page.getPort();
    }

    /**
     * Exactly one of the two views is visible: while loading the WebView is GONE and the bar is
     * shown, and once loading is done it is the other way round.
     */
    private void progressBarVisible(boolean enabled)
    {
        if (enabled)
        {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else
        {
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }
}
