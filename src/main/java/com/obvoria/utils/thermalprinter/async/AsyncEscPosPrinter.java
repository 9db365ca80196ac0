package com.obvoria.utils.thermalprinter.async;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * One print job: the printer to use, its paper geometry and the receipts (ESC/POS markup) to
 * print, one cut between each.
 */
public class AsyncEscPosPrinter extends EscPosPrinterSize {
    private final DeviceConnection printerConnection;
    /**
     * Texts are printed in the order they were added.
     */
    private final List<String> textsToPrint = new ArrayList<>();

    /**
     * The connection may be null, in which case the printing class picks one.
     */
    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
    }

    public DeviceConnection getPrinterConnection() {
        return printerConnection;
    }

    /** Adds one receipt; a null text (nothing prepared yet) adds nothing. */
    public AsyncEscPosPrinter addTextToPrint(String textToPrint) {
        if (textToPrint != null) {
            textsToPrint.add(textToPrint);
        }
        return this;
    }

    /**
     * This returns the job's own list rather than a copy, so additions through it change what is
     * printed.
     */
    public List<String> getTextsToPrint() {
        return textsToPrint;
    }
}
