/*
 * Holds one room offer from the room details reply together with values the screen works out for
 * it, so one object carries both server data and display state.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One room offer; the cal* prices and isSelected are filled by the screen.
 */
public class HRoomDetailInfo implements Serializable {
    @SerializedName("SequenceNo")
    public String SequenceNo;
    @SerializedName("RoomIndex")
    public String RoomIndex;
    @SerializedName("RoomTypeName")
    public String RoomTypeName;
    @SerializedName("CancellationPolicy")
    public String CancellationPolicy;
    /**
     * A primitive, so a missing key reads as false rather than null.
     */
    @SerializedName("RequireAllPaxDetails")
    public boolean RequireAllPaxDetails;
    /**
     * Amenities and Inclusion are lists of plain strings; each is null when its key is absent.
     */
    @SerializedName("Amenities")
    public ArrayList<String> listAmenities;
    @SerializedName("Inclusion")
    public ArrayList<String> listInclusion;
    /**
     * Its price parts are text, so sums need parsing first.
     */
    @SerializedName("Price")
    public HPriceInfo hPriceInfo;
    /**
     * These have no SerializedName, so Gson fills them only from keys of these exact names;
     * otherwise the texts stay null and the flag false.
     */
    public String calRoomPrice;
    public String calOfferPrice;
    public String calAdditionalCharge;
    public boolean isSelected;

    /**
     * Price parts as number texts.
     */
    public static class HPriceInfo implements Serializable {
        @SerializedName("RoomPrice")
        public String RoomPrice;
        @SerializedName("Tax")
        public String Tax;
        @SerializedName("ExtraGuestCharge")
        public String ExtraGuestCharge;
        @SerializedName("Discount")
        public String Discount;
        @SerializedName("ServiceTax")
        public String ServiceTax;
        @SerializedName("OfferedPriceRoundedOff")
        public String OfferedPriceRoundedOff;
    }
}
