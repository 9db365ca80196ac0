/*
 * Signs in through LoginSteps as one of three users and drives the main screen and the dashboard
 * fragment it shows for that user's role: the agent dashboard for AG1001 and the distributor one
 * for DS2001. Each test clicks a view, then checks one of three things: the text on screen, the
 * session state kept locally and on the backend, or the class name of the intent that
 * LoginSteps.next returns. Backend calls finish asynchronously, so results are polled with
 * ApiWait.until before they are asserted.
 */
package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obvoria.R;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The main screen: balance, log out, and the menu items and service tiles opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit requires rule fields to be public. It makes a new test object, and so a new rule, for
     * each test method.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void balanceIsShownAndRefreshed() {
        // The cast assumes the agent role is shown DashBoardAgentFragmentNew; any other dashboard
        // fails here with a ClassCastException.
        MainActivity main = LoginSteps.signInAs("agent@example.com", "agent123", "AG1001");
        DashBoardAgentFragmentNew dash = (DashBoardAgentFragmentNew) main.dashboardFragment;
        // Each expected balance is the rupee sign, a space and the amount with two decimals.
        assertEquals("\u20B9 5000.00", dash.binding.tvPrimaryBalance.getText().toString());
        assertEquals("\u20B9 750.00", dash.binding.tvSecondaryBalance.getText().toString());
        assertEquals("Asha Patel", dash.binding.tvAgentName.getText().toString());

        // Clearing the text first gives the wait below its meaning: the length becomes non-zero
        // again only once the refresh has written a balance back.
        dash.binding.tvPrimaryBalance.setText("");
        dash.binding.llRefreshLimitContainer.performClick();
        ApiWait.until(() -> dash.binding.tvPrimaryBalance.length() > 0);
        assertEquals("\u20B9 5000.00", dash.binding.tvPrimaryBalance.getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        MainActivity main = LoginSteps.signInAs("md@example.com", "md123", "MD3001");
        // Logout first asks for confirmation, and the next statement presses the positive button
        // of that latest dialog.
        main.binding.tvLogout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginSteps.open(LoginActivity.class, LoginSteps.next(main));
        // The local session id must be empty, and so must the backend's SessionId for MD3001. The
        // backend may hold either JSON null or an empty string, so both are accepted.
        assertEquals("", PreferenceManager.getSessionId());
        assertTrue(TestBackend.user("MD3001").get("SessionId").isJsonNull()
                || TestBackend.user("MD3001").get("SessionId").getAsString().isEmpty());
    }

    @Test
    public void agentTilesFollowTheServicesOfTheAgent() {
        MainActivity main = LoginSteps.signInAs("agent@example.com", "agent123", "AG1001");
        DashBoardAgentFragmentNew dash = (DashBoardAgentFragmentNew) main.dashboardFragment;
        // Each service tile must start its own screen. The check uses the fully qualified class
        // name because these screens live in different packages.
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_RECHARGE).performClick();
        assertEquals("com.obvoria.activity.RechargeActivity", LoginSteps.next(main).getComponent().getClassName());
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_DMT2_NSDL).performClick();
        assertEquals("com.obvoria.dmt2nsdl.LoginDMT2NSDLActivity", LoginSteps.next(main).getComponent().getClassName());
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_AEPS_FINGPAY).performClick();
        assertEquals("com.obvoria.aepsfingpay.AEPSFingPayDashboardActivity", LoginSteps.next(main).getComponent().getClassName());

        // A service the backend does not list for the agent stays dimmed and opens nothing.
        dash.setAgentServices(Arrays.asList("1"));
        // With the service list cut down to just "1", the hotel tile counts as inactive: the click
        // starts nothing and shows the not-active toast instead.
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_HOTEL).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.dash_service_not_active), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void distributorMenuItemsAndTilesOpenTheirScreens() {
        MainActivity main = LoginSteps.signInAs("dist@example.com", "dist123", "DS2001");
        assertTrue(main.dashboardFragment instanceof DashBoardDistributorFragmentNew);
        // The distributor's menu has no bank-details item, unlike the agent's.
        assertEquals(View.GONE, main.binding.tvBankDetails.getVisibility());
        // A LinkedHashMap keeps insertion order, so items are tapped in a fixed sequence. Two
        // views may name the same screen, such as both ledger entries, because the keys are views.
        Map<View, String> items = new LinkedHashMap<>();
        items.put(main.binding.tvNotification, "NotificationActivity");
        items.put(main.binding.tvLedgerReport, "LedgerReportActivity");
        items.put(main.binding.tvSalesReport, "SalesReportActivity");
        items.put(main.binding.tvComplain, "RaiseTicketActivity");
        items.put(main.binding.tvComplainList, "RaiseTicketListActivity");
        DashBoardDistributorFragmentNew dash = (DashBoardDistributorFragmentNew) main.dashboardFragment;
        items.put(dash.binding.llDashLedgerReport, "LedgerReportActivity");
        items.put(dash.binding.llDashSaleReport, "SalesReportActivity");
        items.put(dash.binding.llDashRaiseTicketList, "RaiseTicketListActivity");
        items.put(main.binding.tvMakePayment, "MakePaymentWebViewV2Activity");
        items.put(main.binding.tvPaymentQueue, "MyPaymentQueueWebViewActivity");
        items.put(main.binding.tvManualDebitCredit, "ManualDebitCreditWebViewActivity");
        items.put(main.binding.tvCreateAgent, "CreateAgentWebViewActivity");
        items.put(main.binding.tvSettings, "SettingsActivity");
        // Each item must be visible before it is clicked, and its click must start the named
        // activity in the com.obvoria.activity package.
        for (Map.Entry<View, String> item : items.entrySet()) {
            assertEquals(View.VISIBLE, item.getKey().getVisibility());
            item.getKey().performClick();
            assertEquals("com.obvoria.activity." + item.getValue(), LoginSteps.next(main).getComponent().getClassName());
        }
        // After all the menu clicks the navigation drawer must be closed.
        assertFalse(main.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
    }
}
