package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Commission reply: element [0] {"Status","StatusMsg","Data":[{"MarkUp","Commission","CommissionType","TDSPer"}]}.
 */
public class HotelCommissionResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
    /**
     * Values are read from the first element, and this list is null when Data is absent.
     */
    @SerializedName("Data")
    public ArrayList<HotelCommissionInfo> listHotelCommissionInfo;

    /**
     * MarkUp and TDSPer are percents; Commission is a percent when CommissionType is "per", else an amount.
     */
    public static class HotelCommissionInfo implements Serializable {
        @SerializedName("MarkUp")
        public String MarkUp;
        @SerializedName("Commission")
        public String Commission;
        /**
         * Compared with "per" exactly. For example, Commission "5" means 5% when the type is
         * "per", otherwise an amount of 5.
         */
        @SerializedName("CommissionType")
        public String CommissionType;
        @SerializedName("TDSPer")
        public String TDSPer;
    }
}
