/*
 * Queries font metrics with code {-95, 12}. The request has no fields. The response decodes four
 * one-byte values: glyph width and height for Chinese characters, then width and height for other
 * characters. toFontSize wraps them into a FontSize.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ByteCodec;
import com.newland.mtype.module.common.lcd.FontSize;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 12}, responseClass = FontElement.FontElementMeta.class)
public class FontElement extends AbstractCommand {

    @ResponseEntity
    public static class FontElementMeta extends AbstractResponse {

        /**
         * Each field is one byte at a fixed position from 0 to 3, so the response body is exactly
         * 4 bytes in this order.
         */
        @InstructionField(name = "汉字宽度", index = 0, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
        private int chineseCharWidth;
        @InstructionField(name = "汉字高度", index = 1, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
        private int chineseCharHeight;
        @InstructionField(name = "字符宽度", index = 2, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
        private int charWidth;
        @InstructionField(name = "字符高度", index = 3, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
        private int charHeight;

        /**
         * Builds a new FontSize on each call, passing Chinese width, Chinese height, char width
         * and char height in that order.
         */
        public FontSize toFontSize() {
            return new FontSize(chineseCharWidth, chineseCharHeight, charWidth, charHeight);
        }

        public int getChineseCharWidth() {
            return chineseCharWidth;
        }

        public int getChineseCharHeight() {
            return chineseCharHeight;
        }

        public int getCharWidth() {
            return charWidth;
        }

        public int getCharHeight() {
            return charHeight;
        }
    }

}
