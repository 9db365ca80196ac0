// Stand-in for the MF mPOS SDK's byte helper (com.mf.mpos.util.MFUtils), which is not in the
// tree; only the hex conversion that com.dorvafen.message.MessageFactory calls.
package com.mf.mpos.util;

public class MFUtils {
    /** Upper-case hex of the first len bytes, two digits a byte: {0x01, 0x05} gives "0105". */
    public static String bytes2Hex(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }
}
