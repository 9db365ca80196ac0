/*
 * Pairs card data with a key reference for the execute and sendKey calls of OnGuardService. Both
 * fields are nested with writeParcelable, so either may be null and is restored as null.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyRequest implements Parcelable {

    private KeyData cardData;
    private KeyRef keyRef;

    public KeyRequest() {
    }

    public KeyRequest(KeyData data, KeyRef ref) {
        cardData = data;
        keyRef = ref;
    }

    /**
     * Get card data
     */
    public KeyData getCardData() {
        return cardData;
    }

    /**
     * Get a key reference data
     */
    public KeyRef getKeyRef() {
        return keyRef;
    }

    /**
     * set card data
     */
    public void setCardData(KeyData cardData) {
        this.cardData = cardData;
    }

    /**
     * Set a key reference data
     */
    public void setKeyRef(KeyRef keyRef) {
        this.keyRef = keyRef;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        // cardData is written before keyRef, and the Parcel constructor reads them back in that
        // order; changing one side alone makes each read misinterpret the other object.
        out.writeParcelable(cardData, parcelableFlags);
        out.writeParcelable(keyRef, parcelableFlags);
    }

    public static final Creator<KeyRequest> CREATOR = new Creator<KeyRequest>() {
        @Override
        public KeyRequest createFromParcel(Parcel parcel) {
            return new KeyRequest(parcel);
        }

        @Override
        public KeyRequest[] newArray(int size) {
            return new KeyRequest[size];
        }
    };

    public KeyRequest(Parcel in) {
        cardData = in.readParcelable(KeyData.class.getClassLoader());
        keyRef = in.readParcelable(KeyRef.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
