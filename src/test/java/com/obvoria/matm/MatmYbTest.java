/*
 * Drives the Yes Bank micro-ATM dashboard end to end under Robolectric. Each test signs in an
 * agent and works the dashboard through its view bindings, and MatmSteps runs the card reader. The
 * test then checks the screen against what TestBackend records. The withdrawal test expects
 * 5500.00 after a 500 withdrawal, and the balance enquiry expects an unchanged 5000.00, so both
 * rely on AG1001 starting at 5000.00. ApiWait.until polls for replies that arrive asynchronously,
 * so the assertions after it see the settled state.
 */
package com.obvoria.matm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvoria.matmyb.MATMDashActivity;
import com.obvoria.matmyb.MATMYBTransHistoryActivity;
import com.obvoria.matmyb.resp.MATMYBTransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.pnsol.sdk.auth.AccountValidator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Micro-ATM Yes Bank: the card reader (pnsol SDK stand-in) withdraws or reads the balance, the server records it. */
@RunWith(RobolectricTestRunner.class)
public class MatmYbTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Before
    public void signIn() {
        // Runs before every test, so the third test's sign-in of AG1002 comes on top of this
        // default agent.
        MatmSteps.signIn("AG1001");
    }

    @Test
    public void withdrawalOnTheReaderCreditsTheAgentAndIsListed() {
        MATMDashActivity dash = MatmSteps.ybDashboardWithReader();
        dash.viewBinding.rbtnWithdrawal.performClick();
        dash.viewBinding.tvInEditAmount.setText("500");
        // runOnReader returns the transaction reference, which is later used to match the ledger
        // row and to drive the history search.
        String reference = MatmSteps.runOnReader(dash);

        // The test waits on the server balance rather than the screen: 5000.00 plus the 500
        // withdrawal gives 5500.00, and only after that are the status text and the ledger
        // checked.
        ApiWait.until(() -> "5500.00".equals(MatmSteps.balance("AG1001")));
        assertEquals("Approved", dash.viewBinding.tvTransStatus.getText().toString());
        JsonArray ledger = TestBackend.ledger("AG1001");
        // The newest entry is taken as the last element of the ledger array.
        JsonObject last = ledger.get(ledger.size() - 1).getAsJsonObject();
        assertEquals(reference, last.get("Reference").getAsString());
        assertEquals("500.00", last.get("Amount").getAsString());

        MATMYBTransHistoryActivity history = MatmSteps.start(MATMYBTransHistoryActivity.class);
        // The search is by transaction id, so exactly one row is expected back for the reference.
        history.binding.includeViewTransRadioHistory.rbtnTransId.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditTransID.setText(reference);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        ApiWait.until(() -> history.transHistoryAdapter.getCount() == 1);
        MATMYBTransHistoryInfo row = (MATMYBTransHistoryInfo) history.transHistoryAdapter.getItem(0);
        assertEquals("Withdraw", row.getType());
        assertEquals("500.00", row.getAmount());
    }

    @Test
    public void balanceEnquiryShowsTheCardBalanceAndMovesNoMoney() {
        MATMDashActivity dash = MatmSteps.ybDashboardWithReader();
        dash.viewBinding.rbtnBalEnquiry.performClick();
        String reference = MatmSteps.runOnReader(dash);

        // A balance enquiry is confirmed by the server row's status rather than by a balance
        // change, because no money should move.
        ApiWait.until(() -> MatmSteps.serverStatus("matmyb", reference).equals("Success"));
        assertEquals("BALANCE ENQUIRY", dash.viewBinding.tvRespTitle.getText().toString());
        // The screen shows the amount with formatting, so everything but digits and dots is
        // stripped before comparing it with the server's AccountBalance string; for example, a
        // shown "Rs 12,345.67" becomes "12345.67".
        assertEquals(dash.viewBinding.tvCurrentAmount.getText().toString().replaceAll("[^0-9.]", ""),
                MatmSteps.serverRow("matmyb", reference).get("AccountBalance").getAsString());
        // AG1001 still holds 5000.00, so the enquiry neither debited nor credited the agent.
        assertEquals("5000.00", MatmSteps.balance("AG1001"));
    }

    @Test
    public void agentWithoutReaderKeysIsToldAndLeaves() {
        // The assertions below expect AG1002 to lack the partner or merchant key.
        MatmSteps.signIn("AG1002");
        MATMDashActivity dash = MatmSteps.start(MATMDashActivity.class);
        assertEquals("Partner key or merchant key is missing", MatmSteps.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button should close the dashboard, and waiting on
        // isFinishing covers a finish that happens asynchronously.
        ApiWait.until(dash::isFinishing);
        // The SDK's AccountValidator reports the account as not activated for this agent.
        assertFalse(new AccountValidator(dash).isAccountActivated());
    }
}
