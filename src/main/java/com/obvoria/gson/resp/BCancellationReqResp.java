/*
 * Wraps the cancellation details reply, so status and message can be checked before the passenger
 * list is used.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bus API cancellation details reply {"status","message","data":[passengers]}.
 */
public class BCancellationReqResp implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply omits data, so check it before iterating; each element maps one
     * passenger entry.
     */
    @SerializedName("data")
    @Expose
    private List<BCancellationReqInfo> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BCancellationReqInfo> getData() {
        return data;
    }
}
