/*
 * Checks the Razorpay POS transaction history screen. A date-range search lists only the signed-in
 * agent's sales, newest first, and tapping a row's print button sends that sale's receipt to a
 * paired Bluetooth printer. The @Before step signs in AG1001 and opens the history screen into the
 * history field, which the test then drives through its bindings. pairPrinter sets up a bonded
 * printer in Robolectric's Bluetooth shadows and returns the bytes written to its socket, which
 * the test reads to check the receipt text.
 */
package com.obvoria.matm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.obvoria.razorpaydevice.RazorPayTransHistoryActivity;
import com.obvoria.razorpaydevice.RazorPayTransHistoryAdapter;
import com.obvoria.razorpaydevice.resp.TransHistoryInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** Razorpay POS history: the agent's sales by date, and a sale's receipt printed again. */
@RunWith(RobolectricTestRunner.class)
public class RazorpayHistoryTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Set anew before each test by open and used by the test body.
     */
    private RazorPayTransHistoryActivity history;

    @Before
    public void open() {
        MatmSteps.signIn("AG1001");
        history = MatmSteps.start(RazorPayTransHistoryActivity.class);
    }

    @Test
    public void dateRangeListsOnlyTheAgentsSalesAndASaleIsReprinted() throws Exception {
        // The printer must be bonded before the print tap, and its stream is kept so the receipt
        // can be read.
        InputStream printed = pairPrinter("RPP02N");
        // Stores RPP02N as the chosen printer, the same name the bonded device carries.
        PreferenceManager.putSelectedPTRName("RPP02N");
        history.binding.includeViewSearchBy.rbtnDate.setChecked(true);
        history.binding.includeViewSearchBy.tvInEditFromDate.setText("01/12/2026");
        history.binding.includeViewSearchBy.tvInEditToDate.setText("07/12/2026");
        history.binding.includeViewSearchBy.ivSearch.performClick();
        // Two sales fall inside the range, and the order asserted below puts RZP7002 before
        // RZP7001.
        ApiWait.until(() -> history.transHistoryAdapter.getCount() == 2);
        assertEquals("RZP7002", ((TransHistoryInfo) history.transHistoryAdapter.getItem(0)).getClientTransactionID());
        assertEquals("RZP7001", ((TransHistoryInfo) history.transHistoryAdapter.getItem(1)).getClientTransactionID());

        // getView with a null convertView inflates a fresh row for position 1, the RZP7001 sale;
        // its ViewHolder is taken from the view's tag to reach the print button.
        View row = history.transHistoryAdapter.getView(1, null, history.binding.lvTransHistory);
        ((RazorPayTransHistoryAdapter.ViewHolder) row.getTag()).binding.btnPrintReceipt.performClick();

        // Printing runs asynchronously, so the loop polls up to 100 times with 20 ms sleeps, about
        // 2 s in all. Each round it idles the main looper so posted work runs, and it stops once
        // the customer-copy marker has arrived.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100 && !text.toString().contains("****Customer Copy****"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Only available() bytes are read each round so that read does not block. ISO-8859-1
            // maps each byte to one char, so chunks that split mid-receipt still append correctly.
            byte[] chunk = new byte[printed.available()];
            printed.read(chunk);
            text.append(new String(chunk, StandardCharsets.ISO_8859_1));
        }
        // Passing the collected text as the message shows the whole receipt if an assertion fails.
        assertTrue(text.toString(), text.toString().contains("Transaction ID: RZP7001"));
        assertTrue(text.toString(), text.toString().contains("Amount : INR 1250.00"));
    }

    /** A bonded Bluetooth printer of this name; returns what it receives. */
    private static InputStream pairPrinter(String name) throws Exception {
        // The permission is granted first because Bluetooth device access needs it on newer
        // Android levels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        // BluetoothClass has no public constructor, so it is read from a parcel holding the class
        // int; setDataPosition(0) rewinds so createFromParcel reads back the value just written.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        // Being in the bonded set is how the app sees this printer.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // The socket shadow's output-stream sink returns, as an InputStream, whatever the app
        // writes to an RFCOMM socket on this device.
        return shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
    }
}
