package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;


import com.google.firebase.FirebaseApp;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA);
        // The SDK asks Firebase Messaging for the device's push token; the token itself is a device
        // value, given here as the one the device already has.
        initFirebase();
        new DataSource(app).shardPreferences.set("FCM_TOKEN", "device-push-token");
    }

    private Intent loginIntent(String secretKey) {
        Intent i = new Intent(app, LoginScreen.class);
        i.putExtra("MERCHANT_ID", "AG1001");
        i.putExtra("SECRET KEY", secretKey);
        i.putExtra("SUPER_MERCHANTID", "1001");
        i.putExtra("TYPE_REF", 101);
        i.putExtra("IMEI", "356938035643809");
        i.putExtra("LATITUDE", 23.0225);
        i.putExtra("LONGITUDE", 72.5714);
        return i;
    }

    @Test
    public void signsInAndCmsScreenListsTheCorporates() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class,
                loginIntent("cms-stand-in-secret-key-0123456789abcdef")).setup().get();
        ApiWait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CmsScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(1001), Globals.merchantLoginData.getMerchantId());
        assertTrue(Globals.urlForWebView.startsWith("https://portal.example/UberCMSBC/#/login-from-sdk?data="));

        ActivityController<CmsScreen> cms = Robolectric.buildActivity(CmsScreen.class, next).setup();
        ListView list = cms.get().findViewById(R.id.lv_corporates);
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(TestBackend.family("cms").getAsJsonArray("corporates").size(), list.getAdapter().getCount());
        assertEquals("Muthoot Finance", ((CorporateMasterModel) list.getAdapter().getItem(0)).getSuperMerchantName());
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_corp);
        assertEquals("Muthoot Finance", row.getText().toString());
    }

    @Test
    public void wrongSecretKeyIsRefusedAndNoScreenOpens() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class,
                loginIntent("not-the-key-of-this-super-merchant-000")).setup().get();
        ApiWait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_fingpay);
        assertEquals("Invalid super merchant or secret key", message.getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** FirebaseApp with the messaging components, as the merged manifest would declare them. */
    private void initFirebase() {
        if (!FirebaseApp.getApps(app).isEmpty()) return;
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{
                "com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar, "com.google.firebase.components.ComponentRegistrar");
        }
        if (shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()) != null) {
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        }
        assertNotNull(FirebaseApp.initializeApp(app));
    }
}
