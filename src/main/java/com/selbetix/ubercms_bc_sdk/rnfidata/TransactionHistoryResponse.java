/*
 * Holds a list of HistoryData entries with boolean status and session flags and a message, as a
 * mutable bean. The flags read false, and message and data read null, until set through the
 * setters or the four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.util.List;

public class TransactionHistoryResponse {
    private boolean status;
    private boolean session;
    private String message;
    /**
     * Null when built with the no-argument constructor; iterating it without a null check throws
     * NullPointerException.
     */
    private List<HistoryData> data;


    public TransactionHistoryResponse() {
    }

    public List<HistoryData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getData.
     */
    public void setData(List<HistoryData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // data is appended through its own toString and prints as null when unset.
        return "TransactionHistoryResponse{" +
                "status=" + status +
                ", session=" + session +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public TransactionHistoryResponse(boolean status, boolean session, String message, List<HistoryData> data) {
        this.status = status;
        this.session = session;
        this.message = message;
        this.data = data;
    }
}
