/*
 * Wraps one reply: a status flag, a message, a numeric status code and a single HeroEmpDetailModel
 * payload, with a toString that embeds the payload's own toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HeroResponse {
    /**
     * status is a primitive boolean read through isStatus, so an empty instance reports false
     * until setStatus runs; statusCode likewise starts at 0, while message and data start null.
     */
    private boolean status;
    private String message;
    private HeroEmpDetailModel data;
    private long statusCode;

    public HeroResponse() {
    }

    public HeroEmpDetailModel getData() {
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

    public void setData(HeroEmpDetailModel data) {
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
        return "HeroResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public HeroResponse(boolean status, String message, HeroEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
