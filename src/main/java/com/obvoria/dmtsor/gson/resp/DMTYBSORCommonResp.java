/*
 * Maps the shared reply into public fields that callers read directly, with no @Expose on any of
 * them.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common reply {"ResponseCode","ResponseMessage"} with the tokens some steps add.
 */
public class DMTYBSORCommonResp implements Serializable {
    @SerializedName("ResponseCode")
    public String ResponseCode;
    @SerializedName("ResponseMessage")
    public String ResponseMessage;
    /**
     * Each token stays null in replies that don't send it.
     */
    @SerializedName("OtpToken")
    public String OtpToken;
    @SerializedName("KycToken")
    public String KycToken;
    @SerializedName("Wadh")
    public String Wadh;
}
