/*
 * Declares a command with instruction code {-95, 10}; its request has no fields and its response
 * class declares none either.
 */
package com.newland.display.element;

import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 10}, responseClass = BlankElement.BlankElementMeta.class)
public class BlankElement extends AbstractCommand {

    @ResponseEntity
    public static class BlankElementMeta extends AbstractResponse {
    }

}
