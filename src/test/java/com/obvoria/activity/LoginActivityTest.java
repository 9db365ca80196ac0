package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvoria.R;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.fragment.DashBoardDistributorFragmentNew;
import com.obvoria.fragment.DashBoardMDFragmentNew;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sign-in: each role reaches its dashboard; a wrong password and an old app version are stopped. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void eachRoleReachesItsDashboard() {
        // signInAs goes through login, device OTP and the main screen; the prefs then hold the
        // agent's role and KCode.
        MainActivity main = LoginSteps.signInAs("agent@example.com", "agent123", "AG1001");
        assertTrue(main.dashboardFragment instanceof DashBoardAgentFragmentNew);
        assertEquals("Agent", PreferenceManager.getUserType());
        assertEquals("AG1001", PreferenceManager.getKCode());
        // Each signInAs starts from a new sign-in screen, and the dashboard fragment type follows
        // the role of the user signed in.
        main = LoginSteps.signInAs("dist@example.com", "dist123", "DS2001");
        assertTrue(main.dashboardFragment instanceof DashBoardDistributorFragmentNew);
        main = LoginSteps.signInAs("md@example.com", "md123", "MD3001");
        assertTrue(main.dashboardFragment instanceof DashBoardMDFragmentNew);
    }

    @Test
    public void blockedKCodeAndWrongPasswordAreRefusedWithServerMessage() {
        // The KCode status check stops a blocked KCode before the login itself is sent.
        LoginActivity login = LoginSteps.openLogin();
        login.binding.tvInEditEmail.setText("kiran@example.com");
        login.binding.tvInEditPassword.setText("kiran123");
        login.binding.tvInEditKCode.setText("AG1003");
        // The same screen is used again below, with its form retyped.
        login.binding.btnLogin.performClick();
        assertEquals("KCode AG1003 is blocked. Please contact your distributor.", LoginSteps.dialogMessage());
        assertFalse(TestBackend.log().toString().contains("LoginKYCLocation"));

        login.binding.tvInEditEmail.setText("agent@example.com");
        login.binding.tvInEditPassword.setText("wrong");
        login.binding.tvInEditKCode.setText("AG1001");
        login.binding.btnLogin.performClick();
        // The blocked-KCode dialog is still the latest shown, so dialogMessage would return it at
        // once; this waits for the dialog of the new reply.
        ApiWait.until(() -> LoginSteps.dialogMessage().startsWith("Invalid"));
        assertEquals("Invalid email, password or KCode", LoginSteps.dialogMessage());
        // No screen was started and no session id was stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceManager.getSessionId());
    }

    @Test
    public void oldAppVersionIsStoppedByUpdateDialog() {
        // This install is older than the version the server names.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Robolectric's mutable package info lets the test lower the installed versionCode before
        // the screen reads it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        // start is used, not openLogin, because openLogin waits for isAppVersionChecked, which
        // stays false here.
        LoginActivity login = LoginSteps.start(LoginActivity.class, null);
        ApiWait.until(() -> login.appVersionDialog != null);
        assertTrue(login.appVersionDialog.isShowing());
        assertFalse(login.isAppVersionChecked);

        // Sign-in stays blocked; the Play Store button is the way on.
        login.binding.tvInEditEmail.setText("agent@example.com");
        login.binding.tvInEditPassword.setText("agent123");
        login.binding.tvInEditKCode.setText("AG1001");
        login.binding.btnLogin.performClick();
        // With the version check not passed, tapping Login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The dialog's Play Store button starts an ACTION_VIEW intent whose address carries the
        // app's package name.
        login.appVersionDialog.findViewById(R.id.tvPlayStore).performClick();
        Intent store = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains(pkg));
    }
}
