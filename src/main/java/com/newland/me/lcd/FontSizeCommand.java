/*
 * Queries font dimensions with command 0xA1 0x0C. The request has no fields. The reply entry
 * decodes four one-byte integers in this order: Chinese character width and height, then character
 * width and height. toFontSize packs them into a FontSize.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.IntegerCodec;
import com.newland.mtype.module.common.lcd.FontSize;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 字体大小
 * 
 * 
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x0C }, entry = FontSizeCommand.FontSizeEntry.class)
public class FontSizeCommand extends CommandData {

	/**
	 * 字体大小数据
	 */
	@Entry
	public static class FontSizeEntry extends CommandDataEntity {

		/**
		 * 汉字宽度
		 */
		@Entity(name = "汉字宽度", order = 0, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
		private int chineseCharWidth;

		/**
		 * 汉字高度
		 */
		@Entity(name = "汉字高度", order = 1, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
		private int chineseCharHeight;
		/**
		 * 字符宽度
		 */
		@Entity(name = "字符宽度", order = 2, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
		private int charWidth;
		/**
		 * 字符高度
		 */
		@Entity(name = "字符高度", order = 3, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
		private int charHeight;

		/**
		 * The arguments follow wire orders 0 to 3. Swapping the Chinese pair and the character
		 * pair, or a width and a height, would mislabel the font size.
		 */
		public FontSize toFontSize() {
			return new FontSize(this.chineseCharWidth, this.chineseCharHeight,
					this.charWidth, this.charHeight);
		}

		public int getChineseCharWidth() {
			return chineseCharWidth;
		}

		public int getChineseCharHeight() {
			return chineseCharHeight;
		}

		public int getCharWidth() {
			return charWidth;
		}

		public int getCharHeight() {
			return charHeight;
		}

	}

}
