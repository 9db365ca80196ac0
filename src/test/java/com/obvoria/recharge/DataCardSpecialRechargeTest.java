/*
 * Tests the datacard and special recharge tabs, which follow the same path. openTab signs in
 * AG1001 and opens RechargeActivity on the tab chosen by rechType. Each test taps an operator
 * tile, fills in the number and amount, presses recharge and waits for the form to clear. It then
 * checks the debited balance and the newest record the server keeps, which lastRecharge reads.
 */
package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.fragment.DataCardRechargeFragment;
import com.obvoria.fragment.SpecialRechargeFragment;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Datacard and special recharge: operator tile, number, amount; the balance pays for it. */
@RunWith(RobolectricTestRunner.class)
public class DataCardSpecialRechargeTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * rechType picks the tab: 2 gives the datacard fragment and 3 the special one, as the tests
     * use them.
     */
    private RechargeActivity openTab(int rechType) {
        TestBackend.signIn("AG1001");
        return RecSteps.open(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("rechType", rechType));
    }

    private static JsonObject lastRecharge() {
        // Index 0 is read as the latest recharge; each test makes only one, so it is also the only
        // one.
        return TestBackend.family("recharge").getAsJsonArray("recharges").get(0).getAsJsonObject();
    }

    @Test
    public void datacardRecharge() {
        DataCardRechargeFragment card = RecSteps.fragment(openTab(2), DataCardRechargeFragment.class);
        // Waiting for both operators keeps tapOperator from binding a position the adapter does
        // not yet hold.
        ApiWait.until(() -> card.operatorAdapter.getItemCount() == 2);
        RecSteps.tapOperator(card.operatorAdapter, card.binding.rvOperatorList, 0); // JioFi
        card.binding.tvInEditDataCardNo.setText("9123456789");
        card.binding.tvInEditAmount.setText("249");
        card.binding.btnRecharge.performClick();
        ApiWait.until(() -> card.binding.tvInEditDataCardNo.getText().length() == 0); // form reset on the reply
        // 5000.00 less 249 leaves 4751.00.
        assertEquals("4751.00", RecSteps.balance("AG1001"));
        // The server stores a datacard recharge as type 4, which differs from the tab's rechType
        // of 2.
        assertEquals("4", lastRecharge().get("RechargeType").getAsString());
        assertEquals("JioFi", lastRecharge().get("OperatorName").getAsString());
    }

    @Test
    public void specialRecharge() {
        SpecialRechargeFragment special = RecSteps.fragment(openTab(3), SpecialRechargeFragment.class);
        ApiWait.until(() -> special.operatorAdapter.getItemCount() == 2);
        RecSteps.tapOperator(special.operatorAdapter, special.binding.rvOperatorList, 1); // Vi Special
        special.binding.tvInEditMobileNo.setText("9123456789");
        special.binding.tvInEditAmount.setText("49");
        special.binding.btnRecharge.performClick();
        ApiWait.until(() -> special.binding.tvInEditMobileNo.getText().length() == 0); // form reset on the reply
        // 5000.00 less 49 leaves 4951.00.
        assertEquals("4951.00", RecSteps.balance("AG1001"));
        assertEquals("3", lastRecharge().get("RechargeType").getAsString());
        assertEquals("Vi Special", lastRecharge().get("OperatorName").getAsString());
    }
}
