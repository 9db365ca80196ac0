package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One telecom circle; the two flags are screen state.
 */
public class CircleInfo implements Serializable {
    @SerializedName("CircleCode")
    public String CircleCode;
    @SerializedName("CircleName")
    public String CircleName;
    /**
     * These flags are not in the JSON, so absent keys leave both false after parsing.
     */
    public boolean isSelected;
    public boolean isLastSelected;
}
