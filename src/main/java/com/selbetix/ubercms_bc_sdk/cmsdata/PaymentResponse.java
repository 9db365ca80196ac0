package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Wraps a payment call's outcome: a success flag, a message, a numeric status code and the
 * PaymentResponseModel details. It is filled either through setters after the no-argument
 * constructor or all at once through the four-argument one. When unset, status reads false,
 * statusCode 0 and message and data null, so a fresh empty instance looks like a failure with code
 * 0.
 */
public class PaymentResponse {

    private boolean status;
    private String message;
    private PaymentResponseModel data;
    private long statusCode;


    public PaymentResponse() {
    }

    public PaymentResponseModel getData() {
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

    public void setData(PaymentResponseModel data) {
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
        return "PaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public PaymentResponse(boolean status, String message, PaymentResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
