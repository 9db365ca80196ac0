/*
 * Maps the reply to a transfer OTP request; the getters return the strings as Gson filled them, or
 * null for missing keys.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Transfer OTP request reply {"ResponseCode","ResponseMessage","TransactionID","OtpToken"}.
 */
public class DMTYBSORReqOTPForTransResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * TransactionID and OtpToken are the two values this reply adds beyond code and message;
     * nothing here checks that they are present.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("OtpToken")
    @Expose
    private String otpToken;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getOtpToken() {
        return otpToken;
    }
}
