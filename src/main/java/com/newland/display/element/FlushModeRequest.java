/*
 * Sets the screen refresh mode by carrying one FlushType as a one-byte field. The nested
 * FlushTypeCodec does the encoding, and FlushModeResponse declares no fields.
 */
package com.newland.display.element;

import com.newland.mtype.module.common.lcd.FlushType;
import com.newland.mtypex.codec.EnumCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

/**
 *<pre>
 * 设置刷新模式
 * 设置显示屏的刷新模式
 * </pre>
 */

@CommandDef(responseClass = FlushModeRequest.FlushModeResponse.class, code = { (byte) 0xa1, 0x03 })
public class FlushModeRequest extends AbstractCommand {

	// 刷新模式（1字节）
	@CommandField(name = "刷新模式", index = 0, maxLen = 1, fixedLen = 1, codec = FlushTypeCodec.class)
	private FlushType flushType;

	public FlushModeRequest(FlushType flushType) {
		this.flushType = flushType;

	}

	// 无应答参数
	@ResponseDef
	public static class FlushModeResponse extends AbstractResponse {

	}

	// Gives EnumCodec the FlushType class and a table of two one-byte codes, 0x00 and 0x01. The
	// codec attribute on flushType selects this codec.
	public static class FlushTypeCodec extends EnumCodec {
		public FlushTypeCodec() {
			super(FlushType.class, new byte[][] { { (byte) 0x00 }, { (byte) 0x01 } });
		}
	}
}
