/*
 * Builds and parses framed byte packets: a 0x4d start marker, two length bytes, a command byte,
 * three header bytes, a two-byte data length, the data from index 9, and a trailing XOR checksum.
 * Packet(int) sizes the buffer for a given data length and the setters fill in the fields.
 * updateChecksum must run last, because the checksum covers every earlier byte. Packet(byte[])
 * wraps received bytes so that isChecksumValid can check them, and the static compute folds data
 * into one 8-byte block and encrypts it with the class-wide key that setTck installs.
 */
package unnamed;

import android.util.Log;

public class Packet {
    private final static int FLAG_VALUE = 1;
    /**
     * Every field accessor adds DATA_OFFSET (4) to its offset, so the header, first and second
     * bytes sit at indexes 4, 5 and 6.
     */
    private final static int DATA_OFFSET = FLAG_VALUE + 3;
    private final static int LEN_OFFSET = 4 + 1;
    private final static int CHECK_OFFSET = 5;

    private int length = 0;

    public Packet(int len) {
        length=len;
        // Nine bytes of framing come before the data and one checksum byte follows it; e.g. len 20
        // gives a 30-byte buffer.
        buffer = new byte[length + 10];
        buffer[FLAG_VALUE] = 0;  // flag byte (MSB) for 2 bytes length

        // The length field holds len + 6; a one-byte result fills only index 2, while a two-byte
        // result fills indexes 1 and 2 with its first byte at index 1.
        byte tmp[] = PosDataUtils.intToHexBytes(len + 6);
        if (tmp.length == 1) {
            buffer[2] = tmp[0];
        } else {
            buffer[FLAG_VALUE] = tmp[0];
            buffer[2] = tmp[1];
        }
        buffer[0] = (byte) 0x4d;  // packet start marker
    }

    private byte[] buffer=new byte[0];

    public byte[] getBytes() {
        return this.buffer;
    }

    /**
     * XORs every byte except the last, which is the checksum slot, so the stored checksum never
     * feeds into its own value.
     */
    private byte computeXor() {
        byte ret = buffer[0];

        for (int i = 1; i < this.buffer.length - 1; i++) {
            ret = (byte) (ret ^ buffer[i]);
        }

        return ret;
    }

    /**
     * Reads past the end return 0 instead of throwing; setByte makes no such check.
     */
    public byte getByte(int offset) {
        if (offset + DATA_OFFSET < this.buffer.length) {
            return this.buffer[offset + DATA_OFFSET];
        } else {
            return 0;
        }
    }

    public void setByte(int offset, byte value) {
        this.buffer[offset + DATA_OFFSET] = value;
    }

    public Packet() {
        this.buffer = new byte[0];
        this.length = 0;
    }

    public Packet(byte[] data) {
        this.length = 0;
        this.buffer = data;
        this.length = data.length;
    }

    public byte getHeader() {
        return getByte(0);
    }

    public void setHeader(byte value) {
        setByte(0, value);
    }

    public byte getFirstByte() {
        return getByte(1);
    }

    public void setFirstByte(byte value) {
        setByte(1, value);
    }

    public byte getSecondByte() {
        return getByte(2);
    }

    public void setSecondByte(byte value) {
        setByte(2, value);
    }

    public byte getCommand() {
        // Resolves to index 3, between the length bytes and the header at index 4.
        return this.buffer[CHECK_OFFSET - FLAG_VALUE - 1];
    }

    public void setCommand(byte value) {
        this.buffer[CHECK_OFFSET - FLAG_VALUE - 1] = value;
    }

    /**
     * Offset 0 maps to index 9, where setData copies the data.
     */
    public byte getDataByte(int offset) {
        if (offset + 5 + DATA_OFFSET < this.buffer.length) {
            return this.buffer[offset + 5 + DATA_OFFSET];
        } else {
            return 0;
        }
    }

    /**
     * The data length goes to indexes 7 and 8 through setByte(3) and setByte(4), in the same
     * one-or-two-byte layout the constructor uses. Index 7 is cleared first so a one-byte length
     * leaves no stale high byte, and the data must fit in the buffer sized by Packet(int).
     */
    public void setData(byte[] data) {
        int length = data.length;
        setByte(3, (byte) 0);
        byte[] tmp = PosDataUtils.intToHexBytes(length);
        if (tmp.length == 1) {
            setByte(4, tmp[0]);
        } else {
            setByte(3, tmp[0]);
            setByte(4, tmp[1]);
        }
        System.arraycopy(data, 0, this.buffer, 9, data.length);
    }

    public byte getChecksum() {
        return buffer[buffer.length - 1];
    }

    public void setChecksum(byte value) {
        this.buffer[this.buffer.length - 1] = value;
    }

    public void updateChecksum() {
        byte crc = computeXor();
        setChecksum(crc);
    }

    public boolean isChecksumValid() {
        byte crc = computeXor();

        if (crc == getChecksum()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only length decides: Packet() and a zero-length array are empty, and so is Packet(0) despite
     * its 10-byte buffer.
     */
    public boolean isEmpty() {
        return (length == 0) ? true : false;
    }

    public static byte[] compute(byte[] data, int length) {
        // zero padding past length up to the next multiple of 8
        byte[] tmpBuf = new byte[(length + 1) + (8 - (length + 1) % 8)];
        System.arraycopy(data, 0, tmpBuf, 0, length);
        int i = 0;
        for (i = length; i < tmpBuf.length; ++i) {
            tmpBuf[i] = (byte) 0;
        }
        byte[] block1 = new byte[8];
        // XORs each 8-byte block into block1; e.g. 16 bytes give block1[0] = tmpBuf[0] ^
        // tmpBuf[8].
        for (i = 0; i < tmpBuf.length; ++i) {
            block1[i % 8] ^= tmpBuf[i];
        }
        return Crypto.encrypt(TCK_KEY, block1);
    }

    /**
     * A 16-byte key is folded to 8 bytes by XORing byte i with byte i + 8; any other length logs
     * an error and keeps the current key.
     */
    public static void setTck(byte[] tck) {
        if (tck.length == 8) {
            System.arraycopy(tck, 0, TCK_KEY, 0, TCK_KEY.length);
            Log.i("POS_SDK", "TCK installed");
        } else if (tck.length == 16) {
            byte[] tmp = new byte[8];
            for (int i = 0; i < 8; i++) {
                tmp[i] = (byte) (tck[i] ^ tck[i + 8]);
            }
            System.arraycopy(tmp, 0, TCK_KEY, 0, TCK_KEY.length);
            Log.i("POS_SDK", "TCK installed");
        } else {
            Logger.logError("TCK length error ");
        }
    }

    /**
     * Static, so one installed key serves every call to compute in the process.
     */
    private static byte[] TCK_KEY = new byte[8];

}
