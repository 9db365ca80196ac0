package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One operator; OperatorSearch is the code sent with a recharge, isSelected is screen state.
 */
public class OperatorInfo implements Serializable {
    @SerializedName("OperatorId")
    public String OperatorId;
    @SerializedName("OperatorName")
    public String OperatorName;
    /**
     * Distinct from OperatorId: the recharge sends this code, not the id.
     */
    @SerializedName("OperatorSearch")
    public String OperatorSearch;
    @SerializedName("OperatorImage")
    public String OperatorImage;
    /**
     * Screen state, false after each parse.
     */
    public boolean isSelected;
}
