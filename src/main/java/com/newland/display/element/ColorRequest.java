/*
 * Sets the font color by carrying a color value and a one-byte color mode, both stored as given by
 * the constructor. The CommandDef annotation ties the request to a two-byte command code and to
 * ColorResponse, which declares no fields, so the reply holds nothing for the caller to read.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.ByteCodec;
import com.newland.device.instruction.codec.ColorCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

/**
 *<pre>
 * 字体颜色设置
 * </pre>
 */

@CommandDef(responseClass = ColorRequest.ColorResponse.class, code = { (byte) 0xa1, 0x0d })
public class ColorRequest extends AbstractCommand {

	// 颜色值（2字节）
	@CommandField(name = "颜色值", index = 0, maxLen = 2, fixedLen = 2, codec = ColorCodec.class)
	private Color color;

	// 字体颜色模式（1字节）
	@CommandField(name = "字体颜色模式", index = 1, maxLen = 1, fixedLen = 1, codec = ByteCodec.class)
	private byte type;

	/**
	 * 设置全屏字体颜色
	 *
	 * @param color
	 *            ：颜色值
	 * @param type
	 *            字体颜色模式
	 */
	public ColorRequest(Color color, byte type) {
		// No range check is made here; the color is encoded into two bytes by ColorCodec, and the
		// mode byte goes through ByteCodec unchanged.
		this.color = color;
		this.type = type;

	}

	// 无应答参数
	@ResponseDef
	public static class ColorResponse extends AbstractResponse {

	}
}
