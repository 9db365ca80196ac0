/*
 * Gson target for the reply to a transfer OTP request. The TransactionID it carries is read
 * through getTransactionID, and every field stays null when its key is missing from the JSON.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Transfer OTP request reply {"ResponseCode","ResponseMessage","TransactionID"}.
 */
public class DMT2NSDLReqOTPForTransResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTransactionID() {
        return transactionID;
    }
}
