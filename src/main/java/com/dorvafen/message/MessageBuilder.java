/*
 * Collects a message body as an ordered list of byte arrays. build wraps it in the device frame:
 * header 0x4D 0x46, two BCD length bytes, 0x2F, a two-byte channel, a sequence byte, the body,
 * 0x02 and an XOR checksum. The static sequenceId is shared with CommManager, which matches
 * replies against it, so each build call advances it.
 */
package com.dorvafen.message;

import com.mf.mpos.util.MFUtils;
import com.mf.mpos.util.Misc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MessageBuilder {
    public List<byte[]> parts = new ArrayList<>();
    public int channel;
    private final String TAG = "MessageSend";
    /**
     * -1 means not yet seeded; the first nextSequenceId call picks a random start.
     */
    public static int sequenceId = -1;

    public MessageBuilder(int channel) {
        this.channel = channel;
    }

    public void appendBytes(byte[] data, int length) {
        byte[] copy = new byte[length];
        Misc.memcpy(copy, data, length);
        parts.add(copy);
    }

    public void appendString(String value) {
        byte[] bytes = MFUtils.getBytes(value);
        appendBytes(bytes);
    }

    /**
     * Stores the array itself, not a copy, so later changes by the caller show up in the frame;
     * null is ignored.
     */
    public void appendBytes(byte[] data) {
        if (data != null) {
            parts.add(data);
        }
    }

    public void appendLLString(String value) {
        byte[] bytes = Misc.Str2LLxx(value);
        appendBytes(bytes);
    }

    /**
     * Returns the frame length, which is the body length plus 10. The length field counts the body
     * plus 4, so a 3-byte body writes 0x00 0x07 and yields a 13-byte frame. output must be large
     * enough for the whole frame.
     */
    public int build(byte[] output) {
        int position = 0;
        byte[] content = MFUtils.streamCopy(parts);
        int contentLength = content.length;

        output[position++] = 0x4D;
        output[position++] = 0x46;

        int lengthValue = contentLength + 4;
        output[position++] = MessageFactory.decimalToBcd((lengthValue / 100) & 0xff);
        output[position++] = MessageFactory.decimalToBcd((lengthValue % 100) & 0xff);

        output[position++] = 0x2F;

        int channelValue = this.channel;
        output[position++] = (byte) ((channelValue / 256) & 0xff);
        output[position++] = (byte) ((channelValue % 256) & 0xff);

        nextSequenceId();
        output[position++] = (byte) sequenceId;

        for (int i = 0; i < contentLength; i++) {
            output[position++] = content[i];
        }

        // The checksum XORs every byte from the length field through the 0x02 trailer, leaving out
        // the header.
        int checksumStart = 2;
        output[position++] = 0x02;
        int checksumLength = position - checksumStart;
        byte[] checksumData = new byte[checksumLength];
        int checksumIndex = 0;
        for (int i = checksumStart; i < position; i++) {
            checksumData[checksumIndex++] = output[i];
        }
        output[position++] = MessageFactory.xorChecksum(checksumData, checksumLength);

        return position;
    }

    public void appendInt2(int value) {
        byte[] bytes = new byte[2];
        Misc.Int2ToByte(value, bytes, 0, 2);
        appendBytes(bytes);
    }

    /**
     * Little-endian, least significant byte first, matching MessageReader.readInt.
     */
    public void appendInt4(int value) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (value >> 24);
        bytes[2] = (byte) ((value >> 16) & 0xff);
        bytes[1] = (byte) ((value >> 8) & 0xff);
        bytes[0] = (byte) (value & 0xff);
        appendBytes(bytes);
    }

    /**
     * Big-endian, unlike appendInt4.
     */
    public void appendShort(short value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((value >> 8) & 0xff);
        bytes[1] = (byte) (value & 0xff);
        appendBytes(bytes);
    }

    public void appendLLStrings(String str1, String str2) {
        byte[] bytes = Misc.Str2LLxx(str1, str2);
        appendBytes(bytes);
    }

    public void appendLLBytes(byte[] data) {
        if (data != null) {
            appendLLBytes(data, data.length);
        } else {
            appendLLBytes(data, 0);
        }
    }

    public void appendLLBytes(byte[] data, int length) {
        byte[] result = Misc.byte2LLxx(data, length);
        appendBytes(result);
    }

    /**
     * Seeds a random start in 0..127, then steps by one, wrapping from 127 to 1 so that 0 is never
     * sent.
     */
    public static void nextSequenceId() {
        if (sequenceId == -1) {
            sequenceId = new Random().nextInt() & 0x7f;
        }

        if (sequenceId == 127) {
            sequenceId = 1;
        } else {
            sequenceId++;
        }
    }

    public void appendByte(byte value) {
        byte[] data = new byte[1];
        data[0] = value;
        appendBytes(data);
    }
}
