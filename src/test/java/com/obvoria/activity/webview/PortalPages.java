package com.obvoria.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.obvoria.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks shared by the portal web-view tests: opens the screen an opener started and reads the
 * address its web view was given; checks that address's query against a checksum recomputed here.
 */
final class PortalPages {

    /** Kcode, ddt (ddMMyyyyHHmmss), ip and a 128-digit SHA-512 checksum, in that order. */
    private static final Pattern SIGNED =
            Pattern.compile("^(.*?)Kcode=([^&]*)&ddt=(\\d{14})(?:&ip=([^&]*))?&checksum=([0-9a-fA-F]{128})$");

    /**
     * Holds only static checks and is never instantiated.
     */
    private PortalPages() {
    }

    /** Opens the screen the intent names, as the system would, and returns its loaded address. */
    @SuppressWarnings("unchecked")
    static String open(Intent started) throws Exception {
        assertNotNull("nothing was started", started);
        // Builds the class the intent names with that same intent, so the screen sees the opener's
        // extras.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        // Every portal screen must hold its web view under the id webView.
        WebView webView = activity.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Asserts that url is page followed by the signed query of kCode: its ddt is now, and its
     * checksum is SHA-512 over "Kcode|ddt|ip|salt" ("Kcode|ddt|salt" for a query without ip).
     */
    static void assertSigned(String page, String kCode, boolean withIp, int saltRes, String url) throws Exception {
        Matcher m = SIGNED.matcher(url);
        assertTrue("not a signed address: " + url, m.matches());
        // Group 4 is set only when the ip pair is present; the caller states which form it
        // expects.
        assertEquals("ip in " + url, withIp, m.group(4) != null);
        assertEquals(url, page, m.group(1));
        assertEquals(kCode, m.group(2));
        // ddt carries whole seconds and is parsed in the default time zone.
        long ddt = new SimpleDateFormat("ddMMyyyyHHmmss").parse(m.group(3)).getTime();
        // Allows 120 s either way for a slow run.
        assertTrue("ddt is not now: " + m.group(3), Math.abs(System.currentTimeMillis() - ddt) < 120_000);
        String salt = RuntimeEnvironment.getApplication().getString(saltRes);
        String input = kCode + "|" + m.group(3) + "|" + (m.group(4) == null ? "" : m.group(4) + "|") + salt;
        // The pattern accepts either hex case, so the digits are lowered before comparing.
        assertEquals("checksum of " + input, sha512(input), m.group(5).toLowerCase());
    }

    private static String sha512(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so 0x0a gives "0a", -1 gives "ff", and the 64 bytes make
            // the 128 digits the pattern wants.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
