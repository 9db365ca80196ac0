/*
 * Maps the agent details reply: seven strings filled by Gson from the keys named in
 * @SerializedName and returned unchanged by getters. There are no setters, so values come only
 * from deserialization, and a key missing from the reply leaves its field null.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Agent details reply for the agent eKYC screen.
 */
public class DMTYBSORAgentDetailResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Unlike DMTISUAgentDetailResp, this reply carries a single Name and a ShopName instead of
     * split name parts and an address.
     */
    @SerializedName("ShopName")
    @Expose
    private String shopName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Pancard")
    @Expose
    private String pancard;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getName() {
        return name;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPancard() {
        return pancard;
    }
}
