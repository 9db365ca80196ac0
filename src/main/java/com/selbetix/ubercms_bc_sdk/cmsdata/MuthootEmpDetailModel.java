/*
 * Carries five text attributes of one employee: name, mobile number, sapCode, branch code and
 * branch name. It is the payload that MuthootResponse exposes through getData, and it has
 * accessors, toString and two constructors but no other logic.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MuthootEmpDetailModel {

    private String employeeName;
    private String mobileNumber;
    private String sapCode;
    private String branchCode;
    private String branchName;

    /**
     * Leaves all five fields null; fill them through the setters.
     */
    public MuthootEmpDetailModel() {
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an unset field shows as 'null' and an empty one
        // as ''.
        return "MuthootEmpDetailModel{" +
                "employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", sapCode='" + sapCode + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    /**
     * Parameters are all String in the order name, mobile, sapCode, branch code, branch name; a
     * swapped pair still compiles.
     */
    public MuthootEmpDetailModel(String employeeName, String mobileNumber, String sapCode, String branchCode, String branchName) {
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.sapCode = sapCode;
        this.branchCode = branchCode;
        this.branchName = branchName;
    }
}
