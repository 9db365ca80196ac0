/*
 * Pays one partner's dues through the aggregator flow. The search field appears once the partner's
 * corporate data is loaded, and the loan number and mobile then fetch the dues. The pay button
 * checks the amount against the recommended amount before the OTP and success screens. The
 * location the screen needs is set through static setters before the first pay tap.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The aggregator's partners (corporate 1319 by partner code; L&T Finance here): the partner's search
 * field is built from its corporate data, the dues fetched, an amount up to them paid with the OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsPartnerDuesTest {

    /**
     * JUnit rule around the test; the final balance is read from TestBackend.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void lntDuesArePaidWithTheCustomersOtp() {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        LntScreen lnt = CmsSteps.openCorporate(cms, "L&T Finance", LntScreen.class);
        LinearLayout form = lnt.findViewById(R.id.linearLayoutContainer);
        // The form is filled in asynchronously, so the test waits for its EditText.
        ApiWait.until(() -> field(form) != null);
        field(form).setText("LT20260001");
        ((EditText) lnt.findViewById(R.id.mobile_number_for_otp)).setText("9812345678");
        lnt.findViewById(R.id.btn_next).performClick();
        View pay = lnt.findViewById(R.id.btn_next_for_initiate_payment);
        // The pay button shows only after the dues request answers.
        ApiWait.until(() -> pay.getVisibility() == View.VISIBLE);

        // The screen's place comes from the fused location provider (Play services, a device value).
        LntScreen.setLatitude(lnt, 23.0225);
        LntScreen.setLongitude(lnt, 72.5714);
        ((EditText) lnt.findViewById(R.id.amount)).setText("2000");
        pay.performClick();
        // 2000 is refused because it exceeds the recommended amount that the dues fetch returned;
        // 1500 below stays within it.
        assertEquals("Amount should be in between 1 and Recommended Amt To Pay(Rs.)", CmsSteps.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) lnt.findViewById(R.id.amount)).setText("1500");
        pay.performClick();
        // The OTP screen comes next, and its OTP is looked up by the transaction id of this
        // payment.
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(lnt));
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        String receipt = ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(receipt, receipt.startsWith("You have Successfully deposited Rs.1,500 for L&T Finance on "));
        // 5000 − 1500 = 3500, the same starting balance the other tests imply.
        assertEquals("3500.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    /**
     * First direct EditText child, or null while the form is still being built.
     */
    private static EditText field(LinearLayout form) {
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) return (EditText) form.getChildAt(i);
        }
        return null;
    }
}
