/*
 * Gson target for a reply whose list elements reuse AEPSEKYCDataResp.Response, so any change to
 * that nested class changes this reply too.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Onboarding reply {"Response":[{"ResponseCode","ResponseMessage"}]}; the elements share the
 * AEPSEKYCDataResp.Response shape.
 */
public class AEPSCommonResp implements Serializable {
    @SerializedName("Response")
    @Expose
    private List<AEPSEKYCDataResp.Response> response;

    public List<AEPSEKYCDataResp.Response> getResponse() {
        return response;
    }
}
