/*
 * Turns a menu tree into the menu selection command with code 0xA1 0x0F, using the same
 * depth-first walk and per-item record layout as the download command but without key or mac
 * fields. The constructor walks the tree first, then derives the count and payload from the
 * collected list. The response reports the returned key and a five-character eCode, which callers
 * can compare against the map from getMenuContext.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.IntegerCodec;
import com.newland.me.protocol.field.ByteArrayCodec;
import com.newland.me.protocol.field.StringCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@CommandEntity(code = { (byte) 0xA1, 0x0F }, responseClass = MenuSelect.MenuSelectResponse.class)
public class MenuSelect extends AbstractCommand {
	private final static int HASCHILD = 0x01;
	private final static int HASNOCHILD = 0x00;
	private List<MenuSelectItem> container = new ArrayList<MenuSelectItem>();
	// Maps the eCode of every non-root item to its Menu, so a returned eCode can be traced back; a
	// repeated eCode keeps only the last menu.
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	@FieldDefinition(name = "超时时间", index = 0, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
	private int timeout;

	@FieldDefinition(name = "菜单个数", index = 1, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
	private int menuNum;

	@FieldDefinition(name = "菜单包", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] menuPayload;

	public Map<String, Menu> getMenuContext() {
		return (Map<String, Menu>) menucontext.clone();
	}

	// Levels grow by one digit per depth: the root's children get "1", "2" and so on, the first
	// child of "2" gets "21", and the root itself gets no record.
	private void collectMenuItems(MenuSelectItem current) {
		if (!MenuSelectItem.getMenu(current).isRoot()) {
			container.add(current);
			menucontext.put(MenuSelectItem.getMenu(current).getECode(),
					MenuSelectItem.getMenu(current));
		}
		if (MenuSelectItem.hasChild(current)) {
			int i = 1;

			for (Menu menu : MenuSelectItem.getMenu(current).getSubMenu()) {
				String level = (null == MenuSelectItem.getLevel(current) ? ""
						: MenuSelectItem.getLevel(current))
						+ String.valueOf(i);

				collectMenuItems(new MenuSelectItem(level, menu));
				i++;
			}
		}
	}

	public MenuSelect(MenuRoot menu, long timeout, TimeUnit tu) {

		collectMenuItems(new MenuSelectItem(null, menu));
		// Truncates to whole seconds, e.g. 2 minutes gives 120, and a sub-second timeout gives 0.
		this.timeout = (int) tu.toSeconds(timeout);
		this.menuNum = container.size();
		this.menuPayload = encodeMenus();
	}

	// Worked example: a leaf "Pay" at level "2" with eCode "7" gives level digits "2000", flag
	// 0x00, name length 3, the bytes of "Pay", then "00007". Validation failures throw
	// DeviceRTException -105 unchanged, and other exceptions are wrapped with -105.
	private byte[] encodeMenus() {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			// per item: BCD level, child flag, BCD name length, GBK name, eCode
			for (MenuSelectItem menuitem : container) {

				bos.write(ISOUtils.str2bcd(
						ISOUtils.padright(MenuSelectItem.getLevel(menuitem), 4,
								(char) 0x30), true));

				bos.write(MenuSelectItem.hasChild(menuitem) ? HASCHILD
						: HASNOCHILD);

				byte[] name;
				try {
					name = MenuSelectItem.getMenuName(menuitem).getBytes(
							"GBK");
				} catch (UnsupportedEncodingException e13) {
					throw new DeviceRTException(-100,
							"not support GBK?", e13);

				}
				// A name over 20 GBK bytes aborts the whole encode, so no partial payload is
				// produced.
				if (name.length > 20) {
					throw new DeviceRTException(-105,
							"conotent length should be below to 20!"
									+ name.length);
				}
				bos.write(ISOUtils.intToBCD(name.length, 4, true));
				bos.write(name);

				// An eCode over five characters is rejected rather than truncated, matching the
				// five-character eCode in the response.
				if (MenuSelectItem.getECode(menuitem).length() > 5) {
					throw new DeviceRTException(-105,
							"eCode length be below to 5!"
									+ (MenuSelectItem.getECode(menuitem))
											.length());
				}
				bos.write(ISOUtils.padleft(MenuSelectItem.getECode(menuitem), 5, '0')
						.getBytes());
			}

			return bos.toByteArray();
		} catch (DeviceRTException e1) {
			throw e1;
		} catch (Exception e) {
			throw new DeviceRTException(-105, "failed to serialze menu!", e);
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
		}

	}

	@ResponseEntity
	public static class MenuSelectResponse extends AbstractResponse {
		/**
		 * Keycode values compared by isCancel and isTimeout; any other keycode makes both return
		 * false.
		 */
		private final static int KEY_CANCEL = 0x1B;
		private final static int KEY_TIMEOUT = 0xFC;

		@FieldDefinition(name = "返回按键", index = 0, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
		private int keycode;
		/**
		 * Read as exactly five characters, the same width each eCode is padded to in the payload.
		 */
		@FieldDefinition(name = "返回的处理码", index = 1, maxLength = 5, minLength = 5, codec = StringCodec.class)
		private String eCode;

		public boolean isCancel() {
			return keycode == KEY_CANCEL;
		}

		public boolean isTimeout() {
			return keycode == KEY_TIMEOUT;
		}

		public String getECode() {
			return eCode;
		}

	}

	// Snapshot of one menu node with its level; name, eCode and child flag are fixed when built.
	public static class MenuSelectItem {
		private String level;

		private Menu menu;

		private String menuName;

		private String eCode;

		private boolean hasChild;

		public MenuSelectItem(String level, Menu menu) {
			this.level = level;
			this.menu = menu;
			this.menuName = menu.getMenuName();
			this.eCode = menu.getECode();
			this.hasChild = !menu.isLeaf();
		}

		public static String getLevel(MenuSelectItem menuitem) {
			return menuitem.level;
		}

		public static boolean hasChild(MenuSelectItem menuitem) {
			return menuitem.hasChild;
		}

		public static String getMenuName(MenuSelectItem menuitem) {
			return menuitem.menuName;
		}

		public static String getECode(MenuSelectItem menuitem) {
			return menuitem.eCode;
		}

		public static Menu getMenu(MenuSelectItem menuitem) {
			return menuitem.menu;
		}

		@Override
		public String toString() {
			String level = this.level + ",";

			String menu = this.menu + "]";
			return "menuref:[" + "level:" + level + "menu:" + menu;
		}

	}

}
