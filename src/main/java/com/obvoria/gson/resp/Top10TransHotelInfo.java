/*
 * Gson target for one hotel booking row in Top10TransHotelResp's list; all values, counts and
 * prices included, are kept as text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recent hotel booking.
 */
public class Top10TransHotelInfo implements Serializable {
    @SerializedName("BookingId")
    public String BookingId;
    @SerializedName("ConfirmationNo")
    public String ConfirmationNo;
    @SerializedName("HotelName")
    public String HotelName;
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("CheckIn")
    public String CheckIn;
    @SerializedName("CheckOut")
    public String CheckOut;
    /**
     * Room count as text; parse it before any arithmetic.
     */
    @SerializedName("Rooms")
    public String Rooms;
    @SerializedName("PublishPrice")
    public String PublishPrice;
    @SerializedName("OfferPrice")
    public String OfferPrice;
    @SerializedName("BookingStatus")
    public String BookingStatus;
    /**
     * The timestamp text is passed through unparsed.
     */
    @SerializedName("CreatedDateTime")
    public String CreatedDateTime;
}
