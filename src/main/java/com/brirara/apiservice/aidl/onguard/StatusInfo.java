/*
 * Reports the outcome of OnGuardService.runCrypto as an error code, a message and a detail value.
 * The Stub creates an empty instance, lets the service fill it, and writes it into the reply. The
 * Proxy then copies those values into the caller's own instance with readFromParcel rather than
 * returning a new one. All three read paths depend on the order errorCode, message, detail.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusInfo implements Parcelable {

    private int errorCode;
    private String message;
    private int detail;

    /**
     * Starts at 0, null, 0; a runCrypto implementation that sets nothing returns these values to
     * the caller.
     */
    public StatusInfo() {}

    public StatusInfo(int errorCode, String message, int detail) {
        this.errorCode = errorCode;
        this.message = message;
        this.detail = detail;
    }

    /**
     * Get message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get detail
     */
    public int getDetail() {
        return detail;
    }

    /**
     * set error code
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * set detail
     */
    public void setDetail(int detail) {
        this.detail = detail;
    }

    /**
     * get error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * set message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        out.writeInt(errorCode);
        out.writeString(message);
        out.writeInt(detail);
    }

    public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel parcel) {
            return new StatusInfo(parcel);
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };

    /**
     * Overwrites this object in place, which is how a caller-supplied instance receives the
     * service's answer; it must read in the same order as writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        errorCode = in.readInt();
        message = in.readString();
        detail = in.readInt();
    }

    public StatusInfo(Parcel in) {
        errorCode = in.readInt();
        message = in.readString();
        detail = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
