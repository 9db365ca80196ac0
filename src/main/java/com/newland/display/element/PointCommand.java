/*
 * Draws a point on the screen. The constructor copies the Point's x and y into two fields, each
 * sent as two bytes through Int16Codec, and PointResponse has no fields.
 */
package com.newland.display.element;

import com.newland.device.instruction.codec.Int16Codec;
import com.newland.mtype.module.common.lcd.Point;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.CommandField;
import com.newland.mtypex.protocol.ResponseDef;

/**
 *<pre>
 * 设置画点
 * </pre>
 */

@CommandDef(responseClass = PointCommand.PointResponse.class, code = { (byte) 0xa1, 0x04 })
public class PointCommand extends AbstractCommand {

	// X坐标（2字节）
	@CommandField(name = "X坐标", index = 0, maxLen = 2, fixedLen = 2, codec = Int16Codec.class)
	private int x;

	// Y坐标（2字节）
	@CommandField(name = "Y坐标", index = 1, maxLen = 2, fixedLen = 2, codec = Int16Codec.class)
	private int y;

	// x and y are read once here, so the command keeps plain ints rather than the Point.
	public PointCommand(Point point) {
		this.x = point.getX();
		this.y = point.getY();
	}

	// 无应答参数
	@ResponseDef
	public static class PointResponse extends AbstractResponse {

	}
}
