/*
 * Maps the room details object and reuses HotelDetailResp.ErrorInfo for its error part, so both
 * replies read the error message the same way.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Room details {"ResponseStatus":"1","Error":{..},"HotelRoomsDetails":[..],"RoomCombinations":{..}}.
 */
public class HRoomDetailResp implements Serializable {
    @SerializedName("ResponseStatus")
    public String ResponseStatus;
    @SerializedName("Error")
    public HotelDetailResp.ErrorInfo errorInfo;
    @SerializedName("HotelRoomsDetails")
    public ArrayList<HRoomDetailInfo> listHRoomDetailsInfo;
    /**
     * Null when the reply has no RoomCombinations object, so check it before reading InfoSource.
     */
    @SerializedName("RoomCombinations")
    public HRoomCombinationsInfo hRoomCombinationsInfo;

    /**
     * InfoSource "FixedCombination" books each combination as a bundle; otherwise one room per slot.
     */
    public static class HRoomCombinationsInfo implements Serializable {
        @SerializedName("InfoSource")
        public String InfoSource;
        @SerializedName("RoomCombination")
        public ArrayList<RoomCombination> listRoomCombination;

        /**
         * Holds one combination as a list of RoomIndex texts; the list is null if its key is
         * missing.
         */
        public static class RoomCombination implements Serializable {
            @SerializedName("RoomIndex")
            public ArrayList<String> listRoomIndex;
        }
    }
}
