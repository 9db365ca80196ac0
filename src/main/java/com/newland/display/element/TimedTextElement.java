/*
 * Sends text with a display time using code {-95, 14}, the same code as TextElement. The request
 * adds a one-byte showtime after the string of up to 2048. The response class has no fields.
 */
package com.newland.display.element;

import com.newland.device.common.codec.ByteCodec;
import com.newland.device.common.codec.StringCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 14}, responseClass = TimedTextElement.TimedTextElementMeta.class)
public class TimedTextElement extends AbstractCommand {

    @ResponseEntity
    public static class TimedTextElementMeta extends AbstractResponse {
    }

    @InstructionField(name = "字符内容", index = 0, maxLength = 2048, codec = StringCodec.class)
    private String words;
    // Boxed Integer filled from the int constructor argument, so it is never null once
    // constructed.
    @InstructionField(name = "显示字符串时间", index = 1, maxLength = 1, fixedLength = 1, codec = ByteCodec.class)
    private Integer showtime;

    public TimedTextElement(String str, int showtime) {
        words = str;
        this.showtime = showtime;
    }

}
