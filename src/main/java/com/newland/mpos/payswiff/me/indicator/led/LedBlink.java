/*
 * Builds a command that makes an indicator light blink. It sends the blink count as one BCD byte,
 * the color as one raw byte, and the interval as two bytes through ShortCodec, at field indexes 0,
 * 1 and 2. The response class declares no fields.
 */
package com.newland.mpos.payswiff.me.indicator.led;

import com.newland.mpos.payswiff.me.protocol.codec.ByteCodec;
import com.newland.mpos.payswiff.me.protocol.codec.ShortCodec;
import com.newland.mpos.payswiff.me.protocol.codec.IntBcdEncoder;
import com.newland.mpos.payswiff.mtypex.spec.AbstractResponse;
import com.newland.mpos.payswiff.mtypex.spec.CommandSpec;
import com.newland.mpos.payswiff.mtypex.spec.FieldSpec;
import com.newland.mpos.payswiff.mtypex.spec.ResponseSpec;
import com.newland.mpos.payswiff.mtypex.command.AbstractCommand;

@CommandSpec(code = {29, 2}, response = LedBlink.LedBlinkParams.class)
public class LedBlink extends AbstractCommand {
    @FieldSpec(name = "闪烁次数", index = 0, maxLength = 1, minLength = 1, codec = IntBcdEncoder.class)
    int blinkCount;
    @FieldSpec(name = "指示灯颜色", index = 1, maxLength = 1, minLength = 1, codec = ByteCodec.class)
    byte color;
    // The interval is held as an int but sent in two bytes. This code does not state its units.
    @FieldSpec(name = "闪烁时间间隔", index = 2, maxLength = 2, minLength = 2, codec = ShortCodec.class)
    int blinkInterval;

    // All three values are stored as given, with no range checks.
    public LedBlink(int blinkCount, byte ledColor, int blinkInterval) {
        this.blinkCount = blinkCount;
        this.color = ledColor;
        this.blinkInterval = blinkInterval;
    }

    @ResponseSpec
    public static class LedBlinkParams extends AbstractResponse {
    }
}
