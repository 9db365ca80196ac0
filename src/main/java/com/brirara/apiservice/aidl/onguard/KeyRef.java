/*
 * Identifies a key by three ints (type, flags, index) and flattens them into a parcel as three
 * consecutive ints. It is sent on its own by OnGuardService.fetchKeyRef and nested inside
 * KeyRequest and CryptoParams.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyRef implements Parcelable {

    private int keyType;
    private int keyFlags;
    private int keyIndex;

    /**
     * A default instance parcels as three zeros.
     */
    public KeyRef() {
    }

    public KeyRef(int keyType, int keyFlags, int keyIndex) {
        this.keyType = keyType;
        this.keyFlags = keyFlags;
        this.keyIndex = keyIndex;
    }

    /**
     * Get key type
     */
    public int getKeyType() {
        return keyType;
    }

    /**
     * Get key flags
     */
    public int getKeyFlags() {
        return keyFlags;
    }

    /**
     * Set key type
     */
    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    /**
     * Set key flags
     */
    public void setKeyFlags(int keyFlags) {
        this.keyFlags = keyFlags;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        // The order keyType, keyFlags, keyIndex is the wire format, and the Parcel constructor
        // reads the same order. A swap on one side only silently exchanges values: (2, 0, 5) would
        // come back as (0, 2, 5).
        out.writeInt(keyType);
        out.writeInt(keyFlags);
        out.writeInt(keyIndex);
    }

    public static final Creator<KeyRef> CREATOR = new Creator<KeyRef>() {
        @Override
        public KeyRef createFromParcel(Parcel parcel) {
            return new KeyRef(parcel);
        }

        @Override
        public KeyRef[] newArray(int size) {
            return new KeyRef[size];
        }
    };

    public KeyRef(Parcel in) {
        keyType = in.readInt();
        keyFlags = in.readInt();
        keyIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
