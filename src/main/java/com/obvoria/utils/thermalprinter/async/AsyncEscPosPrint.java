/*
 * Runs print jobs on one shared background thread and reports each result back on the main thread.
 * Jobs from every instance queue on that thread and print one after another. print chooses a
 * connection through the connectionFor hook, builds an EscPosPrinter with the job's DPI, width and
 * character count, then prints and cuts each text in turn. The connection is closed in every case,
 * and the outcome becomes a FINISH_* code for the callback.
 */
package com.obvoria.utils.thermalprinter.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prints a job off the main thread and reports the outcome on the main thread through
 * {@link OnPrintFinished}: onSuccess, or onError with one of the FINISH_* codes.
 */
public abstract class AsyncEscPosPrint {
    public static final int FINISH_SUCCESS = 1;
    public static final int FINISH_NO_PRINTER = 2;
    public static final int FINISH_PRINTER_DISCONNECTED = 3;
    public static final int FINISH_NO_TEXT = 4;

    /**
     * A single static thread shared by all instances serialises jobs, so two prints never use a
     * printer at the same time. As a daemon thread, it does not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "escpos-print");
        thread.setDaemon(true);
        return thread;
    });

    protected final Context context;
    protected final OnPrintFinished onPrintFinished;

    public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        this.context = context;
        this.onPrintFinished = onPrintFinished;
    }

    /** The connection to print on; subclasses may pick one when the job has none. */
    protected DeviceConnection connectionFor(AsyncEscPosPrinter printerData) {
        return printerData.getPrinterConnection();
    }

    public void execute(final AsyncEscPosPrinter printerData) {
        // The handler is bound to the main looper, so the callbacks run on the main thread
        // whichever thread calls execute.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final int code = print(printerData);
            mainHandler.post(() -> {
                // Without a listener, the result is dropped.
                if (onPrintFinished == null) {
                    return;
                }
                if (code == FINISH_SUCCESS) {
                    onPrintFinished.onSuccess(printerData);
                } else {
                    onPrintFinished.onError(printerData, code);
                }
            });
        });
    }

    private int print(AsyncEscPosPrinter printerData) {
        // A null or empty job is rejected before any connection is opened.
        if (printerData == null || printerData.getTextsToPrint().isEmpty()) {
            return FINISH_NO_TEXT;
        }
        DeviceConnection connection = connectionFor(printerData);
        if (connection == null) {
            return FINISH_NO_PRINTER;
        }
        EscPosPrinter printer = null;
        try {
            printer = new EscPosPrinter(connection, printerData.getPrinterDpi(), printerData.getPrinterWidthMM(), printerData.getPrinterNbrCharactersPerLine());
            for (String text : printerData.getTextsToPrint()) {
                // Each entry is printed and then cut separately, so each one comes out as its own
                // slip.
                printer.printFormattedTextAndCut(text);
            }
            return FINISH_SUCCESS;
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            return FINISH_PRINTER_DISCONNECTED;
        } finally {
            // If the printer was built, its own disconnect is used; otherwise the raw connection
            // is closed, which covers a failure inside the constructor.
            if (printer != null) {
                printer.disconnectPrinter();
            } else {
                connection.disconnect();
            }
        }
    }

    public interface OnPrintFinished {
        void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);

        void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
    }
}
