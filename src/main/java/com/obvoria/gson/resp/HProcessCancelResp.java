/*
 * Maps the hotel cancel reply; Status and StatusMsg are each null when their key is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Hotel cancel reply: element [0] {"Status","StatusMsg"}.
 */
public class HProcessCancelResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
}
