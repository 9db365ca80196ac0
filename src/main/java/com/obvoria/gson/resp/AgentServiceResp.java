/*
 * Gson fills these public fields from a JSON reply, matching each by its @SerializedName key; the
 * Data array becomes a list of MerchantInfo, each holding one MerchantID string.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentServiceResp implements Serializable {

    @SerializedName("Kcode")
    public String Kcode;
    @SerializedName("StatusCode")
    public String StatusCode;
    @SerializedName("StatusMessage")
    public String StatusMessage;
    @SerializedName("Data")
    public List<MerchantInfo> listMerchantInfo;

    public static class MerchantInfo implements Serializable {

        @SerializedName("MerchantID")
        public String MerchantID;
    }
}
