/*
 * Holds one ledger line with every value as text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ledger line; Credit and Debit are amount texts.
 */
public class LedgerReportInfo implements Serializable {
    @SerializedName("UID")
    public String UID;
    @SerializedName("PNR")
    public String PNR;
    @SerializedName("Particulars")
    public String Particulars;
    @SerializedName("Credit")
    public String Credit;
    @SerializedName("Debit")
    public String Debit;
    /**
     * Text like the amounts, so parse it before doing arithmetic.
     */
    @SerializedName("RunningBalance")
    public String RunningBalance;
    /**
     * The key is lower camel case, unlike the others, and must be kept as written.
     */
    @SerializedName("createddatetime")
    public String createddatetime;
}
