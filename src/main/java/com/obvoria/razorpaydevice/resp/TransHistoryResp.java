/*
 * Gson model for the transaction history reply: the list of TransHistoryInfo rows arrives under
 * "ResponseMessage" and the status code under "ResponseCode".
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransHistoryResp implements Serializable {
    /**
     * Stays null, not an empty list, when the key is absent or JSON null.
     */
    @Expose
    @SerializedName("ResponseMessage")
    private List<TransHistoryInfo> responseMessage;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    public String getResponseCode() {
        return responseCode;
    }

    public List<TransHistoryInfo> getResponseMessage() {
        return responseMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(List<TransHistoryInfo> responseMessage) {
        this.responseMessage = responseMessage;
    }


}
