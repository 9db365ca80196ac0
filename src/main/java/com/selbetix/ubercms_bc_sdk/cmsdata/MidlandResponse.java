/*
 * Wraps a reply with a success flag, a message, a numeric status code and a data payload typed as
 * SamastaDemandData, with only accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandResponse {

    /**
     * Primitive status and statusCode read false and 0 when never set, so they cannot signal
     * absence.
     */
    private boolean status;
    private String message;
    /**
     * data can be null, for example after the no-argument constructor, so callers check it before
     * use.
     */
    private SamastaDemandData data;
    private long statusCode;

    public MidlandResponse() {
    }

    public SamastaDemandData getData() {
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

    public void setData(SamastaDemandData data) {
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
        return "MidlandResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public MidlandResponse(boolean status, String message, SamastaDemandData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
