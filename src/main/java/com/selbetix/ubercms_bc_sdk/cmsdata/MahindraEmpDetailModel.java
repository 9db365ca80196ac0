/*
 * Carries five text attributes of one employee: name, mobile number, sapCode, branch code and
 * branch name. It is the payload type that MahindraResponse returns from getData, and it holds no
 * logic beyond accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraEmpDetailModel {

    private String employeeName;
    private String mobileNumber;
    private String sapCode;
    private String branchCode;
    private String branchName;

    /**
     * Every field starts as null until its setter runs.
     */
    public MahindraEmpDetailModel() {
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
        // Each value is wrapped in single quotes, so a field never set prints as 'null' while an
        // empty string prints as ''.
        return "MahindraEmpDetailModel{" +
                "employeeName='" + employeeName + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", sapCode='" + sapCode + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    /**
     * All five parameters are String, so passing them out of order still compiles; the order is
     * name, mobile, sapCode, branch code, branch name.
     */
    public MahindraEmpDetailModel(String employeeName, String mobileNumber, String sapCode, String branchCode, String branchName) {
        this.employeeName = employeeName;
        this.mobileNumber = mobileNumber;
        this.sapCode = sapCode;
        this.branchCode = branchCode;
        this.branchName = branchName;
    }
}
