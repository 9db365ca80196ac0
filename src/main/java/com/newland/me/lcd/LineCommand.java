/*
 * Draws a straight line with command 0xA1 0x08. The constructor copies the start and end
 * coordinates and the colour out of a PicLine. They are sent as four two-byte coordinates followed
 * by a two-byte colour. The reply entry declares no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.ColorCodec;
import com.newland.me.protocol.codec.CoordinateCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtype.module.common.lcd.PicLine;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 直线命令
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x08 }, entry = LineCommand.LineEntry.class)
public class LineCommand extends CommandData {

	@Entity(name = "起点X坐标", order = 0, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int startX;

	@Entity(name = "起点Y坐标", order = 1, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int startY;

	@Entity(name = "终点X坐标", order = 2, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int endX;

	@Entity(name = "终点Y坐标", order = 3, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int endY;

	@Entity(name = "颜色值", order = 4, len = 2, listContentMaxLen = 2, repeatCodec = ColorCodec.class)
	private Color color;

	// picline and both of its points are dereferenced, so none of them may be null.
	public LineCommand(PicLine picline) {
		this.startX = picline.getStartPoint().getX();
		this.startY = picline.getStartPoint().getY();
		this.endX = picline.getEndPoint().getX();
		this.endY = picline.getEndPoint().getY();
		this.color = picline.getColor();
	}

	@Entry
	public static class LineEntry extends CommandDataEntity {
	}

}
