/*
 * Builds a command that refreshes the screen in a given FlushType mode, sent as a single byte at
 * field index 0. The empty response class declares no fields, so nothing beyond AbstractResponse
 * is read back.
 */
package com.newland.mpos.payswiff.me.display.lcd;

import com.newland.mpos.payswiff.mtype.module.common.lcd.FlushType;
import com.newland.mpos.payswiff.mtypex.codec.EnumCodec;
import com.newland.mpos.payswiff.mtypex.command.AbstractCommand;
import com.newland.mpos.payswiff.mtypex.spec.AbstractResponse;
import com.newland.mpos.payswiff.mtypex.spec.CommandSpec;
import com.newland.mpos.payswiff.mtypex.spec.FieldSpec;
import com.newland.mpos.payswiff.mtypex.spec.ResponseSpec;

@CommandSpec(code = {-95, 3}, response = FlushScreen.FlushParams.class)
public class FlushScreen extends AbstractCommand {
    @FieldSpec(name = "刷新模式", index = 0, maxLength = 1, minLength = 1, codec = FlushTypeSpec.class)
    private FlushType flushType;

    public FlushScreen(FlushType flushType) {
        this.flushType = flushType;
    }

    // Supplies EnumCodec with two one-byte codes, 0 and 1, for FlushType. How constants pair with
    // codes is decided inside EnumCodec.
    public static class FlushTypeSpec extends EnumCodec {
        public FlushTypeSpec() {
            super(FlushType.class, new byte[][]{new byte[]{(byte) 0}, new byte[]{(byte) 1}});
        }
    }

    @ResponseSpec
    public static class FlushParams extends AbstractResponse {
    }
}
