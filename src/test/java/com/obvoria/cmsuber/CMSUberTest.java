package com.obvoria.cmsuber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.obvoria.activity.MainActivity;
import com.obvoria.cmsuber.resp.CMSUberTransHistoryInfo;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;
import com.selbetix.ubercms_bc_sdk.CmsScreen;
import com.selbetix.ubercms_bc_sdk.CmsSteps;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CMS Uber: the dashboard's CMS tile -> select -> dash (location) -> the SDK's LoginScreen; the history. */
@RunWith(RobolectricTestRunner.class)
public class CMSUberTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Before
    public void setUp() {
        TestBackend.signIn("AG1001");
        PreferenceManager.putCurLatitude("23.0225");
        PreferenceManager.putCurLongitude("72.5714");
        CmsSteps.prepareDevice();
    }

    @Test
    public void dashOpensLoginScreenWhichSignsInAndListsTheCorporates() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.0225);
        fix.setLongitude(72.5714);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openAgentService(DashBoardAgentFragmentNew.SERVICE_CMS);
        CMSUberSelectActivity select = CmsSteps.open(CMSUberSelectActivity.class, CmsSteps.nextStarted(main));
        select.selectBinding.btnInitiateTransaction.performClick();
        CMSUberDashActivity dash = CmsSteps.open(CMSUberDashActivity.class, CmsSteps.nextStarted(select));

        Intent login = CmsSteps.nextStarted(dash);
        assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
        assertEquals("AG1001", login.getStringExtra("MERCHANT_ID"));
        assertEquals(23.0225, login.getDoubleExtra("LATITUDE", 0), 1e-9);
        // The host passes placeholders for the super merchant and its key; a deployment puts its own in.
        assertEquals("YOUR_SUPER_MERCHANT_ID", login.getStringExtra("SUPER_MERCHANTID"));
        login.putExtra("SUPER_MERCHANTID", CmsSteps.SUPER_MERCHANT_ID).putExtra("SECRET KEY", CmsSteps.SECRET_KEY);

        CmsScreen cms = CmsSteps.signIn(login);
        ListView list = cms.findViewById(R.id.lv_corporates);
        // the corporates the stand-in holds (LoginScreenTest counts them)
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void historyListsTheCollectionsOfTheDates() {
        CMSUberTransHistoryActivity history = Robolectric.buildActivity(CMSUberTransHistoryActivity.class).setup().get();
        history.binding.includeViewTransRadioHistory.rbtnDate.setChecked(true);
        history.binding.includeViewTransRadioHistory.rbtnMobile.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditFromDate.setText("01/12/2026");
        history.binding.includeViewTransRadioHistory.tvInEditToDate.setText("07/12/2026");
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        ApiWait.until(() -> history.adapter.getCount() == 1);
        CMSUberTransHistoryInfo row = (CMSUberTransHistoryInfo) history.adapter.getItem(0);
        assertEquals("CMS9001", row.getTransactionID());
        assertEquals("Muthoot Finance", row.getBillerName());
        assertEquals("1500.00", row.getAmount());

        // The web collections are the other filter.
        history.binding.includeViewTransRadioHistory.rbtnWeb.setChecked(true);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        ApiWait.until(() -> history.adapter.getCount() == 1
                && "CMS9002".equals(((CMSUberTransHistoryInfo) history.adapter.getItem(0)).getTransactionID()));
    }
}
