/*
 * Pairs a primary and a secondary byte array that cross a Parcel in that order, and can summarize
 * them as 16 bytes. getBytes gathers each array's length and hash code and turns each int into
 * four bytes with the private getBytes(int). concatBytes then joins them into one array.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BytePrimarySecondary implements Parcelable {

    private byte[] primary;
    private byte[] secondary;

    public byte[] getPrimary() {
        return primary;
    }

    public byte[] getSecondary() {
        return secondary;
    }

    public void setSecondary(byte[] secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(byte[] primary) {
        this.primary = primary;
    }

    public static final Creator<BytePrimarySecondary> CREATOR =
            new Creator<BytePrimarySecondary>() {

                @Override
                public BytePrimarySecondary createFromParcel(Parcel source) {
                    return new BytePrimarySecondary(source);
                }

                @Override
                public BytePrimarySecondary[] newArray(int size) {
                    return new BytePrimarySecondary[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(primary);
        dest.writeByteArray(secondary);
    }

    public BytePrimarySecondary(byte[] primary, byte[] secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Must read primary then secondary, matching writeToParcel.
     */
    public BytePrimarySecondary(Parcel in) {
        primary = in.createByteArray();
        secondary = in.createByteArray();
    }

    public BytePrimarySecondary() {
        super();
    }

    /**
     * The output holds primary length, primary hash, secondary length and secondary hash. A
     * missing array gives zero for both of its values, so a pair of nulls yields 16 zero bytes.
     * The hash is the array's identity hash, not one computed from its contents.
     */
    public byte[] getBytes() {
        List<byte[]> list = new ArrayList<byte[]>();
        int primaryLength = 0, primaryHash = 0, secondaryLength = 0, secondaryHash = 0;
        if (primary != null) {
            primaryLength = primary.length;
            primaryHash = primary.hashCode();
        }
        list.add(getBytes(primaryLength));
        list.add(getBytes(primaryHash));
        if (secondary != null) {
            secondaryLength = secondary.length;
            secondaryHash = secondary.hashCode();
        }
        list.add(getBytes(secondaryLength));
        list.add(getBytes(secondaryHash));
        return concatBytes(list);
    }

    /**
     * Lowest byte first: -1 gives four 0xFF bytes, and 256 gives {0, 1, 0, 0}.
     */
    private static byte[] getBytes(int i) {
        byte[] array = new byte[4];
        array[0] = (byte) (i & 0x000000FF);
        array[1] = (byte) ((i & 0x0000FF00) >> 8);
        array[2] = (byte) ((i & 0x00FF0000) >> 16);
        array[3] = (byte) ((i & 0xFF000000) >> 24);
        return array;
    }

    /**
     * Sizes the result from the summed lengths before copying, so each piece lands at the offset
     * where the previous one ended.
     */
    private static byte[] concatBytes(List<byte[]> bytes) {
        int totalLength = 0;
        for (byte[] bt : bytes) {
            totalLength += bt.length;
        }
        byte[] rst = new byte[totalLength];
        int startPos = 0;
        for (byte[] bt : bytes) {
            System.arraycopy(bt, 0, rst, startPos, bt.length);
            startPos += bt.length;
        }
        return rst;
    }
}
