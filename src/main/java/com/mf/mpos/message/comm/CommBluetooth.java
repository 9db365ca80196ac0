/*
 * Implements the communication channel over a classic Bluetooth socket. connect waits out a short
 * pause after the last disconnect and closes any old socket. It then turns the adapter on,
 * resolves the parameter's mac value (a colon-formatted address or a device name) and opens a
 * socket through BluetoothConnector. A ConnectedThread reads the socket's input stream on its own
 * thread into a byte queue that read, available and clearBuffer consume, while write goes straight
 * to the socket's output stream. A BluetoothReceiver, registered on the main thread by init,
 * records discovered devices for name lookup. It also reports plug-in and plug-out of the selected
 * device through Controler.listener.
 */
package com.mf.mpos.message.comm;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.dorvafen.message.CommManager;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.ModelConnectInfo;
import com.mf.mpos.util.Misc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CommBluetooth implements CommChannel {
    private final String logTag = "CommBlue";
    private BluetoothDevice device = null;
    private BluetoothSocket socket = null;
    public BluetoothReceiver receiver;
    /**
     * Time in ms of the last disconnect or failed socket open; connect pauses when it is called
     * within 2 s of it.
     */
    private long lastDisconnectTime = 0;
    /**
     * Filled by the receiver with discovered name-to-address pairs and read by findMacByName; a
     * later device with the same name overwrites the earlier entry.
     */
    private HashMap<String, String> nameToMacMap = new HashMap<String, String>();
    /**
     * Loop flag of the reader thread, set by start and cleared by stopThread; the thread checks it
     * only after each read returns.
     */
    public boolean running;
    public Context context;
    public ConnectedThread connectedThread = null;

    /**
     * Set by the receiver when the selected device is discovered; in this class it is only ever
     * set to true.
     */
    public boolean deviceFound = false;

    // set when the link to the device is lost
    public boolean socketClosed = true;

    /**
     * Runnable that starts bonding with the given device by calling its createBond method, looked
     * up by reflection at run time; any failure is only printed.
     */
    public class CreateBondTask implements Runnable {
        public BluetoothDevice device;

        public CreateBondTask(BluetoothDevice btDev) {
            device = btDev;
        }

        @Override
        @SuppressLint("NewApi")
        public void run() {
            try {
                Class<?> btClass = BluetoothDevice.class;
                Method createBondMethod = btClass.getMethod("createBond");
                createBondMethod.invoke(device);
                Log.w(logTag, "createBond  \tcreateBondMethod.invoke(btDev); ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class BluetoothReceiver extends BroadcastReceiver {
        /**
         * Handles the two actions registered in registerReceiver. Any exception, such as an intent
         * with no device extra, is caught and only printed.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Each discovered device is recorded by name. If its address matches the selected
                // device, deviceFound is set and the plug-in event fires.
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    Log.v(logTag, "### BT BluetoothDevice.ACTION_FOUND ##");

                    BluetoothDevice btDevice = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    if (btDevice != null) {
                        Log.v(logTag, "Name : " + btDevice.getName()
                                + " Address: " + btDevice.getAddress());

                        // 保存扫描的蓝牙设备列表
                        nameToMacMap.put(btDevice.getName(), btDevice.getAddress());

                        String addrs = "";
                        if (device != null) {
                            addrs = device.getAddress();
                        }

                        // 设备插入提醒
                        if (btDevice.getAddress().equals(addrs)) {
                            deviceFound = true;
                            Controler.listener.device_Plugin(btDevice.getAddress());
                        }

                        // Only named devices whose name starts with "MP-" reach the search
                        // callback, and only when one is set.
                        if (Controler.searchDev != null && btDevice.getName() != null &&
                                btDevice.getName().startsWith("MP-")) {
                            Controler.searchDev.onSearchDev(btDevice);
                        }
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
                    Log.d(logTag, ">>>BluetoothDevice.ACTION_ACL_DISCONNECTED");
                    BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    String addrs = "";
                    if (device != null) {
                        addrs = device.getAddress();
                    }

                    Log.d(logTag, "btDevice.getAddress():" + btDevice.getAddress());
                    Log.d(logTag, "addrs:" + addrs);

                    // Link loss of other devices is ignored; only the selected device marks the
                    // socket closed and fires the plug-out event.
                    if (btDevice.getAddress().equals(addrs)) {
                        socketClosed = true;
                        Controler.listener.device_Plugout(btDevice.getAddress());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Background reader that owns one socket's input stream and queues every byte it reads, one at
     * a time, for read and available.
     */
    public class ConnectedThread implements Runnable {
        private Thread thread = null;
        private InputStream inputStream;
        public BluetoothSocket socket;
        public ConcurrentLinkedQueue<Byte> dataQueue = new ConcurrentLinkedQueue<Byte>();
        /**
         * 0 while run is looping and 1 once it has left the loop; stopThread polls it.
         */
        public int status = 0;

        private ConnectedThread(BluetoothSocket socket) {
            thread = new Thread(this, socket.getRemoteDevice().toString());
            this.socket = socket;
            InputStream tmpIn = null;
            try {
                tmpIn = socket.getInputStream();
                Log.i(logTag, "[ConnectedThread] Constructure: Set up bluetooth socket i/o stream");
            } catch (IOException e) {
                Log.e(logTag, "[ConnectedThread] temp sockets not created", e);
            }

            inputStream = tmpIn;
        }

        public void start() {
            running = true;
            thread.start();
        }

        /**
         * Clears running and polls up to 100 times at 100 ms, about 10 s, for run to report status
         * 1, then returns even if the thread has not finished. A reader blocked in read returns
         * only after data arrives or the socket is closed, which disconnect does before calling
         * this.
         */
        public void stopThread() {
            running = false;
            int timeout = 100;

            while (status != 1 && timeout > 0) {
                Misc.Sleep(100);
                timeout--;
                Log.w(logTag, "ConnectedThread stop wait status " + status);
            }
        }

        /**
         * Non-blocking: copies at most length queued bytes and returns the number copied, 0 when
         * the queue is empty.
         */
        public int read(byte[] buffer, int offset, int length) {
            int i = 0;

            while (i < length && !this.dataQueue.isEmpty()) {
                buffer[i + offset] = dataQueue.poll();
                i++;
            }

            return i;
        }

        public int available() {
            return this.dataQueue.size();
        }

        public void clear() {
            this.dataQueue.clear();
        }

        @Override
        public void run() {
            Log.d(logTag, "BEGIN ConnectedThread" + this);
            int bytes = 0;
            byte[] buffer = new byte[4096];

            status = 0;

            // The queue is emptied when the thread starts, so only data read by this run is
            // delivered.
            this.clear();
            while (running) {
                try {
                    Log.i(logTag, "read start");
                    Log.i(logTag, "mmInStream.read queueData.size(): " + this.dataQueue.size());
                    // Blocks until data arrives; a result of 0 or less queues nothing and the loop
                    // continues while running is true.
                    bytes = this.inputStream.read(buffer, 0, 4096);
                    Log.i(logTag, "[ConnectedThread] mmInStream.read: " + bytes);

                    if (bytes > 0) {
                        for (int i = 0; i < bytes; i++) {
                            this.dataQueue.add(buffer[i]);
                        }

                        Log.i(logTag, "[ConnectedThread] queueData.add bytes: " + bytes);
                    }

                    Log.i(logTag, "[ConnectedThread] read bytes: " + bytes);
                } catch (IOException e) {
                    Log.w(logTag, "[ConnectedThread] connection lost", e);
                    Log.w(logTag, "[ConnectedThread] disconnect the socket");
                    socketClosed = true;
                    break;
                }
            }

            status = 1;
        }
    }

    @Override
    public void disconnect() {
        // Does nothing when no socket is open, so repeated calls are harmless.
        if (socket != null) {
            try {
                InputStream in = socket.getInputStream();
                OutputStream out = socket.getOutputStream();

                if (in != null) {
                    in.close();
                    Log.w(logTag, "[disconnectSocket] Close the input stream");
                }

                if (out != null) {
                    out.close();
                    Log.w(logTag, "[disconnectSocket] Close the output stream");
                }

                if (socket != null) {
                    socket.close();
                    Log.w(logTag, "[disconnectSocket] Close bluetooth socket "
                            + socket.toString() + " ; device name is "
                            + socket.getRemoteDevice().getName());
                }

                socket = null;

                // The reader is stopped after the socket is closed, so a read blocked on it is
                // released and stopThread does not wait its full timeout.
                if (this.connectedThread != null) {
                    this.connectedThread.stopThread();
                    this.connectedThread = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Recorded even when closing threw, so the next connect still pauses.
            lastDisconnectTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean connect(String param) {
        Log.d(logTag, "connect:" + param);

        boolean ret = true;

        // A gap of, say, 500 ms causes a full 2 s sleep rather than the remaining 1.5 s. A gap of
        // 0 or of 2000 ms or more skips it, including the first connect, where lastDisconnectTime
        // is 0 and the gap is large.
        long dst = System.currentTimeMillis() - lastDisconnectTime;
        if (dst < 2000 && dst > 0) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
        }

        disconnect();

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // Turns the adapter on if it is off and stops any running discovery before the connection
        // attempt.
        if (!btAdapter.isEnabled()) {
            btAdapter.enable();
        }
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();

        Map<String, String> connectinfo = ModelConnectInfo.connectparse(param);
        device = null;

        try {
            // A parameter without a mac key throws NullPointerException here, which the catch
            // turns into a false result.
            String mac = resolveMac(connectinfo.get("mac").toString());

            if (mac == null) {
                return false;
            }
            device = btAdapter.getRemoteDevice(mac);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        btAdapter.cancelDiscovery();
        ret = connectDevice();

        return ret;
    }

    /**
     * A 17-character string with ':' at indexes 2, 5, 8 and 11 is returned unchanged as an
     * address; the other characters are not checked. Anything else is treated as a device name and
     * looked up, and null comes back if no device has that name.
     */
    public String resolveMac(String mac) {
        boolean macIsOk = true;

        if (mac.length() != 17)
            macIsOk = false;
        else if (mac.charAt(2) != ':')
            macIsOk = false;

        else if (mac.charAt(5) != ':')
            macIsOk = false;

        else if (mac.charAt(8) != ':')
            macIsOk = false;

        else if (mac.charAt(11) != ':')
            macIsOk = false;

        if (!macIsOk) {
            String newMac = findMacByName(mac);
            if (null == newMac) {
                Log.w(logTag, "bluename not found " + mac);
            }
            return newMac;
        } else
            return mac;
    }

    /**
     * Opens the socket for the selected device; an exception or a null socket leaves socket null,
     * returns false and records the failure time so the next connect pauses.
     */
    public boolean connectDevice() {
        boolean ret = false;
        try {
            Log.d(logTag, "connectBluetoothDevice");
            socket = BluetoothConnector.connectSocket(device);
        } catch (Exception ex) {
            Log.d(logTag, "connectBluetoothDevice exception");

            ex.printStackTrace();
            socket = null;
        }

        if (socket != null) {
            Log.d(logTag, "socket !=null");
            socketClosed = false;
            ret = true;
            // Any earlier reader is stopped first, so only one thread reads from the socket.
            if (this.connectedThread != null) {
                this.connectedThread.stopThread();
                this.connectedThread = null;
            }

            this.connectedThread = new ConnectedThread(socket);
            this.connectedThread.start();
            Log.d(logTag, "ConnectedThread true");
        } else {
            lastDisconnectTime = System.currentTimeMillis();
        }

        return ret;
    }

    /**
     * Failures, such as unregistering a receiver that was never registered, are only logged; the
     * field is reset to null either way.
     */
    public void unregisterReceiver() {
        Log.w(logTag, "unregisterReceiver: ");

        if (this.receiver != null) {
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (Exception ex) {
                Log.w(logTag, ex.getMessage());
            }
        }

        this.receiver = null;
    }

    /**
     * Listens only for device discovery and link loss; a failure to register is logged and leaves
     * receiver set but inactive.
     */
    public void registerReceiver() {
        try {
            Log.w(logTag, "registerReceiver: ");
            this.receiver = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_FOUND);

            context.registerReceiver(this.receiver, filter);
        } catch (Exception ex) {
            Log.w(logTag, ex.getMessage());
        }
    }

    /**
     * Looks among bonded devices first for an exact name match. Otherwise it starts discovery,
     * clears the map and polls it every 100 ms up to 100 times, about 10 s, stopping early if
     * CommManager.userCancel is set. Discovery is cancelled before any return after it has
     * started.
     */
    private String findMacByName(String blueName) {
        Log.d(logTag, "bluenametoblueMac");

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!btAdapter.isEnabled()) {
            btAdapter.enable();
        }

        Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
        for (BluetoothDevice btDevice : pairedDevices) {
            if (blueName.equals(btDevice.getName())) {
                return btDevice.getAddress();
            }
        }
        btAdapter.startDiscovery();
        nameToMacMap.clear();

        int i = 100;
        while (i > 0 && CommManager.userCancel == false) {
            i--;

            try {
                if (nameToMacMap.containsKey(blueName)) {
                    btAdapter.cancelDiscovery();

                    return nameToMacMap.get(blueName);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
        }

        btAdapter.cancelDiscovery();

        Log.v(logTag, "blueName to blueMac " + blueName);
        return null;
    }

    /**
     * No-op without a reader; any exception is swallowed.
     */
    @Override
    public void clearBuffer() {
        try {
            if (this.connectedThread != null) {
                this.connectedThread.clear();
            }
        } catch (Exception ret) {
        }
    }

    /*
     * 释放资源
     */

    @Override
    public void destroy() {
        // Only unregisters the receiver, posted to the main thread; the socket and reader are left
        // as they are.
        if (this.context != null) {
            try {
                new Handler(this.context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        unregisterReceiver();
                    }
                });
            } catch (Exception ex) {
                Log.w(logTag, "destory: " + ex.getMessage());
            }
        }
    }

    /**
     * Needs a reader thread, which exists only between a successful connectDevice and disconnect;
     * otherwise it throws NullPointerException.
     */
    @Override
    public int available() {
        return this.connectedThread.available();
    }

    @Override
    public int write(byte[] buffer, int offset, int length) {
        Log.w(logTag, "send data len=" + length);

        try {
            // Writes synchronously to the socket. An IOException returns 0, while a null socket
            // throws NullPointerException out of this method.
            this.socket.getOutputStream().write(buffer, offset, length);
        } catch (IOException ex) {
            Log.w(logTag, ex.getMessage());
            return 0;
        }

        return length;
    }

    /**
     * Same precondition as available: a reader thread must exist.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        return this.connectedThread.read(buffer, offset, count);
    }

    /**
     * True only with an open socket not yet flagged closed by the reader thread or by the
     * receiver's link-loss event.
     */
    @Override
    public boolean isConnected() {
        boolean ret = ((socket != null) && !socketClosed);

        return ret;
    }

    /**
     * Stores the context that the receiver calls and destroy use; unregistering before registering
     * means a repeated init leaves only one receiver.
     */
    @Override
    public void init(Context ctx) {
        Log.w(logTag, "init CommBluetooth ");
        context = ctx;

        try {
            Log.w(logTag, "init CommBluetooth" + context.toString());

            // 在主线程中运行
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 删除监听广播
                    unregisterReceiver();
                    // 重新注册监听广播
                    registerReceiver();
                }
            });
        } catch (Exception ex) {
            Log.w(logTag, "init: " + ex.getMessage());
        }
    }

    /**
     * Calls the cancelBondProcess method on device through reflection, using btClass to look it
     * up. A missing method or a failed call is thrown to the caller, and a null result would throw
     * NullPointerException on unboxing.
     */
    public static boolean cancelBond(Class btClass, BluetoothDevice device)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method removeBondMethod = btClass.getMethod("cancelBondProcess");
        Boolean returnValue = (Boolean) removeBondMethod.invoke(device);
        return returnValue.booleanValue();
    }
}
