/*
 * Same reply shape as HistoryResponse, but its list holds UberCmsBcHistoryResponseModel entries;
 * status, message and statusCode behave the same way.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class HistoryResponseNew {
    private boolean status;
    private String message;
    /**
     * Stored and returned by reference as given to the constructor or setData, and null until one
     * of them sets it.
     */
    private List<UberCmsBcHistoryResponseModel> data;
    private long statusCode;

    public HistoryResponseNew(boolean status, String message, List<UberCmsBcHistoryResponseModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<UberCmsBcHistoryResponseModel> getData() {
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

    public void setData(List<UberCmsBcHistoryResponseModel>  data) {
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

    /**
     * Each list element is rendered by its own toString inside the brackets that List.toString
     * adds.
     */
    @Override
    public String toString() {
        return "HistoryResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public HistoryResponseNew() {
    }
}
