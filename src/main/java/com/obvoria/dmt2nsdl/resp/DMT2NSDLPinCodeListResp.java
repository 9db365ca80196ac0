/*
 * Pin code list reply: a response code plus PinCodeInfo entries giving city, combination, pin code
 * and state.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMT2NSDLPinCodeListResp implements Serializable {
    @SerializedName("ResponseCode")
    public String ResponseCode;
    /**
     * Bound to the ResponseMessage key, so that key must hold an array of objects for Gson to fill
     * this list.
     */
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
