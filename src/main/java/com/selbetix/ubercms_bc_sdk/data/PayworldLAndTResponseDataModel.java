/*
 * Response data model that carries a numeric code, a message and a nested result, bound by Gson
 * through @SerializedName keys that match the field names.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldLAndTResponseDataModel {
    /**
     * These fields are public, so code can read or write them directly and bypass the getters and
     * setters; both paths act on the same value, and responseCode is null when absent.
     */
    @SerializedName("responseCode")
    public Integer responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;

    @SerializedName("result")
    public PayworldResponseResultModel result;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public PayworldResponseResultModel getResult() {
        return result;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResult(PayworldResponseResultModel result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "PayworldLAndTResponseDataModel{" +
                "responseCode=" + responseCode +
                ", responseMessage='" + responseMessage + '\'' +
                ", result=" + result +
                '}';
    }
}
