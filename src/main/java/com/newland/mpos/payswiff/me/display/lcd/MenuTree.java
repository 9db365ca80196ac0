/*
 * Turns a MenuRoot tree into one command so the device can show a menu and report the chosen item.
 * The tree is flattened into a list of nodes, each with a digit-string level, and that list drives
 * both the item count and a byte payload of packed entries. A lookup map from padded eCode to Menu
 * is filled in the same walk. The reply gives back a key code and a five-character eCode, which
 * callers can match against that map.
 */
package com.newland.mpos.payswiff.me.display.lcd;

import com.newland.mpos.payswiff.me.protocol.codec.IntBcdEncoder;
import com.newland.mpos.payswiff.me.protocol.codec.StringCodec;
import com.newland.mpos.payswiff.me.protocol.codec.BytesCodec;
import com.newland.mpos.payswiff.mtype.DeviceRTException;
import com.newland.mpos.payswiff.mtype.module.common.lcd.menu.Menu;
import com.newland.mpos.payswiff.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mpos.payswiff.mtype.util.ISOUtils;
import com.newland.mpos.payswiff.mtypex.command.AbstractCommand;
import com.newland.mpos.payswiff.mtypex.spec.AbstractResponse;
import com.newland.mpos.payswiff.mtypex.spec.CommandSpec;
import com.newland.mpos.payswiff.mtypex.spec.FieldSpec;
import com.newland.mpos.payswiff.mtypex.spec.ResponseSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@CommandSpec(code = {-95, 15}, response = MenuTree.MenuSelectResult.class)
public class MenuTree extends AbstractCommand {
    // These match the 1 and 0 literals that serialize writes as each entry's child flag.
    private static final int HASCHILD = 1;
    private static final int HASNOCHILD = 0;
    // Holds the non-root nodes in walk order. Its size becomes menuNum, and its order is the entry
    // order of menuPayload.
    private List<MenuNode> container = new ArrayList();
    // Filled alongside container. It is read only through getMenuContext.
    private HashMap<String, Menu> menucontext = new HashMap();
    // Whole seconds after TimeUnit.toSeconds truncates, e.g. 1500 milliseconds gives 1, then cast
    // to int.
    @FieldSpec(name = "超时时间", index = 0, maxLength = 1, minLength = 1, codec = IntBcdEncoder.class)
    private int timeout;
    @FieldSpec(name = "菜单个数", index = 1, maxLength = 1, minLength = 1, codec = IntBcdEncoder.class)
    private int menuNum;
    // Set once by serialize from container, and capped at 1024 bytes by its field spec.
    @FieldSpec(name = "菜单包", index = 2, maxLength = 1024, codec = BytesCodec.class)
    private byte[] menuPayload;

    // Returns a shallow copy keyed by the zero-padded five-character eCode, so callers can look up
    // the Menu for a selection result without altering this command's map.
    public Map<String, Menu> getMenuContext() {
        return (Map) this.menucontext.clone();
    }

    // Holds one menu item plus its level string. The name, eCode and branch flag are copied from
    // the Menu at construction, so later changes to that Menu are not reflected here.
    public static class MenuNode {
        private String prefix;
        private Menu menu;
        private String menuName;
        private String eCode;
        private boolean hasChild;

        public MenuNode(String prefix, Menu menu) {
            this.prefix = prefix;
            this.menu = menu;
            this.menuName = menu.getMenuName();
            this.eCode = menu.getECode();
            this.hasChild = !menu.isLeaf();
        }

        public static String getPrefix(MenuNode node) {
            return node.prefix;
        }

        public static boolean isBranch(MenuNode node) {
            return node.hasChild;
        }

        public static String getMenuName(MenuNode node) {
            return node.menuName;
        }

        public static String getECode(MenuNode node) {
            return node.eCode;
        }

        public static Menu getMenu(MenuNode node) {
            return node.menu;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("menuref:[");
            sb.append("level:").append(this.prefix + ",");
            sb.append("menu:").append(this.menu + "]");
            return sb.toString();
        }
    }

