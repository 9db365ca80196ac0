/*
 * Wraps the result of a customer request as a success flag, a message, a numeric status code and a
 * customer data payload.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajCustomerResponse {

    /**
     * status and statusCode are primitives, so an empty instance reads as false and 0, while data
     * remains null until set.
     */
    private boolean status;
    private String message;
    private BajajCustomerResponseModel data;
    private long statusCode;

    public BajajCustomerResponseModel getData() {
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

    public void setData(BajajCustomerResponseModel data) {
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

    public BajajCustomerResponse(boolean status, String message, BajajCustomerResponseModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public BajajCustomerResponse() {
    }

    @Override
    public String toString() {
        // The nested payload prints through its own toString; for status true, code 200 and
        // nothing else set, the output is BajajCustomerResponse{status=true, message='null',
        // data=null, statusCode=200}.
        return "BajajCustomerResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
