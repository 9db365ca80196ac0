/*
 * Keeps one process-wide device connection through a pluggable DeviceDriver, tracking it in a
 * state machine guarded by the static logger used as the lock. init moves NOT_INIT to
 * DISCONNCECTED, and connect passes through CONNECTING to CONNECTED. Disconnect or a failure moves
 * to DISCONNECTING, while a DisconnectThread destroys the device and ends in DISCONNCECTED. The
 * driver's close event drops a live connection back to DISCONNCECTED and is forwarded to the
 * caller's listener on a new thread. destroy waits for teardown and resets to NOT_INIT, and init
 * calls it first.
 */
package com.newland.mpos.payswiff.me.connection;

import android.content.Context;
import android.os.Handler;

import com.newland.mpos.payswiff.me.DeviceManager;
import com.newland.mpos.payswiff.mtype.ConnectionCloseEvent;
import com.newland.mpos.payswiff.mtype.Device;
import com.newland.mpos.payswiff.mtype.DeviceDriver;
import com.newland.mpos.payswiff.mtype.DeviceRTException;
import com.newland.mpos.payswiff.mtype.conn.DeviceConnParams;
import com.newland.mpos.payswiff.mtype.event.DeviceEvent;
import com.newland.mpos.payswiff.mtype.event.DeviceEventListener;
import com.newland.mpos.payswiff.mtype.log.DeviceLogger;
import com.newland.mpos.payswiff.mtype.log.DeviceLoggerFactory;

/**
 * 设备连接管理器
 */
public class DeviceConnectionManager implements  DeviceManager{
    /**
     * Also the monitor for singleton creation and for every state change.
     */
    private static DeviceLogger logger = DeviceLoggerFactory.getLogger(DeviceConnectionManager.class);
    private Device device = null;
    private DeviceDriver driver = null;
    private DeviceConnParams connParams;
    private Context context;
    private DeviceConnState connState = DeviceConnState.NOT_INIT;
    private DisconnectThread disconnectThread;
    private DeviceEventListener<ConnectionCloseEvent> closeListener;

    private static DeviceConnectionManager instance;
    /**
     * Creating the instance under the logger lock makes concurrent first calls share one instance.
     */
    public static final DeviceManager getInstance() {
        synchronized (logger) {
            if(instance==null){
                instance = new DeviceConnectionManager();
            }
        }
        return instance;
    }
    @Override
    public void init(Context context, DeviceDriver driver, DeviceConnParams connParams, DeviceEventListener<ConnectionCloseEvent> closeListener) {
        // Tears down any previous connection first. destroy leaves the state at NOT_INIT, so the
        // check below normally passes and the settings are replaced.
        destroy();
        synchronized (logger) {
            if(connState == DeviceConnState.NOT_INIT){
                this.driver = driver;
                this.connParams = connParams;
                this.context = context;
                this.closeListener = closeListener;
                connState = DeviceConnState.DISCONNCECTED;
            }else{
                logger.info("not expected state to init!" + connState);
            }
        }
    }

    private DeviceConnectionManager() {
    }

    @Override
    public void init(Context context, String driverClassName, DeviceConnParams connParams, DeviceEventListener<ConnectionCloseEvent> closeListener) {
        DeviceDriver driver = null;
        try {
            // Needs an accessible no-argument constructor. Any reflective failure is wrapped in a
            // DeviceRTException with code -100 and the class name.
            driver = (DeviceDriver) Class.forName(driverClassName).newInstance();
        } catch (Exception e) {
            throw new DeviceRTException(-100,"create driver failed!"+driverClassName,e);
        }
        init(context,driver,connParams,closeListener);
    }

