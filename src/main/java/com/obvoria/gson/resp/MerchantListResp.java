/*
 * Maps the merchant list reply; its nested MerchantListInfo pairs each merchant id with a product
 * name.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Merchant list reply {"StatusCode","StatusMessage","Data":[{"MerchantID","ProductName"}]}.
 */
public class MerchantListResp implements Serializable {
    @SerializedName("StatusCode")
    public String StatusCode;
    @SerializedName("StatusMessage")
    public String StatusMessage;
    /**
     * Null when Data is missing; each element maps one Data entry in reply order.
     */
    @SerializedName("Data")
    public ArrayList<MerchantListInfo> listMerchantInfo;

    public static class MerchantListInfo implements Serializable {
        @SerializedName("MerchantID")
        public String MerchantID;
        @SerializedName("ProductName")
        public String ProductName;
    }
}
