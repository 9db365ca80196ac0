/*
 * Switches a light by sending a single boolean as one byte through BooleanCodec, under the command
 * code in CommandDef. LightSwitchResponse has no fields to read.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.BooleanCodec;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

/**
 *<pre>
 * 灯开关控制
 * </pre>
 */

@CommandDef(responseClass = LightSwitchRequest.LightSwitchResponse.class, code = { (byte) 0xa1, 0x0b })
public class LightSwitchRequest extends AbstractCommand {
	// 灯开关状态（1字节）
	@CommandField(name = "灯开关状态", index = 0, maxLen = 1, fixedLen = 1, codec = BooleanCodec.class)
	private boolean isEnable;

	// The flag is kept as given and forms the whole one-byte payload.
	public LightSwitchRequest(boolean isEnable) {
		this.isEnable = isEnable;

	}

	// 无应答参数
	@ResponseDef
	public static class LightSwitchResponse extends AbstractResponse {

	}

}
