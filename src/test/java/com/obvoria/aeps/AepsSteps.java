package com.obvoria.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obvoria.R;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Steps shared by the AEPS tests: screens, dialogs, the bank picker and the RD service's answer. */
final class AepsSteps {

    /** The agent's own Aadhaar (seeded) and a customer with an account at State Bank of India. */
    static final String AGENT_AADHAAR = "222233334444", CUSTOMER_AADHAAR = "999941057058", CUSTOMER_MOBILE = "9876543210";

    /** A good fingerprint capture as the RD service returns it in PID_DATA. */
    static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" nmPoints=\"32\" qScore=\"78\"/>"
            + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.4\" mi=\"MFS110\" mc=\"Y2VydA==\" dc=\"d1\"/>"
            + "<Skey ci=\"20261231\">c2Vzc2lvbmtleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">cGlkYmxvY2s=</Data></PidData>";

    /**
     * Holds only static steps and is never instantiated.
     */
    private AepsSteps() {
    }

    /** Signs kCode in as the login would, with the last known location stored. */
    static void signIn(String kCode) {
        TestBackend.signIn(kCode);
        PreferenceManager.putCurLatitude("23.0225");
        PreferenceManager.putCurLongitude("72.5714");
    }

    /**
     * setup() takes the screen through create, start and resume, so its binding and views exist
     * when it is returned.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of the app the given one starts (waits for the reply that leads there). */
    static Intent next(Activity from) {
        // Only an Intent with a component counts as the next screen. An implicit one is the RD
        // capture and is dropped, so the wait goes on until a real screen starts.
        ApiWait.until(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) {
                shadowOf(from).getNextStartedActivity(); // the capture Intent, already answered
                return false;
            }
            return started != null;
        });
        // This takes the Intent off the queue, so a second call waits for a later start rather
        // than returning the same screen.
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull(intent);
        // The test fails at once when the flow moves to a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static Dialog dialog() {
        // Only the latest dialog is looked at, and only once it is showing, so an earlier
        // dismissed dialog is not returned.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String dialogMessage() {
        TextView message = dialog().findViewById(android.R.id.message);
        // A dialog with its own layout has no standard message view and yields "".
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Works only for an appcompat AlertDialog; any other dialog fails the cast.
     */
    static void ok() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the bank at position in the bank dialog the field opens (0 = State Bank of India). */
    static void pickBank(TextView bankField, int position) {
        bankField.performClick();
        ListView list = dialog().findViewById(R.id.listView);
        // The row view is built through the adapter and passed as the clicked view; position
        // doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The RD service answers the capture Intent the screen started with a good PID block. */
    static void fingerprint(Activity screen) {
        // This takes the started-for-result Intent off the queue, so each capture is answered
        // once. Other screens started before it must already be taken.
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        assertNotNull(capture.getStringExtra("PID_OPTIONS"));
        // The result goes to the screen's onActivityResult with RESULT_OK and the PID block under
        // PID_DATA.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", PID));
    }

    static String balance(String kCode) {
        // The backend's stored string, e.g. "5700.00", so the tests compare text rather than
        // numbers.
        return TestBackend.user(kCode).get("Balance").getAsString();
    }
}
