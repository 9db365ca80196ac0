/*
 * Holds two byte flags that cross a Parcel in A-then-B order. A new instance starts with both
 * flags off. readFromParcel can refill an existing instance from the same layout the Parcel
 * constructor reads.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class FlagPair implements Parcelable {

    /**
     * Both flags use 1 for on and 0 for off. The setters and constructor accept any byte, so other
     * values can also be stored and parceled.
     */
    public static final byte FLAG_ON_A = 1;
    public static final byte FLAG_ON_B = 1;

    public static final byte FLAG_OFF_A = 0;
    public static final byte FLAG_OFF_B = 0;

    private byte flagA;
    private byte flagB;

    public FlagPair() {
        this(FLAG_OFF_A, FLAG_OFF_B);
    }

    public byte getFlagA() {
        return flagA;
    }

    public byte getFlagB() {
        return flagB;
    }

    public void setFlagA(byte flagA) {
        this.flagA = flagA;
    }

    public void setFlagB(byte flagB) {
        this.flagB = flagB;
    }

    public void readFromParcel(Parcel in) {
        flagA = in.readByte();
        flagB = in.readByte();
    }

    /**
     * Prints the two bytes as numbers, for example "1, 0" when A is on and B is off.
     */
    @Override
    public String toString() {
        return flagA + ", " + flagB;
    }

    public static final Creator<FlagPair> CREATOR =
            new Creator<FlagPair>() {

                @Override
                public FlagPair createFromParcel(Parcel source) {
                    return new FlagPair(source);
                }

                @Override
                public FlagPair[] newArray(int size) {
                    return new FlagPair[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(flagA);
        dest.writeByte(flagB);
    }

    public FlagPair(byte flagA, byte flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }

    public FlagPair(Parcel in) {
        super();
        flagA = in.readByte();
        flagB = in.readByte();
    }
}
