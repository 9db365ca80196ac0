/*
 * Gson target for the OTP request and resend reply. Code and message report the outcome. The two
 * ids identify the OTP session and are read through getters so the caller can send them back in
 * later steps. Fields are private and stay null for keys the JSON lacks.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * eKYC OTP request / resend reply; PrimaryKeyId and EncodeFPTxnId identify the OTP session and
 * are sent back with the OTP and the eKYC data.
 */
public class AEPSGetOTPResp implements Serializable {
    @SerializedName("Response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response implements Serializable {
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * Kept as a String even if the server sends a number, since Gson will read a JSON number
         * into a String field.
         */
        @SerializedName("PrimaryKeyId")
        @Expose
        private String primaryKeyId;
        /**
         * Carried as the server sent it; nothing here decodes or checks it.
         */
        @SerializedName("EncodeFPTxnId")
        @Expose
        private String encodeFPTxnId;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        /**
         * Returns null when the reply had no "PrimaryKeyId", so callers must check before sending
         * it back.
         */
        public String getPrimaryKeyId() {
            return primaryKeyId;
        }

        public String getEncodeFPTxnId() {
            return encodeFPTxnId;
        }
    }
}
