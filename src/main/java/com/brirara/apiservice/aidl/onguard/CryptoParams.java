/*
 * Bundles the settings for one crypto request so they can cross a binder call as one Parcelable: a
 * key reference, card data, key type, padding, crypto mode and a separator string.
 * OnGuardService.runCrypto sends it after a presence flag, and the Stub rebuilds it through
 * CREATOR. The only contract is field order: writeToParcel and the Parcel constructor must walk
 * the six fields in the same sequence, or every later field is read from the wrong place.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class CryptoParams implements Parcelable {

    private KeyRef keyRef;
    private KeyData cardData;
    private KeyType2 keyType;
    private PaddingMode paddingMode;
    private CryptoMode cryptoMode;
    private String separator;

    /**
     * Leaves every field null; writeParcelable and writeString both accept null, so an empty
     * instance can still be sent and comes back with null fields.
     */
    public CryptoParams() {}

    /**
     * Get card data
     */
    public KeyData getCardData() {
        return cardData;
    }

    /**
     * Get key reference of crypto
     */
    public KeyRef getKeyRef() {
        return keyRef;
    }

    /**
     * Get key type of crypto
     */
    public KeyType2 getKeyType() {
        return keyType;
    }

    /**
     * Get padding mode of crypto
     */
    public PaddingMode getPaddingMode() {
        return paddingMode;
    }

    /**
     * Get the crypto mode
     */
    public CryptoMode getCryptoMode() {
        return cryptoMode;
    }

    /**
     * set the key ref
     */
    public void setKeyRef(KeyRef keyRef) {
        this.keyRef = keyRef;
    }

    /**
     * get separator
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * set the separator
     */
    public void setSeparator(String separator) {
        this.separator = separator;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        // Each nested object goes through writeParcelable, which records its class name before its
        // contents so the reader can find its CREATOR; a null field is written as a null marker
        // and read back as null.
        out.writeParcelable(keyRef, parcelableFlags);
        out.writeParcelable(cardData, parcelableFlags);
        out.writeParcelable(keyType, parcelableFlags);
        out.writeParcelable(paddingMode, parcelableFlags);
        out.writeParcelable(cryptoMode, parcelableFlags);
        out.writeString(separator);
    }

    public static final Creator<CryptoParams> CREATOR = new Creator<CryptoParams>() {
        @Override
        public CryptoParams createFromParcel(Parcel parcel) {
            return new CryptoParams(parcel);
        }

        @Override
        public CryptoParams[] newArray(int size) {
            return new CryptoParams[size];
        }
    };

    public CryptoParams(KeyRef keyRef, KeyData cardData, KeyType2 keyType, PaddingMode paddingMode, CryptoMode cryptoMode, String separator) {
        this.keyRef = keyRef;
        this.cardData = cardData;
        this.keyType = keyType;
        this.paddingMode = paddingMode;
        this.cryptoMode = cryptoMode;
        this.separator = separator;
    }

    /**
     * set the cardData
     */
    public void setCardData(KeyData cardData) {
        this.cardData = cardData;
    }

    /**
     * set the key type
     */
    public void setKeyType(KeyType2 keyType) {
        this.keyType = keyType;
    }

    /**
     * set the padding mode
     */
    public void setPaddingMode(PaddingMode paddingMode) {
        this.paddingMode = paddingMode;
    }

    /**
     * set the crypto mode
     */
    public void setCryptoMode(CryptoMode cryptoMode) {
        this.cryptoMode = cryptoMode;
    }

    /**
     * Reads in exactly the order writeToParcel writes: keyRef, cardData, keyType, paddingMode,
     * cryptoMode, separator. Each type's class loader is passed so readParcelable can resolve the
     * recorded class name.
     */
    public CryptoParams(Parcel in) {
        keyRef = in.readParcelable(KeyRef.class.getClassLoader());
        cardData = in.readParcelable(KeyData.class.getClassLoader());
        keyType = in.readParcelable(KeyType2.class.getClassLoader());
        paddingMode = in.readParcelable(PaddingMode.class.getClassLoader());
        cryptoMode = in.readParcelable(CryptoMode.class.getClassLoader());
        separator = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
