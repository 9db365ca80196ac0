/*
 * Maps the hotel search reply; TraceId comes with the results, and listHotelAvailableInfo is null
 * when Data is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Search reply: element [0] {"Status","StatusMsg","TraceId","Data":[hotels]}.
 */
public class HotelAvailableResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
    @SerializedName("TraceId")
    public String TraceId;
    @SerializedName("Data")
    public ArrayList<HotelAvailableInfo> listHotelAvailableInfo;
}
