/*
 * Carries one history row as eight strings that Gson reads from the keys in the annotations, with
 * one getter per field and no setters, so each row stays as the server sent it.
 */
package com.obvoria.cmsuber.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One CMS transaction history row.
 */
public class CMSUberTransHistoryInfo implements Serializable {
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("BillerID")
    @Expose
    private String billerID;
    @SerializedName("BillerName")
    @Expose
    private String billerName;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * The timestamp is kept as raw text, so any sorting or formatting must parse it in the
     * caller's own format.
     */
    @SerializedName("CreatedDateTime")
    @Expose
    private String createdDateTime;
    /**
     * Amount is a string too, so sums or comparisons need the caller to parse it first; a missing
     * key leaves it null.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getTransactionID() {
        return transactionID;
    }

    public String getType() {
        return type;
    }

    public String getBillerID() {
        return billerID;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
