/*
 * Builds the command with code 0xA1 0x02 that sets the display mode: the DispType passed to the
 * constructor is declared as field 0, exactly one byte wide through the DisplayModeType codec, and
 * the reply maps to a response schema that declares no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.DisplayModeType;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

/**
 * 显示模式设置
 * 
 *
 */
@CommandEntity(code = { (byte) 0xA1, 0x02 }, responseClass = DisplayModeSetting.DisplayModeSchema.class)
public class DisplayModeSetting extends AbstractCommand {
	@FieldDefinition(name = "显示模式", index = 0, maxLength = 1, minLength = 1, codec = DisplayModeType.class)
	private DispType dispType;

	public DisplayModeSetting(DispType dispType) {
		this.dispType = dispType;
	}

	@ResponseEntity
	public static class DisplayModeSchema extends AbstractResponse {
	}
}
