/*
 * Builds the command that shows a downloaded menu tree and waits for a key press. The constructor
 * calls collectMenus, which walks the tree depth first, stores every non-root item with a
 * digit-string level and indexes it by eCode. serializeMenus then encodes those items into the
 * payload in the same order. MenuSelectResponse returns the key pressed and the eCode of the
 * chosen item.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.ByteArrayCodec;
import com.newland.device.instruction.codec.IntegerCodec;
import com.newland.device.instruction.codec.StringCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 *<pre>
 * 菜单选择
 * 显示指令下载的菜单，并且等待用户按键
 * </pre>
 */

@CommandDef(responseClass = MenuSelectRequest.MenuSelectResponse.class, code = { (byte) 0xa1, 0x0f })
public class MenuSelectRequest extends AbstractCommand {

	// 所有非根菜单项，level为从根开始每层从1起的序号逐级拼接而成
	private List<MenuItemRef> container = new ArrayList<MenuItemRef>();
	// Keys are each Menu's eCode as given, not the zero-padded five-character form that is written
	// to the device.
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	// Shallow copy: the map is new but the Menu objects are shared, and duplicate eCodes keep the
	// later item.
	public Map<String, Menu> getMenuContext() {
		return (Map<String, Menu>) menucontext.clone();
	}

	/**
	 * 开始遍历所有menu
	 *
	 * @param menuItemRef
	 */
	private void collectMenus(MenuItemRef menuItemRef) {

		// The root only supplies children; it is neither counted nor serialized.
		if (!menuItemRef.getMenu(menuItemRef).isRoot()) {
			container.add(menuItemRef);
			menucontext.put(menuItemRef.getMenu(menuItemRef).getECode(), menuItemRef.getMenu(menuItemRef));
		}

		if (menuItemRef.hasSubMenu(menuItemRef)) {
			int index = 1;
			for (Menu _menu : menuItemRef.getMenu(menuItemRef).getSubMenu()) {
				// Appends this child's 1-based position to the parent's level, so the third child
				// of item "2" becomes "23". Indexes from ten upward add two digits.
				String eindex = (menuItemRef.getLevel(menuItemRef) == null ? ""
						: menuItemRef.getLevel(menuItemRef)) + index;
				collectMenus(new MenuItemRef(eindex, _menu));
				index++;
			}
		}
	}

	public MenuSelectRequest(MenuRoot root, long timeout, TimeUnit timeUnit) {
		// A null level for the root makes its children's levels start at "1".
		collectMenus(new MenuItemRef(null, root));
		// Truncated to whole seconds, so 2500 milliseconds becomes 2.
		this.timeout = (int) timeUnit.toSeconds(timeout);
		this.menuNum = container.size();
		// Runs after collectMenus and after menuNum is set, so the count and the payload describe
		// the same items.
		this.menuPayload = serializeMenus();

	}

