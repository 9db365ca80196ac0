/*
 * Holds the receipt of a bill payment deposited through the correspondent. It has thirteen string
 * fields covering merchant, retailer and customer identifiers, amount, transaction ids, date,
 * slip, stop and hierarchy codes, denomination details and the depositor's mobile number. Each
 * field has a plain getter and setter, and toString prints every field in declaration order.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Receipt of a bill payment deposited through the correspondent.
 */
public class BcCashDepositionBankResponse implements Serializable {

    private String merchantLoginId;
    private String retailerCode;
    private String customerCode;
    private String customerId;
    /**
     * Kept as a String, so any arithmetic needs a parse first. A value like "1500.00" keeps its
     * exact text.
     */
    private String amount;
    /**
     * Spelled with a capital ID, unlike fingpayTransactionId in CollectCashResponseModel, so
     * name-based mapping treats the two as different keys.
     */
    private String fingpayTransactionID;
    /**
     * Mapping by field name, as Gson does by default, uses "uTR" as the key. The accessors follow
     * the same spelling as getuTR and setuTR.
     */
    private String uTR;
    /**
     * A plain String, so no date format is checked or parsed here.
     */
    private String transactionDate;
    private String depositSlipNumber;
    private String stopID;
    private String hierarchyCode;
    /**
     * All denomination details sit in one String, and this class gives that text no structure.
     */
    private String denominationDetails;
    private String depositorMobileNumber;

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public void setMerchantLoginId(String merchantLoginId) {
        this.merchantLoginId = merchantLoginId;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFingpayTransactionID() {
        return fingpayTransactionID;
    }

    public void setFingpayTransactionID(String fingpayTransactionID) {
        this.fingpayTransactionID = fingpayTransactionID;
    }

    public String getuTR() {
        return uTR;
    }

    public void setuTR(String uTR) {
        this.uTR = uTR;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        this.depositSlipNumber = depositSlipNumber;
    }

    public String getStopID() {
        return stopID;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public String getDenominationDetails() {
        return denominationDetails;
    }

    public void setDenominationDetails(String denominationDetails) {
        this.denominationDetails = denominationDetails;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
    }


    /**
     * The text includes the depositor's mobile number and the customer identifiers, so logging it
     * exposes them.
     */
    @Override
    public String toString() {
        return "BcCashDepositionBankResponse{" +
                "merchantLoginId=" + merchantLoginId +
                ", retailerCode=" + retailerCode +
                ", customerCode=" + customerCode +
                ", customerId=" + customerId +
                ", amount=" + amount +
                ", fingpayTransactionID=" + fingpayTransactionID +
                ", uTR=" + uTR +
                ", transactionDate=" + transactionDate +
                ", depositSlipNumber=" + depositSlipNumber +
                ", stopID=" + stopID +
                ", hierarchyCode=" + hierarchyCode +
                ", denominationDetails=" + denominationDetails +
                ", depositorMobileNumber=" + depositorMobileNumber +
                "}";
    }
}
