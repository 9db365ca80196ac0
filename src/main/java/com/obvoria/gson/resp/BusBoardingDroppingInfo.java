package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One boarding or dropping point; time is minutes text.
 */
public class BusBoardingDroppingInfo implements Serializable {
    @SerializedName("bpId")
    public String bpId;
    @SerializedName("bpName")
    public String bpName;
    /**
     * Minutes arrive as text and must be parsed before any time arithmetic.
     */
    @SerializedName("time")
    public String time;
}
