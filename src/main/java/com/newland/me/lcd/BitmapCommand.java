/*
 * Builds the request for device command 0xA1 0x07, which draws a picture. The constructor copies
 * the start point, the size and the bitmap out of a PicBitmap. The @Entity order values 0 to 4 lay
 * the fields out as x, y, width, height and then the bitmap. The reply entry declares no fields.
 */
package com.newland.me.lcd;

import android.graphics.Bitmap;

import com.newland.me.protocol.codec.BitmapCodec;
import com.newland.me.protocol.codec.CoordinateCodec;
import com.newland.mtype.module.common.lcd.PicBitmap;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 图片
 * 
 * 
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x07 }, entry = BitmapCommand.BitmapEntry.class)
public class BitmapCommand extends CommandData {

	@Entity(name = "X坐标", order = 0, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int x;

	@Entity(name = "Y坐标", order = 1, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int y;

	@Entity(name = "图片宽度", order = 2, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int width;
	@Entity(name = "图片高度", order = 3, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
	private int height;
	@Entity(name = "图片", order = 4, len = 1024, repeatCodec = BitmapCodec.class)
	private Bitmap bitmap;

	// picBitmap and its start point are dereferenced directly, so neither may be null. Coordinates
	// and size are copied without any range check.
	public BitmapCommand(PicBitmap picBitmap) {
		this.x = picBitmap.getStartPoint().getX();
		this.y = picBitmap.getStartPoint().getY();
		this.width = picBitmap.getWidth();
		this.height = picBitmap.getHeight();
		this.bitmap = picBitmap.getBitmap();
	}

	@Entry
	public static class BitmapEntry extends CommandDataEntity {
	}

}
