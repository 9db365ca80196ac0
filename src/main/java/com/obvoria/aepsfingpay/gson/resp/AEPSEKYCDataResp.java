/*
 * Gson target for the eKYC data reply. Its fields are private and read only through getters. A key
 * missing from the JSON leaves its field null.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * eKYC data reply {"Response":[{"ResponseCode","ResponseMessage"}]}; its Response element is also
 * the element type of AEPSCommonResp.
 */
public class AEPSEKYCDataResp implements Serializable {
    @SerializedName("Response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * Shared with AEPSCommonResp as its element type, so adding or renaming a field here alters
     * both replies.
     */
    public static class Response implements Serializable {
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        /**
         * Returns the raw code string as sent; comparing it with a success value is left to the
         * caller.
         */
        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }
}
