/*
 * Reply envelope of status, message, status code and a CustDropWithDenominationsReq payload, whose
 * nested GenericQrDenominations and PGSCustData are reached through data.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Reply of a customer cash drop with denominations.
 */
public class TataCapitalResponse implements Serializable {

    /**
     * False until set, and statusCode is 0 until set; nothing here links either one to whether
     * data is present.
     */
    private boolean status;
    private String message;
    /**
     * Null until set, so check it first: getData().getGenericQrDenominations() on an unset reply
     * throws NullPointerException.
     */
    private CustDropWithDenominationsReq data;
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

    public CustDropWithDenominationsReq getData() {
        return data;
    }

    public void setData(CustDropWithDenominationsReq data) {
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
        return "TataCapitalResponse{" +
                "status=" + status +
                ", message=" + message +
                ", data=" + data +
                ", statusCode=" + statusCode +
                "}";
    }
}
