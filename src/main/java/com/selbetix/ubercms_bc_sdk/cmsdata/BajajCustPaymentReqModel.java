/*
 * Collects the eleven inputs for a customer payment as a mutable bean: customer and application
 * ids, amount, mobile number, login id and position, a numeric bflId, otp, a date string and a
 * transaction id. Every field is a reference type, so any may be null, and nothing here validates,
 * formats or converts them. It is filled either through the eleven-argument constructor or through
 * the setters after the no-arg one.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajCustPaymentReqModel {
    private String custId;
    private String applId;
    /**
     * amount is a Double, so 250 prints as amount=250.0 in toString, and fractional values are
     * binary approximations.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    /**
     * bflId is the only Integer field; custId and applId are text.
     */
    private Integer bflId;
    private String otp;
    /**
     * The field is named Date with a capital letter, and setDate and the constructor assign it
     * without this. because the parameter is the lowercase date; no date format is checked.
     */
    private String Date;
    private String fingpayTransactionId;

    public Double getAmount() {
        return amount;
    }

    public String getApplId() {
        return applId;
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

    public Integer getBflId() {
        return bflId;
    }

    public String getCustId() {
        return custId;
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

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApplId(String applId) {
        this.applId = applId;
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

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    /**
     * Each of the eleven parameters is assigned to its same-named field; several neighbouring
     * Strings and Doubles share a type, so swapped arguments still compile.
     */
    public BajajCustPaymentReqModel(String custId, String applId, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, Integer bflId, String otp, String date, String fingpayTransactionId) {
        this.custId = custId;
        this.applId = applId;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.bflId = bflId;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
    }

    /**
     * Every field starts null.
     */
    public BajajCustPaymentReqModel() {
    }

    @Override
    public String toString() {
        return "BajajCustPaymentReqModel{" +
                "custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", bflId=" + bflId +
                ", otp='" + otp + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                '}';
    }
}
