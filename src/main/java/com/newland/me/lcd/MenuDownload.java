/*
 * Turns a menu tree into the download command with code 0xA1 0x10 and reads back a mapped result
 * code. The constructor first walks the tree depth first through collectMenuItems, which fills the
 * item list and the eCode map. Only after that walk does it derive the count and encode the
 * payload from that list, so the walk must come before encodeMenus. The key index, random bytes
 * and mac arguments are stored as given.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.ByteArrayCodec;
import com.newland.me.protocol.field.IntegerCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.EnumMappingCodec;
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

/**
 * 下载菜单
 * 
 * 
 */

@CommandEntity(code = { (byte) 0xA1, 0x10 }, responseClass = MenuDownload.MenuDownloadResponse.class)
public class MenuDownload extends AbstractCommand {
	private final static int HASCHILD = 0x01;
	private final static int HASNOCHILD = 0x00;
	// Non-root items in depth-first pre-order; its size is the menu count and its order is the
	// payload order.
	private List<MenuDownloadItem> container = new ArrayList<MenuDownloadItem>();
	// Maps each non-root menu's eCode to the menu; a duplicate eCode replaces the earlier entry
	// here while both items stay in the payload.
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	@FieldDefinition(name = "超时时间", index = 0, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
	private int timeout;

	@FieldDefinition(name = "菜单个数", index = 1, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
	private int menuNum;

	@FieldDefinition(name = "菜单包", index = 2, maxLength = 1024, codec = ByteArrayCodec.class)
	private byte[] menuPayload;

	@FieldDefinition(name = "MAC密钥索引", index = 3, maxLength = 1, minLength = 1, codec = IntegerCodec.class)
	private int macIndex;

	@FieldDefinition(name = "mac分散随机数", index = 4, maxLength = 8, codec = ByteArrayCodec.class)
	private byte[] random;

	@FieldDefinition(name = "菜单mac", index = 5, maxLength = 8, codec = ByteArrayCodec.class)
	private byte[] mac;

	// Returns a shallow copy of the map, so callers can add or remove entries without touching
	// this command, though the Menu objects are shared.
	public Map<String, Menu> getMenuContext() {
		return (Map<String, Menu>) menucontext.clone();
	}

	// Recursive pre-order walk: the root is only a starting point and is never listed, and a leaf
	// stops the descent because hasChild comes from isLeaf.
	private void collectMenuItems(MenuDownloadItem current) {
		if (!MenuDownloadItem.getMenu(current).isRoot()) {
			container.add(current);
			menucontext.put(MenuDownloadItem.getMenu(current).getECode(),
					MenuDownloadItem.getMenu(current));
		}
		if (MenuDownloadItem.hasChild(current)) {
			int i = 1;

			for (Menu menu : MenuDownloadItem.getMenu(current).getSubMenu()) {
				// Levels are one-based here: the first child of the root gets "1", its first
				// child "11"... e.g. root > second child > first child gives "21".
				String level = (null == MenuDownloadItem.getLevel(current) ? ""
						: MenuDownloadItem.getLevel(current))
						+ String.valueOf(i);

				collectMenuItems(new MenuDownloadItem(level, menu));
				i++;
			}
		}
	}

	public MenuDownload(MenuRoot menu, int macIndex, byte[] random, byte[] mac,
			long timeout, TimeUnit tu) {

		collectMenuItems(new MenuDownloadItem(null, menu));
		// toSeconds truncates, e.g. 1500 milliseconds gives 1 second; the result is then cast to
		// int for a one-byte field.
		this.timeout = (int) tu.toSeconds(timeout);
		// Counts only non-root items, so a root with three leaf children gives 3.
		this.menuNum = container.size();
		this.menuPayload = encodeMenus();
		this.macIndex = macIndex;
		this.random = random;
		this.mac = mac;

	}

	// Concatenates one record per collected item in list order; a DeviceRTException from the
	// length checks passes through with its own code, while any other exception, such as an
	// IOException from write, becomes code -105.
	private byte[] encodeMenus() {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			// per item: BCD level, child flag, BCD name length, GBK name, eCode
			for (MenuDownloadItem menuitem : container) {

				// Level is right-padded to 4 digits, e.g. "21" becomes "2100", packed into 2 BCD
				// bytes; a level deeper than 4 digits is not padded down.
				bos.write(ISOUtils.str2bcd(
						ISOUtils.padright(MenuDownloadItem.getLevel(menuitem), 4, '0'),
						true));

				bos.write(MenuDownloadItem.hasChild(menuitem) ? HASCHILD
						: HASNOCHILD);

				byte[] name;
				try {
					name = MenuDownloadItem.getMenuName(menuitem)
							.getBytes("GBK");
				} catch (UnsupportedEncodingException e13) {
					throw new DeviceRTException(-100,
							"not support GBK?", e13);

				}
				// The limit is on GBK bytes, not characters: ten two-byte Chinese characters give
				// 20 and pass, eleven give 22 and throw -105.
				if (name.length > 20) {
					throw new DeviceRTException(-105,
							"conotent length should be below to 20!"
									+ name.length);
				}
				// The length goes before the name, so the reader knows where the eCode starts.
				bos.write(ISOUtils.intToBCD(name.length, 4, true));
				bos.write(name);

				if (MenuDownloadItem.getECode(menuitem).length() > 5) {
					throw new DeviceRTException(-105,
							"eCode length be below to 5!"
									+ (MenuDownloadItem.getECode(menuitem))
											.length());
				}
				// Left-padded with '0', e.g. "12" becomes "00012"; getBytes with no charset uses
				// the platform default.
				bos.write(ISOUtils.padleft(MenuDownloadItem.getECode(menuitem), 5, '0')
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
	public static class MenuDownloadResponse extends AbstractResponse {

		/**
		 * Only the result field is declared, at index 1; the codec maps its single byte to a
		 * LoadMenuResult.
		 */
		@FieldDefinition(name = "菜单下载结果", index = 1, maxLength = 1, minLength = 1, codec = MenuDownloadResultMapping.class)
		private LoadMenuResult loadResult;

		public LoadMenuResult getLoadResult() {
			return loadResult;
		}

	}

	public static class MenuDownloadResultMapping extends EnumMappingCodec {

		public MenuDownloadResultMapping() {
			super(LoadMenuResult.class, new byte[][] { new byte[] { 0x00 },
					new byte[] { (byte) 0xFF }, new byte[] { (byte) 0xFE },
					new byte[] { (byte) 0xFD } });
		}
	}

	// Holds a menu with its level string. Name, eCode and child flag are copied at construction,
	// so later edits to the Menu do not change the encoded record, and all reads go through static
	// accessors that take the item.
	public static class MenuDownloadItem {
		private String level;

		private Menu menu;

		private String menuName;

		private String eCode;

		private boolean hasChild;

		public MenuDownloadItem(String level, Menu menu) {
			this.level = level;
			this.menu = menu;
			this.menuName = menu.getMenuName();
			this.eCode = menu.getECode();
			this.hasChild = !menu.isLeaf();
		}

		public static String getLevel(MenuDownloadItem menuitem) {
			return menuitem.level;
		}

		public static boolean hasChild(MenuDownloadItem menuitem) {
			return menuitem.hasChild;
		}

		public static String getMenuName(MenuDownloadItem menuitem) {
			return menuitem.menuName;
		}

		public static String getECode(MenuDownloadItem menuitem) {
			return menuitem.eCode;
		}

		public static Menu getMenu(MenuDownloadItem menuitem) {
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
