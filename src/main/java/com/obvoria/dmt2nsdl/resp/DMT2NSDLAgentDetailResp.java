/*
 * Carries the fifteen string fields of an agent detail reply. Gson fills them by reflection from
 * the JSON keys named in each SerializedName, and callers read them back through getters. With no
 * setters, the values change only through deserialization. Being Serializable, an instance can be
 * written with Java serialization as a whole, since every field is a String.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Agent details reply, flat {"ResponseCode", "FirstName", ...}; prefills the agent registration form.
 */
public class DMT2NSDLAgentDetailResp implements Serializable {
    /**
     * Expose matters only when the Gson instance is built to skip fields without it; with a
     * default Gson every field here is read either way.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    /**
     * Kept as text, so leading zeros or a plus sign sent in a JSON string survive unchanged.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("AlternateMobileNumber")
    @Expose
    private String alternateMobileNumber;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    @SerializedName("Pancard")
    @Expose
    private String pancard;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("SubDistrict")
    @Expose
    private String subDistrict;
    @SerializedName("City")
    @Expose
    private String city;
    /**
     * A String rather than a number, so a pincode sent as a quoted value with leading zeros keeps
     * them.
     */
    @SerializedName("Pincode")
    @Expose
    private String pincode;

    /**
     * Each getter returns null when its key is missing or JSON null, so callers must check before
     * using a value.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAlternateMobileNumber() {
        return alternateMobileNumber;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getPancard() {
        return pancard;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }
}
