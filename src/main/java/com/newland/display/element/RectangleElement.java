/*
 * Draws a rectangle with code {-95, 9}. The constructor copies origin, size, fill mode and colour
 * from a PicRectangle into fields encoded in index order. The response class has no fields.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ColorCodec;
import com.newland.device.common.codec.IntCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtype.module.common.lcd.FilledType;
import com.newland.mtype.module.common.lcd.PicRectangle;
import com.newland.mtypex.codec.EnumCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 9}, responseClass = RectangleElement.RectangleElementMeta.class)
public class RectangleElement extends AbstractCommand {

    @ResponseEntity
    public static class RectangleElementMeta extends AbstractResponse {
    }

    // Indexes 0 to 3 are fixed 2-byte integers: start X, start Y, width, height.
    @InstructionField(name = "起点X坐标", index = 0, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int x;
    @InstructionField(name = "起点Y坐标", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int y;
    @InstructionField(name = "矩形的宽", index = 2, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int width;
    @InstructionField(name = "矩形的高", index = 3, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int height;
    // Fill mode is one byte from FilledTypeCodec, placed between the size and the colour.
    @InstructionField(name = "模式", index = 4, maxLength = 1, fixedLength = 1, codec = FilledTypeCodec.class)
    private FilledType filledType;
    // Colour comes last as a fixed 2-byte value from ColorCodec.
    @InstructionField(name = "颜色值", index = 5, maxLength = 2, fixedLength = 2, codec = ColorCodec.class)
    private Color color;

    public RectangleElement(PicRectangle pic) {
        x = pic.getStartPoint().getX();
        y = pic.getStartPoint().getY();
        // Size is given as width and height, not as an end point as in LineElement.
        width = pic.getWidth();
        height = pic.getHeight();
        filledType = pic.getFilledType();
        color = pic.getColor();
    }

    // Supplies the two one-byte codes for FilledType, listed as 0x01 then 0x00.
    public static class FilledTypeCodec extends EnumCodec {
        public FilledTypeCodec() {
            super(FilledType.class, new byte[][] {
                    { 0x01 },
                    { 0x00 }
            });
        }

    }

}
