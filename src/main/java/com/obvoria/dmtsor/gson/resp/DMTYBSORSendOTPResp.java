/*
 * Holds the reply to a send-OTP request as Gson reads it: the JSON keys ResponseMessage,
 * ResponseCode and otpToken map onto the three string fields, and the getters and setters only
 * read and write them. Each field carries @Expose, so a Gson limited to exposed fields still fills
 * all three.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTYBSORSendOTPResp implements Serializable {

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("otpToken")
    private String otpToken;

    public String getOtpToken() {
        return otpToken;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
