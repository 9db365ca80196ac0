package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A sign-in from a new device needs the OTP the server sends; afterwards the device is known. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifyOTPActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void newDeviceIsVerifiedByOtp() {
        LoginVerifyOTPActivity otpScreen = LoginSteps.open(LoginVerifyOTPActivity.class,
                LoginSteps.signIn(LoginSteps.openLogin(), "dist@example.com", "dist123", "DS2001"));
        String otp = TestBackend.otp("Login", "DS2001");

        // A wrong OTP is refused and the screen stays.
        otpScreen.binding.etOTP.setText(otp.substring(0, 5) + ((otp.charAt(5) - '0' + 1) % 10));
        otpScreen.binding.btnVerify.performClick();
        assertEquals("Invalid OTP", LoginSteps.dialogMessage());
        assertNull(shadowOf(otpScreen).getNextStartedActivity());

        otpScreen.binding.etOTP.setText(otp);
        otpScreen.binding.btnVerify.performClick();
        LoginSteps.open(MainActivity.class, LoginSteps.next(otpScreen));
        // The session stored on the device is the one the server holds for DS2001.
        assertEquals(TestBackend.user("DS2001").get("SessionId").getAsString(), PreferenceManager.getSessionId());

        // The same device signs in without an OTP now.
        LoginSteps.open(MainActivity.class,
                LoginSteps.signIn(LoginSteps.openLogin(), "dist@example.com", "dist123", "DS2001"));
    }
}
