/*
 * Holds the data for a resend-OTP request: transaction ID, drop amount, mobile number, agent code,
 * date and login ID. It implements Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor must write and read the fields in the same order.
 * CREATOR rebuilds an object from a parcel through that constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReSendOtpModel implements Parcelable {


    private String fingPayTransactionId;

    /**
     * dropAmount is a boxed Double and may be null, so the parcel code writes a marker byte before
     * it.
     */
    private Double dropAmount;

    private String mobileNumber;

    private String agentCode;

    private String date;

    private String bcLoginId;


    public ReSendOtpModel(){}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later read.
     */
    public ReSendOtpModel(Parcel in) {
        fingPayTransactionId = in.readString();
        // A marker byte of 0 means the amount was null and no double follows. Any other value
        // means a double comes next. For example, 250.0 is written as byte 1 then 250.0, and read
        // back as 250.0.
        if (in.readByte() == 0) {
            dropAmount = null;
        } else {
            dropAmount = in.readDouble();
        }
        mobileNumber = in.readString();
        agentCode = in.readString();
        date = in.readString();
        bcLoginId = in.readString();
    }

    public ReSendOtpModel(String fingPayTransactionId, Double dropAmount, String mobileNumber, String agentCode, String date, String bcLoginId) {
        this.fingPayTransactionId = fingPayTransactionId;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.agentCode = agentCode;
        this.date = date;
        this.bcLoginId = bcLoginId;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getDate() {
        return date;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "ReSendOtpModel{" +
                "fingPayTransactionId='" + fingPayTransactionId + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", agentCode='" + agentCode + '\'' +
                ", date='" + date + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fingPayTransactionId);
        // Parcel has no write for a nullable double, so a marker byte records null (0) or present
        // (1) before the value. This matches the constructor's check.
        if (dropAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(dropAmount);
        }
        dest.writeString(mobileNumber);
        dest.writeString(agentCode);
        dest.writeString(date);
        dest.writeString(bcLoginId);
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild instances. createFromParcel
     * uses the Parcel constructor, and newArray returns an empty typed array of the requested
     * size.
     */
    public static final Creator<ReSendOtpModel> CREATOR = new Creator<ReSendOtpModel>() {
        @Override
        public ReSendOtpModel createFromParcel(Parcel in) {
            return new ReSendOtpModel(in);
        }

        @Override
        public ReSendOtpModel[] newArray(int size) {
            return new ReSendOtpModel[size];
        }
    };
}
