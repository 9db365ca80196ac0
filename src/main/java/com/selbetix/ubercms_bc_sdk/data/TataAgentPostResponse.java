/*
 * Holds a response envelope made of a status flag, a message, a status code and a
 * TataAgentPostResponseModel payload. It is filled either through the four-argument constructor or
 * through the no-argument constructor followed by setters, and toString prints all four fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataAgentPostResponse {


    /**
     * Primitive boolean, so an envelope built with the no-argument constructor and never set reads
     * false rather than null.
     */
    private boolean status;
    private String message;
    private TataAgentPostResponseModel data;
    /**
     * Primitive long that starts at 0 when unset, so a zero code cannot be told apart from a
     * missing one.
     */
    private long statusCode;

    public TataAgentPostResponse() {
    }

    public TataAgentPostResponseModel getData() {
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

    public void setData(TataAgentPostResponseModel data) {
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
        return "TataAgentPostResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public TataAgentPostResponse(boolean status, String message, TataAgentPostResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
