/*
 * Wraps the demand-fetch model in an outer envelope with a boolean status, a message and a long
 * status code. Callers can build it empty and fill it through setters, or set all four values at
 * once through the full constructor. The outer status and code are kept apart from the inner
 * model's own success flag and error text, and nothing here keeps the two in agreement.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

public class EurekaForbesGeneralResponseModel implements Serializable {

    private boolean status;

    private String message;

    /**
     * The nested model and its rows are Serializable too, so the envelope serializes with its
     * data.
     */
    private EurekaForbesDemandFetchResponseModel data;

    /**
     * A long, not an int, and never checked against the boolean status.
     */
    private long statusCode;

    public EurekaForbesDemandFetchResponseModel getData() {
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

    public void setData(EurekaForbesDemandFetchResponseModel data) {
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

    public EurekaForbesGeneralResponseModel() {

    }

    @Override
    public String toString() {
        return "EurekaForbesGeneralResponseModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public EurekaForbesGeneralResponseModel(boolean status, String message, EurekaForbesDemandFetchResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
