/*
 * Wraps a demand-fetch reply as a status flag, a message, a status code and a PGSCustData payload,
 * all stored as given.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Reply of a loan customer demand fetch.
 */
public class PGSCustDataResponse implements Serializable {

    /**
     * Primitive, so it reads false until set; a reply whose status was never filled in looks the
     * same as a failed one.
     */
    private boolean status;
    private String message;
    /**
     * Null until set, and nothing here ties its presence to status, so check it before reading its
     * fields.
     */
    private PGSCustData data;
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

    public PGSCustData getData() {
        return data;
    }

    public void setData(PGSCustData data) {
        this.data = data;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }


    @Override
    public String toString() {
        return "PGSCustDataResponse{" +
                "status=" + status +
                ", message=" + message +
                ", data=" + data +
                ", statusCode=" + statusCode +
                "}";
    }
}
