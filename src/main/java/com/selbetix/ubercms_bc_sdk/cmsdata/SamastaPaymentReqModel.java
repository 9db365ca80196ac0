/*
 * Carries the fields of a Samasta payment request as a mutable bean: agency identity, amount,
 * customer mobile number, the BC login and its coordinates, an OTP, a date, a transaction id,
 * receipt details, and nested demand data. The nested data comes as a list of SamastaDemandData, a
 * single SamastaDemandData, a list of SamastaCenterSubmitData and a SamastaTokenDemand. Callers
 * either use the no-argument constructor and fill fields through setters, or pass all nineteen
 * values to the full constructor. No method checks or transforms any value, and toString renders
 * every field, recursing into the nested objects' own toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SamastaPaymentReqModel {
    /**
     * The Integer and Double fields are boxed and start as null under the no-argument constructor,
     * so unboxing getAgencyId() or getAmount() into int or double before a setter runs throws
     * NullPointerException.
     */
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * The field name is capitalised, but the JavaBeans property exposed through getDate and
     * setDate is still "date", while toString labels it "Date".
     */
    private String Date;
    private String fingpayTransactionId;
    private Integer corporateSuperMerchantId;
    private String receiptNumber;
    private String receiptDate;
    /**
     * customerData and customerLoanData share the SamastaDemandData element type: the list form
     * holds many entries and the single field holds one.
     */
    private List<SamastaDemandData> customerData;
    private SamastaDemandData customerLoanData;
    /**
     * isCenter is an Integer rather than a boolean, so it can be null as well as any number, and
     * no code here limits its values.
     */
    private Integer isCenter;
    private List<SamastaCenterSubmitData> samastaCenterDemand;
    private SamastaTokenDemand samastaTokenDemand ;

    /**
     * Leaves every field null, because all nineteen fields are reference types and none takes a
     * primitive default.
     */
    public SamastaPaymentReqModel() {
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

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request's
     * contents.
     */
    public List<SamastaDemandData> getCustomerData() {
        return customerData;
    }

    public SamastaDemandData getCustomerLoanData() {
        return customerLoanData;
    }

    public String getDate() {
        return Date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public Integer getIsCenter() {
        return isCenter;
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

    public List<SamastaCenterSubmitData> getSamastaCenterDemand() {
        return samastaCenterDemand;
    }

    public SamastaTokenDemand getSamastaTokenDemand() {
        return samastaTokenDemand;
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

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here and in toString.
     */
    public void setCustomerData(List<SamastaDemandData> customerData) {
        this.customerData = customerData;
    }

    public void setCustomerLoanData(SamastaDemandData customerLoanData) {
        this.customerLoanData = customerLoanData;
    }

    /**
     * No this. is needed because the parameter is lowercase date and the field is Date. Renaming
     * the parameter to Date would make this line assign the parameter to itself and leave the
     * field unchanged.
     */
    public void setDate(String date) {
        Date = date;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setIsCenter(Integer isCenter) {
        this.isCenter = isCenter;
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

    public void setSamastaCenterDemand(List<SamastaCenterSubmitData> samastaCenterDemand) {
        this.samastaCenterDemand = samastaCenterDemand;
    }

    public void setSamastaTokenDemand(SamastaTokenDemand samastaTokenDemand) {
        this.samastaTokenDemand = samastaTokenDemand;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not. A null agencyCode
        // prints as agencyCode='null' while a null amount prints as amount=null, and nested
        // objects and lists print through their own toString.
        return "SamastaPaymentReqModel{" +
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
                ", customerData=" + customerData +
                ", customerLoanData=" + customerLoanData +
                ", isCenter=" + isCenter +
                ", samastaCenterDemand=" + samastaCenterDemand +
                ", samastaTokenDemand=" + samastaTokenDemand +
                '}';
    }

    /**
     * Assigns each argument to its field with no checks, so argument order must match: amount
     * comes fourth and date tenth. Swapping two String arguments such as otp and date still
     * compiles but stores each value in the wrong field.
     */
    public SamastaPaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, Integer corporateSuperMerchantId, String receiptNumber, String receiptDate, List<SamastaDemandData> customerData, SamastaDemandData customerLoanData, Integer isCenter, List<SamastaCenterSubmitData> samastaCenterDemand, SamastaTokenDemand samastaTokenDemand) {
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
        this.customerData = customerData;
        this.customerLoanData = customerLoanData;
        this.isCenter = isCenter;
        this.samastaCenterDemand = samastaCenterDemand;
        this.samastaTokenDemand = samastaTokenDemand;
    }


}
