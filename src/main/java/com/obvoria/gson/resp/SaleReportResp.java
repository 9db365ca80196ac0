/*
 * Gson target for the sales report reply; its status keys are StatusCode and StatusMessage, not
 * the Status and StatusMsg of the sibling replies.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Sales report reply {"StatusCode","StatusMessage","Data":[lines]}.
 */
public class SaleReportResp implements Serializable {
    @SerializedName("StatusCode")
    public String StatusCode;
    @SerializedName("StatusMessage")
    public String StatusMessage;
    @SerializedName("Data")
    public ArrayList<SalesReportInfo> listSalesReportInfo;
}
