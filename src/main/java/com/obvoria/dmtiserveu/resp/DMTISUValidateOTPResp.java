/*
 * Receives the reply to an OTP check: Gson fills a KYC flag, an OTP token, a response code and a
 * message under their serialized keys, and the accessors pass them through unchanged.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTISUValidateOTPResp implements Serializable {

    /**
     * A boxed Boolean, so an absent or null key leaves it null rather than false; unboxing it
     * directly, as in if (resp.getIsAadharKycDone()), then throws NullPointerException.
     */
    @SerializedName("IsAadharKycDone")
    @Expose
    private Boolean isAadharKycDone;
    @SerializedName("OtpToken")
    @Expose
    private String otpToken;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public Boolean getIsAadharKycDone() {
        return isAadharKycDone;
    }

    public void setIsAadharKycDone(Boolean isAadharKycDone) {
        this.isAadharKycDone = isAadharKycDone;
    }

    public String getOtpToken() {
        return otpToken;
    }

    public void setOtpToken(String otpToken) {
        this.otpToken = otpToken;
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
