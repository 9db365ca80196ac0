/*
 * Books a ticket first, then opens seat selection for the same trip directly, with a built
 * AvailableTripsInfo holding only an id and an operator name. It checks two limits of the seat
 * layout: a seat from the earlier booking is refused and disabled, and clicks beyond six seats are
 * refused.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.obvoria.R;
import com.obvoria.activity.BusSeatSelectionActivity;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The seat choice: seats booked by an earlier ticket cannot be taken, and at most 6 seats go on one ticket. */
@RunWith(RobolectricTestRunner.class)
public class BusSeatSelectionTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void bookedSeatIsRefusedAndSeventhSeatIsRefused() {
        TestBackend.signIn("AG1001");
        // The booking holds L5 and L6, the seats BusCancellationTest reads back after the same
        // call.
        TravelSteps.bookBus();
        AvailableTripsInfo trip = new AvailableTripsInfo();
        trip.id = "102";
        trip.travels = "Patel Tours";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusSeatSelectionActivity.class)
                .putExtra("availableTripsInfo", trip).putExtra("journeyDate", TravelSteps.inDays(3, "yyyy-MM-dd"));
        BusSeatSelectionActivity seats = TravelSteps.open(BusSeatSelectionActivity.class, intent);
        // Ten seats load here, against twelve in the booking test before any booking.
        ApiWait.until(() -> seats.seats.size() == 10);

        seats.binding.llLowerSeatLayout.findViewWithTag("L5").performClick();
        assertEquals(seats.getString(R.string.travel_seat_taken), ShadowToast.getTextOfLatestToast());
        assertFalse(seats.binding.llLowerSeatLayout.findViewWithTag("L5").isEnabled());

        // Seven free seats are clicked; the first six are kept and the seventh, L11, is refused
        // with the maximum-seats toast.
        for (String name : new String[]{"L3", "L4", "L7", "L8", "L9", "L10", "L11"}) {
            seats.binding.llLowerSeatLayout.findViewWithTag(name).performClick();
        }
        assertEquals(6, seats.selectedSeats.size());
        assertEquals(seats.getString(R.string.travel_max_seats), ShadowToast.getTextOfLatestToast());
    }
}
