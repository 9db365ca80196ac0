/*
 * Collects an ICICI scanned pickup end to end. The QR opens the Tata Capital pickup screen for
 * stop STOP-4401, and the mobile and ticked total send the depositor's OTP. The OTP logged for
 * transaction CMS7001 completes the pickup. The receipt and the agent's balance are then checked.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scanned pickup path (ICICI Bank; the Tata Capital scan screen it extends): the stop's QR is
 * scanned, the notes shown, the depositor's mobile gets the OTP, the pickup is collected.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsScanPickupTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void iciciPickupIsCollectedWithTheDepositorsOtp() {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        CmsIciciScanScreen scan = CmsSteps.openCorporate(cms, "ICICI Bank", CmsIciciScanScreen.class);
        CmsSteps.scan(scan, R.id.btn_scan_qr, "ICQR-STOP-4401");

        CmsTataCapitalScreen pickup = CmsSteps.open(CmsTataCapitalScreen.class, CmsSteps.nextStarted(scan));
        // The pickup screen shows the stop that the scanned QR names.
        assertEquals("STOP-4401", ((TextView) pickup.findViewById(R.id.tv_stop_id)).getText().toString());
        ((EditText) pickup.findViewById(R.id.et_mobile)).setText("9812345678");
        ((CheckBox) pickup.findViewById(R.id.cb_total)).setChecked(true);
        pickup.findViewById(R.id.btn_collect).performClick();

        CmsTataOtpScreen otp = CmsSteps.open(CmsTataOtpScreen.class, CmsSteps.nextStarted(pickup));
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", "CMS7001"));
        // Collect checks the OTP and starts the receipt screen.
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        String receipt = ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs.2,600 has been deposited on "));
        // The slip number is DS followed by the transaction id the OTP was fetched with: CMS7001
        // gives DSCMS7001.
        assertTrue(receipt, receipt.contains("for Stop ID STOP-4401, with Deposit Slip Number DSCMS7001"));
        // 5000.00 less the 2,600 pickup leaves 2400.00.
        assertEquals("2400.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }
}
