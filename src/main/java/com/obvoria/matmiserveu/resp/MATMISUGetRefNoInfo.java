/*
 * Gson target for one element of the reference number reply's Response array: the response code,
 * its message and the issued TransactionID.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element of MATMISUGetRefNoResp.Response: code, message and the new TransactionID.
 */
public class MATMISUGetRefNoInfo implements Serializable {
    /**
     * Gson sets these private fields by reflection; the class has no setters.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the element has no TransactionID key.
     */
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
