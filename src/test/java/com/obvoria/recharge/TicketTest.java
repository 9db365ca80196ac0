package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvoria.activity.RaiseConversationActivity;
import com.obvoria.activity.RaiseTicketActivity;
import com.obvoria.activity.RaiseTicketListActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Raising a ticket by department and problem; the ticket list and a ticket's conversation. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void raiseTicketByDepartmentAndProblem() {
        TestBackend.signIn("AG1001");
        RaiseTicketActivity screen = RecSteps.open(RaiseTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RaiseTicketActivity.class).putExtra("isTop10Trans", false));
        ApiWait.until(() -> screen.departmentListResp != null);
        screen.binding.tvInEditDepartment.performClick();
        RecSteps.choose(0); // Recharge
        ApiWait.until(() -> screen.problemListResp != null);
        screen.binding.tvInEditProblem.performClick();
        RecSteps.choose(1); // Wrong number recharged
        assertEquals("Wrong number recharged", screen.binding.tvInEditProblem.getText().toString());
        screen.binding.tvInEditComments.setText("Recharged 9876543210 instead of 9876543201");
        screen.binding.btnSubmit.performClick();

        // The message doubles as the failure text, so a mismatch shows what the dialog said; the
        // pattern accepts any digits after TK.
        assertTrue(RecSteps.dialogMessage(), RecSteps.dialogMessage().matches("Ticket TK\\d+ raised"));
        JsonArray tickets = TestBackend.family("recharge").getAsJsonArray("tickets");
        // The newest ticket is the array's last element; its ids must be 1 and 12, the ids the
        // server holds for the department at index 0 and the problem at index 1 chosen above.
        JsonObject raised = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("1", raised.get("DepartmentId").getAsString());
        assertEquals("12", raised.get("ProblemId").getAsString());
    }

    @Test
    public void ticketListOpensTheConversation() {
        TestBackend.signIn("AG1001");
        RaiseTicketListActivity list = RecSteps.open(RaiseTicketListActivity.class, null);
        ApiWait.until(() -> list.complainListAdapter.getCount() == 1);
        assertEquals("TK5001", list.complainListAdapter.getItem(0).TicketId);

        list.binding.lvComplain.performItemClick(null, 0, 0);
        // Robolectric only records the started intent, so the test reads it and opens the
        // conversation screen with it itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("TK5001", next.getStringExtra("ticketId"));
        RaiseConversationActivity thread = RecSteps.open(RaiseConversationActivity.class, next);
        // The seeded thread has two entries: the agent's request first, then a reply that names
        // FT1001.
        ApiWait.until(() -> thread.adapter.getCount() == 2);
        assertTrue(thread.adapter.getItem(0).IsRequest);
        assertFalse(thread.adapter.getItem(1).IsRequest);
        assertTrue(thread.adapter.getItem(1).Query.contains("FT1001"));
    }

    @Test
    public void clearedFormAfterRaisedTicketSendsNoSecondTicket() {
        TestBackend.signIn("AG1001");
        RaiseTicketActivity screen = RecSteps.open(RaiseTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RaiseTicketActivity.class).putExtra("isTop10Trans", false));
        ApiWait.until(() -> screen.departmentListResp != null);
        screen.binding.tvInEditDepartment.performClick();
        RecSteps.choose(0);
        ApiWait.until(() -> screen.problemListResp != null);
        screen.binding.tvInEditProblem.performClick();
        RecSteps.choose(1);
        screen.binding.tvInEditComments.setText("Recharged the wrong number");
        screen.binding.btnSubmit.performClick();
        AlertDialog done = (AlertDialog) RecSteps.dialog();
        // Counted while the success dialog is still up, before its OK button clears the form.
        int raised = TestBackend.family("recharge").getAsJsonArray("tickets").size();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the OK click so the cleared fields are visible to the assertions
        // that follow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.binding.tvInEditDepartment.getText().toString());

        screen.binding.btnSubmit.performClick();
        // The second submit must stop at the empty department, shown as an error on its layout,
        // and leave the server's ticket count unchanged.
        assertNotNull(screen.binding.tvInLayDepartment.getError());
        assertEquals(raised, TestBackend.family("recharge").getAsJsonArray("tickets").size());
    }
}
