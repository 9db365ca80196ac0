/*
 * Static helpers for the frame codec: an XOR checksum over a prefix of an array, and conversions
 * between decimal values and one-byte BCD. Two private helpers read a two-byte length prefix and
 * copy a byte range.
 */
package com.dorvafen.message;

import com.mf.mpos.util.MFUtils;

import java.util.Map;

public class MessageFactory {

    private static Map<String, Object> cache;
    private static final String TAG = "MessageFactory";

    // Common utility methods
    public static byte xorChecksum(byte[] data, int length) {
        byte result = 0;
        for (int i = 0; i < length; i++) {
            result ^= data[i];
        }
        return result;
    }

    public static byte bcdToDecimal(int lengthByte) {
        int sum = lengthByte;
        // 0x47 gives 47.
        return (byte) (((sum & 0x00f0) >> 4) * 10 + (sum & 0x000f));
    }

    /**
     * Valid for 0..99: 47 gives 0x47; larger values do not fit one BCD byte.
     */
    public static byte decimalToBcd(int value) {
        int temp = value / 10;
        byte bcdByte = (byte) ((temp << 4) + (value - (temp * 10)) & 0xff);
        return bcdByte;
    }

    /**
     * A 00 00 prefix gives 2. Otherwise the two bytes, rendered by bytes2Hex, are parsed as
     * decimal and 2 is added for the prefix; a parse failure gives 0.
     */
    private static int parseLength(byte[] data, int offset) {
        if (data[offset] == 0 && data[offset + 1] == 0) {
            return 2;
        }
        byte[] lengthBytes = new byte[2];
        lengthBytes[0] = data[offset];
        lengthBytes[1] = data[offset + 1];
        try {
            String lengthStr = MFUtils.bytes2Hex(lengthBytes, lengthBytes.length);
            return Integer.parseInt(lengthStr) + 2;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static byte[] copyBytes(byte[] source, int offset, int length) {
        if (length == 2 && source[offset] == 0 && source[offset + 1] == 0) {
            return new byte[]{0, 0};
        }
        byte[] result = new byte[length];
        int index = 0;
        for (int i = offset; i < offset + length; i++) {
            result[index++] = source[i];
        }
        return result;
    }
}
