/*
 * Maps the sender login reply; the three status strings and the customer list are returned exactly
 * as Gson filled them.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sender login reply {"ResponseCode","ResponseMessage","Status","CustomerData":[..]}.
 */
public class DMTISULoginResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Sender data arrives as a list even for a single sender, so readers pick the entry they need
     * and must handle a null or empty list.
     */
    @SerializedName("CustomerData")
    @Expose
    private List<DMTISUCustomerData> customerData;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public List<DMTISUCustomerData> getCustomerData() {
        return customerData;
    }
}
