/*
 * Carries a Svatantra agent drop request as a mutable bean: the agent login id, amount, mobile
 * number, the BC login with its latitude and longitude, a corporate super-merchant id, a token
 * number, a date and a transaction id. It also holds a list of SvatantraDemandData entries for
 * customer loans. It is built empty and filled through setters, or in one call through the
 * eleven-argument constructor, and no method validates or derives any value.
 * SvatantraAgentPaymentResponse returns an instance of this type as its data.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraAgentDropReqModel {
    private String agentLoginId;
    /**
     * The Double and Integer fields are boxed and null until set, so unboxing getAmount() or
     * getBcLatitude() to a primitive on an empty instance throws NullPointerException.
     */
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private Integer corporateSuperMerchantId;
    private String tokenNumber;
    /**
     * This field name has a capital D, but getDate and setDate still expose it as the bean
     * property date. setDate assigns it without this. because its parameter is lowercase.
     */
    private String Date;
    private String fingpayTransactionId;

    /**
     * Holds the caller's list by reference: the setter and constructor store it without copying
     * and the getter hands the same list back, so edits made through any of them are shared.
     */
    private List<SvatantraDemandData> customerLoanDataList;

    public SvatantraAgentDropReqModel() {
    }

    public String getAgentLoginId() {
        return agentLoginId;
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

    public List<SvatantraDemandData> getCustomerLoanDataList() {
        return customerLoanDataList;
    }

    public String getDate() {
        return Date;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTokenNumber() {
        return tokenNumber;
    }


    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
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

    public void setCustomerLoanDataList(List<SvatantraDemandData> customerLoanDataList) {
        this.customerLoanDataList = customerLoanDataList;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    @Override
    public String toString() {
        // Only the String fields are quoted, so a null tokenNumber prints tokenNumber='null' and a
        // null amount prints amount=null, while the list prints through List.toString.
        return "SvatantraAgentDropReqModel{" +
                "agentLoginId='" + agentLoginId + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", tokenNumber='" + tokenNumber + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", customerLoanDataList=" + customerLoanDataList +
                '}';
    }

    public SvatantraAgentDropReqModel(String agentLoginId, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, Integer corporateSuperMerchantId, String tokenNumber, String date, String fingpayTransactionId, List<SvatantraDemandData> customerLoanDataList) {
        this.agentLoginId = agentLoginId;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.tokenNumber = tokenNumber;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.customerLoanDataList = customerLoanDataList;
    }
}
