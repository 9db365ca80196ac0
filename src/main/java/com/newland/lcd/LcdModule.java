/*
 * Implements the LCD screen operations by wrapping each call in a display element or request and
 * handing it to the inherited send method. Query calls cast the reply to the matching metadata
 * type and unpack it, so a reply of another type ends in a ClassCastException. Menu calls either
 * load a menu tree onto the device or run one and wait for the user's choice. For those waits the
 * host timeout is a few seconds longer than the one given to the device. The module reports itself
 * as the standard common LCD module.
 */
package com.newland.lcd;

import com.newland.display.element.Ack;
import com.newland.display.element.BitmapElement;
import com.newland.display.element.BlankElement;
import com.newland.display.element.DispModeRequest;
import com.newland.display.element.FlushModeRequest;
import com.newland.display.element.FontElement;
import com.newland.display.element.FontElement.FontElementMeta;
import com.newland.display.element.KeyInputElement;
import com.newland.display.element.KeyInputElement.KeyInputResultMeta;
import com.newland.display.element.LightSwitchRequest;
import com.newland.display.element.LineElement;
import com.newland.display.element.MenuElement.MenuLoadResultMeta;
import com.newland.display.element.MenuElement;
import com.newland.display.element.MenuLoadRequest;
import com.newland.display.element.MenuLoadRequest.MenuLoadResponse;
import com.newland.display.element.MenuSelectRequest;
import com.newland.display.element.MenuSelectRequest.MenuSelectResponse;
import com.newland.display.element.PointCommand;
import com.newland.display.element.PointElement;
import com.newland.display.element.PointElement.PointElementMeta;
import com.newland.display.element.RectangleElement;
import com.newland.display.element.ScreenElement;
import com.newland.display.element.ScreenElement.ScreenElementMeta;
import com.newland.display.element.TextElement;
import com.newland.display.element.TimedTextElement;
import com.newland.me.lcd.FontColorSetting;
import com.newland.mtype.DeviceRTException;
import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtype.module.common.lcd.FontSize;
import com.newland.mtype.module.common.lcd.LCD;
import com.newland.mtype.module.common.lcd.LCDClass;
import com.newland.mtype.module.common.lcd.LoadMenuResult;
import com.newland.mtype.module.common.lcd.PicBitmap;
import com.newland.mtype.module.common.lcd.PicLine;
import com.newland.mtype.module.common.lcd.PicRectangle;
import com.newland.mtype.module.common.lcd.Picture;
import com.newland.mtype.module.common.lcd.Point;
import com.newland.mtype.module.common.lcd.menu.Menu;
import com.newland.mtype.module.common.lcd.menu.MenuRoot;
import com.newland.mtypex.DeviceContext;
import com.newland.mtypex.BaseModule;
import com.newland.mtypex.command.DisplayElement;

import java.util.concurrent.TimeUnit;

/**
 * lcd的实现
 */
public class LcdModule extends BaseModule implements LCD {
    public LcdModule(DeviceContext ctx) {
        super(ctx);
    }

    @Override
    public LCDClass getLCDClass() {
        // The reply must be screen metadata, which is converted into the screen's LCDClass.
        LCDClass cl = ((ScreenElementMeta) send(new ScreenElement()))
                .toLCDClass();

        return cl;
    }

    @Override
    public void draw(Picture pic) {
        DisplayElement de = null;
        // Only bitmaps, lines and rectangles are drawn; any other Picture, including null, returns
        // without sending anything.
        if (pic instanceof PicBitmap) {
            de = new BitmapElement((PicBitmap) pic);
        } else if (pic instanceof PicLine) {
            de = new LineElement((PicLine) pic);
        } else if (pic instanceof PicRectangle) {
            de = new RectangleElement((PicRectangle) pic);
        } else {
            return;
        }
        send(de);
    }

    @Override
    public void draw(String str) {
        send(new TextElement(str));
    }

    @Override
    public void drawWithinTime(String str, int t) {
        // The value t is passed to the element unchanged, with no conversion here.
        send(new TimedTextElement(str, t));
    }

    @Override
    public Point getCursorPosition() {
        PointElementMeta pem = (PointElementMeta) send(new PointElement());
        return pem.getPoint();
    }

    @Override
    public void setCursorPosition(Point pos) {
    	send(new PointCommand(pos));
    }

    @Override
    public void clearScreen() {
        // Clearing is done by sending an Ack element, and no reply is examined.
        send(new Ack());
    }

    @Override
    public FontSize getFontSize() {
        return ((FontElementMeta) send(new FontElement())).toFontSize();
    }

    @Override
    public void setDisplayType(DispType disetdispType) {
        send(new DispModeRequest(disetdispType));
    }

    @Override
    public void setFlushType(FlushType flushType) {
        send(new FlushModeRequest(flushType));
    }

