/*
 * Gson maps the reply's PidData object to PidData, its Resp object to Resp, and that object's
 * errCode and errInfo strings; any missing level leaves its field null.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceAuthResp implements Serializable {

    @SerializedName("PidData")
    public PidData pidData;

    public static class Resp implements Serializable {

        @SerializedName("errCode")
        public String errCode;
        @SerializedName("errInfo")
        public String errInfo;
    }

    public static class PidData implements Serializable {
        @SerializedName("Resp")
        public Resp resp;
    }
}
