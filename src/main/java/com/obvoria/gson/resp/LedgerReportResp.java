/*
 * Maps the ledger reply, which uses StatusCode and StatusMessage instead of Status and StatusMsg;
 * the line list is null when Data is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ledger reply {"StatusCode","StatusMessage","Data":[lines]}.
 */
public class LedgerReportResp implements Serializable {
    @SerializedName("StatusCode")
    public String StatusCode;
    @SerializedName("StatusMessage")
    public String StatusMessage;
    @SerializedName("Data")
    public ArrayList<LedgerReportInfo> listLedgerReportInfo;
}
