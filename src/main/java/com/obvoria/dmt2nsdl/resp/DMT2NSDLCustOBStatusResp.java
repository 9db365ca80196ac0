/*
 * Holds the two strings of a customer onboarding status reply, filled by Gson from the
 * SerializedName keys; either is null when its key is absent.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Customer onboarding status reply {"ResponseCode","ResponseMessage"}.
 */
public class DMT2NSDLCustOBStatusResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
