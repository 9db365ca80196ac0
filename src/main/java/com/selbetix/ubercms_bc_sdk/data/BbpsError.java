/*
 * Holds the error code and error message of a BBPS bill-fetch reply, with plain accessors and a
 * toString that prints both.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Error part of a BBPS bill-fetch reply.
 */
public class BbpsError implements Serializable {

    /**
     * A String, so a code with leading zeros keeps its exact form.
     */
    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    @Override
    public String toString() {
        return "BbpsError{" +
                "errorCode=" + errorCode +
                ", errorMessage=" + errorMessage +
                "}";
    }
}
