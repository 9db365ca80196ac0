/*
 * Builds the command with code 0xA1 0x04 for a single point: the constructor copies the X and Y of
 * the given Point into two fields, each two bytes through CoordinateCodec, and the reply declares
 * no fields.
 */
package com.newland.me.lcd;

import com.newland.me.protocol.field.CoordinateCodec;
import com.newland.mtype.module.common.lcd.Point;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.meta.AbstractResponse;
import com.newland.mtypex.meta.CommandEntity;
import com.newland.mtypex.meta.FieldDefinition;
import com.newland.mtypex.meta.ResponseEntity;

@CommandEntity(code={(byte) 0xA1, 0x04}, responseClass=PointData.PointDataSchema.class)
public class PointData extends AbstractCommand{
	@FieldDefinition(name="X坐标", index=0, maxLength=2, minLength=2, codec=CoordinateCodec.class)
	private int x;

	@FieldDefinition(name="Y坐标", index=1, maxLength=2, minLength=2, codec=CoordinateCodec.class)
	private int y;

	public PointData(Point point) {
		x = point.getX();
		y = point.getY();
	}

	@ResponseEntity
	public static class PointDataSchema extends AbstractResponse {
		
	}
}
