/*
 * Shows a string with command 0xA1 0x0E. The string is the only request field, declared with len
 * 2048 and StringCodec. The reply entry has no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.codec.StringCodec;
import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entity;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 显示字符串命令
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x0E }, entry = TextCommand.TextEntry.class)
public class TextCommand extends CommandData {

	@Entity(name = "字符内容", order = 0, len = 2048, repeatCodec = StringCodec.class)
	private String words;

	// words is stored as given, with no length or null check.
	public TextCommand(String words) {
		this.words = words;
	}

	@Entry
	public static class TextEntry extends CommandDataEntity {
	}

}
