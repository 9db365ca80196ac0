/*
 * Drives the AEPS NSDL screens end to end in Robolectric against the backend the rule holds. The
 * flow signs the agent in, registers the agent's Aadhaar and passes the two-factor step with a
 * fingerprint. It then withdraws 700 for a customer from the dashboard and opens the customer's
 * mini statement. Screens are chained by AepsSteps.next, which waits for the Intent a screen
 * starts, and by AepsSteps.open, which asserts that Intent names the expected class before
 * building it. Each fingerprint call answers the capture Intent that the click just before it
 * started, so it must follow that click.
 */
package com.obvoria.aeps;

import static com.obvoria.aeps.AepsSteps.AGENT_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_MOBILE;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obvoria.aepsnsdl.AEPSNSDL2FActivity;
import com.obvoria.aepsnsdl.AEPSNSDLAgentRegisterActivity;
import com.obvoria.aepsnsdl.AEPSNSDLDashboardActivity;
import com.obvoria.aepsnsdl.AEPSNSDLMiniStatementActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AEPS NSDL: agent registration, the day's two-factor authentication, a cash withdrawal, the mini statement. */
@RunWith(RobolectricTestRunner.class)
public class AepsNsdlTest {

    /**
     * JUnit 4 only applies a Rule held in a public field; it supplies the backend that every API
     * call in the test reaches.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void agentRegistersAuthenticatesAndWithdrawsForACustomer() {
        // Sign-in comes before any screen is built, so the screens find the agent's session and
        // stored location in preferences.
        AepsSteps.signIn("AG1001");
        // The dashboard starts with no Intent, and next(first) expects it to send the agent on to
        // registration; open fails the test if another screen is started.
        AEPSNSDLDashboardActivity first = AepsSteps.start(AEPSNSDLDashboardActivity.class, null);
        AEPSNSDLAgentRegisterActivity register = AepsSteps.open(AEPSNSDLAgentRegisterActivity.class, AepsSteps.next(first));
        register.binding.tvInEditAadharCardNoAEPS.setText(AGENT_AADHAAR);
        register.binding.btnSubmit.performClick();
        AEPSNSDL2FActivity twoFactor = AepsSteps.open(AEPSNSDL2FActivity.class, AepsSteps.next(register));
        twoFactor.binding.tvInEditAadharCardNoAEPS.setText(AGENT_AADHAAR);
        twoFactor.binding.tvInEditMobileNo.setText("9000000001");
        twoFactor.binding.cbIAgree.setChecked(true);
        // The submit starts the capture for result, and fingerprint then answers it with RESULT_OK
        // and the PID block; reversing these two steps leaves no capture Intent to answer.
        twoFactor.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(twoFactor);
        // next skips started Intents with no component (the already answered capture), so it
        // returns the screen the two-factor reply leads to.
        AEPSNSDLDashboardActivity dash = AepsSteps.open(AEPSNSDLDashboardActivity.class, AepsSteps.next(twoFactor));
        // pickBank reads the bank dialog's list, so the test waits until the bank list has
        // arrived.
        ApiWait.until(() -> !dash.bankList.isEmpty());

        dash.binding.rbtnWithdrawal.setChecked(true);
        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        dash.binding.tvInEditMobileNo.setText(CUSTOMER_MOBILE);
        dash.binding.tvInEditAmount.setText("700");
        AepsSteps.pickBank(dash.binding.tvInEditBankName, 0);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        // The client transaction id becoming visible marks the receipt as shown, so the texts
        // below are read only after the withdrawal reply.
        ApiWait.until(() -> dash.binding.tvClientTransID.getVisibility() == View.VISIBLE);
        assertEquals("Amount: ₹700.00", dash.binding.tvWithdrawalAmount.getText().toString());
        assertEquals("Account balance: ₹11800.00", dash.binding.tvBalAmount.getText().toString());
        // The agent's stored balance goes from the 5000.00 the other tests read for AG1001 to
        // 5700.00, so the 700 withdrawn is credited to the agent.
        assertEquals("5700.00", AepsSteps.balance("AG1001"));

        // The customer's mini statement: the withdrawal first, the salary credit marked C as the statement reads it.
        dash.binding.rbtnMiniStatement.setChecked(true);
        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        // Unlike the withdrawal, whose receipt stays on the dashboard, the mini statement opens
        // its own screen.
        AEPSNSDLMiniStatementActivity statement = AepsSteps.open(AEPSNSDLMiniStatementActivity.class, AepsSteps.next(dash));
        assertEquals("D", statement.miniStatementAdapter.getItem(0).getTxnType());
        // Reading index 3 also requires the statement to hold at least four rows.
        assertEquals("C", statement.miniStatementAdapter.getItem(3).getTxnType());
    }
}
