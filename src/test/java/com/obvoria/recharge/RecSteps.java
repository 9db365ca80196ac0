package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoria.R;
import com.obvoria.adapter.OperatorRVAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.RecordingListener;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the recharge-family tests share: open a screen, work the app's dialogs, read the server. */
final class RecSteps {

    private RecSteps() {
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first requests
     * are already issued when it returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The dialog on screen (waits for it). */
    static Dialog dialog() {
        // Also checks isShowing, because the latest dialog may be an earlier one that has since
        // been dismissed.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        // Uses the platform message view. A dialog without one gives null here and a
        // NullPointerException on the next line.
        TextView message = dialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** In the app's single-choice dialog: taps row position, then OK. */
    static void choose(int position) {
        Dialog d = dialog();
        ListView list = d.findViewById(R.id.listView);
        // The row is built straight from the adapter. Clicking its container selects the item, and
        // OK then applies it.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.llMainContainer).performClick();
        d.findViewById(R.id.tvOK).performClick();
    }

    /** The tab fragment of the given class. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first match; if two fragments share a class, the later one is never
        // returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Throws instead of returning null, so a missing tab fails at the call.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the screen holds a fragment of the class (pager pages appear after layout). */
    static <F extends Fragment> F waitFragment(FragmentActivity activity, Class<F> type) {
        ApiWait.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return fragment(activity, type);
    }

    /** Taps the operator tile at position of the grid. */
    static void tapOperator(OperatorRVAdapter adapter, RecyclerView grid, int position) {
        // A fresh holder of view type 0 is bound outside any layout pass, so the click runs the
        // adapter's handler for that position.
        OperatorRVAdapter.ItemViewHolder tile = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(tile, position);
        tile.itemView.findViewById(R.id.llMainContainer).performClick();
    }

    static String balance(String kCode) {
        return TestBackend.user(kCode).get("Balance").getAsString();
    }

    /** A recharge made through APIManager by the signed-in user (set-up for history, complaint, reports). */
    static void recharge(String type, String amount, String circle, String operator, String number) {
        RecordingListener listener = new RecordingListener();
        APIManager api = new APIManager(RuntimeEnvironment.getApplication());
        api.setListner(listener);
        api.processToRecharge(Constant.PROCESS_TO_RECHARGE, type, amount, circle, operator, number);
        RecordingListener.Event reply = listener.await(Constant.PROCESS_TO_RECHARGE);
        // On failure the message is the server's reply body; the expected kind is "success".
        assertEquals(reply.body, "success", reply.kind);
    }
}
