/*
 * Carries a status code and a signature byte array through a Parcel, code first. The Parcel
 * constructor delegates to readFromParcel, so both paths read the same layout.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class SignatureHolder implements Parcelable {

    private int code;
    private byte[] signature;

    public int getCode() {
        return code;
    }

    /**
     * True only for code 160. Through setCode a wider value such as 416 also qualifies, since 416
     * & 0xFF is 160.
     */
    public boolean isStatusOk() {
        return code == 160;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public byte[] getSignature() {
        return signature;
    }

    /**
     * Keeps only the low eight bits, so a code stored through this setter is always in 0..255.
     */
    public void setCode(int code) {
        this.code = code & 0x000000FF;
    }

    /**
     * Takes the int as written, without the setCode mask.
     */
    public void readFromParcel(Parcel in) {
        code = in.readInt();
        signature = in.createByteArray();
    }

    public static final Creator<SignatureHolder> CREATOR =
            new Creator<SignatureHolder>() {

                @Override
                public SignatureHolder createFromParcel(Parcel source) {
                    return new SignatureHolder(source);
                }

                @Override
                public SignatureHolder[] newArray(int size) {
                    return new SignatureHolder[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeByteArray(signature);
    }

    public SignatureHolder() {
        super();
    }

    public SignatureHolder(Parcel in) {
        this();
        readFromParcel(in);
    }
}
