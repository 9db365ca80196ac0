// Stand-in for the pnsol card-reader SDK (not served): the answer to an account activation.
package com.pnsol.sdk.vo.response;

public class LoginResponse extends Response {
    public LoginResponse(String responseCode, String responseMessage) {
        super(responseCode, responseMessage);
    }
}
