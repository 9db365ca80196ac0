/*
 * Wraps a reply made of a success flag, a message, a numeric status code and a list of
 * SamastaCenterData rows. It is a plain mutable holder: the no-argument constructor plus setters,
 * or the four-argument constructor, fills it, and the getters return the stored values.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SamastaCenterResponse {

    public SamastaCenterResponse()
    {

    }

    private boolean status;
    private String message;
    /**
     * data stays null until set, so a caller must check it before iterating; setData and the
     * constructor store the list reference as given rather than a copy.
     */
    private List<SamastaCenterData> data;
    private long statusCode;

    // Getter Methods

    public List<SamastaCenterData> getData() {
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

    // Setter Methods

    public void setData(List<SamastaCenterData> data) {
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
        // The data part uses the list's own string form, which contains each row's toString
        // output.
        return "SamastaCenterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public SamastaCenterResponse(boolean status, String message, List<SamastaCenterData> data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
