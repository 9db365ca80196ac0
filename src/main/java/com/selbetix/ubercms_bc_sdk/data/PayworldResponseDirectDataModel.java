/*
 * Holds the direct bill data in a Payworld response: provider reference, consumer name, partial
 * payment setting, customer ID, bill amount, bill info and transaction ID. Gson fills the private
 * fields through their SerializedName keys, which match the field names. The getters and setters
 * do nothing else.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

/**
 * There is no toString override, so printing this object shows the default class name and hash
 * instead of its fields.
 */
public class PayworldResponseDirectDataModel {

    @SerializedName("ProviderRefNo")
    private String ProviderRefNo;

    @SerializedName("ConsumerName")
    private String ConsumerName;

    /**
     * PartialPayment is kept as text, not a boolean, so callers must compare strings.
     */
    @SerializedName("PartialPayment")
    private String PartialPayment;

    @SerializedName("CustomerId")
    private String CustomerId;

    /**
     * BillAmount is a primitive double and reads 0.0 when the key is missing. TransactionId is an
     * Integer and stays null in the same case.
     */
    @SerializedName("BillAmount")
    private double BillAmount;

    @SerializedName("BillInfo")
    private String BillInfo;

    @SerializedName("TransactionId")
    private Integer TransactionId;

    public double getBillAmount() {
        return BillAmount;
    }

    public String getBillInfo() {
        return BillInfo;
    }

    public String getConsumerName() {
        return ConsumerName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public String getPartialPayment() {
        return PartialPayment;
    }

    public String getProviderRefNo() {
        return ProviderRefNo;
    }

    public Integer getTransactionId() {
        return TransactionId;
    }

    public void setBillAmount(double billAmount) {
        BillAmount = billAmount;
    }

    public void setBillInfo(String billInfo) {
        BillInfo = billInfo;
    }

    public void setConsumerName(String consumerName) {
        ConsumerName = consumerName;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public void setPartialPayment(String partialPayment) {
        PartialPayment = partialPayment;
    }

    public void setProviderRefNo(String providerRefNo) {
        ProviderRefNo = providerRefNo;
    }

    public void setTransactionId(Integer transactionId) {
        TransactionId = transactionId;
    }
}
