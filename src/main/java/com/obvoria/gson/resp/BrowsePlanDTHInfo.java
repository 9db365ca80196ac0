package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One DTH plan; planDetail is a comma separated list of "duration:amount" texts.
 */
public class BrowsePlanDTHInfo implements Serializable {
    @SerializedName("Plan_Name")
    public String Plan_Name;
    @SerializedName("Desc")
    public String Desc;
    /**
     * Split on commas, then each piece on ':', to get a duration and an amount.
     */
    @SerializedName("planDetail")
    public String planDetail;
}
