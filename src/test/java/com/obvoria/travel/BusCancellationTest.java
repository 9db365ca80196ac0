/*
 * Books a two-seat bus ticket through TravelSteps, opens it from the transaction history and
 * cancels one seat, then checks the refund the server reports and the balance after it.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvoria.R;
import com.obvoria.activity.BusCancellationDetailActivity;
import com.obvoria.activity.Top10TransactionsBusActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bus ticket in the history; cancelling one of its seats (more than a day ahead) returns that seat's fare. */
@RunWith(RobolectricTestRunner.class)
public class BusCancellationTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void listedTicketCancelsOneSeatAndRefundsItsFare() {
        TestBackend.signIn("AG1001");
        TravelSteps.bookBus();
        assertEquals("4055.00", TravelSteps.balance("AG1001"));

        Top10TransactionsBusActivity history = TravelSteps.open(Top10TransactionsBusActivity.class);
        ApiWait.until(() -> history.adapter.getCount() == 1);
        assertEquals("L5,L6", history.adapter.getItem(0).getSeats());
        history.binding.lvTop10Trans.performItemClick(null, 0, 0);

        BusCancellationDetailActivity detail = TravelSteps.next(history, BusCancellationDetailActivity.class);
        // The detail lists one row per passenger; clicking the first row's container selects seat
        // L5 alone.
        ApiWait.until(() -> detail.binding.llPassengerInfo.getChildCount() == 2);
        detail.binding.llPassengerInfo.getChildAt(0).findViewById(R.id.llPInfoContainer).performClick();
        assertEquals("L5", String.join(",", detail.selectedSeats));
        detail.binding.btnCancelTicket.performClick();

        // 472.50 is half the 945.00 paid for two seats, and 4055.00 plus 472.50 gives the 4527.50
        // balance checked next.
        assertTrue(TravelSteps.messageContaining("cancelled").contains("472.50"));
        assertEquals("4527.50", TravelSteps.balance("AG1001"));
    }
}
