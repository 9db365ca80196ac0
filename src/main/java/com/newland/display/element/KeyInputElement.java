/*
 * Asks the device to wait for a key press, code {-95, 17}, sending a one-byte timeout in seconds.
 * The response decodes a key code and a 5-character processing code. The is* helpers compare the
 * key code against fixed status values.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ByteCodec;
import com.newland.device.common.codec.StringCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

import java.util.concurrent.TimeUnit;

@Instruction(code = {-95, 17}, responseClass = KeyInputElement.KeyInputResultMeta.class)
public class KeyInputElement extends AbstractCommand {

    @ResponseEntity
    public static class KeyInputResultMeta extends AbstractResponse {

        /**
         * Key codes the response may carry instead of an ordinary key: 27 for cancel, and 255, 254
         * and 252 for the menu, MAC and timeout cases.
         */
        private static final int KEY_CANCEL = 27;
        private static final int NO_MENU = 255;
        private static final int MAC_ERROR = 254;
        private static final int TIMEOUT_ERROR = 252;

        /**
         * Read from byte 0 of the response; the constants above are compared with it by plain
         * equality.
         */
        @InstructionField(name = "返回按键", index = 0, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
        private int keycode;
        /**
         * Fixed 5-character code that follows the key byte.
         */
        @InstructionField(name = "返回的处理码", index = 1, maxLength = 5, fixedLength = 5, codec = StringCodec.class)
        private String eCode;

        /**
         * 判断是否是按下取消按键
         */
        public boolean isKeyCancel() {
            return keycode == KEY_CANCEL;
        }

        /**
         * 判断是否无此选单
         */
        public boolean isNoMenu() {
            return keycode == NO_MENU;
        }

        /**
         * 判断是否是MAC错误
         */
        public boolean isMacError() {
            return keycode == MAC_ERROR;
        }

        /**
         * 判断是否输入超时
         */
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

    @InstructionField(name = "超时时间", index = 0, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
    private int timeout;

    public KeyInputElement(long timeout, TimeUnit timeUnit) {
        // TimeUnit.toSeconds truncates, so 1500 milliseconds becomes 1 and anything under a second
        // becomes 0. The result is cast to int and sent as one byte.
        this.timeout = (int) timeUnit.toSeconds(timeout);
    }
}
