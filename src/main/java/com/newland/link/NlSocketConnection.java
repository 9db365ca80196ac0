/*
 * Talks to a device over the LocalSocket handed out by the "k21_service" NlManager system service,
 * implementing Connection with raw byte reads and writes. connect must return 0 before read,
 * readWithTimeout, clearBuffer or write are used, since each throws IOException while its stream
 * field is still null. Reads poll available() instead of blocking, so a read returns only once the
 * whole buffer is waiting or the timeout passes. close resets every field, after which connect can
 * be called again.
 */
package com.newland.link;

import android.content.Context;
import android.net.LocalSocket;
import android.newland.NlManager;
import android.os.SystemClock;
import android.util.Log;

import com.newland.link.util.HexUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class NlSocketConnection implements Connection {
    private static final String TAG = "f";
    private static final int MAX_RETRIES = 10;
    private NlManager nlManager = null;
    private LocalSocket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;

    public NlSocketConnection() {
    }

    @Override
    public int connect(Context context) throws IOException {
        // A nonzero status goes back to the caller without opening a socket, which leaves the
        // streams null.
        this.nlManager = (NlManager)context.getSystemService("k21_service");
        int status = this.nlManager.getK21Status();
        if (status != 0) {
            return status;
        } else {
            this.socket = this.nlManager.connect(context);
            // A null socket becomes an IOException, so a return of 0 always means both streams are
            // set.
            if (this.socket == null) {
                throw new IOException("Device connect exception");
            } else {
                this.inputStream = this.socket.getInputStream();
                this.outputStream = this.socket.getOutputStream();
                return status;
            }
        }
    }

    @Override
    public int read(byte[] buffer) throws IOException, TimeoutException {
        // Uses a 10-second wait; readWithTimeout defines when data counts as ready.
        return this.readWithTimeout(buffer, 10, TimeUnit.SECONDS);
    }

    @Override
    public int readWithTimeout(byte[] buffer, long timeout, TimeUnit unit) throws IOException, TimeoutException {
        if (this.inputStream == null) {
            throw new IOException("No socket is connected!");
        } else {
            // The timeout becomes int milliseconds, so 10 SECONDS gives 10000.
            int timeoutMillis = (int)unit.toMillis(timeout);
            long startTime = System.currentTimeMillis();

            // Wait until the whole buffer can be filled or the timeout expires
            while(this.inputStream.available() < buffer.length) {
                if (System.currentTimeMillis() - startTime > (long)timeoutMillis) {
                    throw new TimeoutException("Read buffer timeout\uff01");
                }

                SystemClock.sleep(1L);
            }

            // By this point at least buffer.length bytes were reported available, so one read
            // normally fills the buffer. An empty buffer skips the wait and reads 0 bytes.
            return this.inputStream.read(buffer);
        }
    }

    @Override
    public void clearBuffer() throws IOException {
        if (this.inputStream == null) {
            throw new IOException("No socket is connected!");
        } else {
            byte[] buffer = new byte[512];

            // Drain pending data; stop once nothing arrives for 10 polls in a row
            while(true) {
                int retries = 10;

                int available;
                do {
                    if (retries <= 0) {
                        return;
                    }

                    available = this.inputStream.available();
                    if (available > 0) {
                        InputStream stream = this.inputStream;
                        // At most 512 bytes are taken per pass, and a larger backlog is drained
                        // over several passes.
                        if (available > buffer.length) {
                            available = buffer.length;
                        }

                        stream.read(buffer, 0, available);
                        Log.d(TAG, "{clearBuffer}" + HexUtil.bytesToHex(buffer));
                        // This leaves only the inner loop, so the outer loop starts again with a
                        // fresh count of 10.
                        break;
                    }

                    SystemClock.sleep(1L);
                    --retries;
                } while(true);
            }
        }
    }

    @Override
    public void close() {
        try {
            if (this.inputStream != null) {
                this.inputStream.close();
            }

            if (this.outputStream != null) {
                this.outputStream.close();
            }

            if (this.socket != null) {
                this.socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Clearing the fields in finally makes later reads and writes fail with "No socket is
            // connected!", even if one of the closes threw.
            this.inputStream = null;
            this.outputStream = null;
            this.socket = null;
        }

    }

    @Override
    public void write(byte[] data) throws IOException {
        if (this.outputStream == null) {
            throw new IOException("No socket is connected!");
        } else {
            this.outputStream.write(data);
        }
    }
}
