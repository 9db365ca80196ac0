/*
 * Reply envelope of a status flag, a message, a numeric status code and a
 * TataInitiatePaymentRequestModel payload. It has the same shape as TataCapitalResponse and
 * PGSCustDataResponse but a different data type.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Reply of a generic initiate payment: the request echoed with its transaction id.
 */
public class TataCapitalAgentResponse implements Serializable {

    /**
     * Primitive boolean, false until set.
     */
    private boolean status;
    private String message;
    private TataInitiatePaymentRequestModel data;
    /**
     * Primitive long, 0 until set; nothing here ties it to status, so callers read the two
     * separately.
     */
    private long statusCode;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TataInitiatePaymentRequestModel getData() {
        return data;
    }

    public void setData(TataInitiatePaymentRequestModel data) {
        this.data = data;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * Calls the payload's own toString; a null payload prints as null.
     */
    @Override
    public String toString() {
        return "TataCapitalAgentResponse{" +
                "status=" + status +
                ", message=" + message +
                ", data=" + data +
                ", statusCode=" + statusCode +
                "}";
    }
}
