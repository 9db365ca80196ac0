/*
 * Exercises the CMS Uber module through the SDK's CmsSteps helpers. The first test signs in
 * through the dashboard tile and checks the merchant id the module stores globally and the
 * corporates list it shows. The second test opens the transaction history from the select screen,
 * searches a date range for mobile collections, and then repeats the search for web collections.
 */
package com.obvoria.cmsuber;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.obvoria.cmsuber.resp.CMSUberTransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.CmsScreen;
import com.selbetix.ubercms_bc_sdk.CmsSteps;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CMS Uber: the dashboard's CMS tile -> select -> dash (location) -> the module's sign-in and its corporates; the history. */
@RunWith(RobolectricTestRunner.class)
public class CMSUberTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void theTileSignsInToTheModuleWhichListsTheCorporates() {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        // Globals.merchantLoginData is static state that the module's sign-in fills; the merchant
        // id 1001 matches the agent code AG1001.
        assertEquals(Integer.valueOf(1001), Globals.merchantLoginData.getMerchantId());
        ListView list = cms.findViewById(R.id.lv_corporates);
        // The expected count is read from the backend's cms data, so the assertion follows
        // whatever corporates it holds.
        assertEquals(TestBackend.family("cms").getAsJsonArray("corporates").size(), list.getAdapter().getCount());
        assertEquals("Muthoot Finance", ((CorporateMasterModel) list.getAdapter().getItem(0)).getSuperMerchantName());
        // getView renders the first row so the test checks the text the row binds, not only the
        // model.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_corp);
        assertEquals("Muthoot Finance", row.getText().toString());
    }

    @Test
    public void historyListsTheCollectionsOfTheDates() {
        CMSUberSelectActivity select = CmsSteps.tile("AG1001");
        select.selectBinding.btnTransHistory.performClick();
        CMSUberTransHistoryActivity history = CmsSteps.open(CMSUberTransHistoryActivity.class, CmsSteps.nextStarted(select));
        // The date radio chooses a date-range search, and the mobile radio chooses which
        // collections it lists.
        history.binding.includeViewTransRadioHistory.rbtnDate.setChecked(true);
        history.binding.includeViewTransRadioHistory.rbtnMobile.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditFromDate.setText("01/12/2026");
        history.binding.includeViewTransRadioHistory.tvInEditToDate.setText("07/12/2026");
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // The reply is asynchronous, so the test waits for the single matching row before reading
        // it.
        ApiWait.until(() -> history.adapter.getCount() == 1);
        CMSUberTransHistoryInfo row = (CMSUberTransHistoryInfo) history.adapter.getItem(0);
        assertEquals("CMS9001", row.getTransactionID());
        assertEquals("Muthoot Finance", row.getBillerName());
        assertEquals("1500.00", row.getAmount());

        // The web collections are the other filter.
        history.binding.includeViewTransRadioHistory.rbtnWeb.setChecked(true);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // The count is already 1 from the mobile search, so the wait also checks the transaction
        // id; waiting on the count alone would pass before the web reply replaced the list.
        ApiWait.until(() -> history.adapter.getCount() == 1
                && "CMS9002".equals(((CMSUberTransHistoryInfo) history.adapter.getItem(0)).getTransactionID()));
    }
}
