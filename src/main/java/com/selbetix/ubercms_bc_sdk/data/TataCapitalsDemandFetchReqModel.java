/*
 * Carries a loan account number, a batchId and mCollectId pair, contact details and an Integer
 * isCustomer flag for a demand fetch. Every field is a reference type, so anything not set stays
 * null, and toString renders it as null, quoted for the string fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataCapitalsDemandFetchReqModel {

    private String loanAccountNumber;
    /**
     * Boxed Integer, so null means not given, unlike the primitive status flags in the response
     * envelopes.
     */
    private Integer isCustomer;
    private String batchId;
    private String mCollectId;
    private String mobileNumber;
    private String emailId;

    public TataCapitalsDemandFetchReqModel() {
    }

    public String getBatchId() {
        return batchId;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getIsCustomer() {
        return isCustomer;
    }

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * The accessor pair keeps the lower-case m right after get and set, so bean-style mappers that
     * match getters to setters by name depend on these two names staying exactly as they are.
     */
    public String getmCollectId() {
        return mCollectId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setIsCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setmCollectId(String mCollectId) {
        this.mCollectId = mCollectId;
    }

    @Override
    public String toString() {
        return "TataCapitalsDemandFetchReqModel{" +
                "loanAccountNumber='" + loanAccountNumber + '\'' +
                ", isCustomer=" + isCustomer +
                ", batchId='" + batchId + '\'' +
                ", mCollectId='" + mCollectId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailId='" + emailId + '\'' +
                '}';
    }

    /**
     * Takes six arguments in field order, four of them adjacent Strings after isCustomer. Swapping
     * batchId, mCollectId, mobileNumber or emailId still compiles, so callers must match
     * positions.
     */
    public TataCapitalsDemandFetchReqModel(String loanAccountNumber, Integer isCustomer, String batchId, String mCollectId, String mobileNumber, String emailId) {
        this.loanAccountNumber = loanAccountNumber;
        this.isCustomer = isCustomer;
        this.batchId = batchId;
        this.mCollectId = mCollectId;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
    }
}
