package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user with no registered place signs in once more on the reset screen, which stores the place. */
@RunWith(RobolectricTestRunner.class)
public class LoginForResetLocationActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void placeIsSetBySigningInOnTheResetScreen() {
        // This first sign-in passes the device OTP, so the second sign-in is stopped only for the
        // missing place.
        LoginSteps.signInAs("neha@example.com", "neha123", "AG1004");
        Intent intent = LoginSteps.signIn(LoginSteps.openLogin(), "neha@example.com", "neha123", "AG1004");
        assertTrue(intent.getBooleanExtra("isResetLocation", false));
        // open asserts that the intent names the reset screen.
        LoginForResetLocationActivity reset = LoginSteps.open(LoginForResetLocationActivity.class, intent);

        // The reset screen asks for the full form again.
        reset.binding.tvInEditEmail.setText("neha@example.com");
        reset.binding.tvInEditPassword.setText("neha123");
        reset.binding.tvInEditKCode.setText("AG1004");
        reset.binding.btnLogin.performClick();
        LoginSteps.open(MainActivity.class, LoginSteps.next(reset));
        // The stored latitude is the place LoginSteps puts the device at: String.valueOf(23.0225)
        // gives "23.0225".
        assertEquals(String.valueOf(LoginSteps.HOME_LAT), TestBackend.user("AG1004").get("Latitude").getAsString());
    }
}
