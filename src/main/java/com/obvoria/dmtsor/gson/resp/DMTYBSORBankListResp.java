/*
 * Maps the bank list reply into public fields that callers read directly; none carries @Expose, so
 * only a Gson that doesn't require that annotation fills them.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bank list reply {"ResponseCode","ResponseMessage","BankList":[{"BankName","IFSC"}]}.
 */
public class DMTYBSORBankListResp implements Serializable {
    @SerializedName("ResponseCode")
    public String ResponseCode;
    @SerializedName("ResponseMessage")
    public String ResponseMessage;
    @SerializedName("BankList")
    public ArrayList<BankInfo> listBankInfo;

    /**
     * Static nested, so Gson can create entries without an outer instance.
     */
    public static class BankInfo implements Serializable {
        @SerializedName("BankName")
        public String BankName;
        @SerializedName("IFSC")
        public String IFSC;
    }
}
