/*
 * Wraps an agent result as a success flag, a message, a numeric status code and an agent data
 * payload.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentResponse {

    /**
     * status defaults to false and statusCode to 0 when the object is built empty, so an unset
     * response cannot be told apart from a false/0 one by these two fields alone.
     */
    private boolean status;
    private String message;
    private BajajAgentResponseDataModel data;
    private long statusCode;

    public BajajAgentResponseDataModel getData() {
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

    public void setData(BajajAgentResponseDataModel data) {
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

    public BajajAgentResponse(boolean status, String message, BajajAgentResponseDataModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public BajajAgentResponse() {
    }

    @Override
    public String toString() {
        // The payload prints through its own toString, or as data=null.
        return "BajajAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
