/*
 * Wraps an employee lookup reply: a success flag, a message, a numeric status code and a
 * MuthootEmpDetailModel payload in data, with accessors and toString only.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MuthootResponse {

    /**
     * A primitive boolean, so it reads false both when the reply says false and when it was never
     * set.
     */
    private boolean status;
    private String message;
    private MuthootEmpDetailModel data;
    private long statusCode;

    public MuthootResponse() {
    }

    public MuthootEmpDetailModel getData() {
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

    public void setData(MuthootEmpDetailModel data) {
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
        return "MuthootResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Keeps the given payload reference, so changes the caller makes to it afterwards are visible
     * through getData.
     */
    public MuthootResponse(boolean status, String message, MuthootEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
