/*
 * Direct-data block of the customer response, bound by Gson, that links the consumer name,
 * customer id and provider reference to the nested BillInfo detail object.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldBajajCustomerResponseDirectDataModel {
    /**
     * This boxed Integer is null when absent. If the JSON holds a fractional number such as
     * 1250.5, Gson fails the whole parse, because that value cannot fit an Integer.
     */
    @SerializedName("BillAmount")
    private Integer BillAmount;

    /**
     * Filled from the nested BillInfo JSON object and null if that key is missing, so callers must
     * check it before reading any bill field.
     */
    @SerializedName("BillInfo")
    private PayworldBajajCustomerResponseBillInfoModel BillInfo;

    @SerializedName("ConsumerName")
    private String ConsumerName;

    @SerializedName("CustomerId")
    private String CustomerId;

    @SerializedName("PartialPayment")
    private String PartialPayment;

    @SerializedName("ProviderRefNo")
    private String ProviderRefNo;

    public Integer getBillAmount() {
        return BillAmount;
    }

    public PayworldBajajCustomerResponseBillInfoModel getBillInfo() {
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

    public void setBillAmount(Integer billAmount) {
        BillAmount = billAmount;
    }

    public void setBillInfo(PayworldBajajCustomerResponseBillInfoModel billInfo) {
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
}
