/*
 * Builds a menu-download command, code {-95, 16}, from a MenuRoot tree. The constructor walks the
 * tree depth-first with addMenuTree. That walk numbers each node by its position path, collects
 * every non-root node into container and indexes its Menu by eCode in menucontext. serializeMenu
 * then turns container into one byte payload, sent after a one-byte timeout and a one-byte item
 * count. The response decodes a LoadMenuResult.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ByteCodec;
import com.newland.device.common.codec.BytesCodec;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtype.util.ISOUtils;
import com.newland.mtypex.codec.EnumCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 显示菜单
 *
 */
@Instruction(code = {-95, 16}, responseClass = MenuElement.MenuLoadResultMeta.class)
public class MenuElement extends AbstractCommand {

    // Child flag byte written per entry: 0x01 when the menu has submenus, 0 for a leaf.
    private static final int HASNOCHILD = 0;
    private static final int HASCHILD = 0x01;

    @ResponseEntity
    public static class MenuLoadResultMeta extends AbstractResponse {

        public LoadMenuResult getLoadResult() {
            return loadResult;
        }

        /**
         * Decoded from a single byte through LoadMenuResultCodec.
         */
        @InstructionField(name = "菜单下载结果", index = 1, maxLength = 1, fixedLength = 1, codec = LoadMenuResultCodec.class)
        private LoadMenuResult loadResult;

    }

    // Supplies four one-byte codes, 0x00, 0xFF, 0xFE and 0xFD, for decoding LoadMenuResult.
    public static class LoadMenuResultCodec extends EnumCodec {

        public LoadMenuResultCodec() {
            super(LoadMenuResult.class, new byte[][] { { 0x00 },
                    { (byte) 0xFF },
                    { (byte) 0xFE },
                    { (byte) 0xFD }
            });

        }
    }

    // Flattened view of one menu node: its position path plus the name, eCode and child flag
    // copied from the Menu when the item is built.
    public static class MenuItem2 {
        private String path;
        private String menuName;
        private String eCode2;
        private boolean hasChild;
        private Menu menu;

        public MenuItem2(String path, Menu menu) {
            this.path = path;
            this.menu = menu;
            this.menuName = menu.getMenuName();
            this.eCode2 = menu.getECode();
            this.hasChild = !menu.isLeaf();
        }

        public static String getPath(MenuItem2 item) {
            return item.path;
        }

        public static boolean hasChild(MenuItem2 item) {
            return item.hasChild;
        }

        public static String getMenuName(MenuItem2 item) {
            return item.menuName;
        }

        public static String getECode2(MenuItem2 item) {
            return item.eCode2;
        }

        public static Menu getMenu(MenuItem2 item) {
            return item.menu;
        }

        @Override
        public String toString() {
            // Produces text such as menuref:[level:12,menu:<menu text>].
            String str = this.path + ",";
            String menuStr = this.menu + "]";
            return "menuref:[level:" + str + "menu:" + menuStr;
        }
    }

    // 存放菜单的容器
    private List<MenuItem2> container = new ArrayList<MenuItem2>();
    // Maps eCode to Menu for every non-root node. A later node with the same eCode replaces the
    // earlier map entry, while container still keeps both.
    private HashMap<String, Menu> menucontext = new HashMap<String, Menu>();

    public Map<String, Menu> getMenuContext() {
        // HashMap.clone is shallow: callers get their own map they can change, but the Menu
        // objects are shared.
        return (Map<String, Menu>) menucontext.clone();
    }

    @InstructionField(name = "超时时间", index = 0, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
    private int timeout;

    // Number of entries in menuPayload, which is the container size; the root itself is not
    // counted.
    @InstructionField(name = "菜单个数", index = 1, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
    private int menuNum;

    // Concatenated entries from serializeMenu, capped at 1024 bytes by maxLength.
    @InstructionField(name = "菜单包", index = 2, maxLength = 1024, codec = BytesCodec.class)
    private byte[] menuPayload;

    private void addMenuTree(MenuItem2 item) {

        // The root is only a starting point: it is neither sent nor put in menucontext, though its
        // children are still walked.
        if (!MenuItem2.getMenu(item).isRoot()) {
            container.add(item);
            // 把数据压下去
            menucontext.put(MenuItem2.getECode2(item), MenuItem2.getMenu(item));
        }
        if (MenuItem2.hasChild(item)) {
            int i = 1;
            for (Menu menu : MenuItem2.getMenu(item).getSubMenu()) {

                // Child paths append a 1-based index to the parent's path. The root's path is
                // null, so top-level items get 1, 2, and so on, and the second child of item 1
                // gets 12.
                String childpath = (MenuItem2.getPath(item) == null ? "" : MenuItem2.getPath(item)) + (i++);
                MenuItem2 citem = new MenuItem2(childpath, menu);
                // Recursing before moving to the next sibling gives pre-order, so each parent
                // lands in container ahead of its children.
                addMenuTree(citem);
            }
        }
    }

    public MenuElement(MenuRoot rootmenu, long timeout, TimeUnit timeUnit) {

        // Must run first: menuNum and serializeMenu both read container, which this call fills.
        addMenuTree(new MenuItem2(null, rootmenu));

        // toSeconds truncates, e.g. 90000 ms gives 90; the result is sent as one byte.
        this.timeout = (int) timeUnit.toSeconds(timeout);

        menuNum = container.size();

        menuPayload = serializeMenu();

    }

    private byte[] serializeMenu() {
        ByteArrayOutputStream totalOut = null;
        try {
            totalOut = new ByteArrayOutputStream();
            // each entry: BCD path, child flag, BCD name length, GBK name, zero-padded eCode
            for (MenuItem2 item : container) {
                // The path is padded right with '0' to 4 digits and packed as BCD, e.g. 12 becomes
                // 1200, two bytes.
                totalOut.write(ISOUtils.str2bcd(ISOUtils.padright(MenuItem2.getPath(item), 4, '0'), true));
                totalOut.write(MenuItem2.hasChild(item) ? HASCHILD : HASNOCHILD);
                byte[] menuname;

                try {
                    menuname = MenuItem2.getMenuName(item).getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    throw new DeviceRTException(-100, "not support GBK?", e);
                }

                // A name longer than 20 GBK bytes is rejected with code -105; a Chinese character
                // takes 2 bytes in GBK, so 10 of them fit.
                if (menuname.length > 20) {
                    throw new DeviceRTException(-105,
                            "conotent length should be below to 20!" + menuname.length);
                }
                // The byte length, not the character count, is encoded as 4 BCD digits, e.g. 4 for
                // a two-character Chinese name.
                totalOut.write(ISOUtils.intToBCD(menuname.length, 4, true));
                totalOut.write(menuname);

                if (MenuItem2.getECode2(item).length() > 5) {
                    throw new DeviceRTException(-105,
                            "eCode length be below to 5!" + MenuItem2.getECode2(item).length());
                }
                // The eCode is left-padded with '0' to 5 characters, e.g. 12 becomes 00012, and
                // encoded with the platform default charset.
                totalOut.write(ISOUtils.padleft(MenuItem2.getECode2(item), 5, '0').getBytes());
            }
            return totalOut.toByteArray();
        } catch (DeviceRTException e) {
            throw e;
        } catch (Exception e) {
            throw new DeviceRTException(-105, "failed to serialze menu!", e);
        } finally {
            if (totalOut != null) {
                try {
                    totalOut.close();
                } catch (IOException e2) {

                }
            }
        }
    }

}
