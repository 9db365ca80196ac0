/*
 * Drives the reference-collection screens end to end under Robolectric, against the backend that
 * StandInRule provides. A login screen started with TYPE_REF 100 leads to ReferenceScreen, where a
 * reference id is validated. The request is then either paid there, or sent through the note-count
 * screen and an OTP screen. Before every test, signIn builds the same signed-in ReferenceScreen.
 * Each later screen is taken from the activity the current one started and opened with
 * CmsSteps.open, so every click that starts a screen is followed by that step, in order. Results
 * are checked on the screens, on the intents handed back to the host, and on the backend's stored
 * balance and requests.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.testutil.ApiWait;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The reference flow (TYPE_REF 100): an accepted request is collected by its reference id, with or without counting the notes. */
@RunWith(RobolectricTestRunner.class)
public class CmsReferenceTest {

    /**
     * Declared as a JUnit rule, so it is applied around every test method.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Set by signIn before each test; validate types into it and the tests read its views.
     */
    private ReferenceScreen reference;

    @Before
    public void signIn() {
        CmsSteps.signIn("AG1001");
        // TYPE_REF 100 makes the login screen take the reference flow; setup() runs the activity
        // up to resumed.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, CmsSteps.hostScreen(LoginScreen.class).putExtra("TYPE_REF", 100)).setup().get();
        // The login screen starts the reference screen itself, so it is taken from the activities
        // the login started and then built.
        reference = CmsSteps.open(ReferenceScreen.class, CmsSteps.nextStarted(login));
    }

