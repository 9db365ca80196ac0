/*
 * Holds one raised ticket; every value, including the creation time, stays text, so dates need
 * parsing before sorting.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One raised ticket.
 */
public class ComplainListInfo implements Serializable {
    @SerializedName("TicketId")
    public String TicketId;
    @SerializedName("Problem")
    public String Problem;
    @SerializedName("Comments")
    public String Comments;
    @SerializedName("Createddatetime")
    public String Createddatetime;
}
