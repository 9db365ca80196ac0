/*
 * Asks the device for a key press with command 0xA1 0x11 and sends a one-byte timeout in seconds.
 * The reply holds a one-byte key code and a five-character processing code. The is* methods
 * compare the key code with fixed values for cancel, no menu, MAC error and timeout.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.IntegerCodec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

import java.util.concurrent.TimeUnit;

/**
 * 获取按键值
 * 
 *
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x11 }, entry = KeyInputCommand.KeyInputEntry.class)
public class KeyInputCommand extends CommandData {

	@Entity(name = "超时时间", order = 0, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
	private int timeout;
	
	// toSeconds truncates, so 1500 ms becomes 1 and 999 ms becomes 0. Callers should keep the
	// result within the one-byte field.
	public KeyInputCommand(long timeout, TimeUnit unit) {
		this.timeout = (int) unit.toSeconds(timeout);
	}
	
	@Entry
	public static class KeyInputEntry extends CommandDataEntity {
		/**
		 * These are sentinel key codes. Any other keycode is an ordinary key, which is read
		 * through getKeycode.
		 */
		private final static int KEY_CANCEL = 0x1B;
		private final static int NO_MENU = 0xFF;
		private final static int MAC_ERROR = 0xFE;
		private final static int TIMEOUT_ERROR = 0xFC;

		@Entity(name = "返回按键", order = 0, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
		private int keycode;
		@Entity(name = "返回的处理码", order = 1, len = 5, listContentMaxLen = 5, repeatCodec = StringCodec.class)
		private String eCode;
		
		public boolean isCancelKey() {
			return keycode == KEY_CANCEL;
		}
		public boolean isNoMenuKey() {
			return keycode == NO_MENU;
		}
		
		public boolean isMacError() {
			return keycode == MAC_ERROR;
		}
		
		public boolean isTimeoutError() {
			return keycode == TIMEOUT_ERROR;
		}
		
		public String getECode() {
			return eCode;
		}
		
		public int getKeycode() {
			return keycode;
		}

	}
}
