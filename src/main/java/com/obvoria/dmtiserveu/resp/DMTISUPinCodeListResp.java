/*
 * Maps a reply with a ResponseCode string and a ResponseMessage key that carries an array of pin
 * code entries, each with city, combination, pincode and state strings, into public fields Gson
 * fills directly.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMTISUPinCodeListResp implements Serializable {

    @SerializedName("ResponseCode")
    public String ResponseCode;

    @SerializedName("ResponseMessage")
    public List<PinCodeInfo> listPinCodeInfo;

    public class PinCodeInfo implements Serializable{

        @SerializedName("City")
        public String City;

        @SerializedName("Combination")
        public String Combination;

        @SerializedName("Pincode")
        public String Pincode;

        @SerializedName("State")
        public String State;

    }

}
