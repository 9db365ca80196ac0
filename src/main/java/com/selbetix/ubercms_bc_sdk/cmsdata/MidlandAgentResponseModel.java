/*
 * Describes one agent record returned as the data of MidlandAgentResponse: employee identity and
 * branch, contact details, a loan date and amount, an error code and message, a status, a vpaId
 * and a digitalPayId. Almost everything is stored as text, and the class does no parsing or
 * checks, so callers convert amount and loanDate themselves. It has accessors, toString and a
 * thirteen-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandAgentResponseModel {

    private String sapCode;
    private String employeeName;
    private String mobileNumber;
    private String branchCode;
    private String branchName;
    private String emailId;
    /**
     * The loan date is kept as a String in whatever format was supplied; no parsing happens here.
     */
    private String loanDate;
    /**
     * A String, not a number, so "100" and "100.00" stay distinct and arithmetic needs an explicit
     * parse that can fail.
     */
    private String amount;
    /**
     * errorCode and errorMessage sit beside the record data, so a single object can hold both
     * employee details and an error.
     */
    private String errorCode;
    private String errorMessage;
    /**
     * Boxed Boolean with three states: true, false, or null when not set; unboxing a null in a
     * condition throws NullPointerException.
     */
    private Boolean status;
    private String vpaId;
    /**
     * Integer, so a missing id is null rather than 0.
     */
    private Integer digitalPayId;

    public MidlandAgentResponseModel() {
    }

    public String getAmount() {
        return amount;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public Integer getDigitalPayId() {
        return digitalPayId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    /**
     * Named getStatus rather than isStatus because the type is the boxed Boolean.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getVpaId() {
        return vpaId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setDigitalPayId(Integer digitalPayId) {
        this.digitalPayId = digitalPayId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setVpaId(String vpaId) {
        this.vpaId = vpaId;
    }

    @Override
    public String toString() {
        // amount prints in single quotes because it is text, while status and digitalPayId print
        // bare.
        return "MidlandAgentResponseModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", loanDate='" + loanDate + '\'' +
                ", amount='" + amount + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", status=" + status +
                ", vpaId='" + vpaId + '\'' +
                ", digitalPayId=" + digitalPayId +
                '}';
    }

    /**
     * Eleven of the thirteen parameters are String, so swapping two of them compiles; status and
     * digitalPayId are the only non-String ones.
     */
    public MidlandAgentResponseModel(String sapCode, String employeeName, String mobileNumber, String branchCode, String branchName, String emailId, String loanDate, String amount, String errorCode, String errorMessage, Boolean status, String vpaId, Integer digitalPayId) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.emailId = emailId;
        this.loanDate = loanDate;
        this.amount = amount;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.status = status;
        this.vpaId = vpaId;
        this.digitalPayId = digitalPayId;
    }
}
