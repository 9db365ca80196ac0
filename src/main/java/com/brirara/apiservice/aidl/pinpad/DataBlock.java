/*
 * Carries a byte array, an int offset and length, and a second byte array through a Parcel, in
 * data, offset, length, tail order. The Parcel constructor reads the same order, so the two must
 * change together.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class DataBlock implements Parcelable {

    private byte[] data;
    /**
     * Offset and length are stored as given; nothing in this class relates them to the size of
     * data.
     */
    private int offset;
    private int length;
    private byte[] tail;

    public byte[] getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength () {
        return length;
    }

    public byte[] getTail () {
        return tail;
    }

    public void setTail(byte[] tail) {
        this.tail = tail;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public static final Creator<DataBlock> CREATOR =
            new Creator<DataBlock>() {

                @Override
                public DataBlock createFromParcel(Parcel source) {
                    return new DataBlock(source);
                }

                @Override
                public DataBlock[] newArray(int size) {
                    return new DataBlock[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
        dest.writeInt(offset);
        dest.writeInt(length);
        dest.writeByteArray(tail);
    }

    public DataBlock(byte[] data, int offset, int length, byte[] tail) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.tail = tail;
    }

    /**
     * createByteArray returns null where a null array was written, so data and tail may be null
     * after unparceling.
     */
    public DataBlock(Parcel source) {
        data = source.createByteArray();
        offset = source.readInt();
        length = source.readInt();
        tail = source.createByteArray();
    }

    /**
     * Leaves both arrays null and offset and length at zero.
     */
    public DataBlock() {
        super();
    }
}
