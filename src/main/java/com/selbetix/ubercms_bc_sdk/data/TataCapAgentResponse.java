/*
 * Wraps a TataCapDemandResponse in the same status, message, data and status-code envelope shape
 * as TataAgentPostResponse. Its payload has the same type as the tataCapDemandResponse field of
 * TataInitiatePaymentRequestModel, so it can be passed across by reference.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class TataCapAgentResponse {

    /**
     * Stays false, and statusCode stays 0, when the no-argument constructor is used and no setter
     * runs.
     */
    private boolean status;
    private String message;
    private TataCapDemandResponse data;
    private long statusCode;

    public TataCapAgentResponse() {
    }

    public TataCapDemandResponse getData() {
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

    public void setData(TataCapDemandResponse data) {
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
        return "TataCapAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Parameters follow field declaration order, and the payload is stored as the given reference
     * rather than copied.
     */
    public TataCapAgentResponse(boolean status, String message, TataCapDemandResponse data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
