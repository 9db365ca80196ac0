/*
 * Binds the outer reply of a transaction call: a client reference, a flag, a status code, and one
 * nested MATMISUTransInfo under "responseData". Gson builds the nested object from the JSON object
 * under that key, and it stays null if the key is missing or null.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MATMISUTransResp {

    /**
     * The key "clientRefID" is spelled differently from "ClientReferenceTransactionID" in the
     * history records.
     */
    @SerializedName("clientRefID")
    @Expose
    private String clientRefID;
    @SerializedName("flag")
    @Expose
    private String flag;
    /**
     * This is a single object, not a list, so a reply whose "responseData" is an array fails to
     * bind here.
     */
    @SerializedName("responseData")
    @Expose
    private MATMISUTransInfo responseData = null;
    @SerializedName("status_code")
    @Expose
    private String statusCode;

    public String getClientRefID() {
        return clientRefID;
    }

    public String getFlag() {
        return flag;
    }

    public MATMISUTransInfo getResponseData() {
        return responseData;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setClientRefID(String clientRefID) {
        this.clientRefID = clientRefID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setResponseData(MATMISUTransInfo responseData) {
        this.responseData = responseData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
