/*
 * Gson target for a generic reply: a "Response" array of entries, each with a message and a status
 * as text.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBCommonResp implements Serializable {

    /**
     * Null when the key is absent or JSON null.
     */
    @SerializedName("Response")
    @Expose
    private List<CommonResp> response = null;

    public List<CommonResp> getResponse() {
        return response;
    }

    public void setResponse(List<CommonResp> response) {
        this.response = response;
    }

    /**
     * Static nested, so a CommonResp can be created with new CashDepositYBCommonResp.CommonResp()
     * and needs no enclosing response instance.
     */
    public static class CommonResp implements Serializable {

        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * Any JSON scalar is accepted as text, so a status sent as 1 reads as "1".
         */
        @SerializedName("Status")
        @Expose
        private String status;

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getStatus() {
            return status;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
