/*
 * Groups a key length, an exponent, two key parts and a timeout, and offers two encodings of them.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, with the two parts
 * nested as Parcelables. getBytes concatenates ByteUtils encodings of the ints with each part's
 * own getBytes output.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirara.apiservice.aidl.util.ByteUtils;

public class KeyParams implements Parcelable {

    private int keyLength = 2048;
    private int exponent = 65537;
    private PrimaryKeyPart keyPartA;
    private SecondaryKeyPart keyPartB;
    private int timeout = 30;

    public KeyParams(int keyLength, int exponent, PrimaryKeyPart keyPartA, SecondaryKeyPart keyPartB, int timeout) {
        this.keyLength = keyLength;
        this.exponent = exponent;
        this.keyPartA = keyPartA;
        this.keyPartB = keyPartB;
        this.timeout = timeout;
    }

    public SecondaryKeyPart getKeyPartB() {
        return keyPartB;
    }

    public PrimaryKeyPart getKeyPartA() {
        return keyPartA;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public int getExponent() {
        return exponent;
    }

    public void setKeyPartA(PrimaryKeyPart keyPartA) {
        this.keyPartA = keyPartA;
    }

    /**
     * The order is key length, exponent, part A, part B, timeout. Both parts must be non-null,
     * because their getBytes is called directly.
     */
    public byte[] getBytes() {
        byte[] exp = ByteUtils.getBytes(exponent);
        return ByteUtils.concat(ByteUtils.getBytes(keyLength), exp, keyPartA.getBytes(), keyPartB.getBytes(), ByteUtils.getBytes(timeout));
    }

    public int getTimeout() {
        return timeout;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public static final Creator<KeyParams> CREATOR =
            new Creator<KeyParams>() {

                @Override
                public KeyParams createFromParcel(Parcel source) {
                    return new KeyParams(source);
                }

                @Override
                public KeyParams[] newArray(int size) {
                    return new KeyParams[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(keyLength);
        dest.writeInt(exponent);
        // writeParcelable records each part's class name before its contents. The Parcel
        // constructor reads the fields in exactly this order.
        dest.writeParcelable(keyPartA, flags);
        dest.writeParcelable(keyPartB, flags);
        dest.writeInt(timeout);
    }

    public void setKeyPartB(SecondaryKeyPart keyPartB) {
        this.keyPartB = keyPartB;
    }

    public KeyParams(Parcel in) {
        super();
        keyLength = in.readInt();
        exponent = in.readInt();
        // Each part is read with its own class's loader, so readParcelable can resolve the class
        // name that writeParcelable recorded.
        keyPartA = in.readParcelable(PrimaryKeyPart.class.getClassLoader());
        keyPartB = in.readParcelable(SecondaryKeyPart.class.getClassLoader());
        timeout = in.readInt();
    }
}
