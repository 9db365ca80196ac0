/*
 * Gathers the values for one payment tied to an employee: sapCode, name and mobile number, an
 * amount, the bcLoginId, and a latitude and longitude pair. Values go in either through the
 * seven-argument constructor or through setters after the no-argument one, and nothing here checks
 * them.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraPaymentReqModel {

    private String sapCode;
    private String employeeName;
    /**
     * Boxed Double, so an amount never set stays null; unboxing it in arithmetic then throws
     * NullPointerException.
     */
    private Double amount;
    private String employeeMobileNumber;
    private String bcLoginId;
    /**
     * Latitude and longitude are set independently, so one can be present while the other is still
     * null.
     */
    private Double bcLatitude;
    private Double bcLongitude;

    public MahindraPaymentReqModel() {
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

    public String getEmployeeMobileNumber() {
        return employeeMobileNumber;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getSapCode() {
        return sapCode;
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

    public void setEmployeeMobileNumber(String employeeMobileNumber) {
        this.employeeMobileNumber = employeeMobileNumber;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // Numbers print bare and strings in quotes, for example amount=250.0 next to
        // sapCode='A12'.
        return "MahindraPaymentReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", amount=" + amount +
                ", employeeMobileNumber='" + employeeMobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                '}';
    }

    /**
     * Four of the parameters are String and three are Double, so swapping two of the same type
     * compiles without warning.
     */
    public MahindraPaymentReqModel(String sapCode, String employeeName, Double amount, String employeeMobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude) {
        this.sapCode = sapCode;
        this.employeeName = employeeName;
        this.amount = amount;
        this.employeeMobileNumber = employeeMobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
    }
}
