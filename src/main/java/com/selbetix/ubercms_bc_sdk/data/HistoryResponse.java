/*
 * Wraps a reply carrying a list of UberCmsBcPedingReqResponseModel entries together with a status
 * flag, a message and a numeric status code.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class HistoryResponse {
    private boolean status;
    private String message;
    /**
     * The list is stored and returned by reference, exactly as handed to the constructor or
     * setData, so changes a caller makes to that list show through getData; it is null until set.
     */
    private List<UberCmsBcPedingReqResponseModel>  data;
    private long statusCode;

    public HistoryResponse(boolean status, String message, List<UberCmsBcPedingReqResponseModel> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public List<UberCmsBcPedingReqResponseModel> getData() {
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

    public void setData(List<UberCmsBcPedingReqResponseModel>  data) {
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
        // data is rendered through List.toString, which prints each element's own toString in list
        // order inside square brackets.
        return "HistoryResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public HistoryResponse() {
    }
}
