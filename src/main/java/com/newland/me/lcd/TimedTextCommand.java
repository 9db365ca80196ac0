/*
 * Uses the same command code 0xA1 0x0E as TextCommand, but adds a one-byte display time after the
 * string. The reply entry declares no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.IntegerCodec;
import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 显示字符串命令
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x0E }, entry = TimedTextCommand.TimedTextEntry.class)
public class TimedTextCommand extends CommandData {

	@Entity(name = "字符内容", order = 0, len = 2048, repeatCodec = StringCodec.class)
	private String words;

	@Entity(name = "显示字符串时间", order = 1, len = 1, listContentMaxLen = 1, repeatCodec = IntegerCodec.class)
	private Integer showtime;

	/**
	 * 显示字符串命令
	 * 
	 * @param words
	 *            字符内容
	 * @param showTime
	 *            显示时间
	 */
	public TimedTextCommand(String words, int showTime) {
		this.words = words;
		// showTime is autoboxed into an Integer and stored without conversion, so callers choose
		// its unit. It must fit the one-byte field.
		this.showtime = showTime;
	}

	@Entry
	public static class TimedTextEntry extends CommandDataEntity {
	}
}
