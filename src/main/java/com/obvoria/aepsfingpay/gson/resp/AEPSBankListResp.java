/*
 * Gson target for the bank list reply. Each @SerializedName ties a public field to its JSON key,
 * so a field can be renamed while the key stays the same. Every level implements Serializable, so
 * the whole tree can travel in an Intent or Bundle extra.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bank list reply: {"Response":[{"ResponseCode","ResponseMessage","BankList":[{"DataTextField","DataValueField"}]}]}.
 */
public class AEPSBankListResp implements Serializable {
    @SerializedName("Response")
    public List<ResponseInfo> Response;

    public static class ResponseInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public String ResponseMessage;
        @SerializedName("BankList")
        public ArrayList<BankInfo> listBankInfo;

        /**
         * One bank: DataTextField is shown, DataValueField is the id sent back with a transaction.
         */
        public static class BankInfo implements Serializable {
            @SerializedName("DataTextField")
            public String DataTextField;
            @SerializedName("DataValueField")
            public String DataValueField;
        }
    }
}
