// Stand-in for DantSu ESC/POS (not served): the paired Bluetooth devices of the platform's
// BluetoothAdapter whose class says "imaging / printer".
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothPrintersConnections {
    /** Device class of a printer (major class imaging, minor bit "printer"). */
    private static final int PRINTER_CLASS = 0x680;

    /** Paired printers; null when Bluetooth is missing or off. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        List<BluetoothConnection> printers = new ArrayList<>();
        if (paired != null) {
            for (BluetoothDevice device : paired) {
                BluetoothClass cl = device.getBluetoothClass();
                if (cl != null && cl.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                        && (cl.getDeviceClass() == PRINTER_CLASS || cl.getDeviceClass() == BluetoothClass.Device.Major.IMAGING)) {
                    printers.add(new BluetoothConnection(device));
                }
            }
        }
        return printers.toArray(new BluetoothConnection[0]);
    }

    /** The first paired printer that accepts a connection, or null. */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothConnection[] printers = new BluetoothPrintersConnections().getList();
        if (printers != null) {
            for (BluetoothConnection printer : printers) {
                try {
                    return printer.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