    /**
     * Only CONNECTED or CONNECTING may start a teardown. From any other state the call is logged
     * and ignored, so a second disconnect during teardown does nothing.
     */
    private void disconnectOnError(Throwable t){

        synchronized (logger) {
            if(connState == DeviceConnState.CONNECTED||connState == DeviceConnState.CONNECTING){
                connState = DeviceConnState.DISCONNECTING;
            }else{
                logger.info("not expected state to disconnect!" + connState);
                return;
            }
        }
        disconnectThread = new DisconnectThread();
        //开启线程断开连接
        disconnectThread.start();
        try {
            // Waits at most 300 ms, so the thread may still be running on return. destroy joins it
            // fully.
            disconnectThread.join(300L);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void connect() {
        synchronized (logger) {
            // Allowed only after init with no connection in progress.
            if(DeviceConnState.DISCONNCECTED == connState){
                connState = DeviceConnState.CONNECTING;
            }else{
                logger.info("not expected state to connect!" + connState);
                return;
            }
        }
        try {
            // driver.connect runs outside the lock, so disconnect or destroy can change the state
            // meanwhile.
            Device connected = driver.connect(context, connParams, new DeviceEventListener() {
                @Override
                public void onEvent(DeviceEvent event, Handler handler) {
                    handleClose((ConnectionCloseEvent) event, handler);
                }

                private void handleClose(final ConnectionCloseEvent result, final Handler handler) {
                    if (result.isSuccess()) {
                        logger.info("user to disconnect device!");
                    } else {
                        logger.error("device try to disconnect!meeting error!", result.getException());
                    }
                    synchronized (logger) {
                        // Only a live connection is dropped here. CONNECTING and DISCONNECTING are
                        // left to their own paths.
                        if (connState == DeviceConnState.CONNECTED) {
                            connState = DeviceConnState.DISCONNCECTED;
                            device = null;
                        }
                    }
                    // The close listener runs on its own thread outside the lock, and its
                    // exceptions are only logged.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                closeListener.onEvent(result, handler);
                            } catch (Exception e) {
                                logger.error("failed to process disconnect event!", e);
                            }
                        }
                    }).start();
                }

                @Override
                public Handler getUIHandler() {
                    return closeListener.getUIHandler();
                }
            });
            // Published under the lock only if no teardown ran while the driver was connecting;
            // otherwise the new device is released here.
            synchronized (logger) {
                if (connState == DeviceConnState.CONNECTING) {
                    device = connected;
                    connState = DeviceConnState.CONNECTED;
                    connected = null;
                }
            }
            // Still non-null only when the state changed during connect, for example when
            // disconnect moved CONNECTING to DISCONNECTING.
            if (null != connected) {
                try {
                    connected.destroy();
                } catch (Exception ex) {
                    logger.error("failed to disconnect!", ex);
                }
            }
        } catch (Exception e) {
            // Moves CONNECTING to DISCONNECTING. With no device stored, the thread just sets
            // DISCONNCECTED, and then the exception is rethrown.
            disconnectOnError(e);
            throw e;
        }
    }

    @Override
    public void destroy() {
        disconnectOnError(null);
        try {
            // Waits without limit for the teardown started above, or for one still running from an
            // earlier call.
            Thread thread = disconnectThread;
            if (null != thread) {
                thread.join();
                disconnectThread = null;
            }
        } catch (InterruptedException e) {
        } finally {
            // Runs even if the join is interrupted, so destroy ends at NOT_INIT with its settings
            // cleared.
            device = null;
            driver = null;
            connParams = null;
            context = null;
            connState = DeviceConnectionManager.DeviceConnState.NOT_INIT;
        }
    }

    @Override
    public void disconnect() {
        disconnectOnError(null);
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public DeviceConnState getDeviceConnState() {
        return connState;
    }

    @Override
    public int getDriverMajorVersion() {
        DeviceDriver current = driver;
        // Read once into a local so a concurrent destroy cannot null the driver between the check
        // and the call. 0 means there is no driver.
        return null!=current?current.getMajorVersion():0;
    }

    @Override
    public int getDriverMinorVersion() {
        DeviceDriver current = driver;
        return null!=current?current.getMinorVersion():0;
    }

    public class DisconnectThread extends Thread {
        private DisconnectThread() {
        }

        @Override
        public void run() {
            // The state becomes DISCONNCECTED in the finally block, outside the lock, even when
            // destroy throws.
            try {
                synchronized (logger) {
                    // Destroys only while DISCONNECTING. A null device, as after a failed connect,
                    // skips straight to the final state.
                    if (connState == DeviceConnState.DISCONNECTING && null != device) {
                        device.destroy();
                        device = null;
                    }
                }
            } catch (Exception e) {
                logger.error("failed to disconnect!", e);
            }finally {
                //断开过程中发生异常也切换成断开连接
                connState = DeviceConnState.DISCONNCECTED;
            }
        }
    }
}
