/*
 * Sends text for display with code {-95, 14}. The request is a single variable-length string field
 * capped at 2048 by maxLength. The response class has no fields.
 */
package com.newland.display.element;

import com.newland.device.common.codec.StringCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 14}, responseClass = TextElement.TextElementMeta.class)
public class TextElement extends AbstractCommand {

    @ResponseEntity
    public static class TextElementMeta extends AbstractResponse {
    }

    @InstructionField(name = "字符内容", index = 0, maxLength = 2048, codec = StringCodec.class)
    private String words;

    public TextElement(String str) {
        words = str;
    }

}
