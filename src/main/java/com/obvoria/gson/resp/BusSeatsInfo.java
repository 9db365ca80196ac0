/*
 * Holds the fare parts of one seat as text, so each must be parsed before adding them into a seat
 * total.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One selected seat of the seat layout.
 */
public class BusSeatsInfo implements Serializable {
    @SerializedName("name")
    public String name;
    /**
     * Kept as text, so compare its string value rather than treating it as a boolean.
     */
    @SerializedName("ladiesSeat")
    public String ladiesSeat;
    @SerializedName("baseFare")
    public String baseFare;
    @SerializedName("markupFareAbsolute")
    public String markupFareAbsolute;
    @SerializedName("serviceTaxAbsolute")
    public String serviceTaxAbsolute;
    @SerializedName("operatorServiceChargeAbsolute")
    public String operatorServiceChargeAbsolute;
}
