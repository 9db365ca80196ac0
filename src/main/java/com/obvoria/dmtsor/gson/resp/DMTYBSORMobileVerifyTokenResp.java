/*
 * Maps the mobile verification reply; the getters return the four strings Gson filled, or null for
 * any key the reply lacks.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Mobile verification reply; KycToken and Wadh are needed for the biometric KYC step.
 */
public class DMTYBSORMobileVerifyTokenResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * DMTYBSORCommonResp maps the same KycToken and Wadh keys as public fields, so either type can
     * read these two values from such a reply.
     */
    @SerializedName("KycToken")
    @Expose
    private String kycToken;
    @SerializedName("Wadh")
    @Expose
    private String wadh;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getKycToken() {
        return kycToken;
    }

    public String getWadh() {
        return wadh;
    }
}
