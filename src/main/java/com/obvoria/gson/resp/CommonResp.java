package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Element [0] of a "...Result" JSON-array text: {"Status","StatusMsg"};
 * Status equals Constant.SUCCESS on success.
 */
public class CommonResp implements Serializable {
    /**
     * Compare with Constant.SUCCESS using equals, not ==. It is null when the key is absent.
     */
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
}
