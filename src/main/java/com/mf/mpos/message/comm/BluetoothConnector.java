/*
 * Opens a classic Bluetooth RFCOMM socket to a remote device by trying up to four ways of creating
 * a socket in a fixed order, each through reflection, and returning the first one that connects.
 * connectSocket sets the order: insecure socket by service record, secure socket by service
 * record, secure socket on channel 1, then insecure socket on rfcommChannel. Each connect* method
 * builds its socket through a matching *Reflect method, calls DeviceDependency.Print(), sleeps for
 * the given delay and then calls connect(). A failed connect is logged, the socket is closed and
 * null is returned, which sends connectSocket on to the next way.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;
import android.util.Log;

import com.newwmlab.bluetoothconn.DeviceDependency;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothConnector {
    private static final String TAG = "BluetoothManagerBase";

    /**
     * The well-known Serial Port Profile UUID, used by both service-record attempts.
     */
    public static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");// SPP_UUID

    /**
     * Public and mutable, so a change here affects every later connectSocket call; only the last
     * fallback reads it, while connectRfcommSocket always uses channel 1.
     */
    public static int rfcommChannel = 1;

    /**
     * Returns the first non-null socket from the four attempts, or null when all fail; each
     * attempt sleeps 3000 ms before connecting, so a device that refuses every method costs at
     * least 12 seconds plus the time each connect takes to fail.
     */
    public static BluetoothSocket connectSocket(BluetoothDevice device) {
        UUID uuid = SPP_UUID;
        Log.d(TAG, "connectBluetoothDevice");

        BluetoothSocket sock = null;
        Log.d(TAG, "connectBluetoothDevice createInsecureRfcommSocketToServiceRecord");
        sock = connectInsecureToServiceRecord(device, uuid, 3000);
        if (sock == null) {
            Log.d(TAG, "connectBluetoothDevice createRfcommSocketToServiceRecord");
            sock = connectRfcommToServiceRecord(device, uuid, 3000);
        }
        if (sock == null) {
            Log.d(TAG, "connectBluetoothDevice createRfcommSocket");
            sock = connectRfcommSocket(device, 3000);
        }
        if (sock == null) {
            Log.d(TAG, "connectBluetoothDevice createInsecureRfcommSocket");
            sock = connectInsecureSocket(device, rfcommChannel, 3000);
        }
        return sock;
    }

    /**
     * Calls getUuids on the device through reflection; returns null if the lookup, the call or the
     * cast to ParcelUuid[] throws, since every exception is caught here.
     */
    private ParcelUuid[] getDeviceUuids(BluetoothDevice device) {
        ParcelUuid[] uuids = null;
        try {
            java.lang.reflect.Method getUuidExtended = device
                    .getClass().getMethod("getUuids");
            Object uuid0 = getUuidExtended.invoke(device);
            uuids = (ParcelUuid[]) uuid0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return uuids;
    }

    /**
     * Looks up the public createRfcommSocket(int) method on the device's runtime class and invokes
     * it; lookup and call failures are not caught here but passed to the caller, and an exception
     * thrown inside the invoked method arrives wrapped in InvocationTargetException.
     */
    private static BluetoothSocket createRfcommSocketReflect(BluetoothDevice device, int channel)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.i(TAG, "createRfcommSocket...");
        Method createRfcommSocket = device.getClass().getMethod(
                "createRfcommSocket", int.class);
        BluetoothSocket createRfcommSocketMethod = (BluetoothSocket) createRfcommSocket.invoke(device,channel);
        Log.i(TAG, "createRfcommSocketMethod:" + createRfcommSocketMethod);
        return createRfcommSocketMethod;
    }
    /**
     * Same reflective pattern as createRfcommSocketReflect, but calls
     * createRfcommSocketToServiceRecord(UUID), so the channel comes from the remote's service
     * record for that UUID instead of a fixed number.
     */
    private static BluetoothSocket createRfcommSocketToServiceRecordReflect(BluetoothDevice device, UUID uuid)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.i(TAG, "createRfcommSocketToServiceRecord...");
        Method createRfcommSocketToServiceRecord = device.getClass()
                .getMethod("createRfcommSocketToServiceRecord", UUID.class);
        BluetoothSocket createRfcommSocketToServiceRecordMethod = (BluetoothSocket) createRfcommSocketToServiceRecord.invoke(device, uuid);
        Log.i(TAG, "createRfcommSocketToServiceRecord:" + createRfcommSocketToServiceRecordMethod);
        return createRfcommSocketToServiceRecordMethod;
    }
    /**
     * Reflectively calls createInsecureRfcommSocket(int) for an RFCOMM socket on a fixed channel
     * without the secure link the other variant asks for; exceptions go to the caller.
     */
    private static BluetoothSocket createInsecureRfcommSocketReflect(BluetoothDevice device , int channel)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.i(TAG, "createInsecureRfcommSocket...");
        Method createInsecureRfcommSocket = device.getClass().getMethod(
                "createInsecureRfcommSocket", int.class);
        BluetoothSocket createInsecureRfcommSocketMethod = (BluetoothSocket) createInsecureRfcommSocket.invoke(device,channel);
        Log.i(TAG, "createInsecureRfcommSocketMethod:" + createInsecureRfcommSocketMethod);
        return createInsecureRfcommSocketMethod;
    }
    /**
     * Reflectively calls createInsecureRfcommSocketToServiceRecord(UUID);
     * connectInsecureToServiceRecord relies on it for the first attempt in connectSocket.
     */
    private static BluetoothSocket createInsecureSocketToServiceRecordReflect(BluetoothDevice device, UUID uuid)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Log.d(TAG, "createInsecureRfcommSocketToServiceRecord...");
        Method createInsecureRfcommSocketToServiceRecord = device
                .getClass().getMethod("createInsecureRfcommSocketToServiceRecord", UUID.class);
        BluetoothSocket createInsecureRfcommSocketToServiceRecordMethod = (BluetoothSocket) createInsecureRfcommSocketToServiceRecord.invoke(device, uuid);
        Log.d(TAG, "createInsecureRfcommSocketToServiceRecord:" + createInsecureRfcommSocketToServiceRecordMethod);
        return createInsecureRfcommSocketToServiceRecordMethod;
    }
    /**
     * Second attempt in connectSocket; returns a connected socket, or null when creation or
     * connect fails.
     */
    public static BluetoothSocket connectRfcommToServiceRecord(BluetoothDevice device, UUID uuid, int sleep) {
        Log.d(TAG, "createRfcommSocketToServiceRecord>>>2");
        BluetoothSocket sock = null;
        BluetoothSocket socket = null;
        // Creation errors of any kind are logged and swallowed, leaving sock null so the next
        // block skips connect and returns null.
        try {
            sock = createRfcommSocketToServiceRecordReflect(device, uuid);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            DeviceDependency.Print();
            if (sock != null) {
                try {
                    // The pause before connect() is the sleep argument, 3000 ms when called from
                    // connectSocket.
                    Thread.sleep(sleep);
                    // An IOException from connect() jumps to the outer catch, skipping the
                    // assignment below, so the method returns null.
                    sock.connect();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            socket = sock;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "createRfcommSocketToServiceRecord IOException");
            // If DeviceDependency.Print() throws while no socket was created, sock is null here
            // and the resulting NullPointerException is caught and logged.
            try {
                sock.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }

        }
        return socket;
    }

    /**
     * First attempt in connectSocket; same create, sleep, connect and close-on-failure flow as
     * connectRfcommToServiceRecord, with the insecure service-record socket.
     */
    public static BluetoothSocket connectInsecureToServiceRecord(BluetoothDevice device, UUID uuid, int sleep) {
        Log.d(TAG, "createInsecureRfcommSocketToServiceRecord>>>1");
        BluetoothSocket sock = null;
        BluetoothSocket socket = null;
        try {
            sock = createInsecureSocketToServiceRecordReflect(device, uuid);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DeviceDependency.Print();
            if (sock != null) {
                Log.d(TAG, "createInsecureRfcommSocketToServiceRecord socket !=null");
                try {
                    Thread.sleep((long)sleep);
                    sock.connect();
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
            socket = sock;
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.d(TAG, "createInsecureRfcommSocketToServiceRecord IOException");
            try {
                sock.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        return socket;
    }

    /**
     * Fourth attempt in connectSocket, connecting on the given channel; connectSocket passes
     * rfcommChannel, 1 unless changed.
     */
    public static BluetoothSocket connectInsecureSocket(BluetoothDevice device, int channel, int sleep) {
        Log.d(TAG, "createInsecureRfcommSocket>>>3");
        BluetoothSocket sock = null;
        BluetoothSocket socket = null;

        try {
            sock = createInsecureRfcommSocketReflect(device, channel);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DeviceDependency.Print();
            if (sock != null) {
                try {
                    Thread.sleep(sleep);
                    Log.d(TAG, "createInsecureRfcommSocket socket !=null");
                    // A failure here leaves socket null, so the caller sees null rather than an
                    // unconnected socket.
                    sock.connect();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            socket = sock;
        } catch (Exception e) {

            e.printStackTrace();
            Log.d(TAG, "createInsecureRfcommSocket IOException");
            try {
                sock.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }
        }
        return socket;
    }

    /**
     * Third attempt in connectSocket; the channel is fixed at 1 and does not follow rfcommChannel.
     */
    public static BluetoothSocket connectRfcommSocket(BluetoothDevice device, int sleep) {
        Log.d(TAG, "createRfcommSocket>>>4");
        BluetoothSocket sock = null;
        BluetoothSocket socket = null;

        try {
            // Hard-coded channel 1 passed to createRfcommSocket.
            sock = createRfcommSocketReflect(device, 1);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            DeviceDependency.Print();
            if (sock != null) {
                try {
                    Thread.sleep(sleep);
                    Log.d(TAG, "createRfcommSocket socket !=null");
                    sock.connect();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            socket = sock;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "createRfcommSocket IOException");
            try {
                sock.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (NullPointerException e2) {
                e2.printStackTrace();
            }

        }
        return socket;
    }
}
