/*
 * Wraps a Bluetooth Low Energy GATT connection to one remote device and turns Android's
 * asynchronous GATT callbacks into blocking calls. Each operation calls beginWait, which clears
 * waitResult and records the calling method's name, then issues the GATT request and polls
 * waitResult in awaitResult. The GattCallback reports back through notifyResult and setWaitResult,
 * which stores the status only when the callback's flag string contains the recorded name; a
 * timeout or CommManager.userCancel ends the wait first. Notification data goes byte by byte into
 * receiveQueue for readers elsewhere. waitResult and waitFuncName are single shared fields, so a
 * second beginWait replaces the first wait's name.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.dorvafen.message.CommManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BluetoothDeviceHelper {
    private final String TAG = "BluetoothDeviceHelper";
    /**
     * Null until setDeviceAddress runs; getDevice2, connect and getGatt all dereference it.
     */
    private BluetoothDevice device = null; // 远程蓝牙设备
    private GattCallback gattCallback = new GattCallback();
    /**
     * Null until connect or getGatt opens a client; disconnect closes it and sets it back to null.
     */
    private BluetoothGatt gatt = null;
    private Context context;
    private Handler mainHandler = null;
    /**
     * Within this class only connect sets it true and only disconnect sets it false; the
     * connection callback does not change it.
     */
    public boolean connected = false;

    private final Handler workerHandler;
    /**
     * Null while a wait is pending; otherwise the callback's status or newState, or -1 cancelled,
     * -2 disconnected, -3 timed out.
     */
    public Object waitResult = null;
    /**
     * Name of the method that called beginWait; setWaitResult accepts a callback result only if
     * its flag contains this name.
     */
    public String waitFuncName = null;
    /**
     * Zero-length array used only as a monitor around updates to waitResult and waitFuncName.
     */
    private byte[] lock = new byte[0];
    /**
     * Bytes from characteristic notifications, appended in arrival order by
     * GattCallback.onCharacteristicChanged.
     */
    public ConcurrentLinkedQueue<Byte> receiveQueue = new ConcurrentLinkedQueue<>();


    public BluetoothDeviceHelper(Context context) {
        device = null;
        this.context = context;
        // The worker HandlerThread is started here and handed out through getWorkerHandler.
        mainHandler = new Handler(context.getMainLooper());
        final HandlerThread handlerThread =
                new HandlerThread("BluetoothDeviceHelper");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    private void log(String message) {
        Log.v(TAG, message);
    }

    public void setDeviceAddress(String address) {
        device = findRemoteDevice(address);
    }

    public BluetoothDevice getDevice2() {
        return device;
    }

    /**
     * Asks the system BluetoothManager for the GATT connection state of the device, which can
     * differ from the connected flag kept here.
     */
    public int getConnectionState2() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        int state = manager.getConnectionState(getDevice2(), BluetoothProfile.GATT);
        log("getConnectionState " + state);
        return state;
    }

    /**
     * The three negative codes cannot clash with connection states 0 to 3, so awaitResult callers
     * can tell a timeout, cancel or disconnect apart from a real state.
     */
    public void markTimeout() {
        synchronized (lock) {
            waitResult = -3;

        }
    }

    public void markCancelled() {
        synchronized (lock) {
            waitResult = -1;

        }
    }

    public void markDisconnected() {
        synchronized (lock) {
            waitResult = -2;

        }
    }

    // The caller's method name is matched later against the flag passed to setWaitResult
    public void beginWait() {
        // Frame 1 of a new stack trace is the method that called beginWait. For example, connect()
        // records "connect", and the connection callback's flag "connect|disconnect" contains it.
        // A caller named waitret is skipped in favour of its own caller.
        synchronized (lock) {
            waitResult = null;
            StackTraceElement[] stackTrace = new Exception().getStackTrace();

            waitFuncName = new Exception().getStackTrace()[1].getMethodName();
            if (waitFuncName.compareTo("waitret") == 0) {
                waitFuncName = stackTrace[2].getMethodName();
            }

            log(waitFuncName + " waitret begin");
        }
    }

    /**
     * Matches by substring. A wait named "disconnect" accepts "connect|disconnect", while a wait
     * named "readCharacteristic" rejects "writeCharacteristic". Rejected results are only logged,
     * so the waiter keeps polling until timeout.
     */
    private void setWaitResult(String funName, int result) {
        synchronized (lock) {
            log(waitFuncName + " setwaitret " + funName + " " + Integer.toString(result));
            if (waitFuncName != null && funName.indexOf(waitFuncName) != -1) {
                waitResult = result;
            } else {
                log("setwaitret2 error !!!" + " newState=" + result + " waitfuncname=" + waitFuncName + " flag=" + funName);
            }
        }
    }


    /**
     * Default one-second wait used by the read, write and RSSI methods.
     */
    private Object waitForResult() {
        return awaitResult(1000);
    }

    /**
     * On the main thread it does not block: it returns 0 at once, which equals GATT_SUCCESS, so
     * readCharacteristic or writeCharacteristic called there reports success without a callback.
     * Elsewhere it polls every 100 ms, so a 5000 ms timeout takes up to about 50 checks and a
     * result is seen up to 100 ms late.
     */
    private Object awaitResult(int timeout) {
        if (isMainThread()) {
            log(waitFuncName + " waitret not end (MainThread!!!)");
            waitResult = 0;
        } else {
            long t = System.currentTimeMillis();

            while ((System.currentTimeMillis() - t < timeout) && (waitResult == null) && !CommManager.userCancel) {
                sleepMs(100);
            }
            // Ended by a result, by user cancel (waitResult becomes -1) or by timeout (waitResult
            // becomes -3).
            if (waitResult != null)
                log(waitFuncName + " waitret end " + waitResult.toString());
            else
            if (CommManager.userCancel) {
                log(waitFuncName + " waitret end  cancel");
            markCancelled();
            }
            else {
                log(waitFuncName + " waitret end  timeout");
                markTimeout(); // 超时
            }
        }
        return waitResult;
    }

    /**
     * Interruption is logged and ignored, so the polling loop keeps its timeout.
     */
    private void sleepMs(int i) {
        try {
            Thread.sleep(i);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Compares the current thread id with the main looper's thread id.
     */
    public boolean isMainThread() {
        long uiThreadId = Thread.currentThread().getId();// 当前线程

        long thdId = context.getMainLooper().getThread().getId();
        if (uiThreadId == thdId) // 在主线程中
        {
            return true;
        } else // 不在主线程中
        {
            return false;
        }

    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    public String bytesToString(byte[] data) {
        if (data == null) return "null";
        return bytesToHex(data, 0, data.length);
    }

    /**
     * The loop stops at len - start. bytesToString passes start 0 and the full length, so every
     * byte is printed: {0x01, 0xAB} gives "[01AB]".
     */
    public String bytesToHex(byte[] bytes, int start, int len) {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int j = start; j < len - start; j++) {
            sb.append(String.format("%02X", bytes[j]));
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for a malformed MAC
     * address.
     */
    public BluetoothDevice findRemoteDevice(String address) {
        BluetoothAdapter bluetoothAdapter = null;

        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        return bluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * Exact, case-sensitive string compare of MAC addresses; throws if setDeviceAddress was never
     * called.
     */
    public boolean isSameDevice(BluetoothDevice other) {
        return getDevice2().getAddress().compareTo(other.getAddress()) == 0;
    }

    /**
     * Closes any previous client, then opens a direct LE connection (autoConnect false,
     * TRANSPORT_LE needs API 23) and waits up to 5 s for the state callback. Only newState 2
     * (STATE_CONNECTED) sets connected. A timeout yields -3, which leaves the flag as it was, and
     * the method returns that flag.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean connect() {
        boolean ret = false;
        beginWait();
        if (gatt != null) gatt.close();
        gatt = getDevice2().connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt != null) {
            log("connectGatt " + getDevice2().getAddress());
            Object result = awaitResult(5000);
            int nResult = -100;
            if (result != null)
                nResult = (int) result;
            if (result != null && nResult == BluetoothGatt.STATE_CONNECTED)
                connected = true;
        }
        ret = isConnected();
        return ret;
    }

    /**
     * Does nothing unless connected. Waits up to 1 s for the disconnect callback but ignores the
     * outcome: the client is closed, gatt is nulled and connected is cleared in every case, so it
     * returns true.
     */
    public boolean disconnect() {
        if (connected) {
            beginWait();
            getGatt().disconnect();

            log("disconnect " + getGatt().getDevice().getAddress());

            Object result = awaitResult(1000);
            getGatt().close();
            gatt = null;
            connected = false;
        }

        return !isConnected();
    }

    /**
     * Waits up to 5 s only if the stack accepted the request; status 0 (GATT_SUCCESS) gives true,
     * while a timeout (-3) or a failure status gives false. getGatt may open a new connection
     * first if gatt is null.
     */
    public boolean discoverServices() {
        boolean ret;

        beginWait();
        ret = getGatt().discoverServices();
        if (ret) {
            Object result = awaitResult(5000);
            if ((int) result == 0) ret = true;
            else ret = false;
        }

        log("discoverServices " + ret);

        return ret;
    }

    /**
     * Unlike disconnect, leaves the gatt field and the connected flag unchanged.
     */
    public void close2() {

        log("close " + getGatt().getDevice().getAddress());

        getGatt().close();

    }


    /**
     * The return value only says whether the request was queued. The waited status is discarded,
     * and the RSSI value itself is only logged by the callback.
     */
    public boolean readRemoteRssi() {
        boolean result = false;

        beginWait();
        result = getGatt().readRemoteRssi();

        log("readRemoteRssi " + result);

        if ((result) == true) {
            Object res = waitForResult();
        }

        return (boolean) result;
    }


    /**
     * Lazily opens a client with autoConnect true and the default transport, with a fresh
     * callback. This differs from connect's direct LE connection, and connected is not set here.
     */
    public BluetoothGatt getGatt() {
        if (gatt == null) {
            gattCallback = new GattCallback();
            gatt = getDevice2().connectGatt(context, true, gattCallback);
        }
        return gatt;
    }

    public boolean isConnected() {
        log("isConnected " + connected);
        return connected;
    }

    /**
     * True only if the request is queued and the callback reports GATT_SUCCESS within 1 s. The
     * value read stays in the characteristic object.
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean result = false;
        beginWait();
        result = getGatt().readCharacteristic(characteristic);
        log("readCharacteristic " + result);
        if (result == true) {
            Object res = waitForResult();
            if ((int) res == BluetoothGatt.GATT_SUCCESS) {
                result = true;
            } else {
                result = false;
            }
        }
        return (boolean) result;
    }

    /**
     * Looks the service up again after each failed lookup by running discovery, up to 3
     * discoveries of up to 5 s each. So a missing service can block for about 15 s before null is
     * returned.
     */
    public BluetoothGattService getService2(UUID serviceUUID) {
        BluetoothGattService service = getGatt().getService(serviceUUID);
        int count = 3;
        while (service == null && count > 0) {
            service = getGatt().getService(serviceUUID);
            if (service == null) discoverServices();
            count--;
        }
        log("getService " + serviceUUID.toString() + " " + (service != null));
        return service;

    }

    /**
     * The value must already be set on the characteristic; it is logged and sent. True only if the
     * callback reports GATT_SUCCESS within 1 s.
     */
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean result = false;
        beginWait();
        result = getGatt().writeCharacteristic(characteristic);
        log("writeCharacteristic value=" + bytesToString(characteristic.getValue()) + " ret=" + result);

        if (result == true) {
            Object res = waitForResult();
            if ((int) res == BluetoothGatt.GATT_SUCCESS) {
                result = true;
            } else {
                result = false;
            }
        }
        return (boolean) result;
    }

    /**
     * Only changes local notification routing, with no wait. For the remote to send notifications,
     * its client configuration descriptor is normally also written with writeDescriptor.
     */
    public boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        boolean result = false;
        result = getGatt().setCharacteristicNotification(characteristic, enable);
        log("setCharacteristicNotification enable " + enable + " ret = " + result);
        return (boolean) result;
    }

    /**
     * Returns only whether the request was queued; the waited status is ignored.
     */
    public boolean readDescriptor(BluetoothGattDescriptor descriptor) {
        boolean result = false;
        beginWait();
        result = getGatt().readDescriptor(descriptor);
        log("readDescriptor " + result);

        if (result == true) {
            Object res = waitForResult();
        }
        return (boolean) result;
    }

    /**
     * Like readDescriptor, success means the request was queued, not that the remote accepted the
     * write.
     */
    public boolean writeDescriptor(BluetoothGattDescriptor descriptor) {
        boolean result = false;
        beginWait();
        result = getGatt().writeDescriptor(descriptor);
        log("writeDescriptor " + result);
        if (result == true) {
            Object res = waitForResult();
        }
        return (boolean) result;
    }















    /**
     * Runs on the Bluetooth stack's callback thread, not the waiting caller's. Each callback
     * passes a fixed flag string that setWaitResult matches against the current waitFuncName.
     */
    public class GattCallback extends BluetoothGattCallback {
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            logFrom(BluetoothDeviceHelper.this, "onCharacteristicChanged:" + bytesToString(characteristic.getValue()));
            byte[] data = characteristic.getValue();
            // ConcurrentLinkedQueue already makes each add thread-safe; the lock keeps one
            // notification's bytes together for code that also locks receiveQueue. A notification
            // [01 02 03] adds three entries in that order.
            synchronized(receiveQueue) { // multithreads safe
                for (int i =0; i < data.length; i++) {
                    receiveQueue.add(data[i]); // update queue
                }
            }
            logFrom(BluetoothDeviceHelper.this, "onCharacteristicChanged: queueData size = " + receiveQueue.size());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            logFrom(BluetoothDeviceHelper.this, "onCharacteristicRead status = " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                logFrom(BluetoothDeviceHelper.this, bytesToString(characteristic.getValue()));
            }
            notifyResult(BluetoothDeviceHelper.this, "readCharacteristic", status);

        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            logFrom(BluetoothDeviceHelper.this, "onCharacteristicWrite status=" + status);

            notifyResult(BluetoothDeviceHelper.this, "writeCharacteristic", status);
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            logFrom(BluetoothDeviceHelper.this, "onConnectionStateChange status=" + status + " newState=" + newState);
            switch (newState) {
                case 0:
                    logFrom(BluetoothDeviceHelper.this, "STATE_DISCONNECTED");
                    break;
                case 1:
                    logFrom(BluetoothDeviceHelper.this, "STATE_CONNECTING");
                    break;
                case 2:
                    logFrom(BluetoothDeviceHelper.this, "STATE_CONNECTED");
                    break;
                case 3:
                    logFrom(BluetoothDeviceHelper.this, "STATE_DISCONNECTING");
                    break;
                default:
                    break;
            }
            // On disconnect, waitResult is first set to -2. During a connect or disconnect wait,
            // notifyResult then replaces it with 0. During a write wait the flag does not match,
            // so -2 stays and writeCharacteristic returns false.
            if (newState == 0)
                markDisconnected();
            notifyResult(BluetoothDeviceHelper.this, "connect|disconnect", newState);

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            logFrom(BluetoothDeviceHelper.this, "onDescriptorRead status=" + status + ":");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                logFrom(BluetoothDeviceHelper.this, bytesToString( descriptor.getValue()));
            }

            notifyResult(BluetoothDeviceHelper.this, "readDescriptor", status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            logFrom(BluetoothDeviceHelper.this, "onDescriptorWrite status=" + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                logFrom(BluetoothDeviceHelper.this, bytesToString(descriptor.getValue()));
            }

            notifyResult(BluetoothDeviceHelper.this, "writeDescriptor", status);

        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            logFrom(BluetoothDeviceHelper.this, "onReadRemoteRssi rssi=" + rssi + " status=" + status);
            notifyResult(BluetoothDeviceHelper.this, "readRemoteRssi", status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            logFrom(BluetoothDeviceHelper.this, "onReliableWriteCompleted status=" + status);
            notifyResult(BluetoothDeviceHelper.this, "executeReliableWrite", status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            logFrom(BluetoothDeviceHelper.this, "onServicesDiscovered status=" + status);

            notifyResult(BluetoothDeviceHelper.this, "discoverServices", status);
        }

    }

    /**
     * The second argument is the flag string matched against waitFuncName, whatever the operation.
     */
    public static void notifyResult(BluetoothDeviceHelper bluetoothDeviceHelper, String discoverServices, int status) {
        bluetoothDeviceHelper.setWaitResult(discoverServices, status);

    }

    /**
     * Lets the inner callback class write through the private verbose logger.
     */
    public static void logFrom(BluetoothDeviceHelper bluetoothDeviceHelper, String str) {
        bluetoothDeviceHelper.log(str);

    }

}
