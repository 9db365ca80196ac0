/*
 * Gson target for the reference number reply; the result sits in the first element of the Response
 * array, which is modelled by the static nested Response class.
 */
package com.obvoria.matmfingpay.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reference number reply {"Response":[{"ResponseCode","ResponseMessage","TransactionID","Amount"}]}.
 */
public class MATMICICIGetRefNoResp implements Serializable {
    /**
     * Null if the key is absent and empty for an empty array; check both cases before reading
     * element 0.
     */
    @SerializedName("Response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; Serializable, so the whole
     * reply can be serialized.
     */
    public static class Response implements Serializable {
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("Amount")
        @Expose
        private String amount;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public String getAmount() {
            return amount;
        }
    }
}
