/*
 * Holds serializable white-box AES lookup tables and runs one 16-byte state through them. The
 * constructor only allocates the table arrays, so the tables must be filled before encryptBlock
 * runs; WhiteBoxCbc gets a filled instance by deserialization. encryptBlock maps each byte through
 * the first input tables and merges the results with the first shift table. It then runs nine
 * rounds of round tables, two mixing layers and output tables, and finishes with the second input
 * and shift tables. The initialized flag picks the byte permutation used between stages.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * Serializable white-box AES lookup tables and the block encryption that runs through them.
 **/
public class WhiteBoxAes implements Serializable {
    private static final long serialVersionUID = -7671594933123577794L;
    /**
     * Block size in bytes, and also the number of tables per round.
     */
    private static final int BYTES = 16; // BLOCK_SIZE
    /**
     * Sizes the round arrays, but encryptBlock loops only ROUNDS - 1 = 9 times.
     */
    private static final int ROUNDS = 10;
    /**
     * Two input tables and two shift tables: index 0 is used at the start of encryptBlock and
     * index 1 at the end.
     */
    private static final int KEY_ROWS = 2;
    private static final int KEY_COLS = 2;
    /**
     * Within each group of four positions, group r is rotated by r places. shiftRowsDec is its
     * inverse: enc[4] = 5 and dec[5] = 4.
     */
    private static final int[] shiftRowsEnc = new int[]{0, 1, 2, 3, 5, 6, 7, 4, 10, 11, 8, 9, 15, 12, 13, 14};
    private static final int[] shiftRowsDec = new int[]{0, 1, 2, 3, 7, 4, 5, 6, 10, 11, 8, 9, 13, 14, 15, 12};
    public InputTable[][] encTables;
    public ShiftTable[] keyTables;
    public RoundTable[][] round1Tables;
    public OutputTable[][] round2Tables;
    /**
     * BYTES / 2 = 8 mix sets per round. encryptBlock uses index j * 2 for the first layer and j *
     * 2 + 1 for the second, with j from 0 to 3.
     */
    public XorBoxSet[][] mixTables;
    /**
     * true makes shiftedIndex use shiftRowsEnc, false makes it use shiftRowsDec. The flag is
     * serialized and compared in equals.
     */
    public boolean initialized = true;

    public WhiteBoxAes() {
        // Allocate the tables without filling them
        encTables = new InputTable[KEY_ROWS][BYTES];
        // Every slot in these arrays is null until filled.
        keyTables = new ShiftTable[KEY_ROWS];
        round1Tables = new RoundTable[ROUNDS][BYTES];
        round2Tables = new OutputTable[ROUNDS][BYTES];
        mixTables = new XorBoxSet[ROUNDS][BYTES / 2];
    }

    public static int toUnsignedByte(byte b) {
        // Masks the sign away: byte -1 gives 255.
        return b & 0xff;
    }

    public static int toUnsignedInt(int b) {
        // Keeps only the low 8 bits: 0x1FF gives 255.
        return b & 0xff;
    }

    private static int[] shiftTable(boolean enc) {
        return enc ? shiftRowsEnc : shiftRowsDec;
    }

    private static int shiftIndex(int idx, boolean enc) {
        return shiftTable(enc)[idx];
    }

    private InputTable[][] getEncTables() {
        return encTables;
    }

    private ShiftTable[] getKeyTables() {
        return keyTables;
    }

    private RoundTable[][] getRound1Tables() {
        return round1Tables;
    }

    private OutputTable[][] getRound2Tables() {
        return round2Tables;
    }

    private XorBoxSet[][] getMixTables() {
        return mixTables;
    }

    private boolean isInitialized() {
        return initialized;
    }

