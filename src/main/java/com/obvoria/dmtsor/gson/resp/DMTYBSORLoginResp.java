/*
 * Maps the sender login reply into five strings that the getters return unchanged; no value is
 * parsed or checked here.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sender login reply; an empty SenderKYCStatus means the sender still has to do KYC.
 */
public class DMTYBSORLoginResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    /**
     * A reply without this key leaves the field null rather than empty, so a KYC-pending check has
     * to treat null the same as an empty string.
     */
    @SerializedName("SenderKYCStatus")
    @Expose
    private String senderKYCStatus;
    /**
     * The limit is text; parse it before comparing amounts.
     */
    @SerializedName("MonthlyAvailLimit")
    @Expose
    private String monthlyAvailLimit;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderKYCStatus() {
        return senderKYCStatus;
    }

    public String getMonthlyAvailLimit() {
        return monthlyAvailLimit;
    }
}
