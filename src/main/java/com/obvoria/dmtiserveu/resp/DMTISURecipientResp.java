/*
 * Maps the reply shared by the transfer OTP request and the transfer itself; each getter returns
 * the field Gson filled, or null when the reply lacked that key.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Money transfer / transfer OTP reply; TransactionDetail holds the row printed on the receipt.
 */
public class DMTISURecipientResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("OtpToken")
    @Expose
    private String otpToken;
    /**
     * Uses DMTISUTransHistoryInfo, the row type of the history reply, so a receipt row is read the
     * same way as a history row; being a list, it may also be null or empty.
     */
    @SerializedName("TransactionDetail")
    @Expose
    private List<DMTISUTransHistoryInfo> transactionDetail;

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

    public List<DMTISUTransHistoryInfo> getTransactionDetail() {
        return transactionDetail;
    }
}
