/*
 * Scans a generic QR for Aurora Retail Collections, confirms the 950 drop in the popup and checks
 * the status and the agent's balance. It then scans the same QR again and expects the service's
 * refusal.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The generic QR drop: the agent's QR is scanned (the scanner's answer is its activity result), the amount confirmed, the cash taken. */
@RunWith(RobolectricTestRunner.class)
public class CmsQrScanTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void scannedQrDropIsConfirmedAndCollectedOnce() {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        CmsScanQrScreen scan = CmsSteps.openCorporate(cms, "Aurora Retail Collections", CmsScanQrScreen.class);

        CmsSteps.scan(scan, R.id.btn_scan, "GQR-2026-0001");
        // The scanned contents are checked asynchronously, so the test waits for the confirmation
        // popup before reading its message.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() instanceof CmsScanQrScreen.CustomPopUp);
        Dialog popup = ShadowDialog.getLatestDialog();
        String ask = ((TextView) popup.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(ask, ask.startsWith(scan.getString(R.string.cash_drop_amt)) && ask.contains("950"));
        popup.findViewById(R.id.btn_yes).performClick();
        TextView amount = scan.findViewById(R.id.tv_amount);
        // tv_amount gets its Drop Amount text only after the collection completes, so the status
        // is read after that.
        ApiWait.until(() -> amount.getText().toString().startsWith("Drop Amount"));
        assertEquals("Status : Success", ((TextView) scan.findViewById(R.id.tv_status)).getText().toString());
        // 4050.00 + 950 = 5000.00, the starting balance that every test in these files works back
        // to.
        assertEquals("4050.00", TestBackend.user("AG1001").get("Balance").getAsString());

        // The same QR again is refused by the service.
        CmsSteps.scan(scan, R.id.btn_scan, "GQR-2026-0001");
        assertEquals("This QR has already been collected", CmsSteps.dialogMessage());
    }
}
