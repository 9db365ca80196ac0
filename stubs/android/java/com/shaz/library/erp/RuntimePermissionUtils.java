/*
 * Stand-in for com.shaz.library.erp.RuntimePermissionUtils of the EasyRuntimePermission library
 * (served only by JitPack, which this build cannot reach): the member the app calls.
 */
package com.shaz.library.erp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class RuntimePermissionUtils {

    /** Opens the system page of this app's settings, where a permission can be granted by hand. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
