/*
 * Opens the trip list directly with a prepared search intent, then runs the filter round trip by
 * hand. The menu click records an intent, the filter screen is built from it, and a bus type is
 * ticked by its tag and applied. The filter's result code and intent are then handed back to the
 * list through receiveResult, because Robolectric does not deliver results between activities on
 * its own.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.activity.BusAvailableListActivity;
import com.obvoria.activity.BusFilterActivity;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trip list's filter: ticking a bus type keeps only the trips of that type. */
@RunWith(RobolectricTestRunner.class)
public class BusFilterTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void tickedBusTypeKeepsOnlyItsTrips() {
        TestBackend.signIn("AG1001");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), BusAvailableListActivity.class)
                .putExtra("frmCityName", "Ahmedabad").putExtra("frmCityId", "3")
                .putExtra("toCityName", "Mumbai").putExtra("toCityId", "5")
                .putExtra("journeyDate", TravelSteps.inDays(3, "yyyy-MM-dd"));
        BusAvailableListActivity list = TravelSteps.open(BusAvailableListActivity.class, search);
        // Waits for both the three trips and busFDResp before the filter menu is used.
        ApiWait.until(() -> list.adapter.getCount() == 3 && list.busFDResp != null);

        shadowOf(list).clickMenuItem(R.id.action_filter);
        Intent request = shadowOf(list).getNextStartedActivity();
        BusFilterActivity filter = TravelSteps.open(BusFilterActivity.class, request);
        filter.binding.llBusType.findViewWithTag("Non A/C Seater (2+2)").performClick();
        shadowOf(filter).clickMenuItem(R.id.action_apply);
        shadowOf(list).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // Of the three trips, only one has the ticked bus type.
        assertEquals(1, list.adapter.getCount());
        AvailableTripsInfo trip = new Gson().fromJson(list.adapter.getItem(0).toString(), AvailableTripsInfo.class);
        assertEquals("Patel Tours", trip.travels);
    }
}
