/*
 * Gson target for one recharge row of Top10TransResp, pairing the recharge itself with the state
 * of any complaint raised on it; every value is text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recent recharge; IsComplainRaised and TransactionDone are flag texts.
 */
public class Top10TransInfo implements Serializable {
    @SerializedName("RechargeDetailId")
    public String RechargeDetailId;
    @SerializedName("OrderId")
    public String OrderId;
    @SerializedName("TransId")
    public String TransId;
    @SerializedName("Number")
    public String Number;
    @SerializedName("OperatorName")
    public String OperatorName;
    @SerializedName("CircleId")
    public String CircleId;
    @SerializedName("Amount")
    public String Amount;
    /**
     * A flag held as text rather than a boolean, so compare it as a string.
     */
    @SerializedName("TransactionDone")
    public String TransactionDone;
    @SerializedName("ResponseMsg")
    public String ResponseMsg;
    @SerializedName("CreatedDateTime")
    public String CreatedDateTime;
    /**
     * Another text flag; Gson does not turn it into a boolean because the field is a String.
     */
    @SerializedName("IsComplainRaised")
    public String IsComplainRaised;
    @SerializedName("DepartmentId")
    public String DepartmentId;
    @SerializedName("ComplainStatus")
    public String ComplainStatus;
    @SerializedName("ComplainComment")
    public String ComplainComment;
    @SerializedName("ComplainResolvedComment")
    public String ComplainResolvedComment;
}
