/*
 * Result block of a JSON response, bound by Gson through the @SerializedName keys; Gson builds the
 * nested DirectData object from the matching JSON object. The class only carries values and never
 * checks that ErrorCode, ErrorMessage and Valid agree.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldBajajAutoFinanceResponseResultModel {
    /**
     * Typed Object, so Gson fills it with its generic form: a JSON object becomes a map, an array
     * a list, and a number a Double.
     */
    @SerializedName("ConsumerData")
    private Object ConsumerData;

    @SerializedName("ConvenienceCharge")
    private String ConvenienceCharge;

    @SerializedName("DirectData")
    private PayworldResponseDirectDataModel DirectData;

    /**
     * This boxed Integer stays null when the key is absent, and unboxing it to int in that case
     * throws NullPointerException.
     */
    @SerializedName("ErrorCode")
    private Integer ErrorCode;

    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    @SerializedName("providerId")
    private String providerId;

    @SerializedName("Valid")
    private String Valid;

    public Object getConsumerData() {
        return ConsumerData;
    }

    public String getConvenienceCharge() {
        return ConvenienceCharge;
    }

    public PayworldResponseDirectDataModel getDirectData() {
        return DirectData;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getValid() {
        return Valid;
    }

    /**
     * The capitalised field and the lower-case parameter differ in case, which Java treats as
     * different names, so assigning without this. still reaches the field.
     */
    public void setConsumerData(Object consumerData) {
        ConsumerData = consumerData;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        ConvenienceCharge = convenienceCharge;
    }

    public void setDirectData(PayworldResponseDirectDataModel directData) {
        DirectData = directData;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setValid(String valid) {
        Valid = valid;
    }
}
