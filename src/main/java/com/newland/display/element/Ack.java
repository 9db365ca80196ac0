/*
 * Declares a command with instruction code {-95, 1} that sends no request fields and expects a
 * response class with no fields.
 */
package com.newland.display.element;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 1}, responseClass = Ack.AckMeta.class)
public class Ack extends AbstractCommand {
    @ResponseEntity
    public static class AckMeta extends AbstractResponse {

    }
}
