/*
 * Carries three single-byte values through a Parcel in tag, mode, level order. The Parcel
 * constructor and readFromParcel each read that order on their own, so any change to writeToParcel
 * must be mirrored in both.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteTriple implements Parcelable {

    private byte tag;
    private byte mode;
    private byte level;

    public byte getMode() {
        return mode;
    }

    public byte getLevel() {
        return level;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public byte getTag() {
        return tag;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setTag(byte tag) {
        this.tag = tag;
    }

    /**
     * Refills an existing instance from a Parcel. The Parcel constructor repeats these reads
     * instead of calling this method.
     */
    public void readFromParcel(Parcel in) {
        tag = in.readByte();
        mode = in.readByte();
        level = in.readByte();
    }

    public static final Creator<ByteTriple> CREATOR =
            new Creator<ByteTriple>() {

                @Override
                public ByteTriple createFromParcel(Parcel source) {
                    return new ByteTriple(source);
                }

                @Override
                public ByteTriple[] newArray(int size) {
                    return new ByteTriple[size];
                }
            };

    /**
     * The order here defines the layout that both readers assume.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(tag);
        dest.writeByte(mode);
        dest.writeByte(level);
    }

    /**
     * All three bytes start at zero until they are set.
     */
    public ByteTriple() {
        super();
    }

    public ByteTriple(Parcel source) {
        this();
        tag = source.readByte();
        mode = source.readByte();
        level = source.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
