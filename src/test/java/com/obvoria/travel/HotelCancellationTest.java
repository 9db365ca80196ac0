/*
 * Books a hotel room through the shared steps and checks that the charge comes off the agent's
 * balance. It then opens the hotel transaction history, taps the single listed booking, cancels it
 * with a remark and checks that the full price comes back.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;

import com.obvoria.activity.HotelCancellationDetailActivity;
import com.obvoria.activity.Top10TransactionsHotelActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A hotel booking in the history; cancelling it returns its price. */
@RunWith(RobolectricTestRunner.class)
public class HotelCancellationTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void listedBookingCancelsAndRefunds() {
        TestBackend.signIn("AG1001");
        TravelSteps.bookHotel();
        // 5000.00 less the 2118.00 room price leaves 2882.00.
        assertEquals("2882.00", TravelSteps.balance("AG1001"));

        Top10TransactionsHotelActivity history = TravelSteps.open(Top10TransactionsHotelActivity.class);
        // The history fills from a reply that arrives later, so the row count is polled before the
        // first row is read.
        ApiWait.until(() -> history.adapter.getCount() == 1);
        assertEquals("Palm Grove Inn", history.adapter.getItem(0).HotelName);
        history.binding.lvTop10Trans.performItemClick(null, 0, 0);

        HotelCancellationDetailActivity detail = TravelSteps.next(history, HotelCancellationDetailActivity.class);
        detail.binding.tvInEditRemarks.setText("Plans changed");
        detail.binding.btnCancelHotel.performClick();

        TravelSteps.messageContaining("cancelled");
        // 2882.00 plus the refunded 2118.00 gives back 5000.00.
        assertEquals("5000.00", TravelSteps.balance("AG1001"));
    }
}
