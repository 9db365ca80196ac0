/*
 * Builds a drawing command, code {-95, 7}, from a PicBitmap. The constructor copies position, size
 * and image into annotated fields, which are encoded in index order. The response class declares
 * no fields.
 */
package com.newland.display.element;

import android.graphics.Bitmap;

import com.newland.device.common.codec.BitmapCodec;
import com.newland.device.common.codec.IntCodec;
import com.newland.mtype.module.common.lcd.PicBitmap;
import com.newland.mtypex.command.AbstractCommand;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.Instruction;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.ResponseEntity;

@Instruction(code = {-95, 7}, responseClass = BitmapElement.BitmapElementMeta.class)
public class BitmapElement extends AbstractCommand {

    @ResponseEntity
    public static class BitmapElementMeta extends AbstractResponse {
    }

    // Indexes 0 to 3 are each a fixed 2-byte integer, so position and size take 8 bytes ahead of
    // the image.
    @InstructionField(name = "X坐标", index = 0, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int x;
    @InstructionField(name = "Y坐标", index = 1, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int y;
    @InstructionField(name = "图片宽度", index = 2, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int width;
    @InstructionField(name = "图片高度", index = 3, maxLength = 2, fixedLength = 2, codec = IntCodec.class)
    private int height;
    // Variable-length image field, capped at 1024 bytes by maxLength; BitmapCodec turns the Bitmap
    // into bytes.
    @InstructionField(name = "图片", index = 4, maxLength = 1024, codec = BitmapCodec.class)
    private Bitmap bitmap;

    public BitmapElement(PicBitmap pic) {
        x = pic.getStartPoint().getX();
        y = pic.getStartPoint().getY();
        // Width and height are read from the PicBitmap, not measured from the Bitmap.
        width = pic.getWidth();
        height = pic.getHeight();

        bitmap = pic.getBitmap();
    }

}