	// 用于序列化菜单项(菜单数*(2(层级)+1(是否叶子)+2(长度)+最多20(内容)+5(ecode))
	private byte[] serializeMenus() {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();

			// Each record holds the level as four BCD digits ("3" becomes "3000", bytes 0x30
			// 0x00), a child flag of 1 or 0, the name length, the GBK name and the eCode.
			for (MenuItemRef menuItemRef : container) {
				// 层级，2个字节BCD
				bos.write(ISOUtils.str2bcd(ISOUtils.padright(menuItemRef.getLevel(menuItemRef), 4, '0'), true));

				// 是否叶子
				bos.write(menuItemRef.hasSubMenu(menuItemRef) ? HASCHILD : HASNOCHILD);

				// 名称，GBK编码后最长20字节
				byte[] mname;
				try {
					mname = menuItemRef.getMenuName(menuItemRef).getBytes("GBK");
				} catch (UnsupportedEncodingException e) {
					throw new DeviceRTException(-100, "not support GBK?", e);
				}
				// The limit applies to GBK bytes, so ten Chinese characters already reach it.
				if (mname.length > 20) {
					throw new DeviceRTException(-105,
							"conotent length should be below to 20!" + mname.length);
				}
				// Two BCD bytes, so a length of 20 becomes 0x00 0x20.
				bos.write(ISOUtils.intToBCD(mname.length, 4, true));
				bos.write(mname);
				// 存储位，5个字节
				if (menuItemRef.getECode(menuItemRef).length() > 5) {
					throw new DeviceRTException(-105,
							"eCode length be below to 5!" + menuItemRef.getECode(menuItemRef).length());
				}
				// Left-padded with '0', so "7" becomes "00007".
				bos.write(ISOUtils.padleft(menuItemRef.getECode(menuItemRef), 5, '0').getBytes());
			}
			return bos.toByteArray();
		} catch (DeviceRTException e) {
			// Kept unchanged so its -100 or -105 code survives; only other exceptions are wrapped.
			throw e;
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

	// 等待时间1字节,单位秒
	@CommandField(name = "超时时间", index = 0, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
	private int timeout;

	// 菜单个数（1字节）
	@CommandField(name = "菜单个数", index = 1, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
	private int menuNum;

	// 菜单包，最长1024字节
	@CommandField(name = "菜单包", index = 2, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] menuPayload;

	// 是否存在子菜单
	private static final int HASCHILD = 1;
	private static final int HASNOCHILD = 0;

	/**
	 * 返回按键为0x1b表示取消，为0xfc表示等待超时
	 */
	@ResponseDef
	public static class MenuSelectResponse extends AbstractResponse {

		private static final int KEY_CANCEL = 0x1b;
		private static final int KEY_TIMEOUT = 0xfc;

		// 返回按键
		@CommandField(name = "返回按键", index = 0, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
		private int keycode;

		// 选中菜单项的ECODE值，占5个字节

		@CommandField(name = "返回的处理码", index = 1, maxLen = 5, fixedLen = 5, codec = StringCodec.class)
		private String eCode;

		public boolean isCancelKey() {
			return this.keycode == KEY_CANCEL;
		}

		public boolean isTimeoutKey() {
			return this.keycode == KEY_TIMEOUT;
		}

		/**
		 * This is the five-character string read from the reply, whereas getMenuContext keys use
		 * each Menu's eCode without padding.
		 */
		public String getECode() {
			return eCode;
		}

	}

	// Snapshots the name, eCode and leaf state when built. Its accessors are static and read from
	// the ref passed in.
	public static class MenuItemRef {
		/**
		 * 菜单的level，唯一标识
		 */
		private String level;

		/**
		 * 菜单
		 */
		private Menu menu;

		/**
		 * 该菜单的名称
		 */
		private String menuName;

		/**
		 * 该菜单的唯一标识处理码
		 */
		private String eCode;

		private boolean hasSubMenu;

		/**
		 * @param level
		 *            该菜单对应的层级
		 * @param m
		 *            被包装的菜单
		 */
		public MenuItemRef(String level, Menu m) {
			this.level = level;
			this.menu = m;
			this.menuName = m.getMenuName();
			this.eCode = m.getECode();
			this.hasSubMenu = !m.isLeaf();
		}

		public static String getLevel(MenuItemRef menuItemRef) {
			return menuItemRef.level;
		}

		public static boolean hasSubMenu(MenuItemRef menuItemRef) {
			return menuItemRef.hasSubMenu;
		}

		public static String getMenuName(MenuItemRef menuItemRef) {
			return menuItemRef.menuName;
		}

		public static String getECode(MenuItemRef menuItemRef) {
			return menuItemRef.eCode;
		}

		public static Menu getMenu(MenuItemRef menuItemRef) {
			return menuItemRef.menu;
		}

		/**
		 * @see Object#toString()
		 */
		public String toString() {
			return "menuref:[level:" + this.level + "," + "menu:" + this.menu + "]";
		}

	}
}
