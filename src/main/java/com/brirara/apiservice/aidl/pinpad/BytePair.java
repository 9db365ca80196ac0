/*
 * Holds two byte arrays that travel through a Parcel in primary-then-secondary order, and can also
 * produce a 16-byte summary of them. getBytes builds that summary from each array's length and
 * hash code, encodes each int as four little-endian bytes with the private getBytes(int), and
 * joins the four pieces with concatBytes.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BytePair implements Parcelable {

    private byte[] primary;
    private byte[] secondary;

    public byte[] getPrimary() {
        return primary;
    }

    public byte[] getSecondary() {
        return secondary;
    }

    public void setPrimary(byte[] primary) {
        this.primary = primary;
    }

    public void setSecondary(byte[] secondary) {
        this.secondary = secondary;
    }

    public static final Creator<BytePair> CREATOR =
            new Creator<BytePair>() {

                @Override
                public BytePair createFromParcel(Parcel source) {
                    return new BytePair(source);
                }

                @Override
                public BytePair[] newArray(int size) {
                    return new BytePair[size];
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

    public BytePair(byte[] primary, byte[] secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public BytePair(Parcel in) {
        primary = in.createByteArray();
        secondary = in.createByteArray();
    }

    public BytePair() {
        super();
    }


    /**
     * The result holds primary length, primary hash, secondary length and secondary hash, four
     * bytes each. A null array contributes zeros for both of its values. Array hashCode is the
     * identity hash from Object, so two arrays with equal contents usually give different hash
     * bytes.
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
     * Little-endian split: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}. The sign-extending shift
     * on the top byte does no harm, because the cast keeps only the low eight bits.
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
     * The first pass sums the lengths to size the result, and the second copies each piece at the
     * running offset.
     */
    private static byte[] concatBytes(List<byte[]> bytes) {
        int totalLength = 0;
        for (byte[] bt: bytes) {
            totalLength += bt.length;
        }
        byte[] rst = new byte[totalLength];
        int startPos = 0;
        for (byte[] bt: bytes) {
            System.arraycopy(bt, 0, rst, startPos, bt.length);
            startPos += bt.length;
        }
        return rst;
    }

}
