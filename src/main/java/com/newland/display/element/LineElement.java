/*
 * Draws a line with code {-95, 8}. The constructor copies start point, end point and colour from a
 * PicLine into fields encoded in index order. The response class has no fields.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ColorCodec;
import com.newland.device.common.codec.IntCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtype.module.common.lcd.PicLine;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 8}, responseClass = LineElement.LineElementMeta.class)
public class LineElement extends AbstractCommand {

    @ResponseEntity
    public static class LineElementMeta extends AbstractResponse {
    }

    // Indexes 0 to 3 are fixed 2-byte integers in the order start X, start Y, end X, end Y, so the
    // coordinates take 8 bytes.
    @InstructionField(name = "起点X坐标", index = 0, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int startX;
    @InstructionField(name = "起点Y坐标", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int startY;
    @InstructionField(name = "终点X坐标", index = 2, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int endX;
    @InstructionField(name = "终点Y坐标", index = 3, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int endY;
    // Colour follows the coordinates as a fixed 2-byte value produced by ColorCodec.
    @InstructionField(name = "颜色值", index = 4, maxLength = 2, fixedLength = 2, codec = ColorCodec.class)
    private Color color;

    public LineElement(PicLine pic) {
        // If either point is null, the getX call throws NullPointerException before any field is
        // set.
        startX = pic.getStartPoint().getX();
        startY = pic.getStartPoint().getY();
        endX = pic.getEndPoint().getX();
        endY = pic.getEndPoint().getY();
        color = pic.getColor();
    }

}
