/*
 * Wraps a SvatantraAgentDropReqModel as data inside a reply envelope that adds a boolean status, a
 * message and a long status code. Fields are set through setters or the four-argument constructor
 * and read back unchanged.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentPaymentResponse {
    /**
     * status and statusCode are primitives, so an envelope from the no-argument constructor reads
     * false and 0 rather than null until they are set.
     */
    private boolean status;
    private String message;
    private SvatantraAgentDropReqModel data;
    private long statusCode;

    public SvatantraAgentPaymentResponse() {
    }

    public SvatantraAgentDropReqModel getData() {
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

    public void setData(SvatantraAgentDropReqModel data) {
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
        return "SvatantraAgentPaymentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    public SvatantraAgentPaymentResponse(boolean status, String message, SvatantraAgentDropReqModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }
}
