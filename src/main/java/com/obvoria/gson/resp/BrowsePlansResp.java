/*
 * Maps the mobile plans reply, where Data is a list of group objects and each group holds plan
 * lists keyed by tab name.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Mobile plans: element [0] {"Status","StatusMsg","Data":[{"FULLTT":[..],"TOPUP":[..],"3G4G":[..],"2G":[..],
 * "SMS":[..],"Romaing":[..],"COMBO":[..],"FRC":[..]}]}.
 */
public class BrowsePlansResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
    /**
     * Each element is one RespDataInfo; the list is null if Data is missing, so guard it before
     * reading index 0.
     */
    @SerializedName("Data")
    public ArrayList<RespDataInfo> listRespData;

    /**
     * Plans grouped by tab; a missing group stays null.
     */
    public static class RespDataInfo implements Serializable {
        @SerializedName("FULLTT")
        public ArrayList<BPRechInfo> listFullTTInfo;
        @SerializedName("TOPUP")
        public ArrayList<BPRechInfo> listTopUpInfo;
        /**
         * The JSON key starts with a digit, so it can map to a Java field only through
         * SerializedName.
         */
        @SerializedName("3G4G")
        public ArrayList<BPRechInfo> list3G4GInfo;
        @SerializedName("2G")
        public ArrayList<BPRechInfo> list2GInfo;
        @SerializedName("SMS")
        public ArrayList<BPRechInfo> listSMSInfo;
        /**
         * The key spelling "Romaing" must match the reply exactly; correcting it here would leave
         * this list null.
         */
        @SerializedName("Romaing")
        public ArrayList<BPRechInfo> listRoamingInfo;
        @SerializedName("COMBO")
        public ArrayList<BPRechInfo> listComboInfo;
        @SerializedName("FRC")
        public ArrayList<BPRechInfo> listFRCInfo;
    }
}
