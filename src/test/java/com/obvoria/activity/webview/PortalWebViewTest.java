package com.obvoria.activity.webview;

import static com.obvoria.activity.webview.PortalPages.assertSigned;
import static com.obvoria.activity.webview.PortalPages.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvoria.R;
import com.obvoria.activity.LoginActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.activity.MakePaymentWebViewV2Activity;
import com.obvoria.databinding.ActivityMainV2Binding;
import com.obvoria.databinding.FragmentDashboardDistributorV2Binding;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.fragment.DashBoardMDFragmentNew;
import com.obvoria.utils.Constant;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Each portal screen, opened from its dashboard tile or side-menu item for the signed-in role,
 * loads its page signed with KCode, time, IP and the SHA-512 checksum. The screens pick the page
 * of the role constant whose value is "Distributor" (Constant.DISTRIBUTOR in this build), so pages
 * that have only an agent or MD address load the signed query alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalWebViewTest {

    private static final String KCODE = "KD1001";
    private static final int SALT = R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY;

    @Before
    public void logIn() {
        PreferenceManager.putKCode(KCODE);
    }

    /** The main screen of a user of the given role. */
    private static MainActivity mainOf(String role) {
        PreferenceManager.putUserType(role);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a shown item of the main screen and returns the address of the screen it opened. */
    private static String tap(MainActivity main, View item) throws Exception {
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void distributorTilesLoadDistributorPages() throws Exception {
        Map<Function<FragmentDashboardDistributorV2Binding, View>, String> tiles = new LinkedHashMap<>();
        tiles.put(b -> b.llDashAgentList, "https://portal.example/Distributor/AgentList.aspx?");
        tiles.put(b -> b.llCollectPayment, "https://payments.example/Distributor/ConfirmPaymentnew.aspx?");
        tiles.put(b -> b.llMyPaymentQueue, "https://portal.example/Distributor/MakePaymentQueueDist.aspx?");
        tiles.put(b -> b.llDashManualDebitCredit, "https://portal.example/Distributor/RemoveBalanceNew.aspx?");
        tiles.put(b -> b.llDashManualDebitCreditLedger, "https://portal.example/Distributor/ManualDebitCreditLedger.aspx?");
        tiles.put(b -> b.llDashManualDebitCreditSummary, "https://portal.example/Distributor/ManualDebitCreditSummaryReport.aspx?");
        tiles.put(b -> b.llDashCreateAgent, "https://portal.example/Distributor/CreateAgentDirect.aspx?");
        tiles.put(b -> b.llAddLimitContainer, "https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&");
        tiles.put(b -> b.llDashPGMarkup, "https://portal.example/Distributor/PGMarkup.aspx?");
        MainActivity main = mainOf(Constant.DISTRIBUTOR);
        FragmentDashboardDistributorV2Binding dashboard = ((DashBoardDistributorFragmentNew) main.dashboardFragment).binding;
        for (Map.Entry<Function<FragmentDashboardDistributorV2Binding, View>, String> tile : tiles.entrySet()) {
            assertSigned(tile.getValue(), KCODE, true, SALT, tap(main, tile.getKey().apply(dashboard)));
        }
    }

    @Test
    public void mdDistributorListTileLoadsTheBareSignedQuery() throws Exception {
        MainActivity main = mainOf(Constant.MASTER_DISTRIBUTOR);
        String url = tap(main, ((DashBoardMDFragmentNew) main.dashboardFragment).binding.llDashDistributorList);
        assertSigned("", KCODE, true, SALT, url);
    }

    @Test
    public void agentMenuPagesLoadTheBareSignedQuery() throws Exception {
        MainActivity main = mainOf(Constant.AGENT);
        ActivityMainV2Binding menu = main.binding;
        View[] items = {menu.tvBankDetails, menu.tvMultipleBankAccount, menu.tvLedgerReport,
                menu.tvPaynowMTBReport, menu.tvUpdatePendingTransaction};
        for (View item : items) {
            assertSigned("", KCODE, true, SALT, tap(main, item));
        }
    }

    @Test
    public void agentAutoCallSignsWithoutIpAndItsOwnSalt() throws Exception {
        MainActivity main = mainOf(Constant.AGENT);
        assertSigned("https://portal.example/API/IVR.aspx?", KCODE, false, R.string.AUTO_CALL_SALT_KEY,
                tap(main, main.binding.tvAutoCall));
    }

    @Test
    public void loginForgotPasswordLoadsTheUnsignedPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvForgotPsw.performClick();
        assertEquals("https://portal.example/Login/ForgotPassword.aspx",
                open(shadowOf(login).getNextStartedActivity()));
    }

    /** Landing on the agent main page makes the make-payment screen load a freshly signed page. */
    @Test
    public void makePaymentReloadsSignedPageInsteadOfAgentMainPage() throws Exception {
        WebView webView = Robolectric.buildActivity(MakePaymentWebViewV2Activity.class).setup().get().binding.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://portal.example/Distributor/Other.aspx"));
        webView.loadUrl("https://portal.example/Distributor/Other.aspx");
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://portal.example/Agent/MainS.aspx"));
        assertSigned("https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&", KCODE, true, SALT,
                shadowOf(webView).getLastLoadedUrl());
    }

    /** An image picked in the chooser the page opened goes back to the page. */
    @Test
    public void makePaymentHandsThePickedImageToThePage() {
        MakePaymentWebViewV2Activity screen = Robolectric.buildActivity(MakePaymentWebViewV2Activity.class).setup().get();
        WebView webView = screen.binding.webView;
        Uri[][] given = new Uri[1][];
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> given[0] = uris, null));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/7");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, given[0]);
    }
}
