package com.obvoria.activity.webview;

import static com.obvoria.activity.webview.PortalPages.assertSigned;
import static com.obvoria.activity.webview.PortalPages.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvoria.R;
import com.obvoria.activity.AgentListWebViewActivity;
import com.obvoria.activity.AutoCallWebViewActivity;
import com.obvoria.activity.BankAccountDetailWebViewActivity;
import com.obvoria.activity.CollectPaymentWebViewActivity;
import com.obvoria.activity.CreateAgentWebViewActivity;
import com.obvoria.activity.DistributorListWebViewActivity;
import com.obvoria.activity.ForgotPswWebViewActivity;
import com.obvoria.activity.LedgerReportWebViewActivity;
import com.obvoria.activity.MakePaymentWebViewV2Activity;
import com.obvoria.activity.ManualDebitCreditLedgerWebViewActivity;
import com.obvoria.activity.ManualDebitCreditSummaryWebViewActivity;
import com.obvoria.activity.ManualDebitCreditWebViewActivity;
import com.obvoria.activity.MultipleBankAccountWebViewActivity;
import com.obvoria.activity.MyPaymentQueueWebViewActivity;
import com.obvoria.activity.PGMarkupWebViewActivity;
import com.obvoria.activity.PaynowMTBReportWebViewActivity;
import com.obvoria.activity.UpdatePendingTransWebViewActivity;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each portal screen, opened with the Intent its dashboard tile or side-menu item uses, loads its
 * page signed with KCode, time, IP and the SHA-512 checksum. The screens pick the page of the role
 * constant whose value is "Distributor" (Constant.DISTRIBUTOR in this build), so pages that have
 * only an agent or MD address load the signed query alone.
 */
@RunWith(RobolectricTestRunner.class)
public class PortalWebViewTest {

    private static final String KCODE = "KD1001";
    private static final int SALT = R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        PreferenceManager.putKCode(KCODE);
    }

    /** Distributor dashboard tiles (the last three through MainActivity's start methods). */
    @Test
    public void distributorTilesLoadDistributorPages() throws Exception {
        Map<Class<?>, String> pages = new LinkedHashMap<>();
        pages.put(AgentListWebViewActivity.class, "https://portal.example/Distributor/AgentList.aspx?");
        pages.put(CollectPaymentWebViewActivity.class, "https://payments.example/Distributor/ConfirmPaymentnew.aspx?");
        pages.put(MyPaymentQueueWebViewActivity.class, "https://portal.example/Distributor/MakePaymentQueueDist.aspx?");
        pages.put(ManualDebitCreditLedgerWebViewActivity.class, "https://portal.example/Distributor/ManualDebitCreditLedger.aspx?");
        pages.put(ManualDebitCreditSummaryWebViewActivity.class, "https://portal.example/Distributor/ManualDebitCreditSummaryReport.aspx?");
        pages.put(PGMarkupWebViewActivity.class, "https://portal.example/Distributor/PGMarkup.aspx?");
        pages.put(ManualDebitCreditWebViewActivity.class, "https://portal.example/Distributor/RemoveBalanceNew.aspx?");
        pages.put(CreateAgentWebViewActivity.class, "https://portal.example/Distributor/CreateAgentDirect.aspx?");
        pages.put(MakePaymentWebViewV2Activity.class, "https://portal.example/Distributor/MakePaymentNew.aspx?MR=T&");
        for (Map.Entry<Class<?>, String> page : pages.entrySet()) {
            assertSigned(page.getValue(), KCODE, true, SALT, open(new Intent(context, page.getKey())));
        }
    }

    /** The MD dashboard's distributor list and the agent side-menu pages. */
    @Test
    public void agentAndMdOnlyPagesLoadTheBareSignedQuery() throws Exception {
        Class<?>[] screens = {DistributorListWebViewActivity.class, BankAccountDetailWebViewActivity.class,
                MultipleBankAccountWebViewActivity.class, LedgerReportWebViewActivity.class,
                PaynowMTBReportWebViewActivity.class, UpdatePendingTransWebViewActivity.class};
        for (Class<?> screen : screens) {
            assertSigned("", KCODE, true, SALT, open(new Intent(context, screen)));
        }
    }

    @Test
    public void autoCallSignsWithoutIpAndItsOwnSalt() throws Exception {
        assertSigned("https://portal.example/API/IVR.aspx?", KCODE, false, R.string.AUTO_CALL_SALT_KEY,
                open(new Intent(context, AutoCallWebViewActivity.class)));
    }

    @Test
    public void forgotPasswordLoadsTheUnsignedPage() throws Exception {
        assertEquals("https://portal.example/Login/ForgotPassword.aspx",
                open(new Intent(context, ForgotPswWebViewActivity.class)));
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
