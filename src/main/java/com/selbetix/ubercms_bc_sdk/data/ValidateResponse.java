/*
 * Wraps one UberCmsValidateResponseModel in data, together with a boolean status, a message and a
 * numeric statusCode, as a mutable bean. status and statusCode are primitives, so an instance
 * built with the no-argument constructor reports false and 0 rather than null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class ValidateResponse {
    private boolean status;
    private String message;
    private UberCmsValidateResponseModel data;
    private long statusCode;

    public ValidateResponse(boolean status, String message, UberCmsValidateResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public UberCmsValidateResponseModel getData() {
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

    public void setData(UberCmsValidateResponseModel data) {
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
        // Embeds data through its own toString, so the nested model's fields appear inline; when
        // data is null the output shows data=null.
        return "ValidateResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }

    /**
     * Leaves status false, statusCode 0, and message and data null.
     */
    public ValidateResponse() {
    }
}
