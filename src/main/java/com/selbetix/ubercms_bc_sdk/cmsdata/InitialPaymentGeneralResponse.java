/*
 * Holds the reply to a payment request as four values: a success flag, a message, a numeric status
 * code and an InitiatePaymentRequestModel payload. Each field carries a Gson @SerializedName, so
 * the JSON keys stay fixed even if a Java field is renamed. The class has no logic beyond
 * accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;

public class InitialPaymentGeneralResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private InitiatePaymentRequestModel data;

    /**
     * A primitive long, so a reply that omits this key leaves it at 0 and never null.
     */
    @SerializedName("statusCode")
    private long statusCode;

    public InitialPaymentGeneralResponse() {
    }

    /**
     * Keeps the given payload reference itself, so later changes to that object show through
     * getData.
     */
    public InitialPaymentGeneralResponse(boolean status, String message, InitiatePaymentRequestModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public InitiatePaymentRequestModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData(InitiatePaymentRequestModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "CheckAvailabilityGeneralResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
