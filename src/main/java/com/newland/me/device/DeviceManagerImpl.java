/*
 * Singleton that owns one device connection and moves it through states. init stores the driver,
 * context, parameters and close listener and moves NOT_INIT to DISCONNCECTED, and connect goes
 * through CONNECTING to CONNECTED. disconnect and destroy pass through DISCONNECTING to
 * DISCONNCECTED on a DisconnectThread, and destroy then resets to NOT_INIT. State changes are
 * checked and made while holding a lock on the static logger object, which serves as the shared
 * lock. When the driver reports a close, the manager marks itself disconnected and forwards the
 * event to the user's listener on a new thread.
 */
package com.newland.me.device;

import android.content.Context;
import android.os.Handler;

import com.newland.me.DeviceManager;
import com.newland.mtype.ConnectionCloseEvent;
import com.newland.mtype.Device;
import com.newland.mtype.DeviceDriver;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.conn.DeviceConnParams;
import com.newland.mtype.event.DeviceEvent;
import com.newland.mtype.event.DeviceEventListener;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;

public class DeviceManagerImpl implements DeviceManager {

	private DeviceDriver driver;
	private Device device;
	private DeviceConnParams connParams;
	private Context context;

	private DeviceEventListener<ConnectionCloseEvent> closeListener;

	/**
	 * Starts at NOT_INIT, so connect only logs and returns until init has run.
	 */
	private DeviceConnState connState = DeviceConnState.NOT_INIT;

	/**
	 * The last thread started by stopConnection. destroy joins it so that device teardown ends
	 * before the fields are cleared.
	 */
	private DisconnectThread disconnectThread;
	
	
	private static DeviceLogger logger = DeviceLoggerFactory.getLogger(DeviceManagerImpl.class);

	/**
	 * Destroys the device off the caller's thread, so stopConnection can wait for a bounded time.
	 */
	public class DisconnectThread extends Thread {

		private DisconnectThread() {
		}

		@Override
		public void run() {

			try {
				synchronized (logger) {
					// Acts only while the state is still DISCONNECTING, so teardown does not run
					// after the state has moved on.
					if (connState == DeviceConnState.DISCONNECTING) {
						if (device != null) {
							device.destroy();
							device = null;
						}
					}
				}
			} catch (Exception e) {
				logger.error("failed to disconnect!", e);
			} finally {
				// Runs even if destroy throws, so the state ends as DISCONNCECTED and a later
				// connect is accepted.
				connState = DeviceConnState.DISCONNCECTED;
			}

		}

	}

	private DeviceManagerImpl() {
		super();
	}

	private static DeviceManagerImpl instance;

	public static final DeviceManager getInstance() {
		// The instance is created under the lock so that concurrent first calls share one
		// instance.
		synchronized (logger) {
			if (instance == null) {
				instance = new DeviceManagerImpl();
			}
		}
		return instance;
	}

