/*
 * Gson target for the transaction history reply, with Data read into a list of
 * DMT2NSDLTransHistoryInfo rows, one per JSON array element. All three fields have getters only
 * and stay null when their keys are absent.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * History reply {"ResponseCode","ResponseMessage","Data":[rows]}.
 */
public class DMT2NSDLTransHistoryResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Data")
    @Expose
    private List<DMT2NSDLTransHistoryInfo> data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<DMT2NSDLTransHistoryInfo> getData() {
        return data;
    }
}
