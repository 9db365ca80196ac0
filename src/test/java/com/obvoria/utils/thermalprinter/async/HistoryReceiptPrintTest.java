package com.obvoria.utils.thermalprinter.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.obvoria.activity.SettingsActivity;
import com.obvoria.cashdepositicici.CDITransHistoryActivity;
import com.obvoria.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** A history screen's receipt goes to the printer chosen in Settings, or the user is sent there. */
@RunWith(RobolectricTestRunner.class)
public class HistoryReceiptPrintTest {
    private InputStream printed;

    @Before
    public void pairPrinter() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("RPP02N");
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        printed = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
    }

    @Test
    public void receiptPrintsOnTheChosenPrinter() throws Exception {
        PreferenceManager.putSelectedPTRName("RPP02N");
        CDITransHistoryActivity screen = Robolectric.buildActivity(CDITransHistoryActivity.class).setup().get();
        screen.startPrintProcessFromTransactionHistory("SUCCESS", "[L]TRN ID: CDI1001\n[L]Amount : INR 500.00\n");

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100 && !text.toString().endsWith("\u001Bd\u0003\u001DV\u0001"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            byte[] chunk = new byte[printed.available()];
            printed.read(chunk);
            text.append(new String(chunk, StandardCharsets.ISO_8859_1));
        }
        assertTrue(text.toString(), text.toString().contains("\nTRN ID: CDI1001\nAmount : INR 500.00\n"));
        assertTrue(text.toString().contains("****Customer Copy****"));
    }

    @Test
    public void noPrinterChosenOpensSettings() {
        PreferenceManager.putSelectedPTRName("");
        CDITransHistoryActivity screen = Robolectric.buildActivity(CDITransHistoryActivity.class).setup().get();
        screen.startPrintProcessFromTransactionHistory("", "[L]TRN ID: CDI1001\n");

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
