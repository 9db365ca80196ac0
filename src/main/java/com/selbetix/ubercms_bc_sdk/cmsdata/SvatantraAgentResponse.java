/*
 * Wraps a SvatantraAgentRespModel as data in a reply envelope with a boolean status, a message and
 * a long status code. It follows the same getter, setter and constructor pattern as
 * SamastaTokenResponse and SvatantraAgentPaymentResponse.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentResponse {
    private boolean status;
    private String message;
    private SvatantraAgentRespModel data;
    /**
     * Under the no-argument constructor statusCode is 0 and status is false, while data and
     * message stay null.
     */
    private long statusCode;

    public SvatantraAgentResponse() {
    }

    public SvatantraAgentRespModel getData() {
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

    public void setData(SvatantraAgentRespModel data) {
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
        return "SvatantraAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public SvatantraAgentResponse(boolean status, String message, SvatantraAgentRespModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
