/*
 * Bundles a submission: an integer id and login string, a latitude and longitude, a device
 * identifier string, a nested QR info post model, corporate and status ids, a mobile number, a
 * client name, an OTP and a transaction id. It implements Parcelable, so writeToParcel and the
 * Parcel constructor fix its parcel order, and CREATOR lets Android rebuild it. The QR response
 * envelope carries one of these as its data.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import android.os.Parcel;
import android.os.Parcelable;

public class IciciQrPostModel implements Parcelable {

    private int bcId;
    private String bcLoginId;
    /**
     * Coordinates are doubles stored as given; nothing checks their range.
     */
    private double bcLatitude;
    private double bcLongitude;
    private String imei;
    /**
     * Holds the nested post model by reference, so the setter and getter share the same object the
     * caller passed in.
     */
    private IciciQrInfoPostModel qrInfo;
    private int corporateId;
    private int statusId;
    private String mobileNumber;
    private String clientName;
    private String otp;
    private String fingPayTransactionId;

    public IciciQrPostModel() {
    }

    /**
     * Twelve arguments in field order; the two doubles and the two int ids after qrInfo can be
     * swapped without a compile error, so positions matter.
     */
    public IciciQrPostModel(int bcId,
                            String bcLoginId,
                            double bcLatitude,
                            double bcLongitude,
                            String imei,
                            IciciQrInfoPostModel qrInfo,
                            int corporateId,
                            int statusId,
                            String mobileNumber,
                            String clientName,
                            String otp,
                            String fingPayTransactionId) {
        this.bcId = bcId;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.imei = imei;
        this.qrInfo = qrInfo;
        this.corporateId = corporateId;
        this.statusId = statusId;
        this.mobileNumber = mobileNumber;
        this.clientName = clientName;
        this.otp = otp;
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public int getBcId() {
        return bcId;
    }

    public double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public double getBcLongitude() {
        return bcLongitude;
    }

    public String getClientName() {
        return clientName;
    }

    public int getCorporateId() {
        return corporateId;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getImei() {
        return imei;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public IciciQrInfoPostModel getQrInfo() {
        return qrInfo;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setBcId(int bcId) {
        this.bcId = bcId;
    }

    public void setBcLatitude(double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCorporateId(int corporateId) {
        this.corporateId = corporateId;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setQrInfo(IciciQrInfoPostModel qrInfo) {
        this.qrInfo = qrInfo;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }


    /**
     * Nests qrInfo's own toString output, or null when it is unset, and quotes each string value.
     */
    @Override
    public String toString() {
        return "IciciQrPostModel{" +
                "bcId=" + bcId +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", imei='" + imei + '\'' +
                ", qrInfo=" + qrInfo +
                ", corporateId=" + corporateId +
                ", statusId=" + statusId +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", clientName='" + clientName + '\'' +
                ", otp='" + otp + '\'' +
                ", fingPayTransactionId='" + fingPayTransactionId + '\'' +
                '}';
    }

    /**
     * Returns 0, as no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // qrInfo is not written to the parcel
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is fixed: an int, a string, two doubles, a string, two ints, then four
        // strings, and the Parcel constructor reads the same pattern.
        parcel.writeInt(this.bcId);
        parcel.writeString(this.bcLoginId);
        parcel.writeDouble(this.bcLatitude);
        parcel.writeDouble(this.bcLongitude);
        parcel.writeString(this.imei);
        // corporateId and statusId are written back to back; reordering them here without changing
        // the reader would swap their values.
        parcel.writeInt(this.corporateId);
        parcel.writeInt(this.statusId);
        parcel.writeString(this.mobileNumber);
        parcel.writeString(this.clientName);
        parcel.writeString(this.otp);
        parcel.writeString(this.fingPayTransactionId);
    }

    /**
     * Android needs this public static CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<IciciQrPostModel> CREATOR = new Creator<IciciQrPostModel>() {
        @Override
        public IciciQrPostModel createFromParcel(Parcel parcel) {
            return new IciciQrPostModel(parcel);
        }

        @Override
        public IciciQrPostModel[] newArray(int i) {
            return new IciciQrPostModel[i];
        }
    };

    /**
     * Mirrors writeToParcel call for call, eleven reads in all. For example, the two readDouble
     * calls must come right after bcLoginId to get the latitude and then the longitude.
     */
    public IciciQrPostModel(Parcel parcel) {
        this.bcId = parcel.readInt();
        this.bcLoginId = parcel.readString();
        this.bcLatitude = parcel.readDouble();
        this.bcLongitude = parcel.readDouble();
        this.imei = parcel.readString();
        this.corporateId = parcel.readInt();
        this.statusId = parcel.readInt();
        this.mobileNumber = parcel.readString();
        this.clientName = parcel.readString();
        this.otp = parcel.readString();
        this.fingPayTransactionId = parcel.readString();
    }
}
