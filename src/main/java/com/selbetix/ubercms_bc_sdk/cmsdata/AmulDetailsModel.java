/*
 * Groups five text values for an employee entry (name, mobile number, sapCode, branch code and
 * branch name) as a mutable bean that serves as the data payload of the matching response wrapper.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulDetailsModel {
    private String employeeName;
    private String mobileNumber;
    /**
     * Every field is a String, including the codes and the mobile number, so leading zeros are
     * kept and no numeric checks apply.
     */
    private String sapCode;
    private String branchCode;
    private String branchName;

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

    public AmulDetailsModel(String employeeName, String mobileNumber, String sapCode, String branchCode, String branchName) {
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.sapCode = sapCode;
        this.branchCode = branchCode;
        this.branchName = branchName;
    }

    /**
     * Every field starts null.
     */
    public AmulDetailsModel() {
    }

    @Override
    public String toString() {
        // Each field prints in single quotes, so an empty branchName shows as branchName='' and a
        // null one as branchName='null'.
        return "AmulDetailsModel{" +
                "employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", sapCode='" + sapCode + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }
}
