/*
 * Stand-in for com.shaz.library.erp.RuntimePermissionHandler of the EasyRuntimePermission library
 * (served only by JitPack, which this build cannot reach). It keeps the members the app calls and
 * hands on to the platform's runtime-permission calls (ActivityCompat / ContextCompat).
 */
package com.shaz.library.erp;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests runtime permissions and reports the outcome to a {@link PermissionListener}:
 * allowed, rationale to show first, denied by the user, or denied with "never ask again".
 */
public class RuntimePermissionHandler {

    /** Why a request was denied. */
    public enum DENIED_REASON {
        USER
    }

    public interface PermissionListener {
        void onAllowed(int permissionRequestCode, @NonNull String[] permissions);

        void onDenied(@NonNull PermissionRequest permissionRequest, Activity activity, int permissionRequestCode,
                      @NonNull String[] permissions, @NonNull int[] grantResults, DENIED_REASON deniedReason);

        void onNeverAsk(int permissionRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        void onRationale(@NonNull PermissionRequest permissionRequest, Activity activity, int permissionRequestCode,
                         @NonNull String[] permissions);
    }

    /** Lets a listener go on with the system dialog after a rationale or a denial. */
    public static class PermissionRequest {
        public void proceed(Activity activity, int permissionRequestCode, String[] permissions) {
            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
        }
    }

    private static final Map<Integer, PermissionListener> LISTENERS = new HashMap<>();

    /**
     * Calls onAllowed at once when every permission is held; otherwise onRationale when the
     * platform says to explain first, else shows the system dialog.
     */
    public static void requestPermission(int permissionRequestCode, Activity activity,
                                         PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllowed(permissionRequestCode, permissions);
            return;
        }
        LISTENERS.put(permissionRequestCode, listener);
        String[] asked = missing.toArray(new String[0]);
        for (String permission : asked) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                listener.onRationale(new PermissionRequest(), activity, permissionRequestCode, asked);
                return;
            }
        }
        ActivityCompat.requestPermissions(activity, asked, permissionRequestCode);
    }

    /** To be called from the activity's onRequestPermissionsResult; other request codes are ignored. */
    public static void onRequestPermissionsResult(Activity activity, int permissionRequestCode,
                                                  @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionListener listener = LISTENERS.get(permissionRequestCode);
        if (listener == null) return;
        boolean allGranted = grantResults.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) neverAsk = true;
            }
        }
        LISTENERS.remove(permissionRequestCode);
        if (allGranted) {
            listener.onAllowed(permissionRequestCode, permissions);
        } else if (neverAsk) {
            listener.onNeverAsk(permissionRequestCode, permissions, grantResults);
        } else {
            LISTENERS.put(permissionRequestCode, listener);
            listener.onDenied(new PermissionRequest(), activity, permissionRequestCode, permissions, grantResults,
                    DENIED_REASON.USER);
        }
    }
}
