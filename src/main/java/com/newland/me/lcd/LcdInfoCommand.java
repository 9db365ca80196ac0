/*
 * Reads screen information with command 0xA1 0x06. The reply carries a two-byte pixel width, a
 * two-byte pixel height and a one-byte screen type. toLcdInfo combines them into an LCDClass.
 * ScreenTypeCodec turns the type byte into a ScreenType.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.CoordinateCodec;
import com.newland.mtype.module.common.lcd.LCDClass;
import com.newland.mtype.module.common.lcd.ScreenType;
import com.newland.mtypex.codec.StringValueCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 液晶屏信息
 * 
 * 
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x06 }, entry = LcdInfoCommand.LcdInfoEntry.class)
public class LcdInfoCommand extends CommandData {

	/**
	 * 液晶屏信息
	 */
	@Entry
	public static class LcdInfoEntry extends CommandDataEntity {

		/**
		 * 像素宽度
		 */
		@Entity(name = "像素宽度", order = 0, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
		private int width;
		/**
		 * 像素高度
		 */
		@Entity(name = "像素高度", order = 1, len = 2, listContentMaxLen = 2, repeatCodec = CoordinateCodec.class)
		private int height;

		/**
		 * 液晶屏类型
		 */
		@Entity(name = "液晶屏类型", order = 2, len = 1, listContentMaxLen = 1, repeatCodec = ScreenTypeCodec.class)
		private ScreenType screenType;

		/**
		 * 将传输对象转化为液晶屏信息对象
		 * 
		 * @return 液晶屏信息对象
		 */
		public LCDClass toLcdInfo() {
			// The fields are filled by decoding the reply. Until then width and height are 0 and
			// screenType is null.
			return new LCDClass(width, height, screenType);
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public ScreenType getScreenType() {
			return screenType;
		}

	}

	/**
	 * 液晶屏类型编码
	 */
	public static class ScreenTypeCodec extends StringValueCodec {

		public ScreenTypeCodec() {
			// Only the type bytes 0x00 and 0x01 are listed for ScreenType.
			super(ScreenType.class, new byte[][] { { 0x00 }, { 0x01 } });
		}

	}

}
