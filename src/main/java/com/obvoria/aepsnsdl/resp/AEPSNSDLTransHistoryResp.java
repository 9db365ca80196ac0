/*
 * Gson model for the transaction-history response: a list under Response whose entries hold a
 * response code and, under ResponseMessage, the list of history records. Those records are the
 * same type the history list adapter displays.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDLTransHistoryResp implements Serializable {
    @SerializedName("Response")
    private List<AEPSResponse> response = null;

    public List<AEPSResponse> getResponse() {
        return response;
    }

    public void setResponse(List<AEPSResponse> response) {
        this.response = response;
    }

    public static class AEPSResponse implements Serializable {
        @Expose
        @SerializedName("ResponseCode")
        private String responseCode;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list instead, which the
         * adapter would show as zero rows.
         */
        @Expose
        @SerializedName("ResponseMessage")
        private List<AEPSNSDLTransHistoryInfo> responseMessage;

        public String getResponseCode() {
            return responseCode;
        }

        public List<AEPSNSDLTransHistoryInfo> getResponseMessage() {
            return responseMessage;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(List<AEPSNSDLTransHistoryInfo> responseMessage) {
            this.responseMessage = responseMessage;
        }
    }
}
