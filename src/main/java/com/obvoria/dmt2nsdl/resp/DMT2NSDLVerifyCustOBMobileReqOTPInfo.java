/*
 * Carries a reply part holding a request id, response text, response code, response time and a
 * nested data object that has an otpreqid. Gson fills each field from its lower-case JSON key.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLVerifyCustOBMobileReqOTPInfo implements Serializable {
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("response")
    @Expose
    private String response;
    /**
     * Distinct from the outer ResponseCode in DMT2NSDLVerifyCustOBMobileReqOTPResp; both can be
     * set, and a caller picks which one to read.
     */
    @SerializedName("responsecode")
    @Expose
    private String responsecode;
    /**
     * Nested object that is null when responsedata is absent, so code reaching its otpreqid must
     * check this first.
     */
    @SerializedName("responsedata")
    @Expose
    private DMT2NSDLVerifyCustOBMobileReqOTPRespData responsedata;
    /**
     * Response time kept as raw text with no parsing.
     */
    @SerializedName("responsetime")
    @Expose
    private String responsetime;

    public String getRequestId() {
        return requestId;
    }

    public String getResponse() {
        return response;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public DMT2NSDLVerifyCustOBMobileReqOTPRespData getResponsedata() {
        return responsedata;
    }

    public String getResponsetime() {
        return responsetime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setResponsedata(DMT2NSDLVerifyCustOBMobileReqOTPRespData responsedata) {
        this.responsedata = responsedata;
    }

    public void setResponsetime(String responsetime) {
        this.responsetime = responsetime;
    }
}
