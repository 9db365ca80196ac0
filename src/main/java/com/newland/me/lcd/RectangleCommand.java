/*
 * Draws a rectangle with command 0xA1 0x09. The constructor copies the start point, width, height,
 * fill mode and colour from a PicRectangle. They are sent as four two-byte values, then a one-byte
 * fill mode, then a two-byte colour. FilledTypeCodec turns the fill mode into its byte. The reply
 * entry declares no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.ColorCodec;
import com.newland.me.protocol.codec.CoordinateCodec;
import com.newland.mtype.module.common.lcd.Color;
import com.newland.mtype.module.common.lcd.FilledType;
import com.newland.mtype.module.common.lcd.PicRectangle;
import com.newland.mtypex.codec.StringValueCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 矩形
 * 
 * 
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x09 }, entry = RectangleCommand.RectangleEntry.class)
public class RectangleCommand extends CommandData {

	@Entity(name = "起点X坐标", order = 0, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int x;

	@Entity(name = "起点Y坐标", order = 1, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int y;

	@Entity(name = "矩形的宽", order = 2, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int width;
	@Entity(name = "矩形的高", order = 3, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int height;

	/**
	 * 模式
	 */
	@Entity(name = "模式", order = 4, len = 1, listContentMaxLen = 1, repeatCodec = FilledTypeCodec.class)
	private FilledType filledType;

	@Entity(name = "颜色值", order = 5, len = 2, listContentMaxLen = 2, repeatCodec = ColorCodec.class)
	private Color color;

	// picRectangle and its start point are dereferenced directly, so neither may be null. Size is
	// not range-checked here.
	public RectangleCommand(PicRectangle picRectangle) {
		this.x = picRectangle.getStartPoint().getX();
		this.y = picRectangle.getStartPoint().getY();
		this.width = picRectangle.getWidth();
		this.height = picRectangle.getHeight();
		this.filledType = picRectangle.getFilledType();
		this.color = picRectangle.getColor();
	}

	@Entry
	public static class RectangleEntry extends CommandDataEntity {
	}

	/**
	 * 填充模式编码
	 */
	public static class FilledTypeCodec extends StringValueCodec {

		public FilledTypeCodec() {
			// Only the bytes 0x01 and 0x00 are listed for FilledType, in that order.
			super(FilledType.class, new byte[][] { { 0x01 }, { 0x00 } });
		}
	}

}
