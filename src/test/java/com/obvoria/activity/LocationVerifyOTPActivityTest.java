package com.obvoria.activity;

import static org.junit.Assert.assertEquals;

import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sign-in far from the registered place is confirmed by the location OTP, which stores the new place. */
@RunWith(RobolectricTestRunner.class)
public class LocationVerifyOTPActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void signInFromAnotherPlaceIsConfirmedByOtp() {
        // The first sign-in, from home, passes the device OTP, so the second one below is stopped
        // only for its place.
        LoginSteps.signInAs("agent@example.com", "agent123", "AG1001");

        // Mumbai is about 440 km from the registered place.
        LoginSteps.locationAt(19.0760, 72.8777);
        LocationVerifyOTPActivity screen;
        // locationAt is static state read as each screen is created; the finally puts the device
        // back home even when open fails, so later screens are not left in Mumbai.
        try {
            screen = LoginSteps.open(LocationVerifyOTPActivity.class,
                    LoginSteps.signIn(LoginSteps.openLogin(), "agent@example.com", "agent123", "AG1001"));
        } finally {
            LoginSteps.locationAt(LoginSteps.HOME_LAT, LoginSteps.HOME_LONG);
        }
        // For about 440 km, the text begins with the digit 4.
        assertEquals(true, screen.binding.tvDashDistance.getText().toString().startsWith("Distance : 4"));

        screen.binding.etOTP.setText(TestBackend.otp("Location", "AG1001"));
        screen.binding.btnVerify.performClick();
        LoginSteps.open(MainActivity.class, LoginSteps.next(screen));
        // The Mumbai fix replaced the registered place: 19.0760 reads back as "19.076".
        assertEquals("19.076", TestBackend.user("AG1001").get("Latitude").getAsString());
    }
}
