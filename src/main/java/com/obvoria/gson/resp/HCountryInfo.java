package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One country; Code is the ISO code ("IN").
 */
public class HCountryInfo implements Serializable {
    /**
     * A two-letter code such as "IN", compared as text.
     */
    @SerializedName("Code")
    public String Code;
    @SerializedName("Name")
    public String Name;
}
