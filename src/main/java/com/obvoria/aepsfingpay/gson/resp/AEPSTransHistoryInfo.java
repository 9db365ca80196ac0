/*
 * Gson target for one history row. Every value, Amount and CreatedDate included, is a String, so
 * any number or date handling falls to the code that reads the row. Each field name matches its
 * JSON key exactly.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One AEPS transaction history row, read as public fields.
 */
public class AEPSTransHistoryInfo implements Serializable {
    @SerializedName("AadharNumber")
    public String AadharNumber;
    @SerializedName("Amount")
    public String Amount;
    @SerializedName("Bank")
    public String Bank;
    @SerializedName("ClientTransactionID")
    public String ClientTransactionID;
    @SerializedName("CreatedDate")
    public String CreatedDate;
    /**
     * Kept as text, so leading zeros or long digit runs survive unchanged.
     */
    @SerializedName("RRN")
    public String RRN;
    @SerializedName("ResponseDescription")
    public String ResponseDescription;
    @SerializedName("SenderMobileNumber")
    public String SenderMobileNumber;
    @SerializedName("Status")
    public String Status;
    @SerializedName("Type")
    public String Type;
}
