/*
 * Result block of the customer response, bound by Gson. Its envelope fields match the other result
 * models, while DirectData is typed to the customer direct-data model, so BillInfo and its EMI
 * list are reached through it. Four more fields, paymentType, emiNo, minAmt and maxAmt, sit beside
 * the parsed values and are printed by toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldBajajCustomerResponseResultModel {

    /**
     * Declared as Object, so Gson builds generic maps, lists and Double values here rather than a
     * typed model.
     */
    @SerializedName("ConsumerData")
    private Object ConsumerData;

    @SerializedName("ConvenienceCharge")
    private String ConvenienceCharge;

    @SerializedName("DirectData")
    private PayworldBajajCustomerResponseDirectDataModel DirectData;

    /**
     * This is null when absent, so compare it with equals or check for null before unboxing it to
     * int.
     */
    @SerializedName("ErrorCode")
    private Integer ErrorCode;

    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    @SerializedName("providerId")
    private String providerId;

    @SerializedName("Valid")
    private String Valid;

    @SerializedName("paymentType")
    private String paymentType;


    private Integer emiNo;

    /**
     * A Double, unlike the String limits in the bill info model, so arithmetic works directly but
     * binary fractions apply: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double minAmt;

    private Double maxAmt;


    public Object getConsumerData() {
        return ConsumerData;
    }

    public String getConvenienceCharge() {
        return ConvenienceCharge;
    }

    public PayworldBajajCustomerResponseDirectDataModel getDirectData() {
        return DirectData;
    }

    public Integer getEmiNo() {
        return emiNo;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Double getMaxAmt() {
        return maxAmt;
    }

    public Double getMinAmt() {
        return minAmt;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getValid() {
        return Valid;
    }

    public void setConsumerData(Object consumerData) {
        ConsumerData = consumerData;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        ConvenienceCharge = convenienceCharge;
    }

    public void setDirectData(PayworldBajajCustomerResponseDirectDataModel directData) {
        DirectData = directData;
    }

    public void setEmiNo(Integer emiNo) {
        this.emiNo = emiNo;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setMaxAmt(Double maxAmt) {
        this.maxAmt = maxAmt;
    }

    public void setMinAmt(Double minAmt) {
        this.minAmt = minAmt;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setValid(String valid) {
        Valid = valid;
    }

    @Override
    public String toString() {
        // DirectData prints through the default Object toString, because its class defines none,
        // so the output shows a class name and hash rather than field values.
        return "PayworldBajajCustomerResponseResultModel{" +
                "DirectData=" + DirectData +
                ", Valid='" + Valid + '\'' +
                ", ErrorCode=" + ErrorCode +
                ", ErrorMessage='" + ErrorMessage + '\'' +
                ", ConsumerData=" + ConsumerData +
                ", ConvenienceCharge='" + ConvenienceCharge + '\'' +
                ", providerId='" + providerId + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", emiNo=" + emiNo +
                ", minAmt=" + minAmt +
                ", maxAmt=" + maxAmt +
                '}';
    }
}
