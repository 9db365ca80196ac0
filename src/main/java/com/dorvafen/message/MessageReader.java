/*
 * Reads a received frame in place. Fixed accessors give the command at bytes 5-6 and the result at
 * bytes 8-9. Sequential read methods consume body fields from offset 10 onward, advancing offset
 * by each field's size. A negative length marks a failed exchange and carries a
 * CommManager.CommError code instead of data.
 */
package com.dorvafen.message;

import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.util.Misc;

public class MessageReader {

    public byte[] data;
    public int length;
    /**
     * The body starts after the header, length, 0x2F, command, sequence byte and two result bytes.
     */
    public int offset = 10;

    public MessageReader(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    /**
     * Leaves out the 10-byte head and the 2-byte trailer, so a 13-byte frame yields a 1-byte body.
     */
    public byte[] getBody() {
        byte[] result = new byte[length - 2 - 10];
        Misc.memcpy(result, 0, data, 10, result.length);
        return result;
    }

    public int getCommand() {
        // Returns 0 for error readers, whose data may be null.
        if (length > 7) {
            return (data[5] & 0xff) * 256 + (data[6] & 0xff);
        }
        return 0;
    }

    /**
     * The result bytes are two ASCII digits used as an ordinal into COMMRET; unreadable digits, an
     * out-of-range ordinal or missing data give OTHERERR.
     */
    public CommEnum.COMMRET getResult() {
        if (length < 0) {
            return CommManager.toCommRet(length);
        }
        try {
            String resultStr = new String(data, 8, 2);
            int resultCode = Integer.parseInt(resultStr);
            return CommEnum.COMMRET.values()[resultCode];
        } catch (Exception e) {
            return CommEnum.COMMRET.OTHERERR;
        }
    }

    public boolean hasMore() {
        return offset >= (length - 2);
    }

    public byte readByte() {
        byte result = data[offset];
        offset++;
        return result;
    }

    public byte[] readBytes(int count) {
        byte[] result = new byte[count];
        Misc.memcpy(result, 0, data, offset, count);
        offset += count;
        return result;
    }

    public String readString(int length) {
        String result = bytesToString(data, offset, length);
        offset += length;
        return result;
    }

    public String readHexString(int length) {
        byte[] bytes = readBytes(length);
        return Misc.hex2asc(bytes, bytes.length * 2, 0);
    }

    /**
     * The field is a 2-byte length prefix followed by that many bytes; offset skips both.
     */
    public byte[] readLLVar() {
        byte[] result = Misc.LLxx2Byte(data, offset);
        offset += 2;
        offset += result.length;
        return result;
    }

    public byte[] readLL4Var() {
        byte[] result = Misc.LL4Byte(data, offset);
        offset += 2;
        offset += result.length;
        return result;
    }

    /**
     * Little-endian, the inverse of MessageBuilder.appendInt4.
     */
    public int readInt() {
        byte[] bytes = readBytes(4);
        int result = 0;
        result |= (bytes[3] & 0xff) << 24;
        result |= (bytes[2] & 0xff) << 16;
        result |= (bytes[1] & 0xff) << 8;
        result |= (bytes[0] & 0xff);
        return result;
    }

    public String bytesToString(byte[] buffer, int offset, int length) {
        return Misc.BytesToStr(buffer, offset, length);
    }

    /**
     * Parses a hex dump into a frame; length is half the number of characters, and reads still
     * start at offset 10.
     */
    public MessageReader(String hexString) {
        this.data = Misc.asc2hex(hexString, hexString.length(), 0);
        this.length = hexString.length() / 2;
    }

    /**
     * With isHex, each byte becomes two hex characters, so 3 bytes produce a 6-character string.
     */
    public String readText(boolean isHex) {
        byte[] bytes = readLLVar();
        if (isHex) {
            byte[] hexBytes = new byte[bytes.length * 2];
            Misc.hex2asc(bytes, 0, hexBytes.length, 0, hexBytes, 0);
            return bytesToString(hexBytes, 0, hexBytes.length);
        }
        return bytesToString(bytes, 0, bytes.length);
    }

    /**
     * The two bytes are rendered as hex digits and parsed as decimal, which decodes BCD: 0x12 0x34
     * gives 1234. A byte with a digit above 9 gives -1, and offset advances by 2 in every case.
     */
    public short readShort() {
        String hexStr = String.format("%02x%02x", data[offset], data[offset + 1]);
        short result = -1;
        try {
            result = (short) Integer.parseInt(hexStr);
        } catch (NumberFormatException e) {
            // Silently ignore, use default value
        }
        offset += 2;
        return result;
    }
}
