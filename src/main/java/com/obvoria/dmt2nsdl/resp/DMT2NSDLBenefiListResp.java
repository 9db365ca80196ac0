/*
 * Maps a beneficiary list reply through Gson into two strings and two typed lists, read through
 * getters only.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Beneficiary list reply {"ResponseCode","Status","Beneficiary":[..],"Customer":[..]}; the first
 * Customer entry refreshes the limits in the header.
 */
public class DMT2NSDLBenefiListResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Null when the key is absent and empty for an empty array. Java serialization of this object
     * also needs the list elements to be Serializable.
     */
    @SerializedName("Beneficiary")
    @Expose
    private List<DMT2NSDLBenefiInfo> beneficiary;
    @SerializedName("Customer")
    @Expose
    private List<DMT2NSDLCustomerData> customer;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public List<DMT2NSDLBenefiInfo> getBeneficiary() {
        return beneficiary;
    }

    public List<DMT2NSDLCustomerData> getCustomer() {
        return customer;
    }
}
