// Stand-in for the PIN-pad service's byte helper (com.brirara.apiservice.aidl.util.ByteUtils),
// which is not in the tree; only the two methods com.brirara.apiservice.aidl.pinpad.IntPair calls.
package com.brirara.apiservice.aidl.util;

public class ByteUtils {
    /** Big-endian two bytes of a short. */
    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /** The arrays one after another. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }
}
