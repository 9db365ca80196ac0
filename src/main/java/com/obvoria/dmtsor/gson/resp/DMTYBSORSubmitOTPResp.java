/*
 * Holds the reply to an OTP submission as Gson reads it, with the JSON keys
 * MobileVerificationToken, ResponseCode and ResponseMessage mapped onto string fields that the
 * accessors only read and write. Every field is marked @Expose, so a Gson limited to exposed
 * fields still fills them, and a key absent from the JSON leaves its field null.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTYBSORSubmitOTPResp implements Serializable {

    @Expose
    @SerializedName("MobileVerificationToken")
    private String mobileVerificationToken;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;


    public String getMobileVerificationToken() {
        return mobileVerificationToken;
    }


    public String getResponseCode() {
        return responseCode;
    }


    public String getResponseMessage() {
        return responseMessage;
    }


    public void setMobileVerificationToken(String mobileVerificationToken) {
        this.mobileVerificationToken = mobileVerificationToken;
    }


    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }


    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
