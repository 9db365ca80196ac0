/*
 * Unwraps the one-key object so the room details can be read through hRoomDetailResp.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object form of "Get_Hotel_Room_ResultResult": {"GetHotelRoomResult":{..}}.
 */
public class HRoomResultResp implements Serializable {
    @SerializedName("GetHotelRoomResult")
    public HRoomDetailResp hRoomDetailResp;
}
