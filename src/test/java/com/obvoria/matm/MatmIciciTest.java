/*
 * Tests the ICICI micro-ATM dashboard, which hands the card transaction to the FingPay SDK screen
 * and has the server record the outcome. Each test signs in an agent with a stored location and a
 * service token. dashboard() fills the form for a withdrawal or a balance enquiry.
 * MatmSteps.submitIcici captures the SDK request, and runSdk or a cancelled result feeds the
 * outcome back. Balances and history rows are then checked against the server.
 */
package com.obvoria.matm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvoria.activity.MainActivity;
import com.obvoria.matmfingpay.MATMICICIDashActivity;
import com.obvoria.matmfingpay.MATMICICITransHistoryActivity;
import com.obvoria.matmfingpay.MATMICICITransHistoryAdapter;
import com.obvoria.matmfingpay.resp.MATMICICITransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Micro-ATM ICICI: the FingPay SDK (stand-in screen) runs the card, the server records its result. */
@RunWith(RobolectricTestRunner.class)
public class MatmIciciTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Before
    public void signIn() {
        // The stored location is part of the sign-in, as the screens read it when they submit.
        MatmSteps.signIn("AG1001");
        // What the dashboard's opener keeps for it (the screen refuses to run without it).
        PreferenceManager.putMATM_ICICI_TOKEN("opened");
    }

    /**
     * For a balance enquiry no amount is typed, so amount may be null then.
     */
    private MATMICICIDashActivity dashboard(boolean withdrawal, String amount) {
        MATMICICIDashActivity dash = MatmSteps.start(MATMICICIDashActivity.class);
        (withdrawal ? dash.binding.rbtnWithdrawal : dash.binding.rbtnBalEnquiry).performClick();
        dash.binding.tvInEditMobileNo.setText("9876543210");
        if (withdrawal) {
            dash.binding.tvInEditAmount.setText(amount);
        }
        return dash;
    }

    @Test
    public void withdrawalWithTheSdksResultCreditsTheAgent() {
        // With 5000.00 as the start balance, the 700 withdrawal should credit the agent to 5700.00
        // below.
        MATMICICIDashActivity dash = dashboard(true, "700");
        ShadowActivity.IntentForResult sdk = MatmSteps.submitIcici(dash);
        // The withdrawal request is expected to carry TYPE 2 and the amount formatted with two
        // decimals.
        assertEquals(2, sdk.intent.getIntExtra("TYPE", 0));
        assertEquals("700.00", sdk.intent.getStringExtra("AMOUNT"));
        MatmSteps.runSdk(dash, sdk);

        // The server books the SDK result asynchronously, so the balance is polled rather than
        // read once.
        ApiWait.until(() -> "5700.00".equals(MatmSteps.balance("AG1001")));
        assertEquals("Success", dash.binding.tvTransStatus.getText().toString());
        // The transaction id the dashboard generated for the SDK is the one shown back as the
        // client id.
        assertEquals(sdk.intent.getStringExtra("TXN_ID"), dash.binding.tvClientTransID.getText().toString());
    }

    @Test
    public void dashboardTileFetchesTheServiceTokenThenOpensTheScreen() {
        // Clearing the token forces the tile to fetch a new one before opening the screen.
        PreferenceManager.putMATM_ICICI_TOKEN("");
        MainActivity main = MatmSteps.start(MainActivity.class);
        main.openAgentService(com.obvoria.fragment.DashBoardAgentFragmentNew.SERVICE_MATM_ICICI);
        ApiWait.until(() -> shadowOf(main).peekNextStartedActivity() != null
                && MATMICICIDashActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName()));
        assertTrue(PreferenceManager.getMATM_ICICI_TOKEN().length() > 0);
    }

    @Test
    public void amountOutsideTheLimitsIsRefusedBeforeTheSdk() {
        MATMICICIDashActivity dash = dashboard(true, "20000");
        dash.binding.btnSubmit.performClick();
        // Idling the main looper runs any posted work, so a missing SDK start below is not merely
        // a delay.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dash).peekNextStartedActivityForResult() == null);
        // Refusal shows as an error on the amount field rather than a dialog.
        assertTrue(dash.binding.tvInLayAmount.getError() != null);
    }

    @Test
    public void withoutTheServiceTokenSubmitGoesBackToTheDashboard() {
        MATMICICIDashActivity dash = dashboard(false, null);
        // The token is cleared after the screen started, so only the submit path sees it missing.
        PreferenceManager.putMATM_ICICI_TOKEN("");
        dash.binding.btnSubmit.performClick();
        // No wait is needed: with no token, submit starts MainActivity right away and finishes the
        // dashboard.
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dash.isFinishing());
    }

    @Test
    public void historyStatusCheckSettlesATransactionTheSdkNeverCompleted() {
        MATMICICIDashActivity dash = dashboard(true, "400");
        ShadowActivity.IntentForResult sdk = MatmSteps.submitIcici(dash);
        // A cancelled result with no data stands for an SDK run that never reported, leaving the
        // server row Pending.
        shadowOf(dash).receiveResult(sdk.intent, Activity.RESULT_CANCELED, null);
        String txnId = sdk.intent.getStringExtra("TXN_ID");

        MATMICICITransHistoryActivity history = MatmSteps.start(MATMICICITransHistoryActivity.class);
        history.binding.includeViewTransRadioHistory.rbtnTransId.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditTransID.setText(txnId);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        ApiWait.until(() -> history.adapter.getCount() == 1);
        assertEquals("Pending", ((MATMICICITransHistoryInfo) history.adapter.getItem(0)).getStatus());

        // The row is drawn through the adapter so its ViewHolder, kept as the view tag, exposes
        // the row's update-status button.
        View row = history.adapter.getView(0, null, history.binding.lvTransHistory);
        MATMICICITransHistoryAdapter.ViewHolder holder = (MATMICICITransHistoryAdapter.ViewHolder) row.getTag();
        assertEquals(View.VISIBLE, holder.binding.btnUpdateStatus.getVisibility());
        holder.binding.btnUpdateStatus.performClick();

        assertEquals("Transaction status: Fail", MatmSteps.dialogMessage());
        ApiWait.until(() -> history.adapter.getCount() == 1
                && "Fail".equals(((MATMICICITransHistoryInfo) history.adapter.getItem(0)).getStatus()));
        // A transaction settled as Fail must leave the starting 5000.00 balance unchanged.
        assertEquals("5000.00", MatmSteps.balance("AG1001"));
    }
}
