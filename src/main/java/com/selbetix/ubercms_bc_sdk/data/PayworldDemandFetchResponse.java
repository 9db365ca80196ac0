/*
 * Response envelope that pairs a success flag, a message and a numeric status code with the data
 * model as its payload.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class PayworldDemandFetchResponse {
    /**
     * These fields are primitives, so after the no-argument constructor status reads false and
     * statusCode reads 0 until set, and an unpopulated instance looks like a failure with code 0.
     */
    private boolean status;

    private String message;

    private PayworldLAndTResponseDataModel data;

    private long statusCode;

    /**
     * Leaves every field at its default so the object can be filled through setters; the
     * four-argument constructor below sets all of them at once.
     */
    public PayworldDemandFetchResponse() {

    }

    public PayworldLAndTResponseDataModel getData() {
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

    public void setData(PayworldLAndTResponseDataModel data) {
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
        return "GeneralResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public PayworldDemandFetchResponse(boolean status, String message, PayworldLAndTResponseDataModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
