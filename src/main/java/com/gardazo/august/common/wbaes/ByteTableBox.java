/*
 * A 256-entry table of AesState values indexed by one byte. The default constructor fills every
 * slot with a fresh AesState. setEntries either keeps a given array or installs copies of its
 * rows. getEntry maps the signed byte to 0..255 before indexing, so byte -1 reads entry 255.
 * lookup, lookupInto and combineInto index with the byte as given.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class ByteTableBox implements Serializable {

    public static final int TABLE_SIZE = 256;
    public static final int ROW_WIDTH = 1;
    public static final int BLOCK_SIZE = 16;
    private static final long serialVersionUID = 7019287776240130708L;
    protected AesState[] entries = null;

    public ByteTableBox() {
        init();
    }

    public static AesState lookup(AesState[] table, byte input) {
        return table[input];
    }

    public static void lookupInto(AesState[] table, AesState out, byte input) {
        // Hands the entry's state to out instead of returning the stored entry object.
        out.setState(table[input].getState(), true);
    }

    public static AesState[] newEntryArray() {
        return new AesState[TABLE_SIZE];
    }

    public void combineInto(AesState state, byte x) {
        state.setState(entries[x].getState(), true);
    }

    public AesState[] getEntries() {
        return entries;
    }

    public AesState getEntry(byte x) {
        return entries[WhiteBoxAes.toUnsignedByte(x)];
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ByteTableBox other = (ByteTableBox) obj;
        // deepEquals compares the rows element by element with AesState.equals. hashCode uses
        // deepHashCode to match.
        if (!Arrays.deepEquals(this.entries, other.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + Arrays.deepHashCode(this.entries);
        return hash;
    }

    public final void init() {
        entries = newEntryArray();
        // Each slot gets its own AesState, so no two rows share an object.
        for (int i = 0; i < TABLE_SIZE; i++) {
            entries[i] = new AesState();
        }
    }

    @Override
    public String toString() {
        // Concatenating the array prints its type and identity hash, not its rows. The size shows
        // -1 only when entries is null.
        return "TBox8to128{" + "tbl=" + entries
                + "; size=" + (entries == null ? -1 : entries.length) + '}';
    }

    public final void setEntries(AesState[] e, boolean copy) {
        // Any length other than 256 throws IllegalArgumentException before the current table is
        // touched, so a failed call leaves the old rows in place.
        if (e.length != TABLE_SIZE) {
            throw new IllegalArgumentException("Table has to have exactly "
                    + TABLE_SIZE + " rows");
        }

        // Perform copy
        if (copy) {
            entries = newEntryArray();
            for (int i = 0; i < TABLE_SIZE; i++) {
                // Each row is copied and passed setImmutable(true). With copy false, the caller's
                // array itself is kept, so later writes to it show through this table.
                entries[i] = (AesState) e[i].copy();
                entries[i].setImmutable(true);
            }
        } else {
            entries = e;
        }
    }

    public void mixAt(AesState state, int idx) {
        entries[idx].copyFrom(state);
    }
}
