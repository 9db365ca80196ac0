/*
 * Builds SplashActivity and checks the logo and the views drawn around it. It then steps the
 * paused main looper forward until the splash starts LoginActivity and finishes itself.
 */
package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashShowsLogoThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.binding.ivSplashLogo.getVisibility());
        // logo, its name and the 20 stars
        assertTrue(splash.binding.relMainContainer.getChildCount() >= 20);

        Intent next = null;
        // This allows at most 60 steps of 100 ms, or six seconds of virtual time.
        // peekNextStartedActivity leaves the intent in place for the asserts that follow.
        for (int i = 0; i < 60 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).peekNextStartedActivity();
        }
        assertNotNull("Splash did not open the next screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
