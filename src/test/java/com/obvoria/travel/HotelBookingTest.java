/*
 * Robolectric tests of the agent's hotel flow, from the dashboard's hotel service through the
 * search form, result list, filter, hotel detail and guest page to a confirmed booking.
 * TravelSteps opens screens and follows each started screen, while ApiWait.until holds the test
 * until a reply has changed the screen or the backend. The search form's validation and the detail
 * page's layout for two rooms are checked on their own, both starting from goaForm. The backend's
 * hotel traces tell when rooms have been held, and the agent's balance tells what the booking
 * cost.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvoria.R;
import com.obvoria.activity.HotelAvailableListActivity;
import com.obvoria.activity.HotelBookingActivity;
import com.obvoria.activity.HotelDetailActivity;
import com.obvoria.activity.HotelFilterActivity;
import com.obvoria.activity.HotelGuestInfoActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Hotel search with a child, star filter, the hotel's rooms and price, guests, booking. */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingTest {

    /**
     * Each test runs under this rule, and the backend's hotel family and users are read through
     * TestBackend.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * True as soon as any trace in the hotel family's traces object has a block entry, which is
     * how the test knows rooms were held for the booking.
     */
    private static boolean roomsHeld() {
        for (java.util.Map.Entry<String, JsonElement> t : TestBackend.family("hotel").getAsJsonObject("traces").entrySet()) {
            if (t.getValue().getAsJsonObject().has("block")) {
                return true;
            }
        }
        return false;
    }

    /** The agent's hotel form from the dashboard tile, with Goa picked as the city. */
    private static HotelBookingActivity goaForm() {
        TestBackend.signIn("AG1001");
        MainActivity main = TravelSteps.open(MainActivity.class);
        main.openAgentService(DashBoardAgentFragmentNew.SERVICE_HOTEL);
        HotelBookingActivity form = TravelSteps.next(main, HotelBookingActivity.class);
        // The city list comes from a reply; waiting for both entries makes position 0 Goa.
        ApiWait.until(() -> form.cityAdapter.getCount() == 2);
        form.binding.tvInEditCity.performClick();
        TravelSteps.pick(0);
        return form;
    }

    @Test
    public void searchFilterOpenHotelAndBookRoomTakesPrice() {
        TestBackend.signIn("AG1001");
        MainActivity main = TravelSteps.open(MainActivity.class);
        main.openAgentService(DashBoardAgentFragmentNew.SERVICE_HOTEL);   // the dashboard tile
        HotelBookingActivity form = TravelSteps.next(main, HotelBookingActivity.class);
        ApiWait.until(() -> form.cityAdapter.getCount() == 2);
        assertEquals("India", form.binding.tvInEditCountry.getText().toString());
        form.binding.tvInEditCity.performClick();
        TravelSteps.pick(0);
        assertEquals("Goa", form.binding.tvInEditCity.getText().toString());
        // The dates are typed as dd-MM-yyyy text three and four days ahead, which skips the date
        // pickers and gives one night.
        form.binding.tvInEditCheckInDate.setText(TravelSteps.inDays(3, "dd-MM-yyyy"));
        form.binding.tvInEditCheckOutDate.setText(TravelSteps.inDays(4, "dd-MM-yyyy"));
        // One room (as the form opens) for 2 adults and a child of 5, through the room's pickers;
        // the child's age picker opens on the first tap.
        View room = form.binding.llAdultsContainer.getChildAt(0);
        // pick takes a position in the open picker's list; the guest page's three rows later
        // confirm two adults and one child.
        room.findViewById(R.id.tvInEditAdults).performClick();
        TravelSteps.pick(1);
        room.findViewById(R.id.tvInEditNoOfChild).performClick();
        TravelSteps.pick(1);
        room.findViewById(R.id.tvInEditChild1).performClick();
        TravelSteps.pick(5);
        assertEquals("5", ((EditText) room.findViewById(R.id.tvInEditChild1)).getText().toString());
        form.binding.btnSearch.performClick();

        HotelAvailableListActivity list = TravelSteps.next(form, HotelAvailableListActivity.class);
        // Before filtering the search returns three hotels, Palm Grove Inn first.
        ApiWait.until(() -> list.listAdapter.getCount() == 3);
        assertEquals("Palm Grove Inn", list.listAdapter.getItem(0).HotelName);

        shadowOf(list).clickMenuItem(R.id.action_filter);
        // The filter's Intent is kept so that the filter's result can be handed back to the list
        // for that same request with receiveResult.
        Intent request = shadowOf(list).getNextStartedActivity();
        HotelFilterActivity filter = TravelSteps.open(HotelFilterActivity.class, request);
        // The price range 3000 to 7900 with 4 stars leaves one hotel, Sea Breeze Resort.
        filter.binding.rangeSlider.setValues(3000f, 7900f);
        filter.binding.llStarRating.findViewWithTag("4").performClick();
        shadowOf(filter).clickMenuItem(R.id.action_apply);
        shadowOf(list).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ApiWait.until(() -> list.listAdapter.getCount() == 1);
        assertEquals("Sea Breeze Resort", list.listAdapter.getItem(0).HotelName);

        // The row view is built straight from the adapter and its container clicked, which starts
        // the hotel's detail screen.
        list.listAdapter.getView(0, null, list.binding.lvHotelAvailable).findViewById(R.id.llMainContainer).performClick();
        HotelDetailActivity detail = TravelSteps.next(list, HotelDetailActivity.class);
        ApiWait.until(() -> detail.binding.llRoomsRatesContainer.getChildCount() > 0
                && "Sea Breeze Resort".equals(detail.binding.tvHotelName.getText().toString()));
        View card = detail.binding.llRoomsRatesContainer.getChildAt(0);
        View deluxe = ((android.view.ViewGroup) card.findViewById(R.id.llOpenCombinationRow)).getChildAt(0);
        assertEquals("Deluxe Room", ((TextView) deluxe.findViewById(R.id.tvRoomTypeName)).getText().toString());
        // 3000 + 12% tax = 3360; + 10% markup, - 5% commission, + 10% TDS of it = 3529.68
        assertEquals(detail.getString(R.string.Rs_Symbol) + "3530", ((TextView) deluxe.findViewById(R.id.tvOfferPrice)).getText().toString());
        card.findViewById(R.id.btnBookNow).performClick();

        HotelGuestInfoActivity guests = TravelSteps.next(detail, HotelGuestInfoActivity.class);
        // The guest page is filled only after its country list has loaded and the backend has held
        // the rooms.
        ApiWait.until(() -> guests.countryResp != null && roomsHeld());
        // Three guest rows, two adults and the child, whose age 5 from the search form is carried
        // into the third row.
        assertEquals(3, guests.binding.llGuestInfo.getChildCount());
        assertEquals("5", ((EditText) guests.binding.llGuestInfo.getChildAt(2).findViewById(R.id.tvInEditPAge)).getText().toString());
        for (int i = 0; i < 3; i++) {
            View g = guests.binding.llGuestInfo.getChildAt(i);
            ((EditText) g.findViewById(R.id.tvInEditFName)).setText(new String[]{"Ravi", "Amit", "Kavya"}[i]);
            ((EditText) g.findViewById(R.id.tvInEditLName)).setText("Shah");
        }
        guests.binding.tvInEditEmail.setText("ravi@example.com");
        guests.binding.tvInEditMobileNo.setText("9876543210");
        guests.binding.tvInEditAddress.setText("12 Station Road");
        guests.binding.tvInEditState.setText("Gujarat");
        guests.binding.tvInEditCity.setText("Ahmedabad");
        guests.binding.tvInEditPinCode.setText("380001");
        guests.binding.cbTermsConditions.setChecked(true);
        guests.binding.btnSubmit.performClick();
        // Submit asks for confirmation before the booking is made.
        TravelSteps.confirm();

        TravelSteps.messageContaining("Booking confirmed");
        // 1470.00 + 3530 = 5000.00, the balance AG1001 shows in the other tests before any
        // payment.
        assertEquals("1470.00", TravelSteps.balance("AG1001"));
    }

    @Test
    public void checkInPickedAloneAsksForTheCheckOutDate() {
        HotelBookingActivity form = goaForm();
        // Check-in in three days through its picker, which puts the same day into check-out.
        form.binding.tvInEditCheckInDate.performClick();
        // The tap on the check-in field shows a DatePickerDialog, which is set three days ahead
        // and confirmed with its positive button.
        DatePickerDialog picker = (DatePickerDialog) TravelSteps.dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiWait.until(() -> !picker.isShowing());
        // Check-out is given the same day as check-in, so the stay has no night.
        assertEquals(TravelSteps.inDays(3, "dd-MM-yyyy"), form.binding.tvInEditCheckOutDate.getText().toString());
        form.binding.btnSearch.performClick();

        // Search with check-out on the check-in day starts no screen and shows the check-out date
        // error as a toast.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(form.getString(R.string.hotel_error_checkout_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoRoomsShowBookNowOnTheLastRoomOnly() {
        HotelBookingActivity form = goaForm();
        form.binding.tvInEditCheckInDate.setText(TravelSteps.inDays(3, "dd-MM-yyyy"));
        form.binding.tvInEditCheckOutDate.setText(TravelSteps.inDays(4, "dd-MM-yyyy"));
        form.binding.tvInEditRooms.performClick();
        // Position 1 in the rooms picker gives two rooms, each with its own row in the adults
        // container.
        TravelSteps.pick(1);
        assertEquals(2, form.binding.llAdultsContainer.getChildCount());
        form.binding.btnSearch.performClick();

        HotelAvailableListActivity list = TravelSteps.next(form, HotelAvailableListActivity.class);
        ApiWait.until(() -> list.listAdapter.getCount() > 0);
        list.listAdapter.getView(0, null, list.binding.lvHotelAvailable).findViewById(R.id.llMainContainer).performClick();
        HotelDetailActivity detail = TravelSteps.next(list, HotelDetailActivity.class);
        ApiWait.until(() -> detail.binding.llRoomsRatesContainer.getChildCount() == 4);   // a card and a spacer a room
        // Book Now is hidden on the first room's card at child 0 and shown on the last room's card
        // at child 2, the spacers sitting at 1 and 3.
        assertEquals(View.GONE, detail.binding.llRoomsRatesContainer.getChildAt(0).findViewById(R.id.btnBookNow).getVisibility());
        assertEquals(View.VISIBLE, detail.binding.llRoomsRatesContainer.getChildAt(2).findViewById(R.id.btnBookNow).getVisibility());
    }
}
