/*
 * Pairs one printer-class Bluetooth device through Robolectric shadows and runs a print through
 * AsyncBluetoothEscPosPrint. The test checks the error code that reaches the OnPrintFinished
 * callback when the device's socket is closed. pairPrinter sets up the adapter and the device
 * before each test, print starts the task and stores the outcome in result, and awaitResult polls
 * until result is set.
 */
package com.obvoria.utils.thermalprinter.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;
import android.os.Parcel;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

/** A paired Bluetooth printer that refuses the connection is reported (Robolectric's Bluetooth shadows). */
@RunWith(RobolectricTestRunner.class)
public class AsyncBluetoothEscPosPrintTest {
    private BluetoothDevice printerDevice;
    private BluetoothSocket socket;
    /**
     * Stays null until one of the print callbacks runs, then holds either the error code or
     * FINISH_SUCCESS.
     */
    private Integer result;

    @Before
    public void pairPrinter() throws IOException {
        // Granted so that calls requiring BLUETOOTH_CONNECT are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printerDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printerDevice).setName("RPP02N");
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        // Rewinds the parcel so that createFromParcel reads the value just written.
        parcel.setDataPosition(0);
        shadowOf(printerDevice).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        // Only this one device is reported as bonded.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printerDevice));
        // The shadow hands the same socket to every RFCOMM request.
        socket = printerDevice.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    private void print(String receipt) {
        // Takes the first printer connection found.
        BluetoothConnection printer = new BluetoothPrintersConnections().getList()[0];
        new AsyncBluetoothEscPosPrint(RuntimeEnvironment.getApplication(), new AsyncEscPosPrint.OnPrintFinished() {
            @Override
            public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
                result = codeException;
            }

            @Override
            public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
                result = AsyncEscPosPrint.FINISH_SUCCESS;
            }
        }).execute(new AsyncEscPosPrinter(printer, 203, 48f, 32).addTextToPrint(receipt));
    }

    private void awaitResult() throws InterruptedException {
        // Polls up to 100 times, 20 ms each (about 2 s in all), and idles the main looper on every
        // round so that callbacks posted there run. If result is still null at the end, the
        // assertion in the test fails.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void printerThatDoesNotAnswerReportsDisconnected() throws Exception {
        // With the socket closed, the connection attempt fails, so the print cannot start.
        socket.close(); // the printer refuses the connection
        print("[L]Amount : 500.00\n");
        awaitResult();
        assertEquals(Integer.valueOf(AsyncEscPosPrint.FINISH_PRINTER_DISCONNECTED), result);
    }
}
