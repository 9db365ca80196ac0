/*
 * Holds one remitter as Gson maps it; every value stays a String and each getter returns it
 * unchanged, or null if the key was missing.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Remitter (sender) data passed between the DMT screens; LimitPipe1 is a decimal number in text form.
 */
public class DMTISUCustomerData implements Serializable {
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
    /**
     * Arithmetic needs a parse first: Double.parseDouble("25000.50") gives 25000.5, while a null
     * value throws NullPointerException and a blank one throws NumberFormatException.
     */
    @SerializedName("LimitPipe1")
    @Expose
    private String limitPipe1;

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
}
