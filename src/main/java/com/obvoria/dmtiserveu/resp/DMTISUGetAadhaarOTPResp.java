/*
 * Receives the reply to an OTP request: Gson copies RefId, ResponseCode and ResponseMessage into
 * string fields, exposed through getters and setters with no checks.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTISUGetAadhaarOTPResp implements Serializable {

    /**
     * Null when the reply omits RefId; a numeric JSON value is kept as its text, so 1234 becomes
     * "1234".
     */
    @SerializedName("RefId")
    @Expose
    private String refId;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
