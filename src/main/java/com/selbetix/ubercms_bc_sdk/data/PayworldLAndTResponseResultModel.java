/*
 * Holds one result from a Payworld response: nested direct data, a status string, an optional
 * error code and message, loosely typed consumer data and a charge kept as text. Plain getters and
 * setters read and write each value. There are no checks or defaults, so any field stays null
 * until it is set or parsed.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldLAndTResponseResultModel {

    /**
     * The field names keep the capitalized response keys. Gson maps fields by their declared names
     * by default, so it reads and writes keys such as "Valid" and "ErrorCode" as written here.
     */
    private String providerId;
    private PayworldResponseDirectDataModel DirectData;
    private String Valid;
    private Integer ErrorCode;
    private String ErrorMessage;
    /**
     * ConsumerData is declared as Object, so Gson fills it with generic maps, lists, strings or
     * numbers. Callers must cast or convert it themselves.
     */
    private Object ConsumerData;
    private String ConvenienceCharge;

    @SerializedName("ConsumerData")
    public Object getConsumerData() {
        return ConsumerData;
    }

    @SerializedName("ConvenienceCharge")
    public String getConvenienceCharge() {
        return ConvenienceCharge;
    }

    @SerializedName("DirectData")
    public PayworldResponseDirectDataModel getDirectData() {
        return DirectData;
    }

    @SerializedName("ErrorCode")
    public Integer getErrorCode() {
        return ErrorCode;
    }

    @SerializedName("ErrorMessage")
    public String getErrorMessage() {
        return ErrorMessage;
    }

    @SerializedName("providerId")
    public String getProviderId() {
        return providerId;
    }

    @SerializedName("Valid")
    public String getValid() {
        return Valid;
    }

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
