package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One mobile plan: price (rs), validity and description.
 */
public class BPRechInfo implements Serializable {
    /**
     * Price stays as the text sent and must be parsed before any arithmetic.
     */
    @SerializedName("rs")
    public String rs;
    @SerializedName("validity")
    public String validity;
    @SerializedName("desc")
    public String desc;
}
