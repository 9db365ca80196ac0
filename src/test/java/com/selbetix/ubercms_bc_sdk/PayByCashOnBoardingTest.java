package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Pay-by-cash onboarding of a shop: eKYC prefill, the place from the map, the shop photo from the camera, once per mobile. */
@RunWith(RobolectricTestRunner.class)
public class PayByCashOnBoardingTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void shopIsOnboardedOnceWithMapPlaceAndPhoto() {
        CmsSteps.signIn("AG1001");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByCashOnBoarding.class)
                .putExtra("bcsupermerchantid", CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID")).putExtra("bcloginid", "AG1001");
        PayByCashOnBoarding screen = Robolectric.buildActivity(PayByCashOnBoarding.class, start).setup().get();
        EditText mobile = screen.findViewById(R.id.et_merchant_mobile_number);
        ApiWait.until(() -> mobile.length() == 10);

        screen.findViewById(R.id.layout_map).performClick();
        Intent toMap = request(screen, 1).intent;
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, toMap).setup().get();
        MapsActivity.setLatitude(map, 23.0301);   // where the user drags the map to (no map renderer runs here)
        MapsActivity.setLongitude(map, 72.5801);
        map.findViewById(R.id.proceed).performClick();
        shadowOf(screen).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        screen.findViewById(R.id.upload).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.layout_camera).performClick();
        answer(screen, 3, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        int[] fields = {R.id.et_shop_pincode, R.id.et_merchant_shop_name, R.id.et_merchant_shop_address, R.id.et_shop_number,
                R.id.et_street, R.id.et_landmark, R.id.et_city, R.id.et_district};
        String[] values = {"380015", "Patel Kirana", "12 Station Road", "12", "Station Road", "Near bus stand", "Ahmedabad", "Ahmedabad"};
        for (int i = 0; i < fields.length; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        for (int id : new int[]{R.id.et_state_dropdown, R.id.et_shop_category, R.id.et_shop_open_working_days, R.id.et_shop_open_time}) {
            ((Spinner) screen.findViewById(id)).setSelection(1);
        }
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Successfully onboarded", CmsSteps.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        screen.findViewById(R.id.btn_proceed).performClick();
        assertEquals("A shop with this mobile number is already onboarded", CmsSteps.dialogMessage());
    }

    @Test
    public void ekycNameAndMobileAreFilledOnTheUiThread() throws InterruptedException {
        CmsSteps.signIn("AG1001");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Runnable> lookups = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);   // the eKYC lookup waits until the form is watched
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByCashOnBoarding.class)
                .putExtra("bcsupermerchantid", CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID")).putExtra("bcloginid", "AG1001");
        PayByCashOnBoarding screen = Robolectric.buildActivity(PayByCashOnBoarding.class, start).setup().get();
        EditText name = screen.findViewById(R.id.et_merchant_name);
        List<Thread> filledOn = new ArrayList<>();
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { filledOn.add(Thread.currentThread()); }
        });
        Thread lookup = new Thread(lookups.get(0));
        lookup.start();
        lookup.join();
        ApiWait.until(() -> !filledOn.isEmpty());

        assertEquals("Asha Patel", name.getText().toString());
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), filledOn);
    }

    /** The screen (map, camera) the activity started for requestCode. */
    private static ShadowActivity.IntentForResult request(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != requestCode);
        return request;
    }

    /** The answer of the screen (camera) the activity started for requestCode. */
    private static void answer(Activity screen, int requestCode, Intent data) {
        shadowOf(screen).receiveResult(request(screen, requestCode).intent, Activity.RESULT_OK, data);
    }
}
