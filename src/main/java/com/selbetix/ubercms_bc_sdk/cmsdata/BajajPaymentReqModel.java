/*
 * Mutable request holder for a payment that carries agency identity, an amount, a mobile number, a
 * login id, coordinates, an otp, a date string and a transaction id. It is built empty and filled
 * through setters, or mostly filled at once through the ten-argument constructor. No field is
 * checked for range or format.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajPaymentReqModel {

    /**
     * agencyId is a boxed Integer, so it can be left null, unlike a primitive that would default
     * to 0.
     */
    private Integer agencyId;

    private String agencyCode;

    private String agencyName;

    /**
     * amount is a boxed Double: it may be null, and it carries binary floating-point rounding, so
     * 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private Double amount;

    private String mobileNumber;

    private String bcLoginId;

    /**
     * bcLatitude and bcLongitude are boxed Doubles with no range check; null means no value was
     * supplied.
     */
    private Double bcLatitude;

    private Double bcLongitude;

    private String otp;

    /**
     * The field is named Date with a capital D, so its setter can assign it without this because
     * the parameter date differs only in case; the value is plain text in whatever format the
     * caller sends.
     */
    private String Date;

    private String fingpayTransactionId;

    /**
     * Leaves every field null, for code that fills the request through the setters.
     */
    public BajajPaymentReqModel() {
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getDate() {
        return Date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        return "BajajPaymentReqModel{" +
                "agencyId=" + agencyId +
                ", agencyCode='" + agencyCode + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                '}';
    }

    /**
     * Argument order is agencyId, agencyCode, agencyName, amount, mobileNumber, bcLoginId,
     * bcLatitude, bcLongitude, date, fingpayTransactionId; neighbouring Strings or Doubles swapped
     * by mistake still compile.
     */
    public BajajPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String date, String fingpayTransactionId) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
    }
}
