package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.gson.resp.DashboardServiceModel;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the start path shared by the start-path tests (and the services' tests): location, sign-in, OTP screens, tiles. */
public final class LoginSteps {

    /** The place the seeded users are registered at. */
    static final double HOME_LAT = 23.0225, HOME_LONG = 72.5714;

    private LoginSteps() {
    }

    private static double latitude = HOME_LAT, longitude = HOME_LONG;

    /** Where the device is for the screens started next (permission granted, last fix there). */
    static void locationAt(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    private static void setLocation(Context screen) {
        double lat = latitude, lon = longitude;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The sign-in screen once its version check has passed. */
    static LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class, null);
        ApiWait.until(() -> login.isAppVersionChecked);
        return login;
    }

    /** Types the form, taps Login and returns the screen the reply leads to. */
    static Intent signIn(LoginActivity login, String email, String password, String kCode) {
        login.binding.tvInEditEmail.setText(email);
        login.binding.tvInEditPassword.setText(password);
        login.binding.tvInEditKCode.setText(kCode);
        login.binding.btnLogin.performClick();
        return next(login);
    }

    static Intent next(Activity from) {
        ApiWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Creates the screen, gives it the device's location and shows it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        setLocation(controller.get());
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Signs in from home on a new device, passes the device OTP and returns the main screen. */
    public static MainActivity signInAs(String email, String password, String kCode) {
        locationAt(HOME_LAT, HOME_LONG);
        LoginVerifyOTPActivity otp = open(LoginVerifyOTPActivity.class, signIn(openLogin(), email, password, kCode));
        otp.binding.etOTP.setText(TestBackend.otp("Login", kCode));
        otp.binding.btnVerify.performClick();
        MainActivity main = open(MainActivity.class, next(otp));
        ApiWait.until(() -> main.balanceResp != null);
        return main;
    }

    /** The agent dashboard's tile of the service, laid out once the agent's services are known. */
    public static View tile(MainActivity main, int serviceNo) {
        DashBoardAgentFragmentNew dash = (DashBoardAgentFragmentNew) main.dashboardFragment;
        ApiWait.until(() -> dash.services.stream().anyMatch(m -> m.isServiceEnabled));
        for (int i = 0; i < dash.services.size(); i++) {
            DashboardServiceModel model = dash.services.get(i);
            if (model.viewType == DashboardServiceModel.TYPE_ITEM && model.serviceSequenceNo == serviceNo) {
                dash.binding.rvDashboard.scrollToPosition(i);
                dash.binding.rvDashboard.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                dash.binding.rvDashboard.layout(0, 0, 1080, dash.binding.rvDashboard.getMeasuredHeight());
                return dash.binding.rvDashboard.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no tile " + serviceNo);
    }

    /** The message of the dialog on screen. */
    static String dialogMessage() {
        ApiWait.until(() -> latestDialog() != null && latestDialog().isShowing());
        TextView message = latestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * The last dialog shown by this test's screens: a late reply to an earlier test's screen (same
     * JVM, e.g. a main screen's "Session expired" balance) shows its dialog in this test too.
     */
    private static Dialog latestDialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.getContext().getApplicationContext() == RuntimeEnvironment.getApplication()) {
                return dialog;
            }
        }
        return null;
    }
}
