/*
 * Builds the command with code 0xA1 0x0B that turns the backlight on or off: the constructor
 * stores one flag, declared as field 0 of exactly one byte through BooleanType, and the reply is a
 * response schema that declares no fields of its own.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.BooleanType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

/**
 * 背光开关
 * 
 *
 */
@CommandEntity(code = { (byte) 0xA1, 0x0B }, responseClass = BacklightSwitch.BacklightSwitchSchema.class)
public class BacklightSwitch extends AbstractCommand {
	@FieldDefinition(name = "灯开关状态", index = 0, maxLength = 1, minLength = 1, codec = BooleanType.class)
	private boolean isEnable;

	public BacklightSwitch(boolean isEnable) {
		this.isEnable = isEnable;
	}

	@ResponseEntity
	public static class BacklightSwitchSchema extends AbstractResponse {

	}
}
