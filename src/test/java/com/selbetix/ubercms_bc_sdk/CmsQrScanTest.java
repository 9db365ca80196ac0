package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The generic QR drop: the agent's QR is scanned (the scanner's answer is its activity result), the amount confirmed, the cash taken. */
@RunWith(RobolectricTestRunner.class)
public class CmsQrScanTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void scannedQrDropIsConfirmedAndCollectedOnce() {
        CmsSteps.prepareDevice();
        CmsScreen cms = CmsSteps.signIn(CmsSteps.loginIntent("AG1001"));
        CmsScanQrScreen scan = CmsSteps.openCorporate(cms, "Aurora Retail Collections", CmsScanQrScreen.class);

        scanned(scan, "GQR-2026-0001");
        ApiWait.until(() -> ShadowDialog.getLatestDialog() instanceof CmsScanQrScreen.CustomPopUp);
        Dialog popup = ShadowDialog.getLatestDialog();
        String ask = ((TextView) popup.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(ask, ask.startsWith(scan.getString(R.string.cash_drop_amt)) && ask.contains("950"));
        popup.findViewById(R.id.btn_yes).performClick();
        TextView amount = scan.findViewById(R.id.tv_amount);
        ApiWait.until(() -> amount.getText().toString().startsWith("Drop Amount"));
        assertEquals("Status : Success", ((TextView) scan.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("4050.00", TestBackend.user("AG1001").get("Balance").getAsString());

        // The same QR again is refused by the service.
        scanned(scan, "GQR-2026-0001");
        assertEquals("This QR has already been collected", CmsSteps.dialogMessage());
    }

    /** Taps Scan and answers the scanner's request with the QR's contents. */
    private static void scanned(Activity scan, String contents) {
        scan.findViewById(R.id.btn_scan).performClick();
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(scan).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != IntentIntegrator.REQUEST_CODE);
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }
}
