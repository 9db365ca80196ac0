/*
 * Downloads a menu tree to the device with command 0xA1 0x10. The constructor walks the tree depth
 * first from the root and collects every non-root node in container with a digit path. It also
 * indexes each node by its eCode in menucontext. encodeMenu then turns that list into one payload,
 * and menuNum holds the node count. The reply decodes a one-byte load result through
 * LoadMenuResultCodec.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.ByteArrayCodec;
import com.newland.me.protocol.codec.IntegerCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.StringValueCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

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
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x10 }, entry = MenuCommand.MenuLoadResponse.class)
public class MenuCommand extends CommandData {
	
	// Flag byte written after each node's path: 1 when the menu is not a leaf, 0 when it is.
	private final static int HASNOCHILD = 0x00;
	private final static int HASCHILD = 0x01;
	// Nodes flattened in depth-first order. This order becomes the record order in the payload.
	private List<MenuNode> container = new ArrayList<MenuNode>();
	// Menus keyed by eCode. If two menus share an eCode, only the later one is kept.
	private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

	/**
	 * 获取menu索引表
	 * 
	 * @return 菜单索引表
	 */
	public Map<String, Menu> getMenuContext() {
		// HashMap.clone makes a shallow copy. Callers can change the returned map without touching
		// this index, but the Menu objects are shared.
		return (Map<String, Menu>) menucontext.clone();
	}

	/**
	 * 递归调用添加node节点
	 * 
	 * @param node
	 *            MenuNode
	 */
	private void addMenuNode(MenuNode node) {
		// The root itself is neither sent nor indexed; only its descendants are.
		if (!MenuNode.getMenu(node).isRoot()) {
			container.add(node);
			menucontext.put(MenuNode.getMenu(node).getECode(),
					MenuNode.getMenu(node));
		}
		if (MenuNode.hasChild(node)) {
			// Children are numbered from 1, and a null path counts as empty. For example, the
			// third child of the node with path "2" gets "23", and the root's first child gets
			// "1".
			int index = 1;
			for (Menu it : MenuNode.getMenu(node).getSubMenu()) {
				String pcell = (MenuNode.getPath(node) == null ? "" : MenuNode
						.getPath(node))
						+ index;
				addMenuNode(new MenuNode(pcell, it));
				index++;
			}
		}
	}

	/**
	 * 初始化，编码过程中异常导致的编码异常
	 * 
	 * @param menus
	 *            顶层菜单。
	 * @param timeout
	 *            操作超时时间
	 * @param unit
	 *            时间单位
	 */
	public MenuCommand(MenuRoot menus, long timeout, TimeUnit unit) {
		// The tree must be flattened first, because menuNum and the payload are both computed from
		// container.
		addMenuNode(new MenuNode(null, menus));
		this.timeout = (int) unit.toSeconds(timeout);
		this.menuNum = container.size();
		this.menuPayload = encodeMenu();
	}

	/**
	 * 对node节点进行编码
	 * 
	 * @return 菜单编码字节数组
	 */
	private byte[] encodeMenu() {
		byte[] context;
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			for (MenuNode it : container) {
				// The path is right-padded with '0' to four digits and packed as BCD. For example,
				// "12" becomes "1200".
				out.write(ISOUtils.str2bcd(
						ISOUtils.padright(MenuNode.getPath(it), 4, '0'), true));
				out.write(MenuNode.hasChild(it) ? HASCHILD : HASNOCHILD);
				byte[] name = null;
				try {
					name = MenuNode.getName(it).getBytes("GBK");
				} catch (UnsupportedEncodingException e) {
					throw new DeviceRTException(-100,
							"not support GBK?", e);
				}
				// Names are encoded in GBK and capped at 20 bytes, which allows at most 10 Chinese
				// characters at two bytes each.
				if (name.length > 20) {
					throw new DeviceRTException(-105,
							"conotent length should be below to 20!"
									+ name.length);
				}
				// The name's byte length is written as BCD just before the name bytes.
				out.write(ISOUtils.intToBCD(name.length, 4, true));
				out.write(name);
				// Null names or codes fail here with a NullPointerException, which the generic
				// catch wraps as -105.
				if (MenuNode.getCode(it).length() > 5) {
					throw new DeviceRTException(-105,
							"eCode length be below to 5!"
									+ MenuNode.getCode(it).length());
				}
				// The eCode is left-padded with '0' to exactly five characters, so "7" becomes
				// "00007". getBytes() with no argument uses the platform default charset.
				out.write(ISOUtils.padleft(MenuNode.getCode(it), 5, '0')
						.getBytes());
			}
			context = out.toByteArray();
		} catch (DeviceRTException e) {
			throw e;
		} catch (Exception e) {
			throw new DeviceRTException(-105,
					"failed to serialze menu!", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {

				}
			}
		}
		return context;
	}

	/**
	 * 菜单节点
	 * 
	 * 
	 */
	public static class MenuNode {
		private String path;
		private Menu menu;
		private String name;
		private String code;
		private boolean hasChild;

		/**
		 * The name, the code and the leaf status are read once, at construction.
		 */
		public MenuNode(String path, Menu menu) {
			this.path = path;
			this.menu = menu;
			this.name = menu.getMenuName();
			this.code = menu.getECode();
			this.hasChild = !menu.isLeaf();
		}

		public static String getPath(MenuNode node) {
			return node.path;
		}

		public static boolean hasChild(MenuNode node) {
			return node.hasChild;
		}

		public static String getName(MenuNode node) {
			return node.name;
		}

		public static String getCode(MenuNode node) {
			return node.code;
		}

		public static Menu getMenu(MenuNode node) {
			return node.menu;
		}

		@Override
		public String toString() {
			String _path = path + ",";
			String _menu = menu + "]";
			return "menuref:[level:" + _path + "menu:" + _menu;
		}

	}

	@Entity(name = "超时时间", order = 0, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
	private int timeout;

	@Entity(name = "菜单个数", order = 1, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
	private int menuNum;

	@Entity(name = "菜单包", order = 2, len = 1024, repeatCodec = ByteArrayCodec.class)
	private byte[] menuPayload;

	/**
	 * 下载菜单结果
	 * 
	 * 
	 */
	@Entry
	public static class MenuLoadResponse extends CommandDataEntity {

		@Entity(name = "菜单下载结果", order = 1, len = 1, listContentMaxLen = 1, repeatCodec = LoadMenuResultCodec.class)
		private LoadMenuResult loadResult;

		public LoadMenuResult getLoadResult() {
			return loadResult;
		}

	}

	/**
	 * 下载菜单结果编码
	 * 
	 * 
	 */
	public static class LoadMenuResultCodec extends
			StringValueCodec {

		public LoadMenuResultCodec() {
			// Four load-result bytes are accepted: 0x00, 0xFF, 0xFE and 0xFD.
			super(LoadMenuResult.class, new byte[][] { { 0x00 }, { (byte) 0xFF },
					{ (byte) 0xFE }, { (byte) 0xFD } });
		}

	}
}
