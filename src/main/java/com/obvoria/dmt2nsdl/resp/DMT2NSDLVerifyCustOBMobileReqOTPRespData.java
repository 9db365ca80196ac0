/*
 * Innermost data of the reply chain, reached as getBankResponse().getResponsedata(): a message, an
 * otpreqid, a respcode and a response string, each read by Gson from its lower-case key.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLVerifyCustOBMobileReqOTPRespData implements Serializable {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a String exactly as sent; it stays null if the otpreqid key is missing.
     */
    @SerializedName("otpreqid")
    @Expose
    private String otpreqid;
    /**
     * Separate from responsecode one level up, so the two codes are read independently.
     */
    @SerializedName("respcode")
    @Expose
    private String respcode;
    @SerializedName("response")
    @Expose
    private String response;

    public String getMessage() {
        return message;
    }

    public String getOtpreqid() {
        return otpreqid;
    }

    public String getRespcode() {
        return respcode;
    }

    public String getResponse() {
        return response;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtpreqid(String otpreqid) {
        this.otpreqid = otpreqid;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
