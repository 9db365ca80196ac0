package com.obvoria.matm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvoria.matmfingpay.MATMICICIDashActivity;
import com.obvoria.matmyb.MATMDashActivity;
import com.obvoria.matmyb.PaymentTransactionActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Steps shared by the micro-ATM tests: the paired card reader, the dashboards and the SDK screens. */
final class MatmSteps {

    private MatmSteps() {
    }

    /** Signs kCode in as the login would, with the last known location stored. */
    static void signIn(String kCode) {
        // Location is stored because the micro-ATM screens send the last known position with their
        // requests.
        TestBackend.signIn(kCode);
        PreferenceManager.putCurLatitude("23.0225");
        PreferenceManager.putCurLongitude("72.5714");
    }

    static String balance(String kCode) {
        return TestBackend.user(kCode).get("Balance").getAsString();
    }

    /**
     * The YB dashboard of a signed-in agent with a paired "MPOS" reader: the reader keys are
     * fetched and the reader activated, then Bluetooth is chosen and the reader picked.
     */
    static MATMDashActivity ybDashboardWithReader() {
        // All four permissions are granted so the setup holds on both older and newer Android API
        // levels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        // The reader's name starts with "MPOS", as the dashboard expects of a paired reader.
        shadowOf(reader).setName("MPOS-40321");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));

        MATMDashActivity dash = Robolectric.buildActivity(MATMDashActivity.class).setup().get();
        // A filled partner key shows the reader keys were fetched, so Bluetooth is chosen only
        // after activation.
        ApiWait.until(() -> dash.viewBinding.tvPartnerKey.getText().length() > 0);
        dash.viewBinding.rbtnBluetooth.performClick();
        // Position 1 is where the single bonded reader is expected; the idle lets the posted
        // selection callback run.
        dash.viewBinding.pairedSpinnerSelectProvider.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        return dash;
    }

    /** Submits the YB dashboard and runs the reader screen it opens; returns its reference number. */
    static String runOnReader(MATMDashActivity dash) {
        dash.viewBinding.btnSubmit.performClick();
        // Submitting may first wait on the server, so the reader screen is polled for rather than
        // read at once.
        ApiWait.until(() -> shadowOf(dash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(PaymentTransactionActivity.class.getName(), started.intent.getComponent().getClassName());

        PaymentTransactionActivity payment = Robolectric.buildActivity(PaymentTransactionActivity.class, started.intent).setup().get();
        // Answering yes runs the card operation; the screen finishes with its result.
        payment.alertYesButton.performClick();
        ApiWait.until(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // The result is handed back by hand, because activities built one by one here do not
        // deliver results to each other.
        shadowOf(dash).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        // The reference number is read from the request's "referanceno" extra, spelled as the
        // screens spell it.
        return started.intent.getStringExtra("referanceno");
    }

    /** Submits the ICICI dashboard and returns the SDK request it makes. */
    static ShadowActivity.IntentForResult submitIcici(MATMICICIDashActivity dash) {
        dash.binding.btnSubmit.performClick();
        ApiWait.until(() -> shadowOf(dash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(dash).getNextStartedActivityForResult();
        assertEquals(MicroAtmLoginScreen.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** Runs the FingPay SDK screen on the request and hands its result back to the dashboard. */
    static void runSdk(MATMICICIDashActivity dash, ShadowActivity.IntentForResult started) {
        // The SDK screen sets its result while it starts up, so the code and data can be read
        // right after setup.
        MicroAtmLoginScreen sdk = Robolectric.buildActivity(MicroAtmLoginScreen.class, started.intent).setup().get();
        shadowOf(dash).receiveResult(started.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }

    static String dialogMessage() {
        // Waits until the dialog is showing, because it may appear only after a server reply.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog with its own layout has no standard message view; it yields "", so the equality
        // check fails without a crash.
        return message == null ? "" : message.getText().toString();
    }

    /** The server's history row of a micro-ATM family ("matmyb" / "matmicici") with this id (empty when none). */
    static JsonObject serverRow(String family, String id) {
        for (JsonElement e : TestBackend.family(family).getAsJsonArray("history")) {
            if (e.getAsJsonObject().get("ClientTransactionID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // Callers get an empty object rather than null, so has() checks work before the row
        // exists.
        return new JsonObject();
    }

    static String serverStatus(String family, String id) {
        JsonObject row = serverRow(family, id);
        // Returns "" while the row or its status is absent, so a polling caller keeps waiting
        // instead of throwing.
        return row.has("Status") ? row.get("Status").getAsString() : "";
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Starts the screen with an intent that has no extras, as if opened with nothing passed
        // in.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }
}
