/*
 * Carries one passenger's cancellation figures as read by Gson, reachable only through getters
 * because the fields are private and have no setters.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One passenger of a cancellation request.
 */
public class BCancellationReqInfo implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("seatName")
    @Expose
    private String seatName;
    /**
     * Charge and refund arrive as text, so any arithmetic needs parsing first; a key missing from
     * the JSON makes its getter return null.
     */
    @SerializedName("cancellationCharge")
    @Expose
    private String cancellationCharge;
    @SerializedName("refundAmount")
    @Expose
    private String refundAmount;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSeatName() {
        return seatName;
    }

    public String getCancellationCharge() {
        return cancellationCharge;
    }

    public String getRefundAmount() {
        return refundAmount;
    }
}