    @Test
    public void anAcceptedRequestIsPaidAndTheReceiptGoesBack() {
        // A request the BC has not accepted yet is refused.
        validate("REF5001");
        // The pending request is refused at validation, and the refusal is shown in a dialog
        // rather than on the screen.
        assertEquals("Request REF5001 is not accepted yet", CmsSteps.dialogMessage());

        // REF5002 is accepted and needs no note count, so validating it fills the reference screen
        // itself instead of starting the denominations screen.
        validate("REF5002");
        TextView name = reference.findViewById(R.id.tv_name);
        // The validate reply arrives asynchronously; once the customer's name shows, the other
        // fields are filled too.
        ApiWait.until(() -> "Rahul Verma".equals(name.getText().toString()));
        // The note list stays hidden for a request without a note count.
        assertEquals(View.GONE, reference.findViewById(R.id.ref_lv).getVisibility());
        // The amount comes back as a number and is shown with double formatting, so 1800 reads
        // "1800.0", not "1800.00".
        assertEquals("1800.0", ((TextView) reference.findViewById(R.id.tv_amount)).getText().toString());
        reference.findViewById(R.id.btn_confirm).performClick();

        Successscreen success = CmsSteps.open(Successscreen.class, CmsSteps.nextStarted(reference));
        // Printing the receipt ends the flow and hands the outcome to the host in the result
        // intent.
        success.findViewById(R.id.btn_print_receipt).performClick();
        Intent result = shadowOf(success).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        // TXN_ID has to be the transaction id from the validate reply that the SDK keeps in
        // Globals.
        assertEquals(Globals.uberCmsValidateResponseModel.getFingPayTransactionId(), result.getStringExtra("TXN_ID"));
        // 1800.00 debited leaves 3200.00; with the next test's 2700.00 leaving 2300.00, AG1001
        // starts each test at 5000.00.
        assertEquals("3200.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void countedNotesAreConfirmedWithTheCustomersOtp() {
        // REF5003 asks for its notes to be counted, so validating it starts the denominations
        // screen.
        validate("REF5003");
        CmsIciciDenominationsScreen notes = CmsSteps.open(CmsIciciDenominationsScreen.class, CmsSteps.nextStarted(reference));
        // The customer's mobile number is prefilled from the validate reply.
        assertEquals("9876500103", ((EditText) notes.findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) notes.findViewById(R.id.et_fivehundred)).setText("5");
        ((EditText) notes.findViewById(R.id.et_hundred)).setText("2");
        ((CheckBox) notes.findViewById(R.id.cb_total)).setChecked(true);
        // 5 x 500 + 2 x 100 = 2700, the request's amount; the backend refuses any other total, and
        // then no OTP is sent.
        notes.findViewById(R.id.btn_collect).performClick();

        OtpRefIdScreen otp = CmsSteps.open(OtpRefIdScreen.class, CmsSteps.nextStarted(notes));
        // The OTP screen shows the reference id as its code.
        assertEquals("REF5003", ((TextView) otp.findViewById(R.id.tv_code)).getText().toString());
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        // The OTP was issued for the transaction id the SDK stored in Globals at validation, which
        // is how TestBackend.otp finds it.
        otp.findViewById(R.id.btn_collect).performClick();
        // The screen finishes only once the backend accepts the OTP, and it passes the backend's
        // message back in the result intent.
        ApiWait.until(otp::isFinishing);
        assertEquals("Collection of Rs.2700.00 for REF5003 successful", shadowOf(otp).getResultIntent().getStringExtra("MESSAGE"));
        // 2700.00 debited from 5000.00 leaves 2300.00.
        assertEquals("2300.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void fakeNoteCountsGoWithTheCountedNotes() {
        // The helper leaves REF5003 on the denominations screen with the photo taken; only the
        // fake-note fields are set here.
        CmsIciciDenominationsScreen notes = countedNotesWithAFakeNotePhoto();
        ((EditText) notes.findViewById(R.id.et_fakedenomination)).setText("500");
        ((EditText) notes.findViewById(R.id.fake_count1)).setText("1");
        // One fake 500 note: the value goes in the first fake-value field and its count in
        // fake_count1.
        notes.findViewById(R.id.btn_collect).performClick();

        // The OTP screen opening shows the counts were accepted and stored with REF5003.
        CmsSteps.open(OtpRefIdScreen.class, CmsSteps.nextStarted(notes));
        // Fake counts are keyed like counted notes: "denominations" followed by the note value.
        assertEquals(1, fakeNotesOf("REF5003").get("denominations500").getAsInt());
    }

    @Test
    public void aFakeNoteValueWithoutItsCountIsLeftOut() {
        CmsIciciDenominationsScreen notes = countedNotesWithAFakeNotePhoto();
        ((EditText) notes.findViewById(R.id.et_fakedenomination)).setText("500");
        ((EditText) notes.findViewById(R.id.fake_count1)).setText("1");
        ((EditText) notes.findViewById(R.id.et_fakedenomination2)).setText("100");
        // The second fake value, 100, has no count entered, so it must not reach the request.
        notes.findViewById(R.id.btn_collect).performClick();

        CmsSteps.open(OtpRefIdScreen.class, CmsSteps.nextStarted(notes));
        assertEquals(1, fakeNotesOf("REF5003").get("denominations500").getAsInt());
        // Only the 500 entry is stored; there is no key at all for 100.
        assertFalse(fakeNotesOf("REF5003").has("denominations100"));
    }

    /** REF5003's notes counted in full, the fake-notes box ticked and a photo of the fake note taken (the camera is another app). */
    private CmsIciciDenominationsScreen countedNotesWithAFakeNotePhoto() {
        validate("REF5003");
        CmsIciciDenominationsScreen notes = CmsSteps.open(CmsIciciDenominationsScreen.class, CmsSteps.nextStarted(reference));
        ((EditText) notes.findViewById(R.id.et_fivehundred)).setText("5");
        ((EditText) notes.findViewById(R.id.et_hundred)).setText("2");
        ((CheckBox) notes.findViewById(R.id.cb_total)).setChecked(true);
        ((CheckBox) notes.findViewById(R.id.cb_fakenotes)).setChecked(true);
        // The add icon opens a list dialog, and its first item starts the camera for a result.
        notes.findViewById(R.id.iv_fakeadd).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(notes).getNextStartedActivityForResult();
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        // The camera writes to the Uri in EXTRA_OUTPUT, so a 64 x 48 JPEG is registered for that
        // Uri for the screen to read when the result arrives.
        shadowOf(notes.getContentResolver()).registerInputStreamSupplier((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), () -> new ByteArrayInputStream(photo.toByteArray()));
        // The reply carries no data, as when the camera saved to EXTRA_OUTPUT.
        shadowOf(notes).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The camera also sits in the plain started-activities queue; taking it off lets the next
        // nextStarted(notes) find the OTP screen.
        shadowOf(notes).getNextStartedActivity(); // the camera screen, answered above
        return notes;
    }

    /** The fake-note counts the stand-in kept with the request (null when none were sent). */
    private static JsonObject fakeNotesOf(String ref) {
        // Reads the requests the backend stored in family "cmsScreens" directly, not through the
        // SDK.
        for (JsonElement e : TestBackend.family("cmsScreens").getAsJsonArray("requests")) {
            // The match on the reference id is exact; getAsJsonObject gives null when the request
            // has no fakeNotesdenominations.
            if (ref.equals(e.getAsJsonObject().get("referenceId").getAsString())) return e.getAsJsonObject().getAsJsonObject("fakeNotesdenominations");
        }
        // A missing request fails the test, so a null result means only that no fake counts were
        // sent.
        throw new AssertionError("no request " + ref);
    }

    private void validate(String ref) {
        ((EditText) reference.findViewById(R.id.et_refernceid)).setText(ref);
        // What Next leads to depends on the request: a refusal dialog, this screen filled, or a
        // newly started screen.
        reference.findViewById(R.id.btn_next).performClick();
    }
}
