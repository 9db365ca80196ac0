/*
 * Carries a status code and a payload byte array through a Parcel, status first. The Parcel
 * constructor delegates to readFromParcel.
 */
package com.brirara.apiservice.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusInfo implements Parcelable {

    private int status;
    private byte[] payload;

    public int getStatus() {
        return status;
    }

    public byte[] getPayload() {
        return payload;
    }

    public boolean isAccepted() {
        return status == 160;
    }

    /**
     * Accepts 161 as well as the 160 that isAccepted checks, so every accepted status is also
     * ready, but not the reverse.
     */
    public boolean isReady() {
        return status == 161 || isAccepted();
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Masking keeps the low byte: setStatus(417) stores 161, so isReady becomes true while
     * isAccepted stays false.
     */
    public void setStatus(int status) {
        this.status = status & 0x000000FF;
    }

    /**
     * Reads the status unmasked, exactly as writeToParcel stored it.
     */
    public void readFromParcel(Parcel in) {
        status = in.readInt();
        payload = in.createByteArray();
    }

    public static final Creator<StatusInfo> CREATOR =
            new Creator<StatusInfo>() {

                @Override
                public StatusInfo createFromParcel(Parcel source) {
                    return new StatusInfo(source);
                }

                @Override
                public StatusInfo[] newArray(int size) {
                    return new StatusInfo[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeByteArray(payload);
    }

    public StatusInfo() {
        super();
    }

    public StatusInfo(Parcel in) {
        this();
        readFromParcel(in);
    }
}
