/*
 * Queries the screen with code {-95, 6}. The request has no fields. The response decodes pixel
 * width, pixel height and screen type, which toLCDClass bundles into an LCDClass.
 */
package com.newland.display.element;

import com.newland.device.common.codec.IntCodec;
import com.newland.mtype.module.common.lcd.LCDClass;
import com.newland.mtype.module.common.lcd.ScreenType;
import com.newland.mtypex.codec.EnumCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 6}, responseClass = ScreenElement.ScreenElementMeta.class)
public class ScreenElement extends AbstractCommand {

    @ResponseEntity
    public static class ScreenElementMeta extends AbstractResponse {

        /**
         * Width and height are fixed 2-byte integers at indexes 0 and 1; the one-byte screen type
         * follows them.
         */
        @InstructionField(name = "像素宽度", index = 0, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
        private int width;
        @InstructionField(name = "像素高度", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
        private int height;
        @InstructionField(name = "液晶屏类型", index = 2, maxLength = 1, fixedLength = 1, codec = ScreenTypeCodec.class)
        private ScreenType screenType;

        /**
         * Creates a new LCDClass on each call from the three decoded values.
         */
        public LCDClass toLCDClass() {
            return new LCDClass(width, height, screenType);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public ScreenType getScreenType() {
            return screenType;
        }

    }

    // Supplies two one-byte codes, 0x00 and 0x01, for decoding ScreenType.
    public static class ScreenTypeCodec extends EnumCodec {

        public ScreenTypeCodec() {
            super(ScreenType.class, new byte[][] {
                    { 0x00 },
                    { 0x01 }
            });
        }

    }

}
