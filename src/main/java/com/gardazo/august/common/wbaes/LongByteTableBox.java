/*
 * A 256-entry table of long values indexed by one byte, the long counterpart of ByteTableBox. It
 * starts zero-filled through init, or takes a given array, copied or shared, through setEntries.
 * copy and copyInto give the new holder its own array through Arrays.copyOf. getEntry maps the
 * signed byte to 0..255, while the static lookup indexes with the byte as given.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class LongByteTableBox implements TableCopyable, Serializable {

    public static final int TABLE_SIZE = 256;
    public static final int ROW_WIDTH = 1;
    public static final int BLOCK_SIZE = 4;
    private static final long serialVersionUID = 2582631823840126205L;
    protected long[] longEntries = null;

    public LongByteTableBox() {
        init();
    }


    public static long lookup(long[] table, byte input) {
        // The byte is used as the index unchanged, so only inputs 0 to 127 address the table. A
        // negative byte throws ArrayIndexOutOfBoundsException.
        return table[input];
    }

    public static long[] newLongArray() {
        return new long[TABLE_SIZE];
    }

    public long[] getLongEntries() {
        return longEntries;
    }

    @Override
    public TableCopyable copy() {
        // Passing copy true gives the new table its own array, so writes through setAt on either
        // table stay separate.
        return new LongByteTableBox(getLongEntries(), true);
    }

    public long getEntry(byte x) {
        // The byte is masked to 0..255 first: byte -1 reads entry 255.
        return longEntries[WhiteBoxAes.toUnsignedByte(x)];
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final LongByteTableBox other = (LongByteTableBox) obj;
        // Compares values element by element. hashCode uses Arrays.hashCode over the same array,
        // so the two agree.
        if (!Arrays.equals(this.longEntries, other.longEntries)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 97 * hash + Arrays.hashCode(this.longEntries);
        return hash;
    }

    public final void init() {
        // Java zero-fills a new long array, so every entry starts at 0.
        longEntries = newLongArray();
    }

    /**
     * Unlike the default constructor, this skips init. e must hold exactly 256 values, or
     * setEntries throws.
     */
    public LongByteTableBox(long[] e, boolean copy) {
        setEntries(e, copy);
    }

    public final void setEntries(long[] e, boolean copy) {
        // A length other than 256 throws IllegalArgumentException before the field is replaced. A
        // null array throws NullPointerException here.
        if (e.length != TABLE_SIZE) {
            throw new IllegalArgumentException("Table has to have exactly "
                    + TABLE_SIZE + " rows");
        }

        // Perform copy
        if (copy) {
            longEntries = Arrays.copyOf(e, TABLE_SIZE);
        } else {
            // Shared mode: later writes to e or through setAt are seen by both holders.
            longEntries = e;
        }
    }

    public static void copyInto(LongByteTableBox source, LongByteTableBox destination) {
        // destination gets a fresh copy of source's array, so the two tables change independently
        // afterwards.
        destination.setEntries(source.getLongEntries(), true);
    }

    public void setAt(long val, int x) {
        // x is an int index from 0 to 255, so no sign conversion happens here, unlike getEntry.
        longEntries[x] = val;
    }
}
