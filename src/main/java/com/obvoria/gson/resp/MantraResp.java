package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * RD-service PID XML after org.json XML.toJSONObject: {"PidData":{"Resp":{"errCode":0,"errInfo":".."}}}.
 */
public class MantraResp implements Serializable {
    @SerializedName("PidData")
    public PidDataInfo pidDataInfo;

    public static class PidDataInfo implements Serializable {
        @SerializedName("Resp")
        public RespInfo respInfo;
    }

    /**
     * Capture result; errCode 0 is a good capture.
     */
    public static class RespInfo implements Serializable {
        /**
         * A missing Resp leaves errCode at 0, which is the good value. Check that respInfo is
         * non-null first.
         */
        @SerializedName("errCode")
        public int errCode;
        @SerializedName("errInfo")
        public String errInfo;
    }
}
