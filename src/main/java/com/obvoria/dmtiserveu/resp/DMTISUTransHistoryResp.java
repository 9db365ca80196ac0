/*
 * Maps the transfer history reply; the rows come back through getData as the list Gson built, in
 * the order the reply lists them.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * History reply {"ResponseCode","ResponseMessage","Data":[rows]}.
 */
public class DMTISUTransHistoryResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Data is null, not empty, when the reply has no Data key, so callers check before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<DMTISUTransHistoryInfo> data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<DMTISUTransHistoryInfo> getData() {
        return data;
    }
}
