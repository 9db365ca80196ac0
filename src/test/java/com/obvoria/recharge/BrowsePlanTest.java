package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvoria.activity.RechargeActivity;
import com.obvoria.activity.RechargeBrowsePlansActivity;
import com.obvoria.fragment.MobileRechargeFragment;
import com.obvoria.fragment.RBPFullTalktimeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.obvoria.testutil.StandInRule;

/** Browse plans from the mobile form: the picked plan's amount comes back into the form. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePlanTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void pickedPlanAmountReturnsToTheForm() {
        RechargeActivity[] screen = new RechargeActivity[1];
        MobileRechargeFragment mobile = MobileRechargeTest.openMobileTab(screen);
        mobile.binding.tvInLayAmount.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();

        ShadowActivity.IntentForResult started = shadowOf(screen[0]).getNextStartedActivityForResult();
        assertEquals("Airtel", started.intent.getStringExtra("operatorName"));
        assertEquals("Gujarat", started.intent.getStringExtra("circleName"));
        RechargeBrowsePlansActivity plans = RecSteps.open(RechargeBrowsePlansActivity.class, started.intent);
        RBPFullTalktimeFragment fullTalktime = RecSteps.waitFragment(plans, RBPFullTalktimeFragment.class);
        assertEquals(2, fullTalktime.adapter.getCount());
        fullTalktime.lvBrowsePlan.performItemClick(null, 1, 1); // Rs 500
        assertTrue(plans.isFinishing());

        shadowOf(screen[0]).receiveResult(started.intent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertEquals("500", mobile.binding.tvInEditAmount.getText().toString());
    }
}
