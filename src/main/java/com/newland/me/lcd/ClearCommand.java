/*
 * Clear-screen request for device command 0xA1 0x0A. Neither the request nor its reply entry
 * declares any fields.
 */
package com.newland.me.lcd;

import com.newland.mtypex.command.CommandDataEntity;
import com.newland.mtypex.command.CommandDataEntry;
import com.newland.mtypex.command.Entry;
import com.newland.mtypex.data.CommandData;

/**
 * 清屏
 * 
 * 
 */
@CommandDataEntry(requestCommand = { (byte) 0xA1, 0x0A }, entry = ClearCommand.ClearEntry.class)
public class ClearCommand extends CommandData {

	@Entry
	public static class ClearEntry extends CommandDataEntity {
	}
}
