/*
 * Builds the command with code 0xA1 0x0D that sets the font colour from two declared fields: field
 * 0 is the Color as two bytes through ColorCodec, and field 1 is a one-byte mode value.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.ByteType;
import com.newland.me.protocol.field.ColorCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

/**
 * 字体颜色设置
 * 
 *
 */
@CommandEntity(code = { (byte) 0xA1, 0x0D }, responseClass = FontColorSetting.FontColorSchema.class)
public class FontColorSetting extends AbstractCommand {

	@FieldDefinition(name = "颜色值", index = 0, maxLength = 2, minLength = 2, codec = ColorCodec.class)
	private Color color;
	// The mode byte is stored exactly as the caller passes it; nothing in this class checks its
	// value.
	@FieldDefinition(name = "字体颜色模式", index = 1, maxLength = 1, minLength = 1, codec = ByteType.class)
	private byte type;

	public FontColorSetting(Color color, byte type) {
		this.color = color;
		this.type = type;
	}

	@ResponseEntity
	public static class FontColorSchema extends AbstractResponse {

	}

}
