/*
 * Models a Payworld response result whose JSON keys are camel case, such as "directData" and
 * "consumerData". The annotations sit on public fields, so Gson maps each key straight onto a
 * field. Consumer data is parsed into the typed PayworldResponseConsumerDataModel, while
 * PayworldLAndTResponseResultModel keeps it as Object. The getters and setters only read and write
 * these fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldResponseResultModel {

    @SerializedName("providerId")
    public String providerId;

    @SerializedName("directData")
    public PayworldResponseDirectDataModel directData;

    /**
     * valid is a status string, not a boolean. errorCode is an Integer, so it stays null when the
     * key is absent instead of reading 0.
     */
    @SerializedName("valid")
    public String valid;

    @SerializedName("errorCode")
    public Integer errorCode;

    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * consumerData is typed, so its nested object must fit PayworldResponseConsumerDataModel's
     * fields for Gson to fill it.
     */
    @SerializedName("consumerData")
    public PayworldResponseConsumerDataModel consumerData;

    @SerializedName("convenienceCharge")
    public String convenienceCharge;

    public PayworldResponseConsumerDataModel getConsumerData() {
        return consumerData;
    }

    public String getConvenienceCharge() {
        return convenienceCharge;
    }

    public PayworldResponseDirectDataModel getDirectData() {
        return directData;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getValid() {
        return valid;
    }

    public void setConsumerData(PayworldResponseConsumerDataModel consumerData) {
        this.consumerData = consumerData;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public void setDirectData(PayworldResponseDirectDataModel directData) {
        this.directData = directData;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    @Override
    public String toString() {
        // Relies on the nested models' own toString. consumerData prints its fields through its
        // override. directData has no override, so it prints the default class-and-hash form. Null
        // nested values print as "null".
        return "PayworldResponseResultModel{" +
                "providerId='" + providerId + '\'' +
                ", directData=" + directData +
                ", valid='" + valid + '\'' +
                ", errorCode=" + errorCode +
                ", errorMessage='" + errorMessage + '\'' +
                ", consumerData=" + consumerData +
                ", convenienceCharge='" + convenienceCharge + '\'' +
                '}';
    }
}
