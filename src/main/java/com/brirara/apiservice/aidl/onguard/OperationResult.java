/*
 * Carries an error code and a status code back from OnGuardService.process. The Stub writes it
 * after a presence flag, and the Proxy rebuilds it with CREATOR, or returns null when the flag is
 * 0.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationResult implements Parcelable {

    private int error;
    private int status;

    public OperationResult() {}

    /**
     * The second argument becomes status: new OperationResult(3, 7) has error 3 and status 7 and
     * is written as the ints 3 then 7.
     */
    public OperationResult(int err, int data) {
        error = err;
        status = data;
    }

    /**
     * Get the status of operation
     */
    public int getStatus() {
        return status;
    }

    /**
     * get error of operation
     */
    public int getError() {
        return error;
    }

    /**
     * Set the error of operation
     */
    public void setError(int error) {
        this.error = error;
    }

    /**
     * Set the status of operation
     */
    public void setStatus(int data) {
        this.status = data;
    }


    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        out.writeInt(error);
        out.writeInt(status);
    }

    public static final Creator<OperationResult> CREATOR = new Creator<OperationResult>() {
        @Override
        public OperationResult createFromParcel(Parcel parcel) {
            return new OperationResult(parcel);
        }

        @Override
        public OperationResult[] newArray(int size) {
            return new OperationResult[size];
        }
    };

    /**
     * Reads error before status, mirroring writeToParcel.
     */
    public OperationResult(Parcel in) {
        error = in.readInt();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
