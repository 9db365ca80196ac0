// Stand-in for the pnsol card-reader SDK (com.pnsol.sdk, proprietary, not served): the code and
// message of a reader or SDK answer.
package com.pnsol.sdk.vo.response;

public class Response {
    private final String responseCode;
    private final String responseMessage;

    public Response(String responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
