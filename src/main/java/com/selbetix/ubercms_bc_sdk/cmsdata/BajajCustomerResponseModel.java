/*
 * Plain mutable data holder that pairs string identifiers and amount values with an error code and
 * description, so one instance can carry a result, an error or both. It is built empty and filled
 * through setters, or filled in one call through the ten-argument constructor. Nothing validates
 * or links the fields, so any mix of nulls is accepted.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajCustomerResponseModel {

    private String applId;

    private String custId;

    /**
     * singleEmi, instOver, penalOver and totOver are held as text, not numbers, so code that adds
     * or compares them must parse them first and handle null or non-numeric values itself.
     */
    private String singleEmi;

    private String instOver;

    private String penalOver;

    private String totOver;

    private String custName;

    /**
     * errorCode and errorDescription sit beside the data fields; setting them does not clear the
     * data fields, so readers decide which to rely on.
     */
    private String errorCode;

    private String errorDescription;

    /**
     * bflId is an Integer rather than int, so it stays null until set, and unboxing it into an int
     * while unset throws a NullPointerException.
     */
    private Integer bflId;

    public BajajCustomerResponseModel() {
    }

    public String getApplId() {
        return applId;
    }

    public Integer getBflId() {
        return bflId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustName() {
        return custName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getInstOver() {
        return instOver;
    }

    public String getPenalOver() {
        return penalOver;
    }

    public String getSingleEmi() {
        return singleEmi;
    }

    public String getTotOver() {
        return totOver;
    }

    public void setApplId(String applId) {
        this.applId = applId;
    }

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setInstOver(String instOver) {
        this.instOver = instOver;
    }

    public void setPenalOver(String penalOver) {
        this.penalOver = penalOver;
    }

    public void setSingleEmi(String singleEmi) {
        this.singleEmi = singleEmi;
    }

    public void setTotOver(String totOver) {
        this.totOver = totOver;
    }

    /**
     * Each String field is wrapped in single quotes but bflId is printed bare, so a null string
     * shows as 'null' and a null bflId shows as null.
     */
    @Override
    public String toString() {
        return "BajajCustomerResponseModel{" +
                "applId='" + applId + '\'' +
                ", custId='" + custId + '\'' +
                ", singleEmi='" + singleEmi + '\'' +
                ", instOver='" + instOver + '\'' +
                ", penalOver='" + penalOver + '\'' +
                ", totOver='" + totOver + '\'' +
                ", custName='" + custName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", bflId=" + bflId +
                '}';
    }

    /**
     * Nine String arguments come before the Integer, so two swapped strings compile without any
     * warning; keep this exact order when calling.
     */
    public BajajCustomerResponseModel(String applId, String custId, String singleEmi, String instOver, String penalOver, String totOver, String custName, String errorCode, String errorDescription, Integer bflId) {
        this.applId = applId;
        this.custId = custId;
        this.singleEmi = singleEmi;
        this.instOver = instOver;
        this.penalOver = penalOver;
        this.totOver = totOver;
        this.custName = custName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.bflId = bflId;
    }
}
