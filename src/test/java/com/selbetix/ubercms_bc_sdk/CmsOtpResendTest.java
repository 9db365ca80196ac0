/*
 * Robolectric tests of CmsOtpScreen's resend for collections reached from three corporates: Amul,
 * Midland Microfin and Svatantra Microfin. Each test fills its corporate's lookup and amount
 * screens through CmsSteps, reaches the OTP screen, then lets resendThenPay run the 30-second hold
 * out on the main looper, resend, and pay with the new OTP. The backend keeps the current OTP
 * under the CMS key and Globals.fingpayTransactionId, which the test reads back to know when the
 * resent OTP has replaced the first. Every path ends on CmsSuccessScreen, whose status message and
 * the agent's balance tell whether the collection was paid.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** CmsOtpScreen: resend is held for 30 seconds, then sends a new OTP for the same collection, which pays it. */
@RunWith(RobolectricTestRunner.class)
public class CmsOtpResendTest {

    /**
     * Each test runs under this rule, and OTPs and the agent's balance are read back through
     * TestBackend.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void aResentOtpReplacesTheFirst() {
        CmsOtpScreen otp = amulOtpScreen();
        // Resend is disabled when the OTP screen opens.
        assertFalse(otp.findViewById(R.id.btn_resend).isEnabled());
        assertTrue(resendThenPay(otp).startsWith("Successful deposit of Rs.700"));
        // 4300.00 is 5000.00 less the 700 collected.
        assertEquals("4300.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void aWrongOtpEndsOnTheReceiptWithTheRefusal() {
        CmsOtpScreen otp = amulOtpScreen();
        ((EditText) otp.findViewById(R.id.et_otp)).setText("000000".equals(TestBackend.otp("CMS", Globals.fingpayTransactionId)) ? "111111" : "000000");
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        // A wrong OTP still leads to the receipt screen, which shows the refusal, and the balance
        // stays at 5000.00.
        assertEquals("Invalid OTP", ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString());
        assertEquals("5000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void midlandsResentOtpPaysTheCollection() {
        CmsMidlandScreen midland = CmsSteps.openCorporate(CmsSteps.signIn("AG1001"), "Midland Microfin", CmsMidlandScreen.class);
        ((RadioButton) midland.findViewById(R.id.rb_agent)).setChecked(true);
        ((EditText) midland.findViewById(R.id.et_member_id)).setText("MD6001");
        midland.findViewById(R.id.iv_go).performClick();
        TextView name = midland.findViewById(R.id.tv_employee_name);
        // The member's name comes from the lookup reply and is waited on before the agent confirms
        // with Yes.
        ApiWait.until(() -> "Arjun Das".equals(name.getText().toString()));
        midland.findViewById(R.id.rb_agent_yes).performClick();
        ((EditText) midland.findViewById(R.id.et_mobile)).setText("9898989898");
        ((EditText) midland.findViewById(R.id.et_amount)).setText("550");
        midland.findViewById(R.id.btn_next).performClick();
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(midland));
        assertTrue(resendThenPay(otp).startsWith("Successful deposit of Rs.550"));
    }

    @Test
    public void svatantraGroupsResentOtpPaysTheCollection() {
        CmsSvatantraNewScreen svatantra = CmsSteps.openCorporate(CmsSteps.signIn("AG1001"), "Svatantra Microfin", CmsSvatantraNewScreen.class);
        ((RadioButton) svatantra.findViewById(R.id.rb_customer)).setChecked(true);
        ((EditText) svatantra.findViewById(R.id.et_sfo)).setText("SFO101");
        ((EditText) svatantra.findViewById(R.id.et_grp_id)).setText("G2001");
        svatantra.findViewById(R.id.btn_go).performClick();
        TextView group = svatantra.findViewById(R.id.tv_grp_name);
        // The group's name is waited on before the group is confirmed and the customers' screen is
        // opened.
        ApiWait.until(() -> "Indore".equals(group.getText().toString()));
        ((RadioButton) svatantra.findViewById(R.id.rb_grp_yes)).setChecked(true);
        svatantra.findViewById(R.id.btn_next).performClick();
        CmsSvatantraCustNewScreen customers = CmsSteps.open(CmsSvatantraCustNewScreen.class, CmsSteps.nextStarted(svatantra));
        ((EditText) customers.findViewById(R.id.et_mobile)).setText("9812345678");
        customers.findViewById(R.id.btn_collect).performClick();
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(customers));
        // No amount is typed on these screens, so the Rs.1,500 in the receipt comes from the
        // group's collection, printed with a grouping comma.
        assertTrue(resendThenPay(otp).contains("Rs.1,500"));
    }

    /**
     * Resend once the timer has run out, then pay with the new OTP; the receipt's status message.
     */
    private static String resendThenPay(CmsOtpScreen otp) {
        // The first OTP is kept so the wait below can tell when the resent one has replaced it.
        String first = TestBackend.otp("CMS", Globals.fingpayTransactionId);
        // Advancing the main looper by 31 seconds runs out the 30-second hold, which must enable
        // Resend before it can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(otp.findViewById(R.id.btn_resend).isEnabled());
        otp.findViewById(R.id.btn_resend).performClick();
        ApiWait.until(() -> !first.equals(TestBackend.otp("CMS", Globals.fingpayTransactionId)));
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        // Collect with the new OTP leads to the receipt screen, whose status message is returned.
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
    }

    /** Amul: the distributor looked up and confirmed, Rs.700 entered; the OTP screen. */
    private static CmsOtpScreen amulOtpScreen() {
        CmsAmulScreen amul = CmsSteps.openCorporate(CmsSteps.signIn("AG1001"), "Amul", CmsAmulScreen.class);
        ((EditText) amul.findViewById(R.id.et_distributor_id)).setText("AM3001");
        amul.findViewById(R.id.iv_go).performClick();
        TextView name = amul.findViewById(R.id.tv_distributor_name);
        // Distributor AM3001's name comes from the lookup reply and is waited on before confirming
        // with Yes and entering 700.
        ApiWait.until(() -> "Meena Shah".equals(name.getText().toString()));
        amul.findViewById(R.id.rb_yes).performClick();
        ((EditText) amul.findViewById(R.id.et_amount)).setText("700");
        amul.findViewById(R.id.btn_next).performClick();
        return CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(amul));
    }
}
