package com.selbetix.ubercms_bc_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.obvoria.activity.LoginSteps;
import com.obvoria.activity.MainActivity;
import com.obvoria.cmsuber.CMSUberDashActivity;
import com.obvoria.cmsuber.CMSUberSelectActivity;
import com.obvoria.fragment.DashBoardAgentFragmentNew;
import com.obvoria.testutil.ApiWait;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Steps shared by the CMS tests: the sign-in from the dashboard's CMS tile, opening a corporate's screen, the scanner's answer. */
public final class CmsSteps {

    /** The seed agents' logins (stubs/backend/data/seed.json) by KCode. */
    private static final Map<String, String[]> LOGINS = Map.of("AG1001", new String[]{"agent@example.com", "agent123"});

    /** The Intent the host's CMS dash started the module's LoginScreen with, at the last {@link #signIn}. */
    public static Intent hostIntent;

    /**
     * Holds only static steps and is never instantiated.
     */
    private CmsSteps() {
    }

    /** Permissions granted, the device's push token and Do Not Disturb access, as on a device with the app installed. */
    private static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        new DataSource(app).shardPreferences.set("FCM_TOKEN", "device-push-token");
        // The receipt screen plays its sound only with Do Not Disturb access (else it opens the settings).
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
    }

    /** Signs the seed user kCode in to the app and taps the dashboard's CMS tile: the host's CMS choice (Initiate, history). */
    public static CMSUberSelectActivity tile(String kCode) {
        // Runs before sign-in so the permissions, push token and notification access are in place
        // when the app's screens start.
        prepareDevice();
        // Only kCodes in LOGINS work; any other gives a NullPointerException here.
        MainActivity main = LoginSteps.signInAs(LOGINS.get(kCode)[0], LOGINS.get(kCode)[1], kCode);
        LoginSteps.tile(main, DashBoardAgentFragmentNew.SERVICE_CMS).performClick();
        return open(CMSUberSelectActivity.class, nextStarted(main));
    }

    /**
     * From the CMS tile, Initiate: the host's dash starts the module's sign-in with its extras
     * ({@link #hostIntent}), which opens CmsScreen: returned once its corporate list is shown.
     */
    public static CmsScreen signIn(String kCode) {
        CMSUberSelectActivity select = tile(kCode);
        select.selectBinding.btnInitiateTransaction.performClick();
        // The select screen starts the host's dash, which starts the module's LoginScreen. That
        // Intent is kept for tests that need its extras.
        hostIntent = nextStarted(open(CMSUberDashActivity.class, nextStarted(select)));
        CmsScreen cms = open(CmsScreen.class, nextStarted(open(LoginScreen.class, hostIntent)));
        ListView list = cms.findViewById(R.id.lv_corporates);
        // The corporate list arrives from the backend after setup. openCorporate reads the adapter
        // without waiting, so the list must already be filled here.
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return cms;
    }

    /** Taps the corporate of this name in CmsScreen's list and returns the screen it opens. */
    public static <T extends Activity> T openCorporate(CmsScreen cms, String name, Class<T> screen) {
        ListView list = cms.findViewById(R.id.lv_corporates);
        // The first corporate whose super merchant name matches is opened.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((CorporateMasterModel) list.getAdapter().getItem(i)).getSuperMerchantName())) {
                list.performItemClick(null, i, i);
                return open(screen, nextStarted(cms));
            }
        }
        throw new AssertionError("no corporate " + name);
    }

    /** The next screen started (the QR scanner's own starts, answered through the activity result, are passed over). */
    public static Intent nextStarted(Activity from) {
        while (true) {
            // The start can follow a backend answer, so this waits for it. peek leaves the Intent
            // queued; get takes it off.
            ApiWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            // Scanner starts are dropped, and the loop waits for the next start.
            if (!"com.google.zxing.client.android.SCAN".equals(next.getAction())) return next;
        }
    }

    /** Taps the screen's scan button and answers the scanner's request with the QR's contents (the scanner is another app). */
    public static void scan(Activity screen, int button, String contents) {
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult request;
        // Requests for other codes are taken off the queue and lost. If the click started no
        // scanner, request is null and the answer below throws.
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != IntentIntegrator.REQUEST_CODE);
        // IntentIntegrator reads the code from the SCAN_RESULT extra of an OK result.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    /** An Intent to a module screen that nothing in the app starts (history, pending requests, the reference flow), with the host's extras. */
    public static Intent hostScreen(Class<? extends Activity> screen) {
        // hostIntent is static. It holds the last signIn's Intent, which may come from an earlier
        // test, and it is null if no sign-in ran.
        return new Intent(hostIntent).setClass(RuntimeEnvironment.getApplication(), screen);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Only an Intent naming this exact class passes; an implicit Intent fails.
        if (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but " + intent + " opened");
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The message of the error dialog the SDK shows (CustomDialogRnfi / simple alert), once it is up. */
    public static String dialogMessage() {
        // A progress dialog can be the latest while a request runs, so only a showing dialog of
        // another kind counts.
        ApiWait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        // The two dialog layouts use different ids. If neither id is present, this throws.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        if (message == null) message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_fingpay);
        return message.getText().toString();
    }
}
