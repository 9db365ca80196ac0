/*
 * Transaction history reply read by Gson: a top-level code, and history rows carried under the
 * "ResponseMessage" key.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBTransHistoryResp implements Serializable {

    @SerializedName("ResponseCode")
    public String ResponseCode;

    @SerializedName("ResponseMessage")
    public List<CashDepositYBTransHistoryInfo> listCashDepositYBTransHistoryInfo;
}
