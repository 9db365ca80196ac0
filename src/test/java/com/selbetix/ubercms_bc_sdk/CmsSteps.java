package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.obvoria.testutil.ApiWait;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the CMS tests: the device set-up, the sign-in and opening a corporate's screen. */
public final class CmsSteps {

    /** The stand-in's super merchant (the values a deployment puts in place of the host's placeholders). */
    public static final String SUPER_MERCHANT_ID = "1001", SECRET_KEY = "cms-stand-in-secret-key-0123456789abcdef";

    private CmsSteps() {
    }

    /** Permissions, Firebase and the device's push token, as on a device with the SDK installed. */
    public static void prepareDevice() {
        // A new app process: the SDK keeps the last receipts in static fields, which a process starts without.
        Globals.paymentResponse = null;
        Globals.tataCapitalPostPaymentResponse = null;
        Globals.tataAgentPostResponse = null;
        Globals.cmsResponse = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (FirebaseApp.getApps(app).isEmpty()) {
            ServiceInfo discovery = new ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.metaData = new Bundle();
            for (String registrar : new String[]{"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar"}) {
                discovery.metaData.putString("com.google.firebase.components:" + registrar, "com.google.firebase.components.ComponentRegistrar");
            }
            if (shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()) != null) {
                shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            }
            assertNotNull(FirebaseApp.initializeApp(app));
        }
        new DataSource(app).shardPreferences.set("FCM_TOKEN", "device-push-token");
        // The receipt screen plays its sound only with Do Not Disturb access (else it opens the settings).
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
    }

    /** The SDK's login intent for kCode, as CMSUberDashActivity builds it, with the stand-in's super merchant. */
    public static Intent loginIntent(String kCode) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginScreen.class);
        i.putExtra("MERCHANT_ID", kCode);
        i.putExtra("SECRET KEY", SECRET_KEY);
        i.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
        i.putExtra("TYPE_REF", 101);
        i.putExtra("IMEI", "356938035643809");
        i.putExtra("LATITUDE", 23.0225);
        i.putExtra("LONGITUDE", 72.5714);
        return i;
    }

    /** Signs in through LoginScreen and returns CmsScreen once its corporate list is shown. */
    public static CmsScreen signIn(Intent loginIntent) {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, loginIntent).setup().get();
        Intent next = nextStarted(login);
        CmsScreen cms = Robolectric.buildActivity(CmsScreen.class, next).setup().get();
        ListView list = cms.findViewById(R.id.lv_corporates);
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return cms;
    }

    /** Taps the corporate of this name in CmsScreen's list and returns the screen it opens. */
    public static <T extends Activity> T openCorporate(CmsScreen cms, String name, Class<T> screen) {
        ListView list = cms.findViewById(R.id.lv_corporates);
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
            ApiWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (!"com.google.zxing.client.android.SCAN".equals(next.getAction())) return next;
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " but " + intent + " opened");
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The message of the error dialog the SDK shows (CustomDialogRnfi / simple alert), once it is up. */
    public static String dialogMessage() {
        ApiWait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        if (message == null) message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_fingpay);
        return message.getText().toString();
    }
}