    @Override
    public void setNormalWordsColor(Color color) {
        // The three color setters differ only in this style byte: 0 here, 1 for reversed words and
        // 2 for the reversed background.
        byte style = 0;
        FontColorSetting fcs = new FontColorSetting(color, style);
        send(fcs);
    }

    @Override
    public void setReversalWordsColor(Color color) {
        byte style = 1;
        FontColorSetting fcs = new FontColorSetting(color, style);
        send(fcs);
    }

    @Override
    public void setReversalBackgroundColor(Color color) {
        byte style = 2;
        FontColorSetting fcs = new FontColorSetting(color, style);
        send(fcs);
    }

    @Override
    public void enableBackgroundLight() {
        LightSwitchRequest lsr = new LightSwitchRequest(true);
        send(lsr);
    }

    @Override
    public void disableBackgroundLight() {
        LightSwitchRequest lsr = new LightSwitchRequest(false);
        send(lsr);
    }

    @Override
    public void flush() {
        send(new BlankElement());
    }

    @Override
    public LoadMenuResult loadMenu(MenuRoot root, long timeout, TimeUnit tu) {
        // Loads a menu tree without images; the reply must be menu load metadata, from which the
        // load result is taken.
        MenuLoadResultMeta mrm = (MenuLoadResultMeta) send(new MenuElement(
                root, timeout, tu));
        return mrm.getLoadResult();
    }

    @Override
    public LoadMenuResult loadMenu(MenuRoot root, int menuImageWidth,
            byte[] menuBgImage, byte[] iconImages, long timeout, TimeUnit tu) {
        // This variant also carries a menu image width, a background image and icon images with
        // the tree, and passes the byte arrays on as given.
        MenuLoadRequest mlr = new MenuLoadRequest(root, menuImageWidth,
                menuBgImage, iconImages, timeout, tu);
        MenuLoadResponse mlm = (MenuLoadResponse) send(mlr);

        return mlm.getLoadResult();
    }

    @Override
    public String launchMenu(long timeoutSecond, TimeUnit tu) {
        // wait a few seconds longer than the device-side timeout
        int sendTimeoutSeconds = (int) tu.toSeconds(timeoutSecond) + 3;
        // timeoutSecond is converted using tu, so 5000 with MILLISECONDS becomes 5 seconds and the
        // send waits 8 seconds. The element itself still gets the original value and unit, and the
        // long result is cast to int.
        KeyInputResultMeta kir = (KeyInputResultMeta) send(
                new KeyInputElement(timeoutSecond, tu), sendTimeoutSeconds,
                TimeUnit.SECONDS);
        // The reply is checked in a fixed order. A cancel key yields null; no menu, MAC error and
        // timeout each throw DeviceRTException with code -103 and the key code. Only when none of
        // these apply is the ECode returned as the selection.
        if (kir.isKeyCancel()) {
            return null;
        }
        if (kir.isNoMenu()) {
            throw new DeviceRTException(-103,
                    "launchMenu failed " + " due to no menu"
                            + ", resultCode = " + kir.getKeycode());
        }
        if (kir.isMacError()) {
            throw new DeviceRTException(-103,
                    "launchMenu failed " + " due to mac error"
                            + ", resultCode = " + kir.getKeycode());
        }
        if (kir.isTimeoutError()) {
            throw new DeviceRTException(-103,
                    "launchMenu failed " + " due to time out"
                            + ", resultCode = " + kir.getKeycode());
        }
        return kir.getECode();

    }

    @Override
    public Menu showMenu(MenuRoot root, long timeout, TimeUnit tu) {
        // This uses the same padding as launchMenu: 30 SECONDS gives a 33 second wait. toSeconds
        // drops fractions, so 1500 ms counts as 1 second and the send waits 4.
        int sendTimeout = (int) tu.toSeconds(timeout) + 3;

        MenuSelectRequest msr = new MenuSelectRequest(root, timeout, tu);

        MenuSelectResponse mr = (MenuSelectResponse) send(msr, sendTimeout,
                TimeUnit.SECONDS);

        // Cancel and timeout both come back as null, so callers cannot tell them apart.
        if (mr.isCancelKey() || mr.isTimeoutKey()) {
            return null;
        } else {
            // The chosen entry is looked up by ECode4 in the menu context held by this same
            // request object, so the lookup must use msr rather than a new request.
            return (Menu) msr.getMenuContext().get(mr.getECode4());
        }
    }

    @Override
    public ModuleType getStandardModuleType() {
        return ModuleType.COMMON_LCD;
    }

    @Override
    public boolean isStandardModule() {
        // Unlike the light and PIN modules, this one reports itself as standard.
        return true;
    }

    @Override
    public String getExModuleType() {
        return null;
    }
}
