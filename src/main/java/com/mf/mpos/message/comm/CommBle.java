/*
 * Implements the communication channel over Bluetooth Low Energy through a shared BluetoothClient.
 * connect registers a status listener and stores the target address. If the device is not already
 * connected, it starts a connection and blocks on a latch until the library calls back. On success
 * that callback subscribes to the notify characteristic, whose bytes are appended one by one to
 * dataQueue for read, available and clearBuffer. write sends to the write characteristic in pieces
 * without waiting for responses. The client, address, context and connected flag are static and
 * shared by all instances, and init should run before the first getClient call because the client
 * is built from the stored context.
 */
package com.mf.mpos.message.comm;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DEVICE_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

import android.content.Context;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.mf.mpos.util.Misc;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public class CommBle implements CommChannel {
    /**
     * GATT identifiers for the link: incoming data arrives as notifications on notifyCharUuid and
     * outgoing data goes to writeCharUuid, both under serviceUuid.
     */
    public static final UUID serviceUuid = UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    public static final UUID notifyCharUuid = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    public static final UUID writeCharUuid = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");

    /**
     * Set by connect and cleared by a successful disconnect; every static getter and isConnected
     * read this one shared value.
     */
    private static String macAddress;
    /**
     * Cached result of the last isConnected call and updated only there, so isConnectedFlag can
     * lag behind the real link state.
     */
    private static boolean connected = false;
    private static BluetoothClient client;
    private static Context appContext;

    private String logTag = "CommBlE";
    /**
     * Progress counter of the current write, reset to 0 at the start of each call.
     */
    private int writeOffset = 0;

    /**
     * Bytes from notifications in arrival order; filled by the notify callback and emptied by
     * read, clearBuffer and disableNotify.
     */
    private ConcurrentLinkedQueue<Byte> dataQueue = new ConcurrentLinkedQueue<Byte>();

    public static BluetoothClient getClient() {
        // 判断是否为null;如果是,就进入synchronized代码块
        if (client == null) {
            // 进入代码块如果有多个线程过来，如果已经有一个线程进入判断为null
            // 其它线程则会进来直接等着读并判断为null吗,用synchronized修饰的代码加个线程锁
            // 然后第一个线程先拿到了,其它的等着,第一个线程执行完,后续线程进来直接再判断为null吗,接着退出
            synchronized (CommBle.class) {
                if (client == null) {
                    // Built from the context saved by init; because destroy sets client back to
                    // null, the next call builds a fresh client.
                    client = new BluetoothClient(appContext);
                }
            }
        }
        return client;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    public static boolean isConnectedFlag() {
        return connected;
    }

    private final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        // Only a disconnect status triggers an action: the listener unregisters itself for the
        // current address, which is why connect registers it again each time.
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            Log.d(logTag, "###BleImpl->onConnectStatusChanged mac:" + mac);
            Log.d(logTag, "###BleImpl->onConnectStatusChanged status:" + status);
            switch (status) {
                case STATUS_CONNECTED: {

                }
                break;

                case STATUS_DISCONNECTED: {
                    getClient().unregisterConnectStatusListener(getDeviceAddress(), this);
                }
                break;
            }
        }
    };

    @Override
    public void init(Context context) {
        appContext = context;
    }

    @Override
    public void disconnect() {
        Log.d(logTag, "###disconnect:" + macAddress);
        try {
            // Notifications are stopped and the queue emptied before the link is dropped. The
            // address is cleared only if both calls return normally, since an exception skips that
            // assignment.
            disableNotify();
            getClient().disconnect(macAddress);
            macAddress = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearBuffer() {
        synchronized (dataQueue) {
            dataQueue.clear();
        }
    }

    @Override
    public void destroy() {
        // Only drops the shared client reference; it does not disconnect the device or stop
        // notifications.
        client = null;
    }

    /**
     * Writes the data in chunks of at most 20 bytes.
     */
    @Override
    public int write(byte[] buffer, int offset, int count) {
        // For example, count 45 sends pieces of 20, 20 and 5 bytes, each taken from buffer at
        // offset + writeOffset. Writes use writeNoRsp with an empty callback, so the returned
        // count is what was handed to the library, not what was confirmed.
        this.writeOffset = 0;
        while (this.writeOffset < count) {

            int subLen = 20;
            if (count - this.writeOffset <= 20) {
                subLen = count - this.writeOffset;
            }

            client.writeNoRsp(macAddress, serviceUuid, writeCharUuid, Misc.getByteArray(buffer, offset + this.writeOffset, subLen), new BleWriteResponse() {
                @Override
                public void onResponse(int code) {

                }
            });

            this.writeOffset += subLen;
        }
        return this.writeOffset;
    }

    @Override
    public int available() {
        return dataQueue.size();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        int i;
        // Stops at count bytes or when the queue empties and returns how many were copied, for
        // example 3 if only three bytes were queued.
        for (i = 0; (i < count) && (!dataQueue.isEmpty()); i++) {
            synchronized (dataQueue) {
                byte value = dataQueue.poll();
                buffer[i + offset] = value;
            }
        }

        return i;
    }

    @Override
    public boolean connect(String address) {
        // Removing the listener before adding it keeps repeated connects from registering it twice
        // for one address.
        getClient().unregisterConnectStatusListener(address, connectStatusListener);
        getClient().registerConnectStatusListener(address, connectStatusListener);

        // Stored before the status check because isConnected and the notify setup read this field.
        CommBle.macAddress = address;

        if (this.isConnected()) {
            Log.d(logTag, "Constants.STATUS_DEVICE_CONNECTED");
            return true;
        } else {
            // The latch holds this thread until the connect callback runs, which counts down on
            // success and failure alike. Connection times out after 5 s and service discovery
            // after 12 s, with no retries for either.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            try {
                BleConnectOptions options = new BleConnectOptions.Builder()
                        .setConnectRetry(0)
                        .setConnectTimeout(5000)
                        .setServiceDiscoverRetry(0)
                        .setServiceDiscoverTimeout(12000)
                        .build();
                getClient().connect(address, options, new BleConnectResponse() {
                    @Override
                    public void onResponse(int code, BleGattProfile data) {
                        Log.d(logTag, String.format("profile:\n%s", data));
                        Log.d(logTag, "BLE连接状态:" + code);
                        // Success subscribes to notifications; failure runs disconnect, which also
                        // clears the stored address so the final check reports false.
                        if (code == REQUEST_SUCCESS) {
                            enableNotify();
                        } else {
                            disconnect();
                        }
                        countDownLatch.countDown();
                    }
                });
                // An interrupt ends the wait early, and the result then comes from the live status
                // check below.
                countDownLatch.await();
            } catch (InterruptedException e) {
                countDownLatch.countDown();
            }
        }

        // The result is read from the client's current status rather than from the callback code.
        return this.isConnected();
    }

    public static String getDeviceAddress() {
        return macAddress;
    }

    @Override
    public boolean isConnected() {
        // With no stored address the client is not queried at all.
        if (CommBle.macAddress == null) {
            Log.w(logTag, "###isConnect Address is null");
            return false;
        }

        // Only STATUS_DEVICE_CONNECTED counts as connected; every other status code gives false.
        connected = (getClient().getConnectStatus(CommBle.macAddress) == STATUS_DEVICE_CONNECTED);
        Log.w(logTag, "isConnect:" + connected);
        return connected;
    }

    private void enableNotify() {
        // Drops any earlier subscription and queued bytes first, so the queue holds only data from
        // this subscription.
        disableNotify();

        if (isConnected()) {
            Log.d(logTag, "###queueData clear");
            try {
                Log.d(logTag, "###BleThread");
                Log.d(logTag, "BleImpl.getAddress:" + getMacAddress());
                getClient().notify(getMacAddress(), serviceUuid, notifyCharUuid, new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        // Null notifications are ignored, and each byte is queued on its own under
                        // the queue lock.
                        if (null == value) return;
                        Log.d(logTag, "onNotify:" + Misc.hex2asc(value));

                        for (int i = 0; i < value.length; i++) {
                            synchronized (dataQueue) {
                                dataQueue.add(value[i]);
                            }
                        }
                    }

                    @Override
                    public void onResponse(int code) {
                        Log.d(logTag, "onResponse code:" + code);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The queue is emptied before the unsubscribe request is sent, so stale bytes are gone
     * whatever its asynchronous result turns out to be.
     */
    private void disableNotify() {
        Log.d(logTag, "closeNotify");
        // 释放队列数据
        synchronized (dataQueue) {
            dataQueue.clear();
        }

        // 关闭Notify
        client.unnotify(getMacAddress(), serviceUuid, notifyCharUuid, new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
                Log.d(logTag, "closeNotify onResponse:" + code);
            }
        });
    }
}
