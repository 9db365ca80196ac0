/*
 * Tests the Tata Capital screen, reached by choosing the financial company on the selection
 * screen; @Before does this for every test after a fresh sign-in. The customer path looks up a
 * loan, confirms it and counts notes on the ICICI denominations screen. The agent path enters the
 * batch, the mCollect id and the mobile, and counts notes on the Tata denominations screen. Both
 * paths end on the Tata OTP screen, which otp() finishes by reading the OTP TestBackend logged for
 * Globals.fingpayTransactionId. Two more tests check the refusal of a short mobile and of a lone
 * "." as the amount. The first test also goes on to another partner's pickup from the same
 * sign-in.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tata Capital (1099): the company is chosen, then either a loan customer's dues (amount and
 * charges, counted notes, the depositor's OTP) or an agent's batch (batch and mCollect ids, counted
 * notes, the agent's OTP) are deposited.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsTataCapitalTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private CmsScreen cms;
    private CmsTataCapitalNewScreen screen;

    @Before
    public void openTataCapital() {
        cms = CmsSteps.signIn("AG1001");
        CMSTataCapitalSelectionScreen choice = CmsSteps.openCorporate(cms, "Tata Capital", CMSTataCapitalSelectionScreen.class);
        ((RadioGroup) choice.findViewById(R.id.rg_tata_finance_type)).check(R.id.rb_tata_financial);
        choice.findViewById(R.id.btn_next).performClick();
        screen = CmsSteps.open(CmsTataCapitalNewScreen.class, CmsSteps.nextStarted(choice));
    }

    @Test
    public void loanDuesAreDepositedAndTheNextPartnersReceiptIsItsOwn() {
        ((RadioGroup) screen.findViewById(R.id.rg_type)).check(R.id.rb_customer);
        text(screen, R.id.et_loan_id).setText("TCL2026000111");
        screen.findViewById(R.id.iv_go).performClick();
        ApiWait.until(() -> "Suresh Patel".equals(text(screen, R.id.tv_employee_name).getText().toString()));
        // The outstanding total shows as 2000.0, with one decimal place.
        assertEquals("2000.0", text(screen, R.id.tv_outstanding_total).getText().toString());
        ((RadioGroup) screen.findViewById(R.id.rg_customer)).check(R.id.rb_customer_yes);
        text(screen, R.id.et_cust_mobile).setText("9812345678");
        screen.findViewById(R.id.btn_next).performClick();

        CmsIciciDenominationsScreen notes = CmsSteps.open(CmsIciciDenominationsScreen.class, CmsSteps.nextStarted(screen));
        text(notes, R.id.et_fivehundred).setText("3");
        // Three 500s and five 100s make 2,000, the outstanding total above.
        text(notes, R.id.et_hundred).setText("5");
        notes.findViewById(R.id.btn_collect).performClick();
        String receipt = otp(CmsSteps.open(CmsTataOtpScreen.class, CmsSteps.nextStarted(notes)));
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs.2,000 has been deposited on "));
        // The loan id fills the Stop ID field. The slip number continues with the transaction id,
        // so only its DSCMS start is fixed.
        assertTrue(receipt, receipt.contains("for Stop ID TCL2026000111, with Deposit Slip Number DSCMS"));
        // 5000.00 less 2000 leaves 3000.00.
        assertEquals("3000.00", TestBackend.user("AG1001").get("Balance").getAsString());

        // The next collection from the list, another partner's, gets its own receipt, not the Tata deposit.
        CmsConfidencePetroleumScanScreen scan = CmsSteps.openCorporate(cms, "Confidence Petroleum", CmsConfidencePetroleumScanScreen.class);
        // The QR carries the pickup as JSON: 3 x 500 + 2 x 100 = 1700, its TotalAmount.
        CmsSteps.scan(scan, R.id.btn_scan_qr, "{\"Bank\":\"ICICI\",\"Denominations_500\":3,\"Denominations_100\":2,\"StopID\":\"CP-STOP-1066\",\"TotalAmount\":1700}");
        CmsConfidencePetroleumAgentScreen pickup = CmsSteps.open(CmsConfidencePetroleumAgentScreen.class, CmsSteps.nextStarted(scan));
        text(pickup, R.id.et_mobile).setText("9812345678");
        ((CheckBox) pickup.findViewById(R.id.cb_total)).setChecked(true);
        pickup.findViewById(R.id.btn_collect).performClick();
        // This pickup goes from collect straight to the success screen, with no OTP screen
        // between.
        receipt = text(CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(pickup)), R.id.tv_status_msg).getText().toString();
        // The receipt must name this pickup's 1,700 and not the earlier loan id, so nothing from
        // the Tata deposit carries into it.
        assertTrue(receipt, receipt.contains("1,700") && !receipt.contains("TCL2026000111"));
        // The balance carries over within the test: 3000.00 less 1700 leaves 1300.00.
        assertEquals("1300.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void agentBatchIsDepositedWithTheAgentsOtp() {
        ((RadioGroup) screen.findViewById(R.id.rg_type)).check(R.id.rb_agent);
        text(screen, R.id.et_batch_id).setText("TB-2026-07");
        text(screen, R.id.et_mcollect_id).setText("MC4410");
        text(screen, R.id.et_mobile).setText("9812345678");
        ((RadioGroup) screen.findViewById(R.id.rg_agent)).check(R.id.rb_agent_yes);
        screen.findViewById(R.id.btn_proceed).performClick();

        CmsTataDenominationsScreen notes = CmsSteps.open(CmsTataDenominationsScreen.class, CmsSteps.nextStarted(screen));
        // The Tata denominations screen shows 3 in tv_receipts for this batch before any notes are
        // entered.
        assertEquals("3", text(notes, R.id.tv_receipts).getText().toString());
        text(notes, R.id.et_fivehundred).setText("4");
        // Four 500s and three 100s make 2,300, the amount on the receipt.
        text(notes, R.id.et_hundred).setText("3");
        notes.findViewById(R.id.btn_send_otp).performClick();
        CmsTataOtpScreen otp = CmsSteps.open(CmsTataOtpScreen.class, CmsSteps.nextStarted(notes));
        otp.findViewById(R.id.btn_resend).performClick(); // a second OTP for the same drop
        // split with limit -1 gives one more piece than there are matches. A length of 3 therefore
        // means the log holds two OTPs for this transaction: the first one and the resent one.
        ApiWait.until(() -> TestBackend.log().toString().split("OTP CMS " + Globals.fingpayTransactionId + ":", -1).length == 3);
        String receipt = otp(otp);
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs.2,300 has been deposited on "));
        assertTrue(receipt, receipt.contains("for Stop ID TB-2026-07, with Deposit Slip Number DSCMS"));
        // 5000.00 less 2300 leaves 2700.00.
        assertEquals("2700.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void aBatchIsLookedUpOnlyWithATenDigitMobile() {
        ((RadioGroup) screen.findViewById(R.id.rg_type)).check(R.id.rb_agent);
        text(screen, R.id.et_batch_id).setText("TB-2026-07");
        text(screen, R.id.et_mcollect_id).setText("MC4410");
        // Five digits, short of the ten that the test name asks for.
        text(screen, R.id.et_mobile).setText("98123");
        ((RadioGroup) screen.findViewById(R.id.rg_agent)).check(R.id.rb_agent_yes);
        screen.findViewById(R.id.btn_proceed).performClick();
        // The refusal comes as the SDK's error dialog with the valid_mobile text.
        assertEquals(screen.getString(R.string.valid_mobile), CmsSteps.dialogMessage());
    }

    @Test
    public void aLoneDecimalPointAsTheLoanAmountIsRefused() {
        ((RadioGroup) screen.findViewById(R.id.rg_type)).check(R.id.rb_customer);
        text(screen, R.id.et_loan_id).setText("TCL2026000111");
        screen.findViewById(R.id.iv_go).performClick();
        ApiWait.until(() -> "Suresh Patel".equals(text(screen, R.id.tv_employee_name).getText().toString()));
        ((RadioGroup) screen.findViewById(R.id.rg_customer)).check(R.id.rb_customer_yes);
        // A lone decimal point as the amount, with every other field valid, isolates the amount
        // check.
        text(screen, R.id.et_outstanding_amount).setText(".");
        text(screen, R.id.et_cust_mobile).setText("9812345678");
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(screen.getString(R.string.valid_amount), CmsSteps.dialogMessage());
    }

    /**
     * EditTexts are TextViews, so one helper serves both for reading labels and for setting
     * fields. A view that is not a TextView fails with ClassCastException.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Enters the OTP written to the log for the drop and returns the receipt text. */
    private static String otp(CmsTataOtpScreen otp) {
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        // Collect checks the OTP, and the receipt comes from the success screen it starts.
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return text(done, R.id.tv_status_msg).getText().toString();
    }
}
