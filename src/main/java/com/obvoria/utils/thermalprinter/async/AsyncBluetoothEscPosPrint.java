package com.obvoria.utils.thermalprinter.async;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

/** Prints on a Bluetooth printer: the job's own, or else the first paired printer that answers. */
public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {
    public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        super(context, onPrintFinished);
    }

    @Override
    protected DeviceConnection connectionFor(AsyncEscPosPrinter printerData) {
        // The job's own connection takes precedence. If the fallback also yields null, print
        // returns FINISH_NO_PRINTER.
        DeviceConnection connection = printerData.getPrinterConnection();
        return connection != null ? connection : BluetoothPrintersConnections.selectFirstPaired();
    }
}
