/*
 * Gson model for a bank list: under Response, each entry's ResponseMessage key holds a list of
 * display-text and value pairs, not the single string that key carries in the other responses
 * here.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDLBankListResp implements Serializable {

    @SerializedName("Response")
    public List<ResponseInfo> Response;

    public static class ResponseInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public List<BankInfo> listBankInfo;

        public static class BankInfo implements Serializable {
            @SerializedName("DataTextField")
            public String DataTextField;
            @SerializedName("DataValueField")
            public String DataValueField;
        }
    }
}
