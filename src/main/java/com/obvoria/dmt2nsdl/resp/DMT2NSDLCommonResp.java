/*
 * Minimal reply with only a response code and a message, read by Gson straight into public fields
 * with no accessors.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLCommonResp implements Serializable {
    @SerializedName("ResponseCode")
    public String ResponseCode;
    @SerializedName("ResponseMessage")
    public String ResponseMessage;
}
