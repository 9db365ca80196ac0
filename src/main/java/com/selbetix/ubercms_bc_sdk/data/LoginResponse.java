/*
 * Wraps a login reply: a status flag, a message, a numeric status code and a MerchantLoginData
 * payload, built empty and filled by setters or built in one step by the four-argument
 * constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class LoginResponse {
    /**
     * status and statusCode are primitives, so before any setter runs isStatus returns false and
     * getStatusCode returns 0; only data and message start as null.
     */
    private boolean status;
    private String message;
    private MerchantLoginData data;
    private long statusCode;

    public LoginResponse() {
    }

    public MerchantLoginData getData() {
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

    public void setData(MerchantLoginData data) {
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
        return "LoginResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public LoginResponse(boolean status, String message, MerchantLoginData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
