/*
 * Drives the ICICI scanned pickup with the damaged-notes box ticked, then checks that the backend
 * counts one photo for the stop. CmsSteps signs in, opens the corporate and answers the QR
 * scanner. The pickup screen's camera request is answered here with a JPEG file Uri built by
 * photo(). The camera start is also taken from the plain started queue, so the later nextStarted
 * call reaches the OTP screen. The count is read from the first scanDrops entry of the cmsPartners
 * family once that OTP screen has opened.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The scanned pickup with damaged notes: the camera's photo (CameraActivity's result, a file Uri)
 * is added to the pickup and uploaded with it once the depositor's OTP has been sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CmsPickupPhotoTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void thePhotoOfTheNotesIsUploadedWithThePickup() throws IOException {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        CmsIciciScanScreen scan = CmsSteps.openCorporate(cms, "ICICI Bank", CmsIciciScanScreen.class);
        CmsSteps.scan(scan, R.id.btn_scan_qr, "ICQR-STOP-4401");
        CmsTataCapitalScreen pickup = CmsSteps.open(CmsTataCapitalScreen.class, CmsSteps.nextStarted(scan));

        ((CheckBox) pickup.findViewById(R.id.cb_notes)).setChecked(true);
        // Tapping add starts the camera for a result. The request is taken from the for-result
        // queue and answered at once with RESULT_OK and the photo's Uri in EXTRA_STREAM.
        pickup.findViewById(R.id.iv_add).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(pickup).getNextStartedActivityForResult();
        shadowOf(pickup).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, photo()));
        shadowOf(pickup).getNextStartedActivity(); // the camera screen, answered above
        ((EditText) pickup.findViewById(R.id.et_mobile)).setText("9812345678");
        ((CheckBox) pickup.findViewById(R.id.cb_total)).setChecked(true);
        // With the mobile entered and the total ticked, collect sends the OTP and starts the OTP
        // screen, which open() checks by class.
        pickup.findViewById(R.id.btn_collect).performClick();

        CmsSteps.open(CmsTataOtpScreen.class, CmsSteps.nextStarted(pickup));
        JsonObject stop = TestBackend.family("cmsPartners").getAsJsonArray("scanDrops").get(0).getAsJsonObject();
        // One photo counted on the stop shows that the Uri from the camera result went up with the
        // pickup.
        assertEquals(1, stop.get("photos").getAsInt());
    }

    /** A JPEG the camera screen would have written, as the file Uri it returns. */
    private static Uri photo() throws IOException {
        Bitmap notes = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        notes.eraseColor(Color.rgb(40, 120, 60));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
        // try-with-resources closes the stream before the Uri is built, so the file is fully
        // written when the screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            notes.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
