/*
 * Has the same reply shape as the other history reply but holds CMS rows: Gson sets the code, the
 * message and the Data list, and the getters hand them out unchanged.
 */
package com.obvoria.cmsuber.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * History reply {"ResponseCode","ResponseMessage","Data":[rows]}; Data is read only on success.
 */
public class CMSUberTransHistoryResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Data")
    @Expose
    private List<CMSUberTransHistoryInfo> data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Gives back the parsed row list itself, which is null if the reply lacked Data, so check it
     * before iterating.
     */
    public List<CMSUberTransHistoryInfo> getData() {
        return data;
    }
}
