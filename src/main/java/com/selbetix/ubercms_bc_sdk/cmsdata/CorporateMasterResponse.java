/*
 * Response envelope holding a status flag, a message, a status code and a list of
 * CorporateMasterModel entries, built empty and filled through setters or filled at once through
 * the four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CorporateMasterResponse {
    private boolean status;
    private String message;
    /**
     * data keeps the list reference it is given; it is null until set and may be empty, so callers
     * check both before reading an element.
     */
    private List<CorporateMasterModel> data;
    private long statusCode;

    public CorporateMasterResponse() {
    }

    public List<CorporateMasterModel> getData() {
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

    public void setData(List<CorporateMasterModel> data) {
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
        return "CorporateMasterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Argument order is status, message, data, statusCode, matching the field declaration order.
     */
    public CorporateMasterResponse(boolean status, String message, List<CorporateMasterModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
