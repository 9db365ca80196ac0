package com.gardazo.august.common.wbaes;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Arrays;

public class WhiteBoxCbc {
    // Padding byte values; entry 15 - (length % 16) pads the last block
    public static byte[] DEFAULT_KEY = new byte[]{0x01, 0x02, 0x03, 0x04, 0x05,
            0x06, 0x07, 0x08, 0x09, 0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x10,
            0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1a, 0x1b,
            0x1c, 0x1d, 0x1e, 0x1f, 0x20};

    /**
     * xor Two 16-byte blocks.
     *
     * @param block1 First 16-byte block.
     * @param block2 Second 16-byte block.
     * @return							The XOR result.
     */

    public static byte[] xorBlocks(byte[] block1, byte[] block2) {
        // Reads exactly 16 bytes from each input, so both must hold at least 16; extra bytes are
        // ignored.
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) (block1[i] ^ block2[i]);
        }
        return result;
    }

    /**
     * AES-CBC .
     *
     * @param data input data
     * @param iv   Initialization Vector.
     * @param path path of the serialized WhiteBoxAes tables
     * @return Encrypted data padded to whole blocks, or null if the tables cannot be read.
     */

    public static byte[] encryptCbc(byte[] data, byte[] iv, String path) {
        // The tables are read from path again on every call.
        WhiteBoxAes whiteBoxAes = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            whiteBoxAes = (WhiteBoxAes) objectInputStream.readObject();
            objectInputStream.close();
            fileInputStream.close();
        } catch (IOException e) {
            // Missing or unreadable tables give null instead of an exception.
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // Example: 20 bytes give rdm 4 and remainder 12, so two blocks, the last with 4 data bytes
        // and 12 padding bytes from entry 11. A length that is a multiple of 16, including 0,
        // gives remainder 16 and one extra block of padding from entry 15.
        int rdm = data.length % 16;
        int remainder = 16 - rdm;
        int srcBlockNum = data.length / 16;
        int blockNum;
        if (remainder == 0) {
            blockNum = srcBlockNum + 2;
        } else {
            blockNum = srcBlockNum + 1;
        }
        byte andByte = DEFAULT_KEY[15 - rdm];

        byte[] cipher = new byte[blockNum * 16]; // AES 128 block size of 16 bytes
        // Cloned; iv must hold at least 16 bytes because xorBlocks reads 16.
        byte[] prevCipherBlock = iv.clone(); // Initialize with IV

        for (int i = 0; i < blockNum; i++) {
            byte[] plainTextBlock;
            if (i == blockNum - 1) {
                {
                    plainTextBlock = new byte[16];
                    byte dataByte;
                    for (int j = 0; j < 16; j++) {
                        // 16 - remainder is the number of data bytes left for the last block.
                        if (j < 16 - remainder) {
                            dataByte = data[i * 16 + j];
                        } else {
                            dataByte = andByte;
                        }
                        plainTextBlock[j] = dataByte;
                    }
                }
            } else {
                plainTextBlock = Arrays.copyOfRange(data, i * 16, (i * 16) + 16);
            }

            // XOR with previous cipher block (or IV for the first block)
            byte[] xorBlock = xorBlocks(plainTextBlock, prevCipherBlock);

            AesState aseStateInputBlock = new AesState(xorBlock, true, false);
            // Transposed before encryptBlock, which overwrites and returns this same state object.
            aseStateInputBlock.transpose();
            AesState encryptedBlock = whiteBoxAes.encryptBlock(aseStateInputBlock);

            // This ciphertext block is XORed into the next plaintext block.
            prevCipherBlock = encryptedBlock.toByteArray(); // Set the current cipher block for the next iteration
            for (int j = 0; j < 16; j++) {
                cipher[i * 16 + j] = prevCipherBlock[j];
            }
        }

        return cipher;
    }
}
