/*
 * Reads a reply whose Response key is an array of entries, each with its own ResponseCode and
 * ResponseMessage; the list is null when that key is absent.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMTISUTokenResp implements Serializable{

    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable{

        @SerializedName("ResponseCode")
        public String ResponseCode;

        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }

}
