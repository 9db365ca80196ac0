/*
 * Builds a device command that carries a color and a one-byte mode. The field annotations set the
 * wire layout: the color goes through ColorCodec as exactly two bytes at index 0, and the mode is
 * one raw byte at index 1. The response class declares no fields.
 */
package com.newland.mpos.payswiff.me.display.lcd;

import com.newland.mpos.payswiff.me.protocol.codec.ByteCodec;
import com.newland.mpos.payswiff.mtype.module.common.lcd.Color;
import com.newland.mpos.payswiff.mtypex.command.AbstractCommand;
import com.newland.mpos.payswiff.mtypex.spec.AbstractResponse;
import com.newland.mpos.payswiff.mtypex.spec.CommandSpec;
import com.newland.mpos.payswiff.mtypex.spec.FieldSpec;
import com.newland.mpos.payswiff.mtypex.spec.ResponseSpec;

@CommandSpec(code = {-95, 13}, response = ColorSetting.ColorSettingParams.class)
public class ColorSetting extends AbstractCommand {
    @FieldSpec(name = "颜色值", index = 0, maxLength = 2, minLength = 2, codec = com.newland.mpos.payswiff.me.protocol.codec.ColorCodec.class)
    private Color color;
    @FieldSpec(name = "字体颜色模式", index = 1, maxLength = 1, minLength = 1, codec = ByteCodec.class)
    private byte type;

    // Both values are stored as given. Neither is range- or null-checked here.
    public ColorSetting(Color color, byte type) {
        this.color = color;
        this.type = type;
    }

    @ResponseSpec
    public static class ColorSettingParams extends AbstractResponse {
    }
}
