/*
 * One transaction history row as Gson fills it from a JSON object; every field is text, so amounts
 * and dates stay unparsed.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashDepositYBTransHistoryInfo implements Serializable {

    @SerializedName("TransactionID")
    public String TransactionID;

    @SerializedName("Amount")
    public String Amount;

    @SerializedName("Status")
    public String Status;

    @SerializedName("RRN")
    public String RRN;

    @SerializedName("Bank")
    public String Bank;

    @SerializedName("AadharNumber")
    public String AadharNumber;

    /**
     * Raw text from the reply; no date parsing happens here.
     */
    @SerializedName("CreatedDate")
    public String CreatedDate;

    @SerializedName("SenderMobileNumber")
    public String SenderMobileNumber;
}
