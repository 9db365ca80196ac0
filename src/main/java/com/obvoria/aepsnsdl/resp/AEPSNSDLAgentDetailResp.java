/*
 * Gson model for an agent-detail response: a list under the JSON key Response whose entries carry
 * MID, PanNo, TID, a response code and a message, all as strings.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDLAgentDetailResp implements Serializable {
    /**
     * Starts null and stays null when the JSON has no Response key, so callers must check it
     * before reading any entry.
     */
    @SerializedName("Response")
    private List<AEPSResponse> response = null;

    public List<AEPSResponse> getResponse() {
        return response;
    }

    public void setResponse(List<AEPSResponse> response) {
        this.response = response;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; each field is a plain string
     * copied from the key named in its annotation, with no parsing or validation.
     */
    public static class AEPSResponse implements Serializable {
        @Expose
        @SerializedName("MID")
        private String mid;
        @Expose
        @SerializedName("PanNo")
        private String panNo;
        @Expose
        @SerializedName("ResponseCode")
        private String responseCode;
        @Expose
        @SerializedName("ResponseMessage")
        private String responseMessage;
        @Expose
        @SerializedName("TID")
        private String tid;

        public String getMid() {
            return mid;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getTid() {
            return tid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
