package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.obvoria.R;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.fragment.DashBoardMDFragmentNew;
import com.obvoria.testutil.StandInRule;
import com.obvoria.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboards' Update KYC and payment-queue tiles open the portal page of the signed-in role. */
@RunWith(RobolectricTestRunner.class)
public class PortalQueueAndKycTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void distributorUpdateKycOpensItsPortalPage() {
        MainActivity main = LoginSteps.signInAs("dist@example.com", "dist123", "DS2001");
        ((DashBoardDistributorFragmentNew) main.dashboardFragment).binding.tvDashUpdateKYC.performClick();
        KYCUpdateWebViewActivity screen = LoginSteps.open(KYCUpdateWebViewActivity.class, LoginSteps.next(main));
        assertSignedPage(screen, shadowOf(screen.binding.webView).getLastLoadedUrl(), "/Distributor/UpdateKYC.aspx", "DS2001");
    }

    @Test
    public void mdPaymentQueueShowsItsDistributorsQueue() {
        MainActivity main = LoginSteps.signInAs("md@example.com", "md123", "MD3001");
        ((DashBoardMDFragmentNew) main.dashboardFragment).binding.llPaymentQueueOfDistributor.performClick();
        PaymentQueueOfDisMDWebViewActivity screen = LoginSteps.open(PaymentQueueOfDisMDWebViewActivity.class, LoginSteps.next(main));
        assertSignedPage(screen, shadowOf(screen.binding.webView).getLastLoadedUrl(), "/MD/PaymentQueueOfDistributor.aspx", "MD3001");
    }

    /** The page of the role, with Kcode, ddt, ip and checksum = SHA-512(kcode|ddt|ip|salt). */
    private static void assertSignedPage(BaseActivity screen, String url, String page, String kCode) {
        Uri uri = Uri.parse(url);
        assertEquals(page, uri.getPath());
        assertEquals(kCode, uri.getQueryParameter("Kcode"));
        String salt = Utils.GetDecryptStr(screen.getString(R.string.AUTO_LOGIN_MAKE_PAYMENT_SALT_KEY));
        String expected = Utils.getSHA512(kCode + "|" + uri.getQueryParameter("ddt") + "|" + uri.getQueryParameter("ip") + "|" + salt);
        assertTrue(expected.equalsIgnoreCase(uri.getQueryParameter("checksum")));
    }
}
