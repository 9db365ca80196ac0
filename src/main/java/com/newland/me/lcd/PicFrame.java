/*
 * Request type for device command 0xA1 0x01. Neither the request nor its reply entry declares any
 * fields.
 */
package com.newland.me.lcd;

import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x01 }, entry = PicFrame.PicFrameEntry.class)
public class PicFrame extends CommandData {

	@Entry
	public static class PicFrameEntry extends CommandDataEntity {
	}
}
