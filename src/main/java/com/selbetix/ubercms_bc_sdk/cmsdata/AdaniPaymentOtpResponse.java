/*
 * Wraps the result of an otp payment call as a status flag, a message, a numeric status code and a
 * payload whose type is the matching response model in this package.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AdaniPaymentOtpResponse {
    /**
     * status and statusCode are primitives, so an instance built with the no-arg constructor reads
     * as false and 0 rather than as unset.
     */
    private boolean status;
    private String message;
    private AdaniPaymentOtpResponseModel data;
    private long statusCode;

    public AdaniPaymentOtpResponseModel getData() {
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

    public void setData(AdaniPaymentOtpResponseModel data) {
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

    public AdaniPaymentOtpResponse(boolean status, String message, AdaniPaymentOtpResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public AdaniPaymentOtpResponse() {
    }

    @Override
    public String toString() {
        // The nested data is rendered through its own toString, or as data=null when no payload is
        // set.
        return "AdaniPaymentOtpResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
