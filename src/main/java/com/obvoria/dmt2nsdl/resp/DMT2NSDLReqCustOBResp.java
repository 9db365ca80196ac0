/*
 * Carries a reply holding a customer reference number, a response code and a response message,
 * each read by Gson from its JSON key into a private String.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLReqCustOBResp implements Serializable {
    /**
     * Null whenever the reply lacks the CustomerReferenceNo key, so a caller must check it before
     * using the reference.
     */
    @SerializedName("CustomerReferenceNo")
    @Expose
    private String customerReferenceNo;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getCustomerReferenceNo() {
        return customerReferenceNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setCustomerReferenceNo(String customerReferenceNo) {
        this.customerReferenceNo=customerReferenceNo;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode=responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage=responseMessage;
    }
}
