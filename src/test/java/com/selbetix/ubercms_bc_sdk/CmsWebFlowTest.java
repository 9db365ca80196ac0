/*
 * Signs agent AG1001 in and opens the corporate through CmsSteps, then reads the address the
 * screen's web view last loaded through Robolectric's shadow. It splits the query into name/value
 * pairs and undoes each value's encoding. The results are compared with the host intent's extras
 * and the agent id. JUnit applies the StandInRule field around the test.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.testutil.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** A corporate enabled for the web flow opens WebViewForNewFlows on the portal's SDK sign-in page with the encrypted session. */
@RunWith(RobolectricTestRunner.class)
public class CmsWebFlowTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void theWebViewGetsThePortalAddressWithTheEncryptedSignIn() throws Exception {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        WebViewForNewFlows web = CmsSteps.openCorporate(cms, "Kaveri Web Collections", WebViewForNewFlows.class);

        // getLastLoadedUrl reports only the most recent loadUrl call, so the checks see the page
        // the screen finally asked for, not any earlier one.
        String url = shadowOf(web.webView).getLastLoadedUrl();
        String prefix = "https://portal.example/UberCMSBC/#/login-from-sdk?";
        assertTrue(url, url.startsWith(prefix));
        Map<String, String> params = new HashMap<>();
        // Each pair is cut at its first '=' only, so Base64 padding '=' at the end of a value
        // stays in the value; values are kept as sent, which is why skey alone goes through
        // URLDecoder.
        for (String pair : url.substring(prefix.length()).split("&")) {
            params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        assertEquals("Kaveri Web Collections", new String(Base64.getDecoder().decode(params.get("billerName")), StandardCharsets.UTF_8));
        // skey: the first 32 characters of the super merchant's secret, Base64; data: AES with that key, Base64 twice.
        String key = URLDecoder.decode(params.get("skey"), "UTF-8");
        assertEquals(CmsSteps.hostIntent.getStringExtra("SECRET KEY").substring(0, 32), new String(Base64.getDecoder().decode(key), StandardCharsets.UTF_8));
        // Plain "AES" takes the provider's default mode and padding, ECB with PKCS5 padding in the
        // standard JDK providers, so no IV is needed to decrypt.
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"));
        byte[] inner = Base64.getDecoder().decode(new String(Base64.getDecoder().decode(params.get("data")), StandardCharsets.UTF_8));
        JsonObject signIn = JsonParser.parseString(new String(aes.doFinal(inner), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("AG1001", signIn.get("merchantId").getAsString());
        assertEquals(CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID"), signIn.get("supermerchantId").getAsString());
        assertEquals("2", signIn.get("loginType").getAsString());
        assertEquals("23.0225", signIn.get("latitude").getAsString());
    }
}
