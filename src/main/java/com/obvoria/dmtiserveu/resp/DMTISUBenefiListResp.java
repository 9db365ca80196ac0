/*
 * Maps the beneficiary list reply onto two separate lists, read through plain getters; either list
 * is null when its key is absent from the reply.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Beneficiary list reply {"ResponseCode","Status","Beneficiary":[..],"Customer":[..]}.
 */
public class DMTISUBenefiListResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Beneficiary")
    @Expose
    private List<DMTISUBenefiInfo> beneficiary;
    /**
     * Customer entries use DMTISUCustomerData, the same type the login reply carries, so sender
     * data reads alike from both replies.
     */
    @SerializedName("Customer")
    @Expose
    private List<DMTISUCustomerData> customer;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public List<DMTISUBenefiInfo> getBeneficiary() {
        return beneficiary;
    }

    public List<DMTISUCustomerData> getCustomer() {
        return customer;
    }
}
