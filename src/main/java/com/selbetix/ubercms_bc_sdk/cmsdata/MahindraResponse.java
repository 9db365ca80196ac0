/*
 * Wraps an employee lookup reply: a success flag, a message, a numeric status code and a
 * MahindraEmpDetailModel payload in data. It holds no logic beyond accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraResponse {

    /**
     * Primitive fields: status defaults to false and statusCode to 0, never null, when not set.
     */
    private boolean status;
    private String message;
    private MahindraEmpDetailModel data;
    private long statusCode;

    public MahindraResponse() {
    }

    public MahindraEmpDetailModel getData() {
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

    public void setData(MahindraEmpDetailModel data) {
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
        return "MahindraResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * The payload reference is stored as given and stays shared with the caller.
     */
    public MahindraResponse(boolean status, String message, MahindraEmpDetailModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
