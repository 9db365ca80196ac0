/*
 * Carries eight values for an OTP send: a BC id, agency code, date, amount, mobile number,
 * corporate super-merchant id, a customer flag and a loan id. Values go in through setters after
 * the no-argument constructor, or all at once through the eight-argument constructor. They come
 * back unchanged through the getters, and toString lists them all.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SendOtpModel {
    private String bcId;
    private String agencyCode;
    private String date;
    /**
     * amount and corporateSuperMerchantId are boxed and start as null. customerFlag is a primitive
     * boolean that starts as false, so an unset flag reads the same as an explicit false.
     */
    private Double amount;
    private String mobileNumber;
    private Integer corporateSuperMerchantId;
    private boolean customerFlag;
    private String loanId;

    public SendOtpModel() {
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Double getAmount() {
        return amount;
    }

    public String getBcId() {
        return bcId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getDate() {
        return date;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean isCustomerFlag() {
        return customerFlag;
    }


    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerFlag(boolean customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String toString() {
        return "SendOtpModel{" +
                "bcId='" + bcId + '\'' +
                ", agencyCode='" + agencyCode + '\'' +
                ", date='" + date + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", loanId='" + loanId + '\'' +
                '}';
    }

    /**
     * Arguments are assigned by position. date and mobileNumber are both Strings, so passing them
     * in the wrong order compiles and silently swaps the two fields.
     */
    public SendOtpModel(String bcId, String agencyCode, String date, Double amount, String mobileNumber, Integer corporateSuperMerchantId, boolean customerFlag, String loanId) {
        this.bcId = bcId;
        this.agencyCode = agencyCode;
        this.date = date;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
        this.loanId = loanId;
    }
}
