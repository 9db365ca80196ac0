/*
 * Builds the command that downloads a menu tree to the device, together with a MAC key index, a
 * random value and a MAC. The constructor walks the tree depth first with collectMenus, which
 * fills the item list and the eCode map and gives each non-root item a digit-string level.
 * serializeMenus then turns that list into the menu payload, so it has to run after the walk.
 * MenuLoadResponse reads back a LoadMenuResult through LoadMenuResultCodec.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.ByteArrayCodec;
import com.newland.device.instruction.codec.IntegerCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.EnumCodec;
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
 * <pre>
 * 菜单下载请求，将返回菜单加载结果，参照枚举LoadMenuResult
 * </pre>
 * */

@CommandDef(responseClass = MenuLoadRequest.MenuLoadResponse.class, code = { (byte) 0xa1, 0x10 })
public class MenuLoadRequest extends AbstractCommand {
	// container是所有非根菜单组成的数据结构。Menu ref 是Menu项的一个包装，其中包含了level，即该菜单的层级编号
	private List<MenuRef> container = new ArrayList<MenuRef>();
	// 上下文环境，按eCode索引菜单
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	// Returns a shallow copy: callers can change the map but not the request's own, and the Menu
	// objects are shared. When two menus share an eCode, the later one in depth-first order is the
	// one kept.
	public Map<String, Menu> getMenuContext() {
		return (Map<String, Menu>) menucontext.clone();
	}

	/**
	 * 开始遍历所有menu
	 *
	 * @param menuref
	 */
	private void collectMenus(MenuRef menuref) {

		// The root is walked but never stored or sent, so the menu count excludes it.
		if (!menuref.getMenu(menuref).isRoot()) {
			container.add(menuref);
			menucontext.put(menuref.getMenu(menuref).getECode(), menuref.getMenu(menuref));
		}

		if (menuref.hasSubMenu(menuref)) {
			int index = 1;
			for (Menu _menu : menuref.getMenu(menuref).getSubMenu()) {
				// Level is the parent's level with a 1-based index appended, e.g. the second child
				// of the first top-level item becomes "12". Past nine siblings the index adds two
				// digits.
				String eindex = (menuref.getLevel(menuref) == null ? "" : menuref.getLevel(menuref)) + index;
				collectMenus(new MenuRef(eindex, _menu));
				index++;
			}
		}
	}

	public MenuLoadRequest(MenuRoot root, int macIndex, byte[] random, byte[] mac, long timeout, TimeUnit timeUnit) {
		// The root gets a null level, so its children start from an empty prefix and become "1",
		// "2" and so on.
		collectMenus(new MenuRef(null, root));
		// toSeconds truncates, so 1500 milliseconds becomes 1 and anything under a second becomes
		// 0.
		this.timeout = (int) timeUnit.toSeconds(timeout);
		// Must follow collectMenus, because the count is the number of non-root items it gathered.
		this.menuNum = container.size();
		this.menuPayload = serializeMenus();
		this.macIndex = macIndex;
		this.random = random;
		this.mac = mac;
	}

