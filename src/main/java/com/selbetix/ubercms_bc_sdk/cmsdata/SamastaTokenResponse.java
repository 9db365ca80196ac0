/*
 * Wraps a SamastaTokenDemand in a reply envelope with a boolean success flag, a message and a
 * numeric status code. It is built either empty and filled by setters, or all at once through the
 * four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaTokenResponse {
    private boolean status;
    private String message;
    private SamastaTokenDemand data;
    /**
     * statusCode is a primitive long, so an envelope built with the no-argument constructor
     * reports 0, with status false, until they are set.
     */
    private long statusCode;

    public SamastaTokenResponse() {
    }

    public SamastaTokenDemand getData() {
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

    public void setData(SamastaTokenDemand data) {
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
        return "SamastaTokenResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public SamastaTokenResponse(boolean status, String message, SamastaTokenDemand data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
