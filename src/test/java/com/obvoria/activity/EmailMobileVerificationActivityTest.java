package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An unverified e-mail is verified by OTP; the user then signs in again. */
@RunWith(RobolectricTestRunner.class)
public class EmailMobileVerificationActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void unverifiedEmailIsVerifiedByOtpThenLoginGoesOn() {
        Intent intent = LoginSteps.signIn(LoginSteps.openLogin(), "ravi@example.com", "ravi123", "AG1002");
        // The sign-in reply sends this user to the e-mail OTP, not the new-device OTP.
        assertEquals("Email", intent.getStringExtra("OTPType"));
        EmailMobileVerificationActivity screen = LoginSteps.open(EmailMobileVerificationActivity.class, intent);

        screen.binding.etOTP.setText(TestBackend.otp("Email", "AG1002"));
        screen.binding.btnVerify.performClick();
        // open asserts that the intent names LoginActivity, so verifying leads back to the sign-in
        // screen.
        LoginSteps.open(LoginActivity.class, LoginSteps.next(screen));
        assertTrue(TestBackend.user("AG1002").get("EmailVerified").getAsBoolean());
        // The KCode pref stays empty: verifying the e-mail does not sign the user in.
        assertEquals("", PreferenceManager.getKCode());

        // Verified now: the sign-in goes on to the new-device OTP.
        LoginSteps.open(LoginVerifyOTPActivity.class,
                LoginSteps.signIn(LoginSteps.openLogin(), "ravi@example.com", "ravi123", "AG1002"));
    }
}
