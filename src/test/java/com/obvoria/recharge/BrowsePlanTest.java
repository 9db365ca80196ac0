/*
 * Tests that a plan picked in the browse-plans screen fills the amount field of the recharge form
 * that opened it, once for mobile and once for DTH. Each test taps the amount field's end icon,
 * takes the activity-for-result intent the recharge screen started, and opens
 * RechargeBrowsePlansActivity with it. After a plan is picked, the test feeds the plan screen's
 * result code and intent back with receiveResult, because Robolectric does not pass results
 * between separately built activities.
 */
package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvoria.activity.RechargeActivity;
import com.obvoria.activity.RechargeBrowsePlansActivity;
import com.obvoria.R;
import com.obvoria.fragment.DTHRechargeFragment;
import com.obvoria.fragment.MobileRechargeFragment;
import com.obvoria.fragment.RBPDTHFragment;
import com.obvoria.fragment.RBPFullTalktimeFragment;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.obvoria.testutil.StandInRule;

/** Browse plans from the mobile form: the picked plan's amount comes back into the form. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePlanTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void pickedPlanAmountReturnsToTheForm() {
        // A one-element array lets openMobileTab hand back the RechargeActivity alongside the
        // fragment it returns.
        RechargeActivity[] screen = new RechargeActivity[1];
        MobileRechargeFragment mobile = MobileRechargeTest.openMobileTab(screen);
        assertTrue(mobile.binding.tvInLayAmount.isEndIconVisible());
        assertFalse(mobile.binding.tvInEditCircle.isFocusable()); // a picker, not typed
        // The end icon is reached by the Material library's own id inside the TextInputLayout.
        mobile.binding.tvInLayAmount.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();

        ShadowActivity.IntentForResult started = shadowOf(screen[0]).getNextStartedActivityForResult();
        // openMobileTab picks the first operator and the first circle, which the extras show as
        // Airtel and Gujarat.
        assertEquals("Airtel", started.intent.getStringExtra("operatorName"));
        assertEquals("Gujarat", started.intent.getStringExtra("circleName"));
        RechargeBrowsePlansActivity plans = RecSteps.open(RechargeBrowsePlansActivity.class, started.intent);
        // The plan tabs live in a pager, so the fragment is waited for rather than looked up at
        // once.
        RBPFullTalktimeFragment fullTalktime = RecSteps.waitFragment(plans, RBPFullTalktimeFragment.class);
        assertEquals(2, fullTalktime.adapter.getCount());
        // The click returns the chosen plan and finishes the plans screen.
        fullTalktime.lvBrowsePlan.performItemClick(null, 1, 1); // Rs 500
        assertTrue(plans.isFinishing());

        // Results are delivered by hand: the plans screen's result code and intent are replayed
        // into the recharge screen as the reply to the same request intent.
        shadowOf(screen[0]).receiveResult(started.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // The form shows the amount without decimals, here "500".
        assertEquals("500", mobile.binding.tvInEditAmount.getText().toString());
    }

    @Test
    public void pickedDthPlanAmountReturnsToTheForm() {
        TestBackend.signIn("AG1001");
        // rechType 1 opens the recharge screen on its DTH tab.
        RechargeActivity screen = RecSteps.open(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("rechType", 1));
        DTHRechargeFragment dth = RecSteps.fragment(screen, DTHRechargeFragment.class);
        // Waits for all five DTH operators so that position 2 exists before it is tapped.
        ApiWait.until(() -> dth.operatorAdapter.getItemCount() == 5);
        RecSteps.tapOperator(dth.operatorAdapter, dth.binding.rvOperatorList, 2); // Tata Play
        dth.binding.tvInEditDTHNo.setText("1234567890");
        assertTrue(dth.binding.tvInLayAmount.isEndIconVisible());
        dth.binding.tvInLayAmount.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();

        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        RechargeBrowsePlansActivity plans = RecSteps.open(RechargeBrowsePlansActivity.class, started.intent);
        RBPDTHFragment dthPlans = RecSteps.waitFragment(plans, RBPDTHFragment.class);
        ApiWait.until(() -> dthPlans.adapter.getCount() == 2);
        // The price inside the row is tapped rather than the row itself: getView builds row 0, and
        // tvAmount2 is its clickable price.
        dthPlans.adapter.getView(0, null, dthPlans.lvBrowsePlan).findViewById(R.id.tvAmount2).performClick(); // 3 Months Rs 849

        shadowOf(screen).receiveResult(started.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        // The 849 from that row arrives in the DTH form.
        assertEquals("849", dth.binding.tvInEditAmount.getText().toString());
    }
}