    private void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    private void init() {
        // Allocate and fill every table
        encTables = new InputTable[KEY_ROWS][BYTES];
        keyTables = new ShiftTable[KEY_ROWS];
        round1Tables = new RoundTable[ROUNDS][BYTES];
        round2Tables = new OutputTable[ROUNDS][BYTES];
        mixTables = new XorBoxSet[ROUNDS][BYTES / 2];

        // One loop fills all shapes. Key-row tables exist only for rnd 0 and 1, and mix sets only
        // for idx 0 to 7.
        for (int rnd = 0; rnd < ROUNDS; rnd++) {
            if (rnd < KEY_ROWS) {
                keyTables[rnd] = new ShiftTable();
            }

            for (int idx = 0; idx < BYTES; idx++) {
                if (rnd < KEY_ROWS) {
                    encTables[rnd][idx] = new InputTable();
                }

                round1Tables[rnd][idx] = new RoundTable();
                round2Tables[rnd][idx] = new OutputTable();
                // Positions 8 to 15 get no XorBoxSet, because each round's mix array has only 8
                // slots.
                if (idx >= BYTES / 2) {
                } else {
                    mixTables[rnd][idx] = new XorBoxSet();
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WhiteBoxAes other = (WhiteBoxAes) obj;
        // deepEquals walks the nested arrays and compares the table objects with their own equals.
        if (!Arrays.deepEquals(this.encTables, other.encTables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.keyTables, other.keyTables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.round1Tables, other.round1Tables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.round2Tables, other.round2Tables)) {
            return false;
        }
        if (!Arrays.deepEquals(this.mixTables, other.mixTables)) {
            return false;
        }
        if (this.initialized != other.initialized) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + Arrays.deepHashCode(this.encTables);
        hash = 89 * hash + Arrays.deepHashCode(this.keyTables);
        hash = 89 * hash + Arrays.deepHashCode(this.round1Tables);
        hash = 89 * hash + Arrays.deepHashCode(this.round2Tables);
        hash = 89 * hash + Arrays.deepHashCode(this.mixTables);
        // Combines the same fields that equals compares, so equal objects hash alike.
        hash = 89 * hash + (this.initialized ? 1 : 0);
        return hash;
    }

    public AesState encryptBlock(AesState state) {
        // Scratch buffers are allocated on each call. The caller's state is overwritten and
        // returned as the result.
        WordBlock[] localWordBlocks = new WordBlock[BYTES];
        com.gardazo.august.common.wbaes.AesState[] returnAesStates = new com.gardazo.august.common.wbaes.AesState[BYTES];
        for (int i = 0; i < BYTES; i++) {
            localWordBlocks[i] = new WordBlock();
            returnAesStates[i] = new AesState();
        }

        for (int i = 0; i < BYTES; i++) {
            // Each input byte state.get(i) selects a whole AesState from input table i.
            returnAesStates[i].copyFrom(encTables[0][i].getEntry(state.get(i)));
        }

        // keyTables[0] merges the 16 partial states, and slot 0 holds the result that becomes the
        // working state.
        keyTables[0].combine(returnAesStates);
        state.copyFrom(returnAesStates[0]);
        // Nine rounds, i = 0 to 8. The last round is handled after the loop by the second input
        // tables.
        for (int i = 0; i < ROUNDS - 1; ++i) {
            // Round tables map one state byte to a word
            for (int j = 0; j < BYTES; ++j) {
                // Byte j is read from permuted position shiftedIndex(j): with initialized true, j
                // = 4 reads position 5.
                localWordBlocks[j].set(round1Tables[i][j].getEntry(state.get(shiftedIndex(j))));
            }

            // First mixing layer
            for (int j = 0; j < BYTES / 4; ++j) {
                // j covers four columns. Column j gathers the words at j, j + 4, j + 8 and j + 12
                // and merges them into slot j.
                localWordBlocks[j].set(mixTables[i][j * 2].combine(
                        localWordBlocks[j].getLong(), localWordBlocks[j + 4].getLong(), localWordBlocks[j + 8].getLong(), localWordBlocks[j + 12].getLong()));

                // OUTPUT
                final byte[] blockBytes = localWordBlocks[j].get();
                // Byte k of the merged word goes through output table j + 4k, and the result
                // replaces the word at j + 4k. The second mix set then merges the column again,
                // and the result is stored as word j of the state.
                localWordBlocks[j + 12].set(round2Tables[i][j + 12].getEntry(blockBytes[3]));
                localWordBlocks[j + 8].set(round2Tables[i][j + 8].getEntry(blockBytes[2]));
                localWordBlocks[j + 4].set(round2Tables[i][j + 4].getEntry(blockBytes[1]));
                localWordBlocks[j].set(round2Tables[i][j].getEntry(blockBytes[0]));

                // Second mixing layer
                localWordBlocks[j].set(mixTables[i][j * 2 + 1].combine(localWordBlocks[j].getLong(),
                        localWordBlocks[j + 4].getLong(), localWordBlocks[j + 8].getLong(), localWordBlocks[j + 12].getLong()));
                // direct output
                state.setWord(localWordBlocks[j], j);
            }
        }

        // The final permuted bytes go through the second input tables, one AesState per byte.
        for (int j = 0; j < BYTES; ++j) {
            returnAesStates[j].copyFrom(encTables[1][j].getEntry(state.get(shiftedIndex(j))));
        }

        // keyTables[1] merges the 16 states into slot 0, which is copied into the caller's state.
        keyTables[1].combine(returnAesStates);
        state.copyFrom(returnAesStates[0]);
        return state;
    }

    private int shiftedIndex(int idx) {
        // The permutation is chosen by the initialized field rather than by a direction argument.
        return shiftTable(initialized)[idx];
    }
}
