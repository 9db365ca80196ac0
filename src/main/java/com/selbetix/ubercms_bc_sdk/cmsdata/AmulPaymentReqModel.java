/*
 * Collects the twelve inputs for a payment as a mutable bean: agency identity, amount, mobile
 * number, login id and position, otp, a date string, a transaction id and a corporate
 * super-merchant id. Most fields are boxed and may be null, but corporateSuperMerchantId is a
 * primitive int, so it defaults to 0 and can never be null. Callers either fill everything through
 * the twelve-argument constructor or start empty and use the setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulPaymentReqModel {
    /**
     * agencyId is an Integer here, while the response model in this package holds agencyId as a
     * String, so copying between them needs a conversion.
     */
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    /**
     * amount is a Double, so a value such as 0.1 is a binary approximation; no rounding or scale
     * is applied here.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * The field is named Date with a capital letter, and setDate and the constructor assign it
     * without this. because the lowercase parameter date is a different name; no date format is
     * enforced.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * Being primitive, this stays 0 when the object is built empty, unlike the Integer of the same
     * name in the lookup request model.
     */
    private int corporateSuperMerchantId;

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

    /**
     * The assignment order differs from the parameter order, but each of the twelve parameters
     * lands in its same-named field.
     */
    public AmulPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, int corporateSuperMerchantId) {
        this.agencyCode = agencyCode;
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.bcLoginId = bcLoginId;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public AmulPaymentReqModel() {
    }

    @Override
    public String toString() {
        // Doubles print through Double.toString, so an amount of 1500 shows as amount=1500.0.
        return "AmulPaymentReqModel{" +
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
                ", corporateSuperMerchantId='" + corporateSuperMerchantId + '\'' +
                '}';
    }
}
