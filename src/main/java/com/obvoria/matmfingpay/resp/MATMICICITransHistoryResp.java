package com.obvoria.matmfingpay.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * History reply; on success "ResponseMessage" holds the list of rows (on failure it is text and the
 * caller reads it with JSONObject instead).
 */
public class MATMICICITransHistoryResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    /**
     * Typed as a list, so Gson throws when a failure reply carries text under this key; failure
     * replies must be read another way.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private List<MATMICICITransHistoryInfo> responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public List<MATMICICITransHistoryInfo> getResponseMessage() {
        return responseMessage;
    }
}
