package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One message of a ticket conversation; IsRequest is true for the agent's own messages.
 */
public class ComplainConversationInfo implements Serializable {
    @SerializedName("Query")
    public String Query;
    @SerializedName("Createddatetime")
    public String Createddatetime;
    /**
     * A missing key reads as false, so that message counts as not the agent's own.
     */
    @SerializedName("IsRequest")
    public boolean IsRequest;
}
