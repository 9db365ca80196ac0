/*
 * Holds one hotel search result with its prices kept as text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One hotel of the search reply; calPublishPrice is filled by the screen for sorting and filtering.
 */
public class HotelAvailableInfo implements Serializable {
    @SerializedName("ResultIndex")
    public String ResultIndex;
    @SerializedName("HotelCode")
    public String HotelCode;
    @SerializedName("HotelName")
    public String HotelName;
    @SerializedName("HotelDescription")
    public String HotelDescription;
    @SerializedName("HotelLocation")
    public String HotelLocation;
    @SerializedName("HotelPicture")
    public String HotelPicture;
    @SerializedName("StarRating")
    public String StarRating;
    /**
     * The prices are text, so parse them before comparing; a string compare would put 1000 before
     * 999.
     */
    @SerializedName("PublishPrice")
    public String PublishPrice;
    @SerializedName("OfferedPrice")
    public String OfferedPrice;
    @SerializedName("PublishPriceRoundedOff")
    public String PublishPriceRoundedOff;
    /**
     * No SerializedName, so it stays null unless set or the reply has a key of this exact name.
     */
    public String calPublishPrice;
}
