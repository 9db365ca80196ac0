/*
 * Drives the AEPS FingPay screens for AG1002, who is not yet onboarded, and for AG1001.
 * dashboardAfterTwoFactor performs the daily authentication with the agent's Aadhaar, which each
 * transaction test does first. transact fills in the customer form and waits until a reply is
 * shown. history opens the history screen, searched by the customer's mobile number. The
 * transaction type is set on the dashboard before transact is called: balance enquiry unless
 * withdrawal or mini statement is chosen.
 */
package com.obvoria.aeps;

import static com.obvoria.aeps.AepsSteps.AGENT_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obvoria.R;

import com.obvoria.aepsfingpay.AEPSFingPayDashboardActivity;
import com.obvoria.aepsfingpay.AEPSFingPayEKYCActivity;
import com.obvoria.aepsfingpay.AEPSFingPayOnboardActivity;
import com.obvoria.aepsfingpay.AEPSFingPayTransHistoryActivity;
import com.obvoria.aepsfingpay.gson.resp.AEPSTransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AEPS FingPay: onboarding gate, daily two-factor authentication, balance enquiry, withdrawal, mini statement. */
@RunWith(RobolectricTestRunner.class)
public class AepsFingPayTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /** The dashboard of AG1001 once the day's two-factor authentication is done. */
    private static AEPSFingPayDashboardActivity dashboardAfterTwoFactor() {
        AepsSteps.signIn("AG1001");
        AEPSFingPayDashboardActivity dash = AepsSteps.start(AEPSFingPayDashboardActivity.class, null);
        // Waits for the dashboard to enter two-factor mode before filling in the form.
        ApiWait.until(() -> dash.transType == AEPSFingPayDashboardActivity.TYPE_TWO_FACTOR);
        dash.binding.tvInEditAadharCardNoAEPS.setText(AGENT_AADHAAR);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        // A non-empty bank list shows that authentication succeeded and the customer form is
        // ready.
        ApiWait.until(() -> !dash.bankList.isEmpty());
        return dash;
    }

    /** Fills the customer's form (State Bank of India) and sends it with the customer's fingerprint. */
    private static void transact(AEPSFingPayDashboardActivity dash) {
        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        dash.binding.tvInEditMobileNo.setText(CUSTOMER_MOBILE);
        // Picks the first entry of the loaded bank list.
        AepsSteps.pickBank(dash.binding.tvInEditBankName, 0);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        // The client transaction id becomes visible once a reply is shown, so callers can read the
        // result views straight after.
        ApiWait.until(() -> dash.binding.tvClientTransID.getVisibility() == View.VISIBLE);
    }

    @Test
    public void agentNotOnboardedIsOnboardedThenSentToEkyc() {
        AepsSteps.signIn("AG1002");
        AEPSFingPayDashboardActivity dash = AepsSteps.start(AEPSFingPayDashboardActivity.class, null);
        // An agent who is not onboarded goes from the dashboard to onboarding, and after
        // submitting the Aadhaar on to e-KYC.
        AEPSFingPayOnboardActivity onboard = AepsSteps.open(AEPSFingPayOnboardActivity.class, AepsSteps.next(dash));
        onboard.binding.tvInEditAadharCardNoAEPS.setText("555566667777");
        onboard.binding.btnSubmit.performClick();
        AepsSteps.open(AEPSFingPayEKYCActivity.class, AepsSteps.next(onboard));
        assertTrue(TestBackend.family("aepsfingpay").getAsJsonObject("agents").getAsJsonObject("AG1002").get("Onboarded").getAsBoolean());
    }

    @Test
    public void twoFactorNeedsTheAgentsAadhaarAndHoldsForTheDay() {
        AepsSteps.signIn("AG1001");
        AEPSFingPayDashboardActivity dash = AepsSteps.start(AEPSFingPayDashboardActivity.class, null);
        ApiWait.until(() -> dash.transType == AEPSFingPayDashboardActivity.TYPE_TWO_FACTOR);
        // In two-factor mode the mobile field is hidden, because only the agent's Aadhaar is asked
        // for.
        assertEquals(View.GONE, dash.binding.tvInLayMobileNo.getVisibility());
        // The customer's Aadhaar is entered here on purpose. The reply must refuse it with the
        // own-Aadhaar message.
        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        assertEquals("Use the agent's own Aadhaar number", AepsSteps.dialogMessage());

        // After a successful two-factor, a newly started dashboard skips it and opens in
        // balance-enquiry mode, so the authentication holds for the day.
        dashboardAfterTwoFactor();
        AEPSFingPayDashboardActivity later = AepsSteps.start(AEPSFingPayDashboardActivity.class, null);
        ApiWait.until(() -> !later.bankList.isEmpty());
        assertEquals(AEPSFingPayDashboardActivity.TYPE_BAL_ENQUIRY, later.transType);
    }

    /** The history screen from the dashboard, searched by the customer's mobile number, with one row. */
    private static AEPSFingPayTransHistoryActivity history(AEPSFingPayDashboardActivity dash) {
        dash.binding.tvTransactionHistory.performClick();
        AEPSFingPayTransHistoryActivity history = AepsSteps.open(AEPSFingPayTransHistoryActivity.class, AepsSteps.next(dash));
        history.binding.includeViewTransRadioHistory.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.setText(CUSTOMER_MOBILE);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // Waits until the filtered list holds exactly one row, the transaction made earlier in the
        // same test.
        ApiWait.until(() -> history.adapter.getCount() == 1);
        return history;
    }

    @Test
    public void balanceEnquiryShowsTheCustomersBalanceAndIsListedAndPrintedAsOne() {
        AEPSFingPayDashboardActivity dash = dashboardAfterTwoFactor();
        transact(dash);
        // After an enquiry the agent stays at 5000.00. After a 500 withdrawal the customer drops
        // from 12500.00 to 12000.00 and the agent rises to 5500.00, so both move by the amount.
        assertEquals("Account balance: ₹12500.00", dash.binding.tvBalAmount.getText().toString());
        assertEquals("5000.00", AepsSteps.balance("AG1001"));

        AEPSFingPayTransHistoryActivity history = history(dash);
        // With no row to reuse, getView builds a new one, whose type label and print button can
        // then be used directly.
        View row = history.adapter.getView(0, null, history.binding.lvTransHistory);
        assertEquals("Balance Enquiry", ((TextView) row.findViewById(R.id.tvTransType)).getText().toString());
        row.findViewById(R.id.btnPrintReceipt).performClick();
        // printText holds the text sent for printing, and the message argument shows it if the
        // check fails.
        assertTrue(history.printText, history.printText.contains("[C]<b>BALANCE ENQUIRY</b>"));
    }

    @Test
    public void withdrawalCreditsTheAgentAndIsListedInHistory() {
        AEPSFingPayDashboardActivity dash = dashboardAfterTwoFactor();
        dash.binding.rbtnWithdrawal.setChecked(true);
        dash.binding.tvInEditAmount.setText("500");
        transact(dash);
        assertEquals("Account balance: ₹12000.00", dash.binding.tvBalAmount.getText().toString());
        assertEquals("5500.00", AepsSteps.balance("AG1001"));

        AEPSTransHistoryInfo row = (AEPSTransHistoryInfo) history(dash).adapter.getItem(0);
        assertEquals("500.00", row.Amount);
        // The Aadhaar comes back masked, with all but the last four digits replaced by X.
        assertEquals("XXXXXXXX7058", row.AadharNumber);
    }

    @Test
    public void miniStatementListsTheCustomersLastMovements() {
        AEPSFingPayDashboardActivity dash = dashboardAfterTwoFactor();
        // Choosing the mini statement before transact makes the reply fill the statement list.
        dash.binding.tvMiniStatement.performClick();
        transact(dash);
        // Three rows are expected, at indexes 0 to 2; the first and last are checked.
        ApiWait.until(() -> dash.miniStatementAdapter.getCount() == 3);
        assertEquals("UPI payment", dash.miniStatementAdapter.getItem(0).getNarration());
        assertEquals("Cr", dash.miniStatementAdapter.getItem(2).getTxnType());
    }

    @Test
    public void emptyMobileNumberIsRefusedBeforeTheCapture() {
        AEPSFingPayDashboardActivity dash = dashboardAfterTwoFactor();
        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        AepsSteps.pickBank(dash.binding.tvInEditBankName, 0);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        // With the mobile number empty, the form is refused before any capture: the mobile field
        // shows an error, and no activity is started for a result.
        assertEquals("Please enter a valid mobile number", String.valueOf(dash.binding.tvInLayMobileNo.getError()));
        assertNull(shadowOf(dash).getNextStartedActivityForResult());
    }
}