	/**
	 * 序列化菜单项 菜单数*(2（层级）+1（是否叶子）+2（长度）+最多20（内容）+5（eCode）)
	 */
	private byte[] serializeMenus() {
		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();

			// Each item becomes one record of level, child flag, name length, name and eCode. For
			// example, level "12" is padded to "1200" and packed as the BCD bytes 0x12 0x00.
			for (MenuRef menuref : container) {
				// 写层级，2字节BCD
				bos.write(ISOUtils.str2bcd(ISOUtils.padright(menuref.getLevel(menuref), 4, '0'), true));

				// write is leaf or not
				// 写是否叶子，1字节
				bos.write(menuref.hasSubMenu(menuref) ? HASCHILD : HASNOCHILD);

				// 写名称，GBK编码后最长20字节
				byte[] mname;
				try {
					// Length is counted in GBK bytes, so a Chinese character counts as two toward
					// the 20-byte limit.
					mname = menuref.getMenuName(menuref).getBytes("GBK");
				} catch (UnsupportedEncodingException e) {
					throw new DeviceRTException(-100, "not support GBK?", e);
				}
				if (mname.length > 20) {
					throw new DeviceRTException(-105,
							"conotent length should be below to 20!" + mname.length);
				}
				// The byte count goes out as four BCD digits in two bytes, so a length of 8
				// becomes 0x00 0x08.
				bos.write(ISOUtils.intToBCD(mname.length, 4, true));

				// 写菜单名
				bos.write(mname);

				// 写存储位，长度为5字节
				if (menuref.getECode(menuref).length() > 5) {
					throw new DeviceRTException(-105,
							"eCode length be below to 5!" + menuref.getECode(menuref).length());
				}
				// Short eCodes are left-padded with '0' to five characters, so "42" becomes
				// "00042", and are written in the platform default charset.
				bos.write(ISOUtils.padleft(menuref.getECode(menuref), 5, '0').getBytes());
			}
			return bos.toByteArray();
		} catch (DeviceRTException e) {
			// Rethrown as is, so the GBK (-100) and length (-105) errors keep their own messages
			// rather than being wrapped as a generic failure.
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

	// 超时时间，1字节，单位秒
	@CommandField(name = "超时时间", index = 0, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
	private int timeout;
	// 菜单个数，1字节
	@CommandField(name = "菜单个数", index = 1, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
	private int menuNum;
	// 菜单包，最长1024字节
	@CommandField(name = "菜单包", index = 2, maxLen = 1024, codec = ByteArrayCodec.class)
	private byte[] menuPayload;
	// MAC密钥索引值1字节
	@CommandField(name = "MAC密钥索引", index = 3, maxLen = 1, fixedLen = 1, codec = IntegerCodec.class)
	private int macIndex;
	// mac分散随机数，8字节
	@CommandField(name = "mac分散随机数", index = 4, maxLen = 8, codec = ByteArrayCodec.class)
	private byte[] random;
	// 菜单mac，8字节
	@CommandField(name = "菜单mac", index = 5, maxLen = 8, codec = ByteArrayCodec.class)
	private byte[] mac;

	private static final int HASCHILD = 1;
	private static final int HASNOCHILD = 0;

	@ResponseDef
	public static class MenuLoadResponse extends AbstractResponse {
		@CommandField(name = "菜单下载结果", index = 1, maxLen = 1, fixedLen = 1, codec = LoadMenuResultCodec.class)
		private LoadMenuResult loadResult;

		public LoadMenuResult getLoadResult() {
			return loadResult;
		}
	}

	// Copies the name, eCode and leaf state at construction, so serialization sees those values
	// even if the Menu changes later. The accessors are static and read from the ref passed in.
	public static class MenuRef {

		private String level;

		private Menu menu;

		private String menuName;

		private String eCode;

		private boolean hasSubMenu;

		/**
		 * @param level
		 *            该菜单对应的表示
		 * @param m
		 *            被包装的菜单
		 */
		public MenuRef(String level, Menu m) {
			this.level = level;
			this.menu = m;
			this.menuName = m.getMenuName();
			this.eCode = m.getECode();
			this.hasSubMenu = !m.isLeaf();
		}

		public static String getLevel(MenuRef menuref) {
			return menuref.level;
		}

		public static boolean hasSubMenu(MenuRef menuref) {
			return menuref.hasSubMenu;
		}

		public static String getMenuName(MenuRef menuref) {
			return menuref.menuName;
		}

		public static String getECode(MenuRef menuref) {
			return menuref.eCode;
		}

		public static Menu getMenu(MenuRef menuref) {
			return menuref.menu;
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return "menuref:[level:" + this.level + "," + "menu:" + this.menu + "]";
		}
	}

	// Hands EnumCodec the LoadMenuResult class and four one-byte codes (0x00, 0xff, 0xfe and
	// 0xfd), which decode the reply's result byte.
	public static class LoadMenuResultCodec extends EnumCodec {
		public LoadMenuResultCodec() {
			super(LoadMenuResult.class, new byte[][] { { (byte) 0x00 }, { (byte) 0xff }, { (byte) 0xfe },
					{ (byte) 0xfd } });
		}
	}
}
