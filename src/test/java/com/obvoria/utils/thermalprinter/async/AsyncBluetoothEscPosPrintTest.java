package com.obvoria.utils.thermalprinter.async;

import static org.junit.Assert.assertArrayEquals;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** A receipt printed on a paired Bluetooth printer (Robolectric's Bluetooth shadows). */
@RunWith(RobolectricTestRunner.class)
public class AsyncBluetoothEscPosPrintTest {
    private BluetoothDevice printerDevice;
    private BluetoothSocket socket;
    private Integer result;

    @Before
    public void pairPrinter() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printerDevice = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printerDevice).setName("RPP02N");
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        parcel.setDataPosition(0);
        shadowOf(printerDevice).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        shadowOf(adapter).setBondedDevices(Collections.singleton(printerDevice));
        // The shadow hands the same socket to every RFCOMM request.
        socket = printerDevice.createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    private void print(String receipt) {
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
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void receiptBytesReachThePrinter() throws Exception {
        InputStream printed = shadowOf(socket).getOutputStreamSink();
        print("[C]<b>Transaction Receipt</b>\n[L]Amount : 500.00\n");
        awaitResult();
        assertEquals(Integer.valueOf(AsyncEscPosPrint.FINISH_SUCCESS), result);

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.writeBytes(new byte[]{0x1B, 0x40});
        expected.writeBytes("      ".getBytes(StandardCharsets.ISO_8859_1)); // (32 - 19) / 2
        expected.writeBytes(new byte[]{0x1B, 0x45, 0x01});
        expected.writeBytes("Transaction Receipt".getBytes(StandardCharsets.ISO_8859_1));
        expected.writeBytes(new byte[]{0x1B, 0x45, 0x00, 0x0A});
        expected.writeBytes("Amount : 500.00\n".getBytes(StandardCharsets.ISO_8859_1));
        expected.writeBytes(new byte[]{0x1B, 0x64, 0x03, 0x1D, 0x56, 0x01});
        byte[] got = new byte[printed.available()];
        printed.read(got);
        assertArrayEquals(expected.toByteArray(), got);
    }

    @Test
    public void printerThatDoesNotAnswerReportsDisconnected() throws Exception {
        socket.close(); // the printer refuses the connection
        print("[L]Amount : 500.00\n");
        awaitResult();
        assertEquals(Integer.valueOf(AsyncEscPosPrint.FINISH_PRINTER_DISCONNECTED), result);
    }
}
