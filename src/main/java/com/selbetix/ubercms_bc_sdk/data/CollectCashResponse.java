/*
 * Wraps a collect-cash reply made of a success flag, a message, a CollectCashResponseModel payload
 * and a numeric status code. Each field is read and replaced through its own getter and setter,
 * and toString nests the payload's own text.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CollectCashResponse {
    /**
     * status is a primitive boolean, so an empty instance reports false until it is set.
     */
    private boolean status;
    private String message;
    private CollectCashResponseModel data;
    /**
     * statusCode is a primitive long and defaults to 0 rather than null.
     */
    private long statusCode;

    public CollectCashResponse() {
    }

    public CollectCashResponseModel getData() {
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

    public void setData(CollectCashResponseModel data) {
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
        // The data field is rendered through its own toString, or as null when no payload has been
        // set.
        return "CollectCashResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public CollectCashResponse(boolean status, String message, CollectCashResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
