/*
 * Queries a point, code {-95, 5}. The request has no fields. The response decodes X then Y as
 * fixed 2-byte integers.
 */
package com.newland.display.element;

import com.newland.device.common.codec.IntCodec;
import com.newland.mtype.module.common.lcd.Point;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 5}, responseClass = PointElement.PointElementMeta.class)
public class PointElement extends AbstractCommand {

    @ResponseEntity
    public static class PointElementMeta extends AbstractResponse {
        @InstructionField(name = "X坐标", index = 0, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
        private int x;
        @InstructionField(name = "Y坐标", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
        private int y;

        /**
         * Returns a new Point on each call, so changing it does not touch x and y.
         */
        public Point getPoint() {
            return new Point(x, y);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

}
