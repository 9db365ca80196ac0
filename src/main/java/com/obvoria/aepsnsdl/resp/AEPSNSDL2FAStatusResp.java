/*
 * Gson model for a response reporting whether the registration and two-factor steps are done, as
 * entries in a list under the JSON key Response, each with a response code and message. Gson fills
 * each field by matching its @SerializedName string exactly, so Java names can change but the key
 * strings cannot, and a key missing from the JSON leaves its field null.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDL2FAStatusResp implements Serializable {
    @SerializedName("Response")
    private List<AEPSResponse> response = null;

    public List<AEPSResponse> getResponse() {
        return response;
    }

    public void setResponse(List<AEPSResponse> response) {
        this.response = response;
    }

    /**
     * One list entry; both flags stay raw strings, so callers compare the text themselves rather
     * than getting a parsed boolean.
     */
    public static class AEPSResponse implements Serializable {
        @Expose
        @SerializedName("IsRegisterDone")
        private String isRegisterDone;
        @Expose
        @SerializedName("IsTwoFactorDone")
        private String isTwoFactorDone;
        @Expose
        @SerializedName("ResponseCode")
        private String responseCode;
        @Expose
        @SerializedName("ResponseMessage")
        private String responseMessage;

        public String getIsRegisterDone() {
            return isRegisterDone;
        }

        public String getIsTwoFactorDone() {
            return isTwoFactorDone;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setIsRegisterDone(String isRegisterDone) {
            this.isRegisterDone = isRegisterDone;
        }

        public void setIsTwoFactorDone(String isTwoFactorDone) {
            this.isTwoFactorDone = isTwoFactorDone;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }
}
