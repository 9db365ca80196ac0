/*
 * Sets the display mode by carrying one DispType, which DispTypeCodec encodes into a single byte
 * under the command code named in CommandDef. DispModeResponse has no fields, so a reply brings
 * back no data.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.DispTypeCodec;
import com.newland.mtype.module.common.lcd.DispType;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

/**
 *<pre>
 * 设置显示模式
 * </pre>
 */

@CommandDef(responseClass = DispModeRequest.DispModeResponse.class, code = { (byte) 0xa1, 0x02 })
public class DispModeRequest extends AbstractCommand {

	// 显示模式(1字节)
	@CommandField(name = "显示模式", index = 0, maxLen = 1, fixedLen = 1, codec = DispTypeCodec.class)
	private DispType dispType;

	public DispModeRequest(DispType dispType) {
		// Stored without checks; this one field is the whole payload.
		this.dispType = dispType;

	}

	// 无应答参数
	@ResponseDef
	public static class DispModeResponse extends AbstractResponse {

	}
}
