package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.obvoria.R;
import com.obvoria.activity.BusAvailableListActivity;
import com.obvoria.activity.BusBoardingDroppingActivity;
import com.obvoria.activity.BusBookingActivity;
import com.obvoria.activity.BusPassengerInfoActivity;
import com.obvoria.activity.BusSeatSelectionActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.Top10TransactionsBusActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.gson.resp.Top10TransBusInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bus search from the booking form, seats and points, passengers, booking; the form's own check. */
@RunWith(RobolectricTestRunner.class)
public class BusBookingTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void searchChooseSeatsAndPointsThenBookTakesFareAndListsTicket() {
        TestBackend.signIn("AG1001");
        MainActivity main = TravelSteps.open(MainActivity.class);
        main.openAgentService(DashBoardAgentFragmentNew.SERVICE_BUS);   // the dashboard tile
        BusBookingActivity form = TravelSteps.next(main, BusBookingActivity.class);
        // The seeded source list has three cities; the destination list, awaited after a source is
        // picked, has two.
        ApiWait.until(() -> form.fromCityAdapter.getCount() == 3);
        form.viewBinding.tvInEditFromCity.performClick();
        TravelSteps.pick(0);
        ApiWait.until(() -> form.toCityAdapter.getCount() == 2);
        form.viewBinding.tvInEditToCity.performClick();
        TravelSteps.pick(0);
        assertEquals("Ahmedabad", form.viewBinding.tvInEditFromCity.getText().toString());
        assertEquals("Mumbai", form.viewBinding.tvInEditToCity.getText().toString());
        // Three days ahead, written MM/dd/yyyy as the form expects, while BusFilterTest passes
        // yyyy-MM-dd to the trip list directly.
        form.viewBinding.tvInEditJourneyDate.setText(TravelSteps.inDays(3, "MM/dd/yyyy"));
        form.viewBinding.btnSearch.performClick();

        BusAvailableListActivity list = TravelSteps.next(form, BusAvailableListActivity.class);
        ApiWait.until(() -> list.adapter.getCount() == 3);
        // The trip order is not relied on: each adapter item is parsed back from its JSON text and
        // the index of the wanted operator kept, the last match winning; -1 stays if none matches.
        int patel = -1;
        for (int i = 0; i < 3; i++) {
            if (new Gson().fromJson(list.adapter.getItem(i).toString(), AvailableTripsInfo.class).travels.equals("Patel Tours")) {
                patel = i;
            }
        }
        list.binding.lvBusAvailable.performItemClick(null, patel, patel);

        BusSeatSelectionActivity seats = TravelSteps.next(list, BusSeatSelectionActivity.class);
        ApiWait.until(() -> seats.seats.size() == 12);
        // Seats are found by their tags; the two picked seats total 945.00, shown after the
        // currency symbol, and their names are joined with a comma and a space.
        seats.binding.llLowerSeatLayout.findViewWithTag("L5").performClick();
        seats.binding.llLowerSeatLayout.findViewWithTag("L6").performClick();
        assertEquals("L5, L6", seats.binding.tvSelectedSeatNo.getText().toString());
        assertEquals(seats.getString(R.string.Rs_Symbol) + "945.00", seats.binding.tvTotalFare.getText().toString());
        seats.binding.btnProceed.performClick();

        BusBoardingDroppingActivity points = TravelSteps.next(seats, BusBoardingDroppingActivity.class);
        // Boarding and dropping points are also chosen by their tags.
        points.binding.llBoardingPoint.findViewWithTag("B1021").performClick();
        points.binding.llDroppingPoint.findViewWithTag("D1022").performClick();
        points.binding.btnNext.performClick();

        BusPassengerInfoActivity pax = TravelSteps.next(points, BusPassengerInfoActivity.class);
        pax.binding.tvInEditEmail.setText("ravi@example.com");
        pax.binding.tvInEditMobileNo.setText("9876543210");
        pax.binding.tvInEditSelectIDProof.performClick();
        TravelSteps.pick(0);
        pax.binding.tvInEditProofNo.setText("ABCDE1234F");
        pax.binding.tvInEditAddress.setText("12 Station Road, Ahmedabad");
        // Two passenger rows are filled, one for each of the two seats chosen.
        for (int i = 0; i < 2; i++) {
            View row = pax.binding.llPassengerInfo.getChildAt(i);
            ((EditText) row.findViewById(R.id.tvInEditPName)).setText(i == 0 ? "Ravi Shah" : "Amit Shah");
            ((EditText) row.findViewById(R.id.tvInEditPAge)).setText("34");
            ((RadioButton) row.findViewById(R.id.rbtnMale)).setChecked(true);
        }
        pax.binding.btnSubmit.performClick();
        TravelSteps.confirm();

        TravelSteps.messageContaining("Ticket booked");
        // The agent's balance after the 945.00 fare has been taken.
        assertEquals("4055.00", TravelSteps.balance("AG1001"));

        // The history is opened from the same form instance held since the start; there the seats
        // read without the space, as L5,L6.
        form.viewBinding.tvTransactionHistory.performClick();
        Top10TransactionsBusActivity history = TravelSteps.next(form, Top10TransactionsBusActivity.class);
        ApiWait.until(() -> history.adapter.getCount() == 1);
        Top10TransBusInfo ticket = history.adapter.getItem(0);
        assertEquals("L5,L6", ticket.getSeats());
        assertEquals("BOOKED", ticket.getStatus());
        assertEquals("Ahmedabad - Mumbai", ticket.getRoute());
    }

    @Test
    public void searchWithoutSourceCityIsRefusedByTheForm() {
        TestBackend.signIn("AG1001");
        BusBookingActivity form = TravelSteps.open(BusBookingActivity.class);
        ApiWait.until(() -> form.fromCityAdapter.getCount() == 3);
        form.viewBinding.btnSearch.performClick();
        // An empty source city gives a toast and starts no activity, so the check happens in the
        // form itself.
        assertEquals(form.getString(R.string.bus_alert_title_from_city), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void changingSourceCityClearsChosenDestination() {
        TestBackend.signIn("AG1001");
        BusBookingActivity form = TravelSteps.open(BusBookingActivity.class);
        ApiWait.until(() -> form.fromCityAdapter.getCount() == 3);
        form.viewBinding.tvInEditFromCity.performClick();
        TravelSteps.pick(0);
        ApiWait.until(() -> form.toCityAdapter.getCount() == 2);
        form.viewBinding.tvInEditToCity.performClick();
        TravelSteps.pick(0);
        // Picking another source must empty both the destination text and its id.
        form.viewBinding.tvInEditFromCity.performClick();
        TravelSteps.pick(1);
        assertEquals("", form.viewBinding.tvInEditToCity.getText().toString());
        assertEquals("", form.toCityId);
    }
}
