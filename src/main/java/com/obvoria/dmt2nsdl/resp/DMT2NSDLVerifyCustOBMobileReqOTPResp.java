/*
 * Top of a three-level reply: this object holds a response code and message, its bankResponse
 * holds a DMT2NSDLVerifyCustOBMobileReqOTPInfo, and that object holds a
 * DMT2NSDLVerifyCustOBMobileReqOTPRespData. Gson builds the whole chain in one parse from nested
 * JSON objects.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLVerifyCustOBMobileReqOTPResp implements Serializable {
    /**
     * Null when the reply lacks BankResponse, so getBankResponse().getResponsedata() must be
     * guarded at each step.
     */
    @SerializedName("BankResponse")
    @Expose
    private DMT2NSDLVerifyCustOBMobileReqOTPInfo bankResponse;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public DMT2NSDLVerifyCustOBMobileReqOTPInfo getBankResponse() {
        return bankResponse;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setBankResponse(DMT2NSDLVerifyCustOBMobileReqOTPInfo bankResponse) {
        this.bankResponse = bankResponse;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
