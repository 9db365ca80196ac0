/*
 * Runs a low-priority background thread that holds one timed command at a time and, when its
 * deadline passes, dispatches it to the CardSession: 0 aborts, 1 retries the start, 2 to 4 reset
 * the exchange, 5 resends, and other values report a timeout error. schedule replaces both the
 * command and the deadline, and the loop checks them every 200 ms. While command 0 is pending, the
 * loop also cancels it as soon as a headset with a microphone is reported.
 */
package com.newland.audio.jack;

import android.content.Intent;
import android.content.IntentFilter;

final class HeadsetMonitor {

	private volatile Thread thread;

	private volatile boolean running;

	private long deadline;

	private int command = 0;

	private CardSession handler;

	private void runLoop() {
		deadline = -1;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_HEADSET_PLUG);
		// Exits when stop clears running, or when start has since created another thread.
		while (running && thread == Thread.currentThread()) {
			try {
				Thread.sleep(200L);
				if (deadline > 0) {
					if (deadline < System.currentTimeMillis()) {
						// The deadline is cleared before dispatch, so each command fires once.
						deadline = -1;
						switch (command) {
							case 0: {
								handler.abort();
								break;
							}
							case 1: {
								handler.retryStart();
								break;
							}
							case 2: {
								handler.resetState();
								break;
							}
							case 3: {
								handler.resetState();
								break;
							}
							case 4: {
								handler.resetState();
								break;
							}
							case 5: {
								handler.resendIfNeeded();
								break;
							}
							default: {
								handler.onError(ErrorCode.TIMEOUT);
								break;
							}
						}
					} else if (command == 0) {
						// registerReceiver with a null receiver only returns the last sticky
						// headset-plug intent.
						if (isHeadsetInserted(handler.getContext()
								.registerReceiver(null, filter))) {
							deadline = -1;
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static boolean isHeadsetInserted(Intent intent) {
		if (intent != null) {
			int state = intent.getExtras().getInt("state");
			int microphone = intent.getExtras().getInt("microphone");

			// Both extras must be at least 1: plugged in and with a microphone.
			if (state >= 1 && microphone >= 1) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public void start() {
		if (running) {
			return;
		}
		thread = new Thread(new MonitorTask(this));
		thread.setPriority(Thread.MIN_PRIORITY);
		running = true;
		thread.start();
	}

	public void stop() {
		try {
			if (running) {
				running = false;
				// Waits at most 30 ms; the thread may still be in its sleep, and it exits on its
				// next check.
				thread.join(30L);
				thread = null;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void schedule(int cmd, long delay) {
		command = cmd;
		// A non-positive delay cancels any pending timer.
		if (delay <= 0)
			deadline = -1;
		else
			deadline = System.currentTimeMillis() + delay;
	}

	public HeadsetMonitor(CardSession handler) {
		this.handler = handler;
		running = false;
		deadline = -1;
	}

    public static void pollLoop(HeadsetMonitor monitor) {
        monitor.runLoop();
    }
}
