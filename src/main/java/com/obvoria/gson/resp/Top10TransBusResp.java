/*
 * Gson target for the bus booking list reply, whose keys are lower case: status, message and the
 * data rows.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bus API reply {"status","message","data":[rows]}.
 */
public class Top10TransBusResp implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Declared as List; Gson fills it with an ArrayList, and it stays null if data is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Top10TransBusInfo> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Top10TransBusInfo> getData() {
        return data;
    }
}
