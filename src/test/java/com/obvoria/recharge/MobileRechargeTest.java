/*
 * Tests mobile recharge from the agent dashboard. openMobileTab, which BrowsePlanTest shares,
 * signs in AG1001, taps the recharge tile on MainActivity and opens the started RechargeActivity.
 * It waits for four operators and the circle list, then picks the first operator, the first circle
 * from the app's choice dialog and a mobile number. The first test recharges 199 and follows it
 * into the top-10 history. The second asks for more than the balance and follows the refusal
 * dialog to the error-details screen and its report mail.
 */
package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.obvoria.R;
import com.obvoria.activity.ErrorMoreInfoActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.LoginSteps;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.activity.Top10TransactionsActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.fragment.MobileRechargeFragment;
import com.obvoria.gson.resp.Top10TransInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mobile recharge from the recharge screen: prepaid unless postpaid is tapped, the balance goes down and the recharge is in the history. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /** The recharge screen, opened from the dashboard tile, on its mobile tab with operators and circles loaded. */
    static MobileRechargeFragment openMobileTab(RechargeActivity[] screen) {
        TestBackend.signIn("AG1001");
        // MainActivity is built from a plain intent so its dashboard tile can start the recharge
        // screen, and that started intent is then opened as the real screen.
        MainActivity main = RecSteps.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_RECHARGE).performClick();
        screen[0] = RecSteps.open(RechargeActivity.class, shadowOf(main).getNextStartedActivity());
        MobileRechargeFragment mobile = RecSteps.fragment(screen[0], MobileRechargeFragment.class);
        // Both the operator grid and the circle responses must be loaded before the operator tap
        // and the circle dialog, or RecSteps.choose would find no rows.
        ApiWait.until(() -> mobile.operatorAdapter.getItemCount() == 4 && mobile.circleResponses != null);
        RecSteps.tapOperator(mobile.operatorAdapter, mobile.binding.rvOperatorList, 0);
        mobile.binding.tvInEditCircle.performClick();
        // Row 0 of the circle dialog is Gujarat, as the recharge test asserts.
        RecSteps.choose(0);
        mobile.binding.tvInEditMobileNo.setText("9876543210");
        return mobile;
    }

    @Test
    public void mobileRechargeTakesAmountOffBalanceAndShowsInHistory() {
        RechargeActivity[] screen = new RechargeActivity[1];
        MobileRechargeFragment mobile = openMobileTab(screen);
        assertEquals("Airtel", mobile.binding.tvInEditOperator.getText().toString());
        assertEquals("Gujarat", mobile.binding.tvInEditCircle.getText().toString());
        mobile.binding.tvInEditAmount.setText("199");
        mobile.binding.btnRecharge.performClick();

        // The reply shows a toast, and waiting for any toast first avoids reading null.
        ApiWait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("successful"));
        // 5000.00 minus 199 leaves 4801.00.
        assertEquals("4801.00", RecSteps.balance("AG1001"));
        // no radio tapped: the screen opens on prepaid and recharges prepaid
        assertEquals(mobile.getString(R.string.frgmt_mo_recharge_title_prepaid), mobile.binding.tvHeaderTxt.getText().toString());
        // RechargeType "0" is the prepaid code the server stores.
        assertEquals("0", TestBackend.family("recharge").getAsJsonArray("recharges").get(0).getAsJsonObject().get("RechargeType").getAsString());
        // The amount field is emptied after a successful recharge.
        assertEquals("", mobile.binding.tvInEditAmount.getText().toString());

        screen[0].binding.tvTransactionHistory.performClick();
        // The history link starts Top10TransactionsActivity, which is then opened from the
        // captured intent.
        Top10TransactionsActivity history = RecSteps.open(Top10TransactionsActivity.class, shadowOf(screen[0]).getNextStartedActivity());
        ListView list = history.findViewById(R.id.lvTop10Trans);
        ApiWait.until(() -> list.getAdapter().getCount() == 1);
        Top10TransInfo row = (Top10TransInfo) list.getAdapter().getItem(0);
        assertEquals("9876543210", row.Number);
        assertEquals("199.00", row.Amount);
        // The circle is stored by its code, so Gujarat appears as GJ.
        assertEquals("GJ", row.CircleId);
    }

    @Test
    public void rechargeAboveTheBalanceIsRefusedAndNothingIsTaken() {
        RechargeActivity[] screen = new RechargeActivity[1];
        MobileRechargeFragment mobile = openMobileTab(screen);
        mobile.binding.tvInEditAmount.setText("6000");
        mobile.binding.btnRecharge.performClick();
        // 6000 exceeds the 5000.00 balance, so the dialog refuses it and quotes the available
        // amount.
        assertEquals("Insufficient balance. Available balance Rs 5000.00", RecSteps.dialogMessage());
        assertEquals("5000.00", RecSteps.balance("AG1001"));
        // No recharge row is stored for the refused request.
        assertEquals(0, TestBackend.family("recharge").getAsJsonArray("recharges").size());

        // More info, then Report issue: the mail names the service, the address and the request refused.
        ((AlertDialog) RecSteps.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button starts ErrorMoreInfoActivity, which is opened from the intent it
        // started.
        ErrorMoreInfoActivity info = RecSteps.open(ErrorMoreInfoActivity.class, shadowOf(screen[0]).getNextStartedActivity());
        info.binding.btnReportIssue.performClick();
        // Report issue starts a chooser whose EXTRA_INTENT holds the mail intent, so the body is
        // read from that inner intent.
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Module: Recharge\n"));
        // TestBackend.start() gives the base URL the app called, so the mail's API URL is that
        // base plus the recharge endpoint path.
        assertTrue(text, text.contains("API URL: " + TestBackend.start() + "/restapi/recharge.svc/processrecharge\n"));
        // The request is quoted as JSON, so the amount and the number appear as string fields.
        assertTrue(text, text.contains("\"Amount\":\"6000\",") && text.contains("\"Number\":\"9876543210\""));
    }
}
