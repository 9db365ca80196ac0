/*
 * Command 0xA1 0x05 sends no fields. It receives a point as two two-byte coordinates, which
 * toPoint turns into a Point.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.CoordinateCodec;
import com.newland.mtype.module.common.lcd.Point;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 点命令
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x05 }, entry = PointCommand.PointEntry.class)
public class PointCommand extends CommandData {

	@Entry
	public static class PointEntry extends CommandDataEntity {

		@Entity(name = "X坐标", order = 0, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
		private int x;

		@Entity(name = "Y坐标", order = 1, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
		private int y;

		/**
		 * 将传输对象转化为点对象
		 * 
		 * @return 点对象
		 */
		public Point toPoint() {
			// The coordinates come from the decoded reply. Before decoding, both are 0.
			return new Point(x, y);
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

}
