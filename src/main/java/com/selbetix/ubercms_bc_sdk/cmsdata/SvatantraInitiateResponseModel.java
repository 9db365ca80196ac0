/*
 * Holds the reply to a Svatantra payment initiation: success flag, message, untyped data and
 * numeric status code. It has accessors for each field and a toString that prints all four.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * Reply of a Svatantra payment initiation.
 */
public class SvatantraInitiateResponseModel implements Serializable {

    /**
     * A primitive boolean, so it reads false unless it is set. A reply with the flag missing
     * therefore looks like a failure.
     */
    private boolean status;
    private String message;
    private Object data;
    /**
     * A primitive long, so a missing code reads as 0.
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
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
        return "SvatantraInitiateResponseModel{" +
                "status=" + status +
                ", message=" + message +
                ", data=" + data +
                ", statusCode=" + statusCode +
                "}";
    }
}
