/*
 * Carries one employee loan record as eight text fields, with getters, setters and a toString that
 * prints every field. Nothing is parsed or checked, so dates and amounts stay as the strings
 * supplied.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Does not implement Serializable, so putting an instance in a GeneralResponse payload and
 * Java-serializing that response fails.
 */
public class  HeroEmpDetailModel {

    private String sapCode;
    private String employeeName;
    private String mobileNumber;
    private String branchCode;
    private String branchName;
    private String emailId;
    /**
     * Kept as a String, so any format is accepted, and comparing or sorting works on the text
     * rather than on the date.
     */
    private String loanDate;
    /**
     * Also a String, so "100" and "100.00" are different values here and no arithmetic is done.
     */
    private String amount;


    public HeroEmpDetailModel() {
    }

    /**
     * Takes eight Strings by position in field order, starting with sapCode. Swapped arguments
     * still compile, so the order must match at every call site.
     */
    public HeroEmpDetailModel( String sapCode,String employeeName, String mobileNumber, String branchCode, String branchName, String emailId, String loanDate, String amount) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.branchCode = branchCode;
        this.branchName = branchName;
        this.emailId = emailId;
        this.loanDate = loanDate;
        this.amount = amount;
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

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeName() {
        return employeeName;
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

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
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

    @Override
    public String toString() {
        // Every field is wrapped in quotes even when null, so a missing value prints as 'null';
        // the output includes the mobile number and email.
        return "HeroEmpDetailModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                ", emailId='" + emailId + '\'' +
                ", loanDate='" + loanDate + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
