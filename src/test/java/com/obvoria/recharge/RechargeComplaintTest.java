/*
 * Tests the top-10 transactions screen's search and complaint flow. Each test signs in AG1001,
 * makes recharges through RecSteps.recharge, then opens Top10TransactionsActivity and waits for
 * the list to fill. The first test searches by part of a number and raises a complaint from the
 * single row through the comment dialog. It then checks the ticket the server stored and, after
 * the confirmation's OK, that the row shows the complaint status instead of the button. The second
 * test shows that a search with no match leaves the list empty.
 */
package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.obvoria.R;
import com.obvoria.activity.Top10TransactionsActivity;
import com.obvoria.gson.resp.Top10TransInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recharge found in the top-10 list by its number; a complaint on it opens a ticket and marks it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeComplaintTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void complaintOnARechargeOpensATicket() {
        TestBackend.signIn("AG1001");
        // Two recharges with different numbers give the search something to filter out.
        RecSteps.recharge("0", "199", "GJ", "AT", "9876543210");
        RecSteps.recharge("0", "99", "GJ", "JO", "9123456789");
        // A null intent is enough, because Robolectric builds the activity with a default one.
        Top10TransactionsActivity history = RecSteps.open(Top10TransactionsActivity.class, null);
        ListView list = history.findViewById(R.id.lvTop10Trans);
        ApiWait.until(() -> list.getAdapter().getCount() == 2);
        // The search finds the recharge by its number.
        ((EditText) history.findViewById(R.id.tvInEditSearch)).setText("98765");
        // "98765" is a prefix of only the first number, so one row should remain.
        history.findViewById(R.id.ivSearch).performClick();
        ApiWait.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("9876543210", ((Top10TransInfo) list.getAdapter().getItem(0)).Number);

        // A fresh row from getView holds the complaint button bound to item 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnRaiseComplain).performClick();
        Dialog form = RecSteps.dialog();
        ((EditText) form.findViewById(R.id.etComments)).setText("Amount debited, recharge not received");
        form.findViewById(R.id.tvSubmit).performClick();
        // The ticket id starts with TK and the rest varies, so only the prefix is checked.
        assertTrue(RecSteps.dialogMessage(), RecSteps.dialogMessage().startsWith("Complaint registered. Ticket ID TK"));

        // The new ticket is read from index 1 of the tickets array.
        JsonObject ticket = TestBackend.family("recharge").getAsJsonArray("tickets").get(1).getAsJsonObject();
        assertEquals("Amount debited, recharge not received", ticket.get("Comments").getAsString());

        // OK searches again: the row shows the complaint and offers no second one.
        ((AlertDialog) RecSteps.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is fetched again after OK, and IsComplainRaised becoming "1" shows the
        // refreshed data has arrived.
        ApiWait.until(() -> "1".equals(((Top10TransInfo) list.getAdapter().getItem(0)).IsComplainRaised));
        View row = list.getAdapter().getView(0, null, list);
        // A freshly built row shows the visibility the adapter sets once a complaint is raised.
        assertEquals(View.GONE, row.findViewById(R.id.btnRaiseComplain).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llComplainStatusContainer).getVisibility());
    }

    @Test
    public void searchWithNoMatchEmptiesTheHistory() {
        TestBackend.signIn("AG1001");
        RecSteps.recharge("0", "199", "GJ", "AT", "9876543210");
        Top10TransactionsActivity history = RecSteps.open(Top10TransactionsActivity.class, null);
        ListView list = history.findViewById(R.id.lvTop10Trans);
        ApiWait.until(() -> list.getAdapter().getCount() == 1);
        ((EditText) history.findViewById(R.id.tvInEditSearch)).setText("9000000000");
        history.findViewById(R.id.ivSearch).performClick();
        // The list empties rather than keeping the earlier row.
        ApiWait.until(() -> list.getAdapter().getCount() == 0);
    }
}
