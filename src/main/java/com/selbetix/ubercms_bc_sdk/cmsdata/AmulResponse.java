/*
 * Wraps a result as a success flag, a message, a numeric status code and an employee-details
 * payload held in data.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulResponse {
    /**
     * status and statusCode are primitives, so the no-arg constructor yields false and 0, and only
     * data stays null.
     */
    private boolean status;
    private String message;
    private AmulDetailsModel data;
    private long statusCode;

    public AmulDetailsModel getData() {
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

    public void setData(AmulDetailsModel data) {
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

    public AmulResponse(boolean status, String message, AmulDetailsModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public AmulResponse() {
    }

    @Override
    public String toString() {
        // data is printed through its own toString, giving one nested part such as
        // data=AmulDetailsModel{...}, or data=null.
        return "AmulResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
