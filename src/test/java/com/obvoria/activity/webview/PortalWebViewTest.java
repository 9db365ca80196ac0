/*
 * Stores a KCode and a role in PreferenceManager, builds MainActivity for that role and taps its
 * items one by one. For each tap, PortalPages.open builds the started screen and returns the
 * address its web view last loaded. PortalPages.assertSigned then checks that the address is the
 * expected page followed by a query carrying Kcode, a current ddt, an optional ip, and a SHA-512
 * checksum computed with a salt string resource. The login links load unsigned pages.
 * MakePaymentWebViewV2Activity is also tested directly, for its redirect and its file chooser.
 */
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
import com.obvoria.utils.Constant;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each portal screen, opened from its dashboard tile or side-menu item for the signed-in role,
 * loads that role's page signed with KCode, time, IP and the SHA-512 checksum.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalWebViewTest {

    /**
     * The KCode every signed address must carry. logIn stores the same value before each test.
     */
    private static final String KCODE = "KD1001";
    /**
     * The salt used for every signed page here except the agent auto-call page.
     */
    private static final int SALT = R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY;

    @Before
    public void logIn() {
        // Runs before each test, because the signed query is built from the stored KCode.
        PreferenceManager.putKCode(KCODE);
    }

    /** The main screen of a user of the given role. */
    private static MainActivity mainOf(String role) {
        // The role is stored before the activity is built, so the screen is created for that role.
        PreferenceManager.putUserType(role);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a shown item of the main screen and returns the address of the screen it opened. */
    private static String tap(MainActivity main, View item) throws Exception {
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        // Takes the intent the click started; open fails with "nothing was started" if there was
        // none.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Signs in role and taps each item (id, then the page its screen must load, in pairs). */
    private static void assertPages(String role, Object... idThenPage) throws Exception {
        MainActivity main = mainOf(role);
        // Arguments come in id-then-page pairs, so the index steps by two. An odd count makes the
        // last idThenPage[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idThenPage.length; i += 2) {
            String page = (String) idThenPage[i + 1];
            // Every page in these lists is signed with ip and the make-payment salt.
            assertSigned(page, KCODE, true, SALT, tap(main, main.findViewById((Integer) idThenPage[i])));
        }
    }

    @Test
    public void eachRolesItemsLoadItsPages() throws Exception {
        // Several agent pages sit on other hosts than the main portal. The whole prefix, host
        // included, must match group 1 of the pattern.
        assertPages(Constant.AGENT,
                R.id.tvBankDetails, "https://portal.example/Agent/BankMaster.aspx?",
                R.id.tvMultipleBankAccount, "https://portal.example/Agent/ManageBankAccounts.aspx?",
                R.id.tvLedgerReport, "https://ledger-portal.example/Agent/NewAgentLedger.aspx?",
                R.id.tvPaynowMTBReport, "https://reports.example/Agent/PGTransactionsWithMTBReport.aspx?",
                R.id.tvUpdatePendingTransaction, "https://pos-portal.example/Agent/POS/CheckStatus.aspx?",
                R.id.tvPGPaynow, "https://portal.example/AppLogin/Agent/MakePayment.aspx?",
                R.id.tvDashUpdateKYC, "https://portal.example/Agent/UpdateKYC.aspx?");
        // Distributor and MD share view ids, and the stored role picks the path. Pages that carry
        // their own query, such as MR=T&, keep it ahead of Kcode, so the prefix ends with an
        // ampersand instead of the question mark.
        assertPages(Constant.DISTRIBUTOR,
                R.id.llDashAgentList, "https://portal.example/Distributor/AgentList.aspx?",
                R.id.llCollectPayment, "https://payments.example/Distributor/ConfirmPaymentnew.aspx?",
                R.id.llMyPaymentQueue, "https://portal.example/Distributor/MakePaymentQueueDist.aspx?",
                R.id.llDashManualDebitCredit, "https://portal.example/Distributor/RemoveBalanceNew.aspx?",
                R.id.llDashManualDebitCreditLedger, "https://portal.example/Distributor/ManualDebitCreditLedger.aspx?",
                R.id.llDashManualDebitCreditSummary, "https://portal.example/Distributor/ManualDebitCreditSummaryReport.aspx?",
                R.id.llDashCreateAgent, "https://portal.example/Distributor/CreateAgentDirect.aspx?",
                R.id.llAddLimitContainer, "https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&",
                R.id.llDashPGMarkup, "https://portal.example/Distributor/PGMarkup.aspx?",
                R.id.tvDashUpdateKYC, "https://portal.example/Distributor/UpdateKYC.aspx?",
                R.id.llPaymentQueueOfAgents, "https://portal.example/Distributor/PaymentQueueOfAgents.aspx?",
                R.id.llDashPayOnlineReport, "https://reports.example/Distributor/PGTransactionsWithMTBReport.aspx?");
        // The master-distributor role gets MD paths and adds distributor list, queue and creation
        // items.
        assertPages(Constant.MASTER_DISTRIBUTOR,
                R.id.llDashAgentList, "https://portal.example/MD/AgentList.aspx?",
                R.id.llDashDistributorList, "https://portal.example/MD/DistributorList.aspx?",
                R.id.llCollectPayment, "https://payments.example/MD/ConfirmPaymentnew.aspx?",
                R.id.llMyPaymentQueue, "https://portal.example/MD/MakePaymentQueueMD.aspx?",
                R.id.llPaymentQueueOfDistributor, "https://portal.example/MD/PaymentQueueOfDistributor.aspx?",
                R.id.llDashManualDebitCredit, "https://portal.example/MD/RemoveBalanceNew.aspx?",
                R.id.llDashManualDebitCreditLedger, "https://portal.example/MD/ManualDebitCreditLedger.aspx?",
                R.id.llDashManualDebitCreditSummary, "https://portal.example/MD/ManualDebitCreditSummaryReport.aspx?",
                R.id.llDashCreateDistributor, "https://portal.example/MD/CreateDistributorKYC.aspx?",
                R.id.llAddLimitContainer, "https://portal.example/MD/MakePaymentNew.aspx?MR=T&",
                R.id.llDashPayOnlineReport, "https://reports.example/MD/PGTransactionsWithMTBReport.aspx?");
    }

    @Test
    public void agentAutoCallSignsWithoutIpAndItsOwnSalt() throws Exception {
        MainActivity main = mainOf(Constant.AGENT);
        // Signed without ip and with its own salt, the checksum input has three fields,
        // Kcode|ddt|salt, and the pattern's ip group must be empty.
        assertSigned("https://portal.example/API/IVR.aspx?", KCODE, false, R.string.AUTO_CALL_SALT_KEY,
                tap(main, main.binding.tvAutoCall));
    }

    @Test
    public void loginLinksLoadTheUnsignedPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvForgotPsw.performClick();
        // Login links need no sign-in. Their addresses carry no query, so they are compared whole.
        assertEquals("https://portal.example/Login/ForgotPassword.aspx",
                open(shadowOf(login).getNextStartedActivity()));
        login.binding.tvSignUp.performClick();
        assertEquals("https://portal.example/Login/CreateAgentDirect.aspx",
                open(shadowOf(login).getNextStartedActivity()));
    }

    /** Landing on the agent main page makes the make-payment screen load a freshly signed page. */
    @Test
    public void makePaymentReloadsSignedPageInsteadOfAgentMainPage() throws Exception {
        // The distributor role decides which make-payment page the screen reloads.
        PreferenceManager.putUserType(Constant.DISTRIBUTOR);
        WebView webView = Robolectric.buildActivity(MakePaymentWebViewV2Activity.class).setup().get().binding.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // An ordinary page is left to the web view, so the client returns false.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://portal.example/Distributor/Other.aspx"));
        webView.loadUrl("https://portal.example/Distributor/Other.aspx");
        // Landing on the agent main page is caught: the client returns true and loads the
        // distributor's freshly signed make-payment page, which then becomes the last loaded
        // address.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://portal.example/Agent/MainS.aspx"));
        assertSigned("https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&", KCODE, true, SALT,
                shadowOf(webView).getLastLoadedUrl());
    }

    /** An image picked in the chooser the page opened goes back to the page. */
    @Test
    public void makePaymentHandsThePickedImageToThePage() {
        MakePaymentWebViewV2Activity screen = Robolectric.buildActivity(MakePaymentWebViewV2Activity.class).setup().get();
        WebView webView = screen.binding.webView;
        // The one-slot array lets the callback lambda store the URIs it receives, because a lambda
        // can capture only effectively final locals.
        Uri[][] given = new Uri[1][];
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> given[0] = uris, null));
        // The chooser must be started for a result, so the picked image can come back through the
        // activity result.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.parse("content://media/external/images/7");
        // A RESULT_OK reply with the picked URI as data must reach the page callback as a
        // one-element array.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, given[0]);
    }
}
