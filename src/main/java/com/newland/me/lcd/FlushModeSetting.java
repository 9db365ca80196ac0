/*
 * Builds the command with code 0xA1 0x03 that sets the flush mode; the FlushType given at
 * construction becomes one byte through the nested mapping codec, and the reply declares no
 * fields.
 */
package com.newland.me.lcd;

import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtypex.codec.EnumMappingCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

@CommandEntity(code = { (byte) 0xA1, 0x03 }, responseClass = FlushModeSetting.FlushModeSchema.class)
public class FlushModeSetting extends AbstractCommand {

	@FieldDefinition(name = "刷新模式", index = 0, maxLength = 1, minLength = 1, codec = FlushModeMapping.class)
	private FlushType flushType;

	public FlushModeSetting(FlushType flushType) {
		this.flushType = flushType;
	}

	@ResponseEntity
	public static class FlushModeSchema extends AbstractResponse {
	}

	public static class FlushModeMapping extends EnumMappingCodec {

		/**
		 * The codec is given two one-byte codes, 0x00 then 0x01, for FlushType, matching the
		 * one-byte length declared on the field.
		 */
		public FlushModeMapping() {
			super(FlushType.class, new byte[][] { new byte[] { 0x00 },
					new byte[] { 0x01 } });
		}

	}
}
