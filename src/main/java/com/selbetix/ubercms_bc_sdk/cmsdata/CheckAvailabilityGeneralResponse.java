/*
 * Response envelope with a status flag, a message, a status code and a
 * CheckAvailabilityDecryptedResponse payload, annotated so that Gson maps each field to a fixed
 * JSON key.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

public class CheckAvailabilityGeneralResponse {

    /**
     * Each SerializedName value equals its field name, so the mapping is the same as Gson's
     * default, but it pins the JSON key so renaming the Java field does not change the key read or
     * written.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private CheckAvailabilityDecryptedResponse data;

    /**
     * If the JSON omits status or statusCode, Gson leaves the primitive defaults, false and 0, in
     * place, and a missing data key leaves data null.
     */
    @SerializedName("statusCode")
    private long statusCode;

    public CheckAvailabilityGeneralResponse() {
    }

    public CheckAvailabilityDecryptedResponse getData() {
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

    public void setData(CheckAvailabilityDecryptedResponse data) {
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

    public CheckAvailabilityGeneralResponse(boolean status, String message, CheckAvailabilityDecryptedResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
