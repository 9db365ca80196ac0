package com.obvoria.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the money-transfer tests: screens, dialogs, the RD service's answer, the PIN pad. */
final class DmtSteps {

    private DmtSteps() {
    }

    /** A good fingerprint capture as the RD service returns it in PID_DATA. */
    static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" nmPoints=\"32\" qScore=\"78\"/>"
            + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.4\" mi=\"MFS110\" mc=\"Y2VydA==\" dc=\"d1\"/>"
            + "<Skey ci=\"20261231\">c2Vzc2lvbmtleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlkYmxvY2s=</Data></PidData>";

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume. A null intent gives the
        // default launch intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the given one starts (waits for the reply that leads there). */
    static Intent next(Activity from) {
        // peek waits without consuming. The get below then consumes, so the next call sees the
        // start after this one.
        ApiWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        // This fails on a different target instead of building the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** The dialog on screen (waits for it). */
    static Dialog dialog() {
        // The latest dialog can be one already dismissed, so it must also be showing.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog on screen. */
    static String dialogMessage() {
        TextView message = dialog().findViewById(android.R.id.message);
        // Custom-layout dialogs have no standard message view. They give "" so an assert fails on
        // the text and not on a null.
        return message == null ? "" : message.getText().toString();
    }

    /** Taps the positive button of the dialog on screen. */
    static void ok() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ApiWait.until(() -> true);
    }

    /** Taps a view of the dialog on screen (custom dialogs: yes / no buttons). */
    static void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
    }

    /** The RD service answers the capture Intent the screen started with a good PID block. */
    static void fingerprint(Activity screen) {
        // This has to follow the tap that starts the capture, since it takes the next for-result
        // start.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        assertNotNull(capture.getStringExtra("PID_OPTIONS"));
        Intent started = shadowOf(screen).peekNextStartedActivity();
        // If it were left in the plain list, a later next() would return this capture instead of
        // the screen that follows.
        if (started != null && capture.getAction().equals(started.getAction())) {
            shadowOf(screen).getNextStartedActivity();   // the same start, also listed as a plain one
        }
        // The screen gets RESULT_OK with the PID block under PID_DATA.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID));
    }

    /** Row i of a list as the adapter draws it (its buttons act like the ones on screen). */
    static View row(ListView list, int i) {
        // Row i must exist before it is drawn. getView with a null convertView builds a fresh row.
        ApiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /** Presses the keys of a code on a PIN pad (rows of key buttons). */
    static void typeOnPad(ViewGroup pad, String code) {
        // Keys are pressed in order. An empty code presses nothing.
        for (char k : code.toCharArray()) {
            press(pad, String.valueOf(k));
        }
    }

    private static void press(ViewGroup pad, String key) {
        // Every child of the pad must be a ViewGroup of Buttons, or the casts fail. The first key
        // whose label matches is pressed.
        for (int r = 0; r < pad.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Button button = (Button) row.getChildAt(c);
                if (key.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    /** A different code of the same length (a wrong OTP). */
    static String wrong(String otp) {
        // Only the last digit changes, by adding 1 modulo 10: "482915" becomes "482916" and
        // "482919" becomes "482910". The code must be non-empty and end in a digit.
        char last = otp.charAt(otp.length() - 1);
        return otp.substring(0, otp.length() - 1) + (char) ('0' + (last - '0' + 1) % 10);
    }

    /** A transaction of the provider's book on the server. */
    static JsonObject transaction(String family, String clientId) {
        // This is a linear scan that returns the first match, or null when no ClientTransactionID
        // matches.
        for (JsonElement e : TestBackend.family(family).getAsJsonArray("transactions")) {
            if (e.getAsJsonObject().get("ClientTransactionID").getAsString().equals(clientId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String balance(String kCode) {
        // The balance is compared as text, so "5000.00" and "5000" differ.
        return TestBackend.user(kCode).get("Balance").getAsString();
    }
}
