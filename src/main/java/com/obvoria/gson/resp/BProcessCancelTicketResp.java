/*
 * Reads the bus cancel reply into two private fields with getters; either getter returns null when
 * its key is missing from the JSON.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bus API cancel reply {"status","message"}.
 */
public class BProcessCancelTicketResp implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
