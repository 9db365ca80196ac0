/*
 * Gson model for a reply whose "Response" array holds entries with only a response code and
 * message as text; absent keys leave fields null.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RazorpayTokenResp implements Serializable {

    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }
}
