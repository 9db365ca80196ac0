/*
 * Gson model for a reply whose "Response" array holds entries, each with a response code, message
 * and transaction ID as text; a missing key leaves that field null.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RazorpayReferenceNoResp implements Serializable {

    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public String ResponseMessage;
        @SerializedName("TransactionID")
        public String TransactionID;
    }
}
