/*
 * Drives the cash-pickup flow of two corporates under Robolectric. The scan screen reads a QR
 * payload and routes it to the corporate's own collection screen. A collect with the depositor's
 * mobile then ends on the success screen. Each test walks the screens by opening the next activity
 * the previous one started, then checks the receipt text and the backend's balance and records.
 * The first test also answers the camera request by hand and rescans the same QR to show that a
 * stop is collected only once.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Confidence Petroleum and Asianet's ICICI post (948): the pickup QR (stop and notes) is scanned, the
 * drop confirmed with the depositor's mobile (and the notes' photo).
 */
@RunWith(RobolectricTestRunner.class)
public class CmsConfidencePetroleumTest {

    /**
     * JUnit rule applied around every test; the assertions read, through TestBackend, what the
     * screens sent once each flow is done.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Main screen after sign-in; reassigned before each test, so no test starts from another
     * test's screens.
     */
    private CmsScreen cms;

    @Before
    public void signIn() {
        cms = CmsSteps.signIn("AG1001");
    }

    @Test
    public void scannedPickupIsCollectedOnce() throws IOException {
        CmsConfidencePetroleumScanScreen scan = CmsSteps.openCorporate(cms, "Confidence Petroleum", CmsConfidencePetroleumScanScreen.class);
        // The payload's notes add up to its total: 3 × 500 + 2 × 100 = 1700, the figure the
        // receipt must later show as 1,700.
        CmsSteps.scan(scan, R.id.btn_scan_qr, "{\"Bank\":\"ICICI\",\"Denominations_500\":3,\"Denominations_100\":2,\"StopID\":\"CP-STOP-1066\",\"TotalAmount\":1700}");
        // Opening the pickup screen from the scan screen's next started intent shows that the scan
        // routed to this screen for this corporate.
        CmsConfidencePetroleumAgentScreen pickup = CmsSteps.open(CmsConfidencePetroleumAgentScreen.class, CmsSteps.nextStarted(scan));
        assertEquals("CP-STOP-1066", ((TextView) pickup.findViewById(R.id.tv_stop_id)).getText().toString());
        // The notes' photo: the camera screen (a device) answers with the file it wrote.
        ((CheckBox) pickup.findViewById(R.id.cb_notes)).setChecked(true);
        pickup.findViewById(R.id.iv_add).performClick();
        // Captures the camera request so that receiveResult can answer that same intent with
        // RESULT_OK and the photo's file Uri.
        ShadowActivity.IntentForResult camera = shadowOf(pickup).getNextStartedActivityForResult();
        shadowOf(pickup).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_STREAM, photo()));
        // Takes the camera intent off the plain started-activity queue as well, so
        // nextStarted(pickup) below returns the success screen and not the camera.
        shadowOf(pickup).getNextStartedActivity(); // the camera screen, answered above
        ((EditText) pickup.findViewById(R.id.et_mobile)).setText("9812345678");
        ((CheckBox) pickup.findViewById(R.id.cb_total)).setChecked(true);
        pickup.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(pickup));
        String receipt = ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
        // Passing the receipt as the assertion message prints the whole text if the grouped figure
        // is missing.
        assertTrue(receipt, receipt.contains("1,700"));
        // 3300.00 is 5000 less this 1700 collection; the balances in the other tests fit the same
        // starting balance of 5000.00.
        assertEquals("3300.00", TestBackend.user("AG1001").get("Balance").getAsString());
        JsonArray collections = TestBackend.family("cmsPartners").getAsJsonArray("collections");
        // The newest entry in the backend's collections must record exactly one photo, the one
        // returned at the camera step.
        assertEquals(1, collections.get(collections.size() - 1).getAsJsonObject().get("photos").getAsInt());

        // The same payload is scanned on the same scan screen a second time; this time the stop
        // must be refused with the dialog.
        CmsSteps.scan(scan, R.id.btn_scan_qr, "{\"Bank\":\"ICICI\",\"Denominations_500\":3,\"Denominations_100\":2,\"StopID\":\"CP-STOP-1066\",\"TotalAmount\":1700}");
        assertEquals("This pickup has already been collected", CmsSteps.dialogMessage());
    }

    @Test
    public void asianetsIciciPostIsCollectedAfterTheScan() {
        // The second corporate opens the same scan screen class, but its scan leads to the post
        // screen instead of the pickup screen.
        CmsConfidencePetroleumScanScreen scan = CmsSteps.openCorporate(cms, "Asianet", CmsConfidencePetroleumScanScreen.class);
        // Notes total 2000 + 500 + 100 = 2600, matching TotalAmount and the receipt's 2,600.
        CmsSteps.scan(scan, R.id.btn_scan_qr, "{\"Bank\":\"ICICI\",\"Denominations_2000\":1,\"Denominations_500\":1,\"Denominations_100\":1,\"StopID\":\"AN-STOP-948\",\"TotalAmount\":2600}");
        CmsIciciPostScreen post = CmsSteps.open(CmsIciciPostScreen.class, CmsSteps.nextStarted(scan));
        assertEquals("Asianet", ((TextView) post.findViewById(R.id.tv_screen_name)).getText().toString());
        assertEquals("Asianet Kochi", ((TextView) post.findViewById(R.id.tv_client_name)).getText().toString());
        ((EditText) post.findViewById(R.id.et_mobile)).setText("9812345678");
        ((CheckBox) post.findViewById(R.id.cb_total)).setChecked(true);
        post.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(post));
        String receipt = ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(receipt, receipt.contains("2,600"));
        // 5000 − 2600 = 2400, the same starting balance as in the first test.
        assertEquals("2400.00", TestBackend.user("AG1001").get("Balance").getAsString());
        JsonArray stops = TestBackend.family("cmsPartners").getAsJsonArray("confidenceStops");
        // The stop at index 1 of the backend's stop list is the one this collection must mark as
        // collected.
        assertEquals("Collected", stops.get(1).getAsJsonObject().get("status").getAsString());
    }

    /** A JPEG the camera screen would have written, as the file Uri it returns. */
    private static Uri photo() throws IOException {
        // A 64×48 bitmap in one colour is enough to give a decodable JPEG; its content is never
        // checked.
        Bitmap notes = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        notes.eraseColor(Color.rgb(200, 120, 40));
        // Fixed name in the app's cache directory, so each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cp-notes.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The try-with-resources block closes the stream before the Uri is returned, so the
            // file is complete when the screen reads it.
            notes.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
