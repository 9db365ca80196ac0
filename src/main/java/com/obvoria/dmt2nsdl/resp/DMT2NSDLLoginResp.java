/*
 * Gson target for the sender login reply. The CustomerData JSON array is read into a list of
 * DMT2NSDLCustomerData, and each entry uses that class's key names; fields have getters only.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sender login reply {"ResponseCode","ResponseMessage","Status","CustomerData":[..]}.
 */
public class DMT2NSDLLoginResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("CustomerData")
    @Expose
    private List<DMT2NSDLCustomerData> customerData;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null when the reply has no CustomerData key, so callers must check before indexing.
     */
    public List<DMT2NSDLCustomerData> getCustomerData() {
        return customerData;
    }
}
