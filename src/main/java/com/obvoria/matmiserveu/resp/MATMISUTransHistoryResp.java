/*
 * Wraps a history reply: a status code as text, plus the list of MATMISUTransHistoryInfo records
 * under the key "ResponseMessage". Here that key names the entries, not a message string as in
 * MATMISUTokenResp.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MATMISUTransHistoryResp {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    /**
     * Stays null when the reply has no "ResponseMessage" key, so check for null before iterating.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private List<MATMISUTransHistoryInfo> responseMessage = null;

    public String getResponseCode() {
        return responseCode;
    }

    public List<MATMISUTransHistoryInfo> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(List<MATMISUTransHistoryInfo> responseMessage) {
        this.responseMessage = responseMessage;
    }

}