	@Override
	public void connect() {
		synchronized (logger) {
			// Accepted only from DISCONNCECTED. For example, a second connect while CONNECTED logs
			// the state and returns.
			if (DeviceConnState.DISCONNCECTED != connState) {
				logger.info("not expected state to connect!" + connState);
				return;
			}
			connState = DeviceConnState.CONNECTING;
		}
		try {
			// driver.connect runs outside the lock, so stopConnection can move the state to
			// DISCONNECTING while it is in progress. The listener casts every event to
			// ConnectionCloseEvent.
			final Device connected = driver.connect(this.context, this.connParams, new DeviceEventListener() {

				@Override
				public void onEvent(DeviceEvent event, Handler handler) {
					handleClose((ConnectionCloseEvent) event, handler);
				}

				@Override
				public Handler getUIHandler() {
					return closeListener.getUIHandler();
				}

				private void handleClose(final ConnectionCloseEvent closeEvent, final Handler handler) {
					if (closeEvent.isSuccess()) {
						logger.info("user to disconnect device!");
					} else {
						logger.error("device try to disconnect!meeting error!", closeEvent.getException());
					}
					// Only a CONNECTED manager is moved to DISCONNCECTED here. If the state is
					// DISCONNECTING, DisconnectThread finishes the transition.
					synchronized (logger) {
						if (connState == DeviceConnState.CONNECTED) {
							connState = DeviceConnState.DISCONNCECTED;
							device = null;
						}
					}

					// The user's listener runs on its own thread, away from the thread that
					// delivered the close. Its exceptions are logged and not rethrown.
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								closeListener.onEvent(closeEvent, handler);
							} catch (Exception e1) {
								logger.error("failed to process disconnect event!", e1);
							}
						}
					}).start();
				}
			});
			synchronized (logger) {
				// If stopConnection ran meanwhile, the state is DISCONNECTING and the new device
				// is not kept.
				if (connState == DeviceConnState.CONNECTING) {
					this.device = connected;
					connState = DeviceConnState.CONNECTED;
					return;
				}
			}
			// The connection was stopped while the driver was connecting, so the new device is
			// closed instead of being kept.
			try {
				if (connected != null) {
					connected.destroy();
				}
			} catch (Exception e1) {
				logger.error("failed to disconnect!", e1);
			}
		} catch (Exception e) {
			// stopConnection moves CONNECTING to DISCONNECTING and starts teardown, so the state
			// returns to DISCONNCECTED, before the exception is rethrown.
			stopConnection(e);
			throw e;
		}
	}

	@Override
	public int getDriverMajorVersion() {
		// Returns 0 when no driver is set, as before init or after destroy.
		return this.driver != null ? this.driver.getMajorVersion() : 0;
	}

	@Override
	public int getDriverMinorVersion() {
		return this.driver != null ? this.driver.getMinorVersion() : 0;
	}

	@Override
	public Device getDevice() {
		return this.device;
	}

	@Override
	public void destroy() {
		// Unlike stopConnection's 300 ms wait, this join has no limit. An interrupt is ignored,
		// and the fields are still cleared in finally.
		stopConnection(null);
		try {
			if (disconnectThread != null) {
				disconnectThread.join();
				disconnectThread = null;
			}
		} catch (InterruptedException e) {

		} finally {
			device = null;
			this.driver = null;
			this.connParams = null;
			this.context = null;
			this.connState = DeviceConnState.NOT_INIT;
		}
	}

	@Override
	public void disconnect() {
		stopConnection(null);
	}

	@Override
	public void init(Context context, String driver, DeviceConnParams connParams,
			DeviceEventListener<ConnectionCloseEvent> closeListener) {
		DeviceDriver deviceDriver;
		try {
			// The driver class is loaded by name and built with its no-argument constructor. Any
			// failure is wrapped with code -100.
			deviceDriver = (DeviceDriver) Class.forName(driver).newInstance();
		} catch (Exception e) {
			throw new DeviceRTException(-100, "create driver failed!" + driver, e);
		}
		init(context, deviceDriver, connParams, closeListener);
	}

	@Override
	public void init(Context context, DeviceDriver driver, DeviceConnParams connParams,
			DeviceEventListener<ConnectionCloseEvent> closeListener) {
		// destroy runs first so that re-init from any state starts at NOT_INIT. The check below
		// returns only if another thread changed the state in between.
		destroy();
		synchronized (logger) {
			if (connState != DeviceConnState.NOT_INIT) {
				logger.info("not expected state to init!" + connState);
				return;
			}
			this.driver = driver;
			this.connParams = connParams;
			this.context = context;
			this.closeListener = closeListener;

			connState = DeviceConnState.DISCONNCECTED;
		}
	}

	@Override
	public DeviceConnState getDeviceConnState() {
		return connState;
	}

	private void stopConnection(Throwable t) {
		synchronized (logger) {
			// Only CONNECTED or CONNECTING can be stopped, so a second disconnect just logs the
			// state.
			if (this.connState != DeviceConnState.CONNECTED && this.connState != DeviceConnState.CONNECTING) {
				logger.info("not expected state to disconnect!" + this.connState);
				return;
			}
			connState = DeviceConnState.DISCONNECTING;
		}

		disconnectThread = new DisconnectThread();
		disconnectThread.start();
		// Waits at most 300 ms. If teardown has not ended by then, the method returns with the
		// state still DISCONNECTING while the thread goes on.
		try {
			// 等待断开连接
			disconnectThread.join(300);
		} catch (InterruptedException e) {
		}

	}
}
