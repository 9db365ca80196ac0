package com.obvoria;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.activity.LoginActivity;
import com.obvoria.activity.LoginVerifyOTPActivity;
import com.obvoria.activity.SplashActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (README: "Start"): opens the launcher activity,
 * lets its clock run and reports each screen that comes up. Not part of the test suite.
 * With -Dstart.user=KCODE (a seed user; -Dstart.password overrides the seeded password) it also
 * signs in as a person would: the device is at the user's registered place, the login form is
 * typed, and the device OTP is read from the stand-in's log, up to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Empty means the app is only started, with no sign-in.
     */
    private final String user = System.getProperty("start.user", "");
    /**
     * Set once the login form is sent, so later ticks on the same login screen do not send it
     * again.
     */
    private boolean typed;

    @Test
    public void start() throws Exception {
        // the host grants the permissions the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = show(SplashActivity.class, null);
        // 100 ticks of 100 ms give the app about 10 s of main-looper time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!user.isEmpty()) {
                signInStep(screen);
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // An intent with no component is meant for another app, such as a browser, and cannot
            // be built here, so it is only reported.
            if (next != null && next.getComponent() == null) {
                System.out.println("Asked the host for: " + next.getAction() + " " + next.getData());
            } else if (next != null) {
                screen = show(classOf(next), next);
            }
        }
    }

    private Activity show(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!user.isEmpty()) {
            // The fix goes in before start and resume, so it is already there when the screen
            // starts.
            atHome(controller.get());
        }
        Activity screen = controller.start().postCreate(null).resume().visible().get();
        System.out.println("Screen up: " + screen.getClass().getSimpleName());
        return screen;
    }

    /** Types what the screen on show asks for, once, and waits for the screen it leads to. */
    private void signInStep(Activity screen) throws Exception {
        if (screen instanceof LoginActivity && !typed) {
            LoginActivity login = (LoginActivity) screen;
            ApiWait.until(() -> login.isAppVersionChecked);
            login.binding.tvInEditEmail.setText(TestBackend.user(user).get("Email").getAsString());
            login.binding.tvInEditPassword.setText(System.getProperty("start.password", seededPassword()));
            login.binding.tvInEditKCode.setText(user);
            System.out.println("Typed the login form of " + user);
            typed = true;
            login.binding.btnLogin.performClick();
        } else if (screen instanceof LoginVerifyOTPActivity && ((LoginVerifyOTPActivity) screen).binding.etOTP.length() == 0) {
            LoginVerifyOTPActivity otp = (LoginVerifyOTPActivity) screen;
            otp.binding.etOTP.setText(TestBackend.otp("Login", user));
            System.out.println("Typed the device OTP from the stand-in's log: " + otp.binding.etOTP.getText());
            otp.binding.btnVerify.performClick();
        } else {
            return;
        }
        // Blocks until the screen has asked for its successor, so the loop opens it on its next
        // tick.
        ApiWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
    }

    private String seededPassword() throws Exception {
        // The path is relative to the working directory of the run.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data/seed.json"))).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            // KCodes match regardless of case.
            if (user.equalsIgnoreCase(u.getAsJsonObject().get("KCode").getAsString())) {
                return u.getAsJsonObject().get("Password").getAsString();
            }
        }
        throw new IllegalArgumentException("no seed user " + user);
    }

    /** The device's location: the user's registered place. */
    private void atHome(Context screen) {
        JsonObject u = TestBackend.user(user);
        LocationManager lm = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(u.get("Latitude").getAsDouble());
        fix.setLongitude(u.get("Longitude").getAsDouble());
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component's class must load in this JVM, or the run stops.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
