/*
 * Holds a response envelope around a QR post model with a boolean status, a message, the model as
 * data and a long status code. It has the same shape as the demand-fetch envelope but is neither
 * Serializable nor Parcelable. Callers fill it through setters or the full constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class IciciQrResponse {

    private boolean status;

    private String message;

    private IciciQrPostModel data;

    /**
     * Stored as given; nothing ties it to the status flag.
     */
    private long statusCode;

    public IciciQrResponse() {
    }

    public IciciQrPostModel getData() {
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

    public void setData(IciciQrPostModel data) {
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
        return "IciciQrResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Sets all four values at once, in field order, and keeps the post model by reference.
     */
    public IciciQrResponse(boolean status, String message, IciciQrPostModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
