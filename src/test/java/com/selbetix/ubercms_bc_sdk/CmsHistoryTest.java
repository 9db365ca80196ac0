/*
 * Checks the SDK's history screen end to end. After sign-in the screen opens on the current day
 * with nothing to list. A from/to range is then picked through two date dialogs, and the list must
 * fill with two collections in a set order. The pick helper drives one dialog at a time and relies
 * on that dialog being the latest one shown.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's own history (HistoryNewScreen): it signs in for the host and lists the collections of a date range. */
@RunWith(RobolectricTestRunner.class)
public class CmsHistoryTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void historyListsTheCollectionsOfTheChosenDates() {
        CmsSteps.signIn("AG1001");
        // setup() takes the activity through create, start and resume, so its first history
        // request goes out here.
        HistoryNewScreen history = Robolectric.buildActivity(HistoryNewScreen.class, CmsSteps.hostScreen(HistoryNewScreen.class)).setup().get();
        // Signed in, it shows today's collections: none yet.
        assertEquals(history.getString(R.string.no_history), CmsSteps.dialogMessage());
        // Dismissed so that the date dialogs opened next become the latest dialog that pick reads.
        ShadowDialog.getLatestDialog().dismiss();
        history.findViewById(R.id.rb_select_date).performClick();
        pick(history, R.id.tv_from, 1);
        pick(history, R.id.tv_to, 7);
        history.findViewById(R.id.iv_go).performClick();

        ListView list = history.findViewById(R.id.lv_history);
        // The request answers asynchronously; ApiWait polls until both rows are in the adapter.
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        UberCmsBcHistoryResponseModel first = (UberCmsBcHistoryResponseModel) list.getAdapter().getItem(0);
        // The list puts CMS9002 ahead of CMS9001.
        assertEquals("CMS9002", first.getFpTxnId());
        // Amounts are doubles, hence the 0.001 tolerance.
        assertEquals(2500.0, first.getTxnAmount(), 0.001);
        assertEquals("CMS9001", ((UberCmsBcHistoryResponseModel) list.getAdapter().getItem(1)).getFpTxnId());
    }

    /** Opens the date picker of the field and picks that day of December 2026. */
    private static void pick(HistoryNewScreen history, int field, int day) {
        history.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 because DatePicker months count from zero; the field text checked below shows
        // it as 12.
        picker.updateDate(2026, 11, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click queued on the main looper before the field's text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day + "-12-2026", ((TextView) history.findViewById(field)).getText().toString());
    }
}
