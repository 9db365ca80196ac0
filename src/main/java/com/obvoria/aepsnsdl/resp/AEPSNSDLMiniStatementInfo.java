/*
 * Gson maps one JSON object with Date, TxnType, Amount and Narration keys onto these four string
 * fields, which only deserialization sets and the getters read.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One mini statement line of AEPSNSDLTransResp.Response.MiniStatementLines; TxnType "C" is a credit.
 */
public class AEPSNSDLMiniStatementInfo implements Serializable {
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("TxnType")
    @Expose
    private String txnType;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Narration")
    @Expose
    private String narration;

    /**
     * Each getter returns null when its key was missing from the JSON.
     */
    public String getDate() {
        return date;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }
}
