/*
 * Holds the fields of one payment request as a mutable bean: amount, agency identity, mobile
 * number, login id, position, otp, a date string, a transaction id, a corporate merchant id and
 * receipt details. Callers either fill an empty instance through the setters or pass all fourteen
 * values to the full constructor, whose parameters follow the field order. No method validates or
 * converts anything, so each getter returns exactly what was stored. toString renders every field,
 * otp included.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HeroPaymentReqModel {
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    /**
     * amount is a boxed Double, so it stays null until set, and unboxing it to double before
     * setAmount throws NullPointerException.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * The field name starts with a capital D, so setDate and the constructor assign it without
     * this.; the parameter date differs in case and does not shadow it. This field and receiptDate
     * are plain strings whose format is neither parsed nor checked here.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * Unlike the boxed agencyId, this is a primitive int: an instance built with the no-arg
     * constructor reports 0 here, never null, so unset and 0 cannot be told apart.
     */
    private int corporateSuperMerchantId;
    private String receiptNumber;
    private String receiptDate;

    /**
     * Leaves every field at its default: null for all the boxed and String fields and 0 for
     * corporateSuperMerchantId.
     */
    public HeroPaymentReqModel() {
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

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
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

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNumber() {
        return receiptNumber;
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

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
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

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not, so an unset agencyCode prints as
     * agencyCode='null' while an unset amount prints as amount=null.
     */
    @Override
    public String toString() {
        return "HeroPaymentReqModel{" +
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
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                '}';
    }

    /**
     * Arguments are taken by position, and bcLatitude and bcLongitude are adjacent Doubles among
     * many adjacent Strings, so a swapped pair still compiles and is stored as given.
     */
    public HeroPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, int corporateSuperMerchantId, String receiptNumber, String receiptDate) {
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
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
    }
}
