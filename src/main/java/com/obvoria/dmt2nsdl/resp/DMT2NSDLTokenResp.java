/*
 * Token reply whose Response key holds an array; each element becomes a TokenInfo with its own
 * response code and message.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMT2NSDLTokenResp implements Serializable {
    @SerializedName("Response")
    public List<TokenInfo> Response;
    public class TokenInfo implements Serializable{
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("ResponseMessage")
        public String ResponseMessage;

    }
}
