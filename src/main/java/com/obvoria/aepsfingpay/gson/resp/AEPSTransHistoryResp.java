/*
 * Gson target for the history reply. The rows sit inside the first-level "Response" elements, not
 * at the top of the reply.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * History reply {"Response":[{"ResponseCode","ResponseMessage","TransactionHistory":[rows]}]};
 * the "Response" array is read as ResponseData.
 */
public class AEPSTransHistoryResp implements Serializable {
    @SerializedName("Response")
    public List<ResponseDataInfo> ResponseData;

    public static class ResponseDataInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public String ResponseMessage;
        /**
         * Read from the "TransactionHistory" key; stays null, not empty, when the reply leaves
         * that key out.
         */
        @SerializedName("TransactionHistory")
        public ArrayList<AEPSTransHistoryInfo> listAEPSTransHistoryInfo;
    }
}
