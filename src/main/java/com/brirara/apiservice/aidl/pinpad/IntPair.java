/*
 * Holds two ints that travel through a Parcel as full ints. The pair can also be packed into a
 * byte form through ByteUtils, in which each value is first narrowed to a short.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtils;

public class IntPair implements Parcelable {

    /**
     * The fields are public as well as reachable through the getters and setters, so callers can
     * change them directly.
     */
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * The cast keeps only the low 16 bits, so 70000 becomes 4464 and 40000 becomes -25536. Values
     * outside the short range do not survive this encoding, unlike the Parcel form.
     */
    public byte[] getBytes() {
        return ByteUtils.concat(ByteUtils.shortToBytes((short) first), ByteUtils.shortToBytes((short) second));
    }
    public static final Creator<IntPair> CREATOR =
            new Creator<IntPair>() {

                @Override
                public IntPair createFromParcel(Parcel source) {
                    return new IntPair(source);
                }

                @Override
                public IntPair[] newArray(int size) {
                    return new IntPair[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(first);
        dest.writeInt(second);
    }

    public IntPair() {
        super();
    }

    public IntPair(Parcel in) {
        this();
        first = in.readInt();
        second = in.readInt();
    }
}
