/*
 * Searches the ICICI cash deposit history of the signed-in agent by a depositor's mobile number.
 * Both tests choose the mobile filter, type the number, tap search and wait for exactly one row.
 * The second test also sends the keyboard's Next action to the mobile field before searching, and
 * only checks the row count.
 */
package com.obvoria.aeps;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.obvoria.cashdepositicici.CDITransHistoryActivity;
import com.obvoria.cashdepositicici.resp.CDITransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cash deposit ICICI history: the signed-in agent's deposits of a depositor's mobile number. */
@RunWith(RobolectricTestRunner.class)
public class CdiHistoryTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void searchByMobileListsOnlyTheAgentsDeposits() {
        AepsSteps.signIn("AG1001");
        CDITransHistoryActivity history = AepsSteps.start(CDITransHistoryActivity.class, null);
        // The mobile radio chooses which filter the search reads; without it the typed number
        // would not be the search key.
        history.binding.includeViewTransRadioHistory.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.setText("9876543210");
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // The search reply arrives asynchronously, so the test waits for the adapter count instead
        // of reading it right after the click.
        ApiWait.until(() -> history.adapter.getCount() == 1);
        CDITransHistoryInfo row = (CDITransHistoryInfo) history.adapter.getItem(0);
        assertEquals("CD5001", row.getClientTransactionID());
    }

    @Test
    public void keyboardNextOnTheMobileFieldThenSearch() {
        AepsSteps.signIn("AG1001");
        CDITransHistoryActivity history = AepsSteps.start(CDITransHistoryActivity.class, null);
        history.binding.includeViewTransRadioHistory.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.setText("9876543210");
        // The editor action runs the field's IME listener, and the search that follows must still
        // return the same single row.
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        ApiWait.until(() -> history.adapter.getCount() == 1);
    }
}
