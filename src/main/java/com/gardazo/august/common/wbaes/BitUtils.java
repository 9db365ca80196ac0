/*
 * Static bit and byte helpers: 4-byte little-endian packing between long and byte array,
 * single-byte extraction and placement, a bit-string dump and an integer floor of log2.
 */
package com.gardazo.august.common.wbaes;

public class BitUtils {
    private static final int HALF_RANGE_INT = 16384;
    private static final double HALF_RANGE = 16384.0;
    private static final double HALF_RANGE_ROUND = HALF_RANGE + 0.5;

    public static int roundToFixed(double x) {
        // The cast truncates 16384 - x toward zero, which rounds x up for x below 16384: x = 2.3
        // gives 16384 - 16381 = 3, and x = -2.3 gives 16384 - 16386 = -2.
        return HALF_RANGE_INT - ((int) (HALF_RANGE - x));
    }

    public static long bytesToLong4(byte[] bytes) {
        // The 0xFFL masks stop negative bytes from sign-extending. bytes[0] is the lowest byte, so
        // {1, 0, 0, 0} gives 1.
        return (0xFFL & (long) bytes[0]) | (0xFFL & (long) bytes[1]) << 8 | (0xFFL & (long) bytes[2]) << 16 | (0xFFL & (long) bytes[3]) << 24;
    }

    public static void writeLong4(byte[] out, long input) {
        out[0] = (byte) (input & 0xFF);
        // Only the low 32 bits of input are written. Any higher bits are dropped.
        out[1] = (byte) (input >>> 8 & 0xFF);
        out[2] = (byte) (input >>> 16 & 0xFF);
        out[3] = (byte) (input >>> 24 & 0xFF);
    }

    public static byte[] toBytes4(long input) {
        byte[] out = new byte[4];
        writeLong4(out, input);
        return out;
    }

    public static String toBinaryString(int[] val) {
        String valStr = "";
        for (int i = 0; i < val.length; i++) {
            for (int j = 0; j < 32; j++) {
                // Each int is written lowest bit first, as 32 characters, with a space between
                // ints, so the value 1 prints as a 1 followed by 31 zeros.
                valStr += (val[i] >>> j) & 1;
            }
            if (i != val.length - 1) {
                valStr += " ";
            }
        }
        return valStr;
    }

    public static byte getByte(long input, int pos) {
        // pos 0 is the lowest byte: getByte(0x1234, 1) gives 0x12.
        return (byte) ((input >>> (pos * 8)) & 0xFF);
    }

    public static long byteToLong(byte input, int position) {
        // Places the unsigned byte at the given byte position: (byte) 0x80 at position 1 gives
        // 0x8000.
        return (0xFF & (long) input) << (position * Byte.SIZE);
    }

    /**
     * Binary search over shifts of 16, 8, 4 and 2 bits. n = 1000 goes to n = 3 with log 8 and
     * returns 8 + 1 = 9. n = 0 returns 0, and negative n is treated as unsigned, so -1 returns 31.
     */
    public static int log2(int n) {
        int log = 0;
        if ((n & 0xffff0000) != 0) {
            n >>>= 16;
            log = 16;
        }
        if (n >= 256) {
            n >>>= 8;
            log += 8;
        }
        if (n >= 16) {
            n >>>= 4;
            log += 4;
        }
        if (n >= 4) {
            n >>>= 2;
            log += 2;
        }
        return log + (n >>> 1);
    }
}
