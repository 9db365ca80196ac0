/*
 * Wraps a reply about an agent: a success flag, a message, a numeric status code and a
 * MidlandAgentResponseModel payload in data, with only accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MidlandAgentResponse {

    /**
     * This status is a primitive boolean defaulting to false, while the payload has its own boxed
     * Boolean status that can be null, so the two can disagree.
     */
    private boolean status;
    private String message;
    private MidlandAgentResponseModel data;
    private long statusCode;

    public MidlandAgentResponse() {
    }

    public MidlandAgentResponseModel getData() {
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

    public void setData(MidlandAgentResponseModel data) {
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
        return "MidlandAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Stores the payload reference as given, so the caller and this object share it.
     */
    public MidlandAgentResponse(boolean status, String message, MidlandAgentResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
