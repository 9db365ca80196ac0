/*
 * Drives the pay-by-cash onboarding screen under Robolectric against the backend from StandInRule,
 * replaying by hand the apps the screen starts. The map is built from the intent the screen sent,
 * and its result is fed back; the camera is answered with a bitmap. The first test fills and
 * submits the whole form, then submits it again and expects the second attempt to be refused for
 * the same mobile. The other tests each check one behaviour: the eKYC result applied on the main
 * thread, the pincode check when the geocoder throws, and how geocoder addresses fill the city and
 * state. Location is switched on before each screen is built, and the helpers find and answer
 * startActivityForResult calls by request code.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Pay-by-cash onboarding of a shop: eKYC prefill, the place from the map, the shop photo from the camera, once per mobile. */
@RunWith(RobolectricTestRunner.class)
public class PayByCashOnBoardingTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void shopIsOnboardedOnceWithMapPlaceAndPhoto() {
        // AG1001 is signed in first; the screen then takes its super merchant id from
        // CmsSteps.hostIntent.
        CmsSteps.signIn("AG1001");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are switched on through the shadow before the screen is
        // built, so it finds them on from the start.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByCashOnBoarding.class)
                .putExtra("bcsupermerchantid", CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID")).putExtra("bcloginid", "AG1001");
        PayByCashOnBoarding screen = Robolectric.buildActivity(PayByCashOnBoarding.class, start).setup().get();
        EditText mobile = screen.findViewById(R.id.et_merchant_mobile_number);
        // The eKYC lookup fills the mobile field asynchronously; a 10-character value means the
        // reply has been applied.
        ApiWait.until(() -> mobile.length() == 10);

        // The map is started for a result with request code 1, and request() picks it out of the
        // started intents.
        screen.findViewById(R.id.layout_map).performClick();
        Intent toMap = request(screen, 1).intent;
        // Robolectric does not launch started activities, so MapsActivity is built here from the
        // same intent the screen sent.
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, toMap).setup().get();
        MapsActivity.setLatitude(map, 23.0301);   // where the user drags the map to (no map renderer runs here)
        MapsActivity.setLongitude(map, 72.5801);
        map.findViewById(R.id.proceed).performClick();
        // The map's result code and intent go back with the original intent, so the screen matches
        // them to request code 1.
        shadowOf(screen).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Upload opens a dialog to choose the photo source, and its camera entry starts a capture
        // for request code 3.
        screen.findViewById(R.id.upload).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.layout_camera).performClick();
        // The bitmap goes under "data", where a capture without an output Uri returns its
        // thumbnail.
        answer(screen, 3, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        // fields and values are paired by index, so both arrays must keep the same order and
        // length.
        int[] fields = {R.id.et_shop_pincode, R.id.et_merchant_shop_name, R.id.et_merchant_shop_address, R.id.et_shop_number,
                R.id.et_street, R.id.et_landmark, R.id.et_city, R.id.et_district};
        String[] values = {"380015", "Patel Kirana", "12 Station Road", "12", "Station Road", "Near bus stand", "Ahmedabad", "Ahmedabad"};
        for (int i = 0; i < fields.length; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        // Every spinner is moved off index 0; the category spinner is changed again below.
        for (int id : new int[]{R.id.et_state_dropdown, R.id.et_shop_category, R.id.et_shop_open_working_days, R.id.et_shop_open_time}) {
            ((Spinner) screen.findViewById(id)).setSelection(1);
        }
        ((Spinner) screen.findViewById(R.id.et_shop_category)).setSelection(4);   // "Other", then the shop's own kind
        // Spinner selection callbacks are posted to the main looper, and idling it runs them so
        // the other-category field is ready for text.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_other_category)).setText("Tea Stall");

        screen.findViewById(R.id.btn_proceed).performClick();
        // The submit reports its outcome in a dialog, and dialogMessage reads that dialog's
        // message.
        assertEquals("Successfully onboarded", CmsSteps.dialogMessage());
        // The first stored merchant is this shop, and its category is the typed kind, not "Other".
        JsonObject shop = TestBackend.family("cmsPartners").getAsJsonArray("payByCashMerchants").get(0).getAsJsonObject();
        assertEquals("Tea Stall", shop.get("shopCategory").getAsString());
        // The success dialog is dismissed so that the next message read is the refusal.
        ShadowDialog.getLatestDialog().dismiss();
        // The same form is submitted again with the same mobile number.
        screen.findViewById(R.id.btn_proceed).performClick();
        assertEquals("A shop with this mobile number is already onboarded", CmsSteps.dialogMessage());
    }

    @Test
    public void ekycNameAndMobileAreFilledOnTheUiThread() throws InterruptedException {
        CmsSteps.signIn("AG1001");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<Runnable> lookups = new ArrayList<>();
        // Every AsyncTask is held in lookups instead of run, so the watcher can be added before
        // the eKYC result is applied.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);   // the eKYC lookup waits until the form is watched
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByCashOnBoarding.class)
                .putExtra("bcsupermerchantid", CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID")).putExtra("bcloginid", "AG1001");
        PayByCashOnBoarding screen = Robolectric.buildActivity(PayByCashOnBoarding.class, start).setup().get();
        EditText name = screen.findViewById(R.id.et_merchant_name);
        List<Thread> filledOn = new ArrayList<>();
        // Records the thread of each change made to the name field.
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { filledOn.add(Thread.currentThread()); }
        });
        // The first held task is taken to be the eKYC lookup; it runs on a new thread as a
        // background executor would, and join waits for that part.
        Thread lookup = new Thread(lookups.get(0));
        lookup.start();
        lookup.join();
        // The fill arrives as a later step for the UI thread, and this wait is for that step.
        ApiWait.until(() -> !filledOn.isEmpty());

        assertEquals("Asha Patel", name.getText().toString());
        // Exactly one change, made on the main looper's thread: the lookup thread never writes the
        // field itself.
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), filledOn);
    }

    @Test
    @Config(shadows = ServiceLessGeocoder.class)
    public void addressIsTypedWhenTheGeocoderFails() {
        PayByCashOnBoarding screen = openAfterEkyc();
        // A place is picked on the map, but with no address back the pincode field stays empty.
        pickOnMap(screen);

        screen.findViewById(R.id.btn_proceed).performClick();
        // The empty pincode is the first field refused.
        assertEquals("Please enter a valid Pincode.", CmsSteps.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) screen.findViewById(R.id.et_shop_pincode)).setText("380 015");
        // "380 015" is refused too, so the space is not stripped before the check.
        screen.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Please enter a valid Pincode.", CmsSteps.dialogMessage());
    }

    @Test
    public void mapPlaceFillsTheFormFromSparseAddresses() {
        PayByCashOnBoarding screen = openAfterEkyc();
        EditText city = screen.findViewById(R.id.et_city);
        // The shadow geocoder returns this list for any location; with no admin area, only the
        // locality can fill the form.
        shadowOf(screen.geocoder).setFromLocation(List.of(address("Navrangpura, Ahmedabad 380009", null, "Ahmedabad")));
        pickOnMap(screen);
        assertEquals("Ahmedabad", city.getText().toString());

        // A second pick, now with a state and another locality, replaces the earlier values.
        shadowOf(screen.geocoder).setFromLocation(List.of(address("Gujarat State Highway 17, Bavla 382220", "Gujarat", "Bavla")));
        pickOnMap(screen);
        assertEquals("Bavla", city.getText().toString());
        // The state spinner selects the item equal to the admin area, and its items are plain
        // state-name strings.
        assertEquals("Gujarat", ((Spinner) screen.findViewById(R.id.et_state_dropdown)).getSelectedItem());
    }

    /** The onboarding screen of the signed-in AG1001, once its eKYC name is shown. */
    private static PayByCashOnBoarding openAfterEkyc() {
        CmsSteps.signIn("AG1001");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByCashOnBoarding.class)
                .putExtra("bcsupermerchantid", CmsSteps.hostIntent.getStringExtra("SUPER_MERCHANTID")).putExtra("bcloginid", "AG1001");
        PayByCashOnBoarding screen = Robolectric.buildActivity(PayByCashOnBoarding.class, start).setup().get();
        EditText name = screen.findViewById(R.id.et_merchant_name);
        // A filled name means the eKYC reply has been applied to the form.
        ApiWait.until(() -> name.length() > 0);
        return screen;
    }

    /** Opens the map from the screen, drags it to a spot in Ahmedabad and confirms it. */
    private static void pickOnMap(PayByCashOnBoarding screen) {
        screen.findViewById(R.id.layout_map).performClick();
        Intent toMap = request(screen, 1).intent;
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, toMap).setup().get();
        MapsActivity.setLatitude(map, 23.0301);
        MapsActivity.setLongitude(map, 72.5801);
        map.findViewById(R.id.proceed).performClick();
        // Delivered with the intent the screen sent, so the screen reads it as the answer to
        // request code 1.
        shadowOf(screen).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** A geocoder answer with one address line, the state (admin area, may be null) and the locality; no sub-admin area. */
    private static Address address(String line, String state, String locality) {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        // setAdminArea takes null, for an answer that has no state.
        address.setAdminArea(state);
        address.setLocality(locality);
        return address;
    }

    /** The device's geocoder when its service cannot be reached. */
    @Implements(Geocoder.class)
    public static class ServiceLessGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // Geocoder throws an IOException when its service cannot be reached, and this shadow
            // does the same on every call.
            throw new IOException("Service not Available");
        }
    }

    /** The screen (map, camera) the activity started for requestCode. */
    private static ShadowActivity.IntentForResult request(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult request;
        do {
            // Entries with other request codes are removed from the queue and dropped; the loop
            // gives null if the queue runs out before a match.
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (request != null && request.requestCode != requestCode);
        return request;
    }

    /** The answer of the screen (camera) the activity started for requestCode. */
    private static void answer(Activity screen, int requestCode, Intent data) {
        // The answer is always RESULT_OK, sent with the request's own intent so the screen sees it
        // as the reply to requestCode.
        shadowOf(screen).receiveResult(request(screen, requestCode).intent, Activity.RESULT_OK, data);
    }
}
