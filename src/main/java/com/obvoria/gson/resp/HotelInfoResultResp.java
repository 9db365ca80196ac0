/*
 * Unwraps the one-key object so hotel details are read through hotelDetailResp, which is null if
 * the key is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object form of "Get_Hotel_Info_ResultResult": {"HotelInfoResult":{..}}.
 */
public class HotelInfoResultResp implements Serializable {
    @SerializedName("HotelInfoResult")
    public HotelDetailResp hotelDetailResp;
}