    // Depth-first, parent before children, so container order matches the order entries are
    // serialized. The root is walked but never added. A child's level is its parent's level with
    // its own one-based index appended, e.g. second child of the first top-level item gets "12".
    // Duplicate eCodes overwrite earlier entries in menucontext.
    private void collectNodes(MenuNode rootNode) {
        if (!MenuNode.getMenu(rootNode).isRoot()) {
            this.container.add(rootNode);
            this.menucontext.put(padECode(MenuNode.getMenu(rootNode).getECode()), MenuNode.getMenu(rootNode));
        }
        if (MenuNode.isBranch(rootNode)) {
            int i = 1;
            for (Menu menu : MenuNode.getMenu(rootNode).getSubMenu()) {
                // Indexes of 10 or more add two digits, e.g. the tenth child of item "1" gets
                // "110".
                String level = (MenuNode.getPrefix(rootNode) == null ? "" : MenuNode.getPrefix(rootNode)) + i;
                collectNodes(new MenuNode(level, menu));
                i++;
            }
        }
    }

    // Left-pads with '0' to five characters, e.g. "42" becomes "00042". A code of five or more
    // characters is returned unchanged.
    private static String padECode(String eCode) {
        StringBuilder sb = new StringBuilder();
        for (int i = eCode.length(); i < 5; i++) {
            sb.append('0');
        }
        return sb.append(eCode).toString();
    }

    public MenuTree(MenuRoot menuRoot, long timeout, TimeUnit timeUnit) {
        // This must run first, because menuNum and serialize both read the container it fills.
        collectNodes(new MenuNode(null, menuRoot));
        this.timeout = (int) timeUnit.toSeconds(timeout);
        this.menuNum = this.container.size();
        this.menuPayload = serialize();
    }

    /* Each entry: BCD level, child flag, BCD name length, GBK name, zero-padded eCode. */
    private byte[] serialize() {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            for (MenuNode node : this.container) {
                // Levels are right-padded to four digits and packed into two BCD bytes, e.g. "12"
                // becomes "1200"; this limits nesting to four levels of at most nine children each.
                baos.write(ISOUtils.str2bcd(ISOUtils.padright(MenuNode.getPrefix(node), 4, '0'), true));
                // The flag is 1 when the Menu is not a leaf, else 0.
                baos.write(MenuNode.isBranch(node) ? 1 : 0);
                byte[] menuNameBytes;
                try {
                    menuNameBytes = MenuNode.getMenuName(node).getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    throw new DeviceRTException(-100, "not support GBK?", e);
                }
                // A name over 20 GBK bytes aborts the whole command with -105. A Chinese character
                // takes two GBK bytes, so the limit is ten such characters.
                if (menuNameBytes.length > 20) {
                    throw new DeviceRTException(-105, "conotent length should be below to 20!" + menuNameBytes.length);
                }
                baos.write(ISOUtils.intToBCD(menuNameBytes.length, 4, true));
                baos.write(menuNameBytes);
                if (MenuNode.getECode(node).length() > 5) {
                    throw new DeviceRTException(-105, "eCode length be below to 5!" + MenuNode.getECode(node).length());
                }
                // The eCode is padded the same way as padECode pads the menucontext keys, so a
                // returned code can match a context key. Here getBytes uses the platform default
                // charset.
                baos.write(ISOUtils.padleft(MenuNode.getECode(node), 5, '0').getBytes());
            }
            return baos.toByteArray();
        } catch (DeviceRTException e) {
            throw e;
        } catch (Exception ex) {
            throw new DeviceRTException(-105, "failed to serialze menu!", ex);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @ResponseSpec
    public static class MenuSelectResult extends AbstractResponse {
        private static final int KEY_CANCEL = 27;
        @FieldSpec(name = "返回的处理码", index = 1, maxLength = 5, minLength = 5, codec = StringCodec.class)
        private String eCode;
        @FieldSpec(name = "返回按键", index = 0, maxLength = 1, minLength = 1, codec = IntBcdEncoder.class)
        private int keycode;

        /**
         * True only when the returned key code equals KEY_CANCEL.
         */
        public boolean isCancel() {
            return this.keycode == 27;
        }

        public String getMenuCode() {
            return this.eCode;
        }
    }
}
