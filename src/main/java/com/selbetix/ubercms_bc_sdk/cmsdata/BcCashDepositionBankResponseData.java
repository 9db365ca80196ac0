/*
 * Response envelope holding a success flag, a message, a numeric status code and an
 * IciciQrPostModel payload, built empty and filled by setters or filled at once through the
 * four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BcCashDepositionBankResponseData {

    /**
     * status is a primitive boolean, so an envelope that was never filled reads as false.
     */
    private boolean status;

    private String message;

    /**
     * data stays null until set, so callers should check it before reading the payload.
     */
    private IciciQrPostModel data;

    /**
     * statusCode is kept apart from status; nothing in the class ties one value to the other.
     */
    private long statusCode;

    public BcCashDepositionBankResponseData() {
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
        return "BcCashDepositionBankResponseData{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public BcCashDepositionBankResponseData(boolean status, String message, IciciQrPostModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
