/*
 * Maps the token reply, where the token sits inside a list under Data.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Token reply: element [0] {"Status","StatusMsg","Data":[{"HotelTokenId"}]}.
 */
public class HotelTokenResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
    /**
     * Read element 0 for the token only after checking the list is non-null and non-empty.
     */
    @SerializedName("Data")
    public ArrayList<HotelTokenInfo> hotelTokenInfo;

    public static class HotelTokenInfo implements Serializable {
        @SerializedName("HotelTokenId")
        public String HotelTokenId;
    }
}
