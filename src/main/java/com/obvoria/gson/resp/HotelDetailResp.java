/*
 * Maps the hotel details object in two nested parts, an error part and a details part, each null
 * when its key is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hotel details {"ResponseStatus":"1","Error":{..},"HotelDetails":{..}}; ResponseStatus "1" is success.
 */
public class HotelDetailResp implements Serializable {
    /**
     * Read as text, so test it with equals on "1", not as a number.
     */
    @SerializedName("ResponseStatus")
    public String ResponseStatus;
    @SerializedName("Error")
    public ErrorInfo errorInfo;
    @SerializedName("HotelDetails")
    public HotelDetailsInfo hotelDetailsInfo;

    /**
     * Error part; ErrorMessage explains a ResponseStatus other than "1".
     */
    public static class ErrorInfo implements Serializable {
        @SerializedName("ErrorMessage")
        public String ErrorMessage;
    }

    /**
     * Holds the hotel's descriptive data; facilities and images are lists of strings, each null
     * when absent.
     */
    public static class HotelDetailsInfo implements Serializable {
        @SerializedName("HotelName")
        public String HotelName;
        @SerializedName("Address")
        public String Address;
        @SerializedName("StarRating")
        public String StarRating;
        @SerializedName("Description")
        public String Description;
        @SerializedName("HotelPolicy")
        public String HotelPolicy;
        @SerializedName("HotelFacilities")
        public ArrayList<String> listHotelFacilities;
        @SerializedName("Images")
        public ArrayList<String> listImages;
    }
}
