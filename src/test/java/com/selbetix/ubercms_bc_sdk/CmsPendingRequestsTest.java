/*
 * Covers customers' pickup requests as the agent sees them. The pending list loads three requests,
 * and opening one shows its details. Accept or reject finishes the screen with a result intent and
 * updates the stored request in the backend. The confirmation screen is also driven straight from
 * a push-style intent, where rejecting needs remarks. A rejected request listed again offers only
 * the call button, which needs the CALL_PHONE permission before it dials.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Customers' pickup requests: the pending list (HistoryScreen) and the confirmation screen a push opens (ConfirmationScreen). */
@RunWith(RobolectricTestRunner.class)
public class CmsPendingRequestsTest {

    /**
     * JUnit rule around each test; request states are read back through TestBackend.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void theOpenedRequestIsAcceptedFromThePendingList() {
        // The returned screen is not needed here, only the signed-in state.
        CmsSteps.signIn("AG1001");
        HistoryScreen pending = Robolectric.buildActivity(HistoryScreen.class, CmsSteps.hostScreen(HistoryScreen.class)).setup().get();
        ListView list = pending.findViewById(R.id.lv_history);
        // The list fills after its request answers, so the test waits for all three rows before
        // reading the first.
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        UberCmsBcPedingReqResponseModel newest = (UberCmsBcPedingReqResponseModel) list.getAdapter().getItem(0);
        assertEquals("REF5001", newest.getReferenceId());

        // The newest (first) request is opened and accepted, though the list ends with another one.
        list.performItemClick(null, 0, 0);
        assertEquals("Nisha Patel", ((TextView) pending.findViewById(R.id.tv_name_details)).getText().toString());
        pending.findViewById(R.id.btn_accept).performClick();
        // Accept answers asynchronously, and the screen finishes once it has.
        ApiWait.until(pending::isFinishing);
        Intent result = shadowOf(pending).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pending).getResultCode());
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertEquals("Request REF5001 accepted", result.getStringExtra("MESSAGE"));
        // After the accept, the backend's copy of the request holds activeFlag 2; the rejects
        // below leave 3.
        assertEquals(2, request("REF5001").get("activeFlag").getAsInt());
    }

    @Test
    public void aRejectionFromThePushNeedsRemarks() {
        CmsSteps.signIn("AG1001");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ConfirmationScreen.class)
                .putExtra("ref :", "REF5001").putExtra("msg :", "Nisha Patel asks for a pickup of Rs.1200");
        ConfirmationScreen confirm = Robolectric.buildActivity(ConfirmationScreen.class, push).setup().get();
        assertEquals("REF5001", ((TextView) confirm.findViewById(R.id.tv_ref)).getText().toString());

        confirm.findViewById(R.id.btn_reject).performClick();
        // Submit straight after reject, with the remarks still empty, must stop at the dialog.
        confirm.findViewById(R.id.btn_submit).performClick();
        assertEquals("Remarks are required to reject a request", CmsSteps.dialogMessage());

        ((EditText) confirm.findViewById(R.id.et_remarks)).setText("Shop closed today");
        confirm.findViewById(R.id.btn_submit).performClick();
        ApiWait.until(confirm::isFinishing);
        assertEquals("Request REF5001 rejected", shadowOf(confirm).getResultIntent().getStringExtra("MESSAGE"));
        assertEquals(3, request("REF5001").get("activeFlag").getAsInt());
    }

    @Test
    public void aRejectedRequestOffersOnlyACallBack() {
        CmsSteps.signIn("AG1001");
        HistoryScreen pending = openNewest();
        // Rejected with remarks so that the submit goes through at once.
        pending.findViewById(R.id.btn_reject).performClick();
        ((EditText) pending.findViewById(R.id.et_remarks)).setText("Shop closed today");
        pending.findViewById(R.id.btn_submit).performClick();
        ApiWait.until(pending::isFinishing);

        // Listed again, the rejected request shows the call button in place of accept/reject.
        HistoryScreen again = openNewest();
        assertEquals(View.GONE, again.findViewById(R.id.layout_buttons).getVisibility());
        again.findViewById(R.id.btn_call).performClick();
        // Without the permission the tap only shows this toast.
        assertEquals("You don't assign permission.", ShadowToast.getTextOfLatestToast());
        // Granting on the application's shadow lets the next tap pass the permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        again.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(again).getNextStartedActivity();
        // ACTION_CALL dials directly rather than opening the dialler; the number comes from the
        // request's data.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500101", call.getDataString());
    }

    /** The pending list of AG1001 with its newest request (REF5001) opened. */
    private static HistoryScreen openNewest() {
        HistoryScreen pending = Robolectric.buildActivity(HistoryScreen.class, CmsSteps.hostScreen(HistoryScreen.class)).setup().get();
        ListView list = pending.findViewById(R.id.lv_history);
        // Same wait as in the first test: the row is clicked only once all three rows have loaded.
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(null, 0, 0);
        return pending;
    }

    private static com.google.gson.JsonObject request(String ref) {
        // Finds the stored request by referenceId in the backend's requests array.
        for (JsonElement e : TestBackend.family("cmsScreens").getAsJsonArray("requests")) {
            if (ref.equals(e.getAsJsonObject().get("referenceId").getAsString())) return e.getAsJsonObject();
        }
        // A missing reference fails the test with its id rather than with a null pointer.
        throw new AssertionError("no request " + ref);
    }
}
