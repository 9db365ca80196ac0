/*
 * Holds one remitter's details as Gson reads them from the JSON keys named in @SerializedName.
 * There are getters only and no setters, so values come from deserialization alone, and being
 * Serializable lets the object travel as an Intent extra.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Remitter (sender) data; passed between the DMT screens as the "dmt2NSDLCustomerData" extra.
 * The limits are decimal numbers in text form.
 */
public class DMT2NSDLCustomerData implements Serializable {
    /**
     * Gson leaves any of these fields null when its key is missing from the reply.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("LimitPipe1")
    @Expose
    private String limitPipe1;
    @SerializedName("DailyAvailLimit")
    @Expose
    private String dailyAvailLimit;

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLimitPipe1() {
        return limitPipe1;
    }

    public String getDailyAvailLimit() {
        return dailyAvailLimit;
    }
}
