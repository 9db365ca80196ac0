/*
 * Runs data through a serialized WhiteBoxAes table in 16-byte blocks and converts between bytes
 * and lowercase hex. loadTable reads the table from an app-private file and supplies the table the
 * other methods take; it returns null on failure. cbcProcess fills the last block and chains each
 * block with the previous table output. encrypt and decryptToHex run blocks without chaining and
 * give empty results unless the app's process name matches a fixed string.
 */
package com.gardazo.august.common.wbaes;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class AesWhiteBoxCodec {
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    /**
     * Shared by every buildIv call; the pattern yields a 10-character hour-resolution stamp, which
     * buildIv reads backwards.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA);


    private static byte[] cbcProcess(WhiteBoxAes table, byte[] bytes, byte[] iv) {

        // Fill count for the last block, 1 to 16; a length already a multiple of 16 gives 16, a
        // whole block of fill.
        byte padding = (byte) (16 - bytes.length % 16);
        //预估算output大小
        int processCount = bytes.length / 16 + 1;
        // For multiples of 16 the count rises by one more, e.g. 32 bytes gives 4 blocks;
        // copyOfRange zero-fills a middle block that reads past the input.
        if ((bytes.length % 16) == 0)
            processCount++;
        byte[][] inputBytes = new byte[processCount][16];
        //最后一块填充所用的字节
        byte paddingByte = WhiteBoxCbc.DEFAULT_KEY[padding - 1];

        //先将bytes里的数据 按128bit分割 放到inputBytes中，超出末尾的部分补0
        for (int i = 0; i < inputBytes.length; i++) {
            // Example: 20 bytes gives padding 12 and two blocks; block 1 is bytes 16–19 followed
            // by 12 copies of paddingByte.
            if (i == inputBytes.length - 1) {
                for (int i1 = 0; i1 < 16; i1++) {
                    if (i1 < 16 - padding) {
                        inputBytes[i][i1] = bytes[i * 16 + i1];
                    } else {
                        inputBytes[i][i1] = paddingByte;
                    }
                }
            } else {
                inputBytes[i] = Arrays.copyOfRange(bytes, i * 16, i * 16 + 16);
            }
        }


        byte[] tmp = new byte[16];
        byte[] nextIv = iv.clone();
        byte[] outputBytes = new byte[inputBytes.length * 16];
        for (int i = 0; i < inputBytes.length; i++) {
            // Each plaintext block is XORed with the previous output block, or with the cloned iv
            // for the first, so the caller's iv is untouched.
            tmp = WhiteBoxCbc.xorBlocks(inputBytes[i], nextIv);
            AesState s1 = new AesState(tmp, true, false);

            s1.prepareBlock();
            table.encryptBlock(s1);
            // The table output becomes the vector for the next block and is copied to offset i*16.
            nextIv = s1.toOutputBytes();
            System.arraycopy(s1.toOutputBytes(), 0, outputBytes, i * 16, 16);
        }

        return outputBytes;
    }


    /**
     * Uses only whole 16-byte blocks, so trailing 1–15 bytes are ignored; each block goes
     * independently through table.encryptBlock and the hex results are concatenated, with no
     * chaining or fill removal.
     */
    public static String decryptToHex(byte[] bytes, WhiteBoxAes table, Context context) {

        byte[][] inputBytes = new byte[bytes.length / 16][16];

        //先将bytes里的数据 按128bit分割 放到inputBytes中
        for (int i = 0; i < bytes.length / 16; i++) {
            for (int i1 = 0; i1 < 16; i1++) {
                inputBytes[i][i1] = bytes[i * 16 + i1];
            }
        }
        String decryRes = "";
        // In any other process no block is run and the empty string is returned.
        if ("com.gardazo.mpos".equals(context.getApplicationInfo().processName)) {
            for (int i = 0; i < inputBytes.length; i++) {
                AesState s2 = new AesState(inputBytes[i], true, false);
                s2.prepareBlock();
                table.encryptBlock(s2);
                decryRes += AesWhiteBoxCodec.toHexString(s2.toOutputBytes());
            }
        }
        return decryRes;
    }

    /**
     * Two hex digits per byte, e.g. "0a1F" becomes {0x0a, 0x1f}; the output length is half the
     * string length, rounded down.
     */
    public static byte[] toByteArray(String hexString) {
        hexString = hexString.toLowerCase();
        final byte[] byteArray = new byte[hexString.length() >> 1];
        int index = 0;
        for (int i = 0; i < hexString.length(); i++) {
            if (index > hexString.length() - 1) {
                return byteArray;
            }
            byte highDit = (byte) (Character.digit(hexString.charAt(index), 16) & 0xFF);
            byte lowDit = (byte) (Character.digit(hexString.charAt(index + 1), 16) & 0xFF);
            byteArray[i] = (byte) (highDit << 4 | lowDit);
            index += 2;
        }
        return byteArray;
    }


    /**
     * Returns null, not "", for a null or empty array; each byte is masked to 0–255 and padded to
     * two digits, so 5 gives "05" and -1 gives "ff".
     */
    public static String toHexString(byte[] b) {
        StringBuilder buffer = new StringBuilder("");
        if (b == null || b.length <= 0)
            return null;
        for (int i = 0; i < b.length; i++) {
            String plainText = Integer.toHexString(0xFF & b[i]);
            if (plainText.length() < 2)
                buffer.append(0);
            buffer.append(plainText);
        }

        return buffer.toString().toLowerCase();
    }


    /**
     * Deserializes from the file "aes-table-table"; an IOException or ClassNotFoundException is
     * printed and null returned, so callers must check.
     */
    public static WhiteBoxAes loadTable(Context context) {
        ObjectInputStream inputStream = null;
        FileInputStream in = null;
        WhiteBoxAes table = null;

        try {
            in = context.openFileInput("aes-table-table");
            inputStream = new ObjectInputStream(in);
            table = (WhiteBoxAes) inputStream.readObject();
            Log.i("tt", "aes-table = " + table.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return table;
    }




    /**
     * aes 加密 返回byte[]
     */
    public static byte[] encrypt(byte[] bytes, WhiteBoxAes table, Context context) {

        // One block, no fill or chaining; the work and logging happen before the process check,
        // which then returns an empty array elsewhere.
        AesState s1 = new AesState(bytes, true, false);
        s1.prepareBlock();
        table.encryptBlock(s1);
        System.out.println("encrypt result = " + AesWhiteBoxCodec.toHexString(s1.getStateBytes()));
        if (!"com.gardazo.mpos".equals(context.getApplicationInfo().processName))
            return new byte[0];

        return s1.getStateBytes();
    }


    /**
     * Uses orgStr's default-charset bytes: null gives all zeros, 16 or more characters use the
     * first 16 bytes, shorter ones fill the front and leave zeros.
     */
    private static byte[] buildIv(String orgStr, boolean constructFromCurrentTime) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        byte[] iv = new byte[16];
        int i;
        if (orgStr == null)
            return iv;
        if (orgStr.length() == 16) {
            iv = orgStr.getBytes();
        } else if (orgStr.length() > 16) {
            for (i = 0; i < 16; i++) {
                iv[i] = orgStr.getBytes()[i];
            }
        } else {
            for (i = 0; i < orgStr.length(); i++) {
                iv[i] = orgStr.getBytes()[i];
            }
            if (constructFromCurrentTime) {
                String format = dateFormat.format(calendar.getTime());
                // With a 4-character orgStr, iv[4..9] get timestamp characters 9 down to 4 and
                // iv[10..15] stay zero; 10 or more characters add no time bytes.
                for (i = 0; i < format.length() - orgStr.length(); i++) {
                    iv[i + orgStr.length()] = format.getBytes()[format.length() - 1 - i];
                }
            }
        }
        return iv;
    }

}
