/*
 * Gson target for the transaction-status reply; the code and message sit in the first element of
 * the Response array.
 */
package com.obvoria.matmfingpay.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Status-from-bank reply {"Response":[{"ResponseCode","ResponseMessage"}]}.
 */
public class MATMICICITransStatusResp implements Serializable {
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
     * Static nested, so Gson can create it without an outer instance.
     */
    public static class Response implements Serializable {
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }
}
