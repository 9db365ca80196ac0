/*
 * Binds a reply whose "Response" array holds code and message pairs as text, read straight from
 * public fields with no accessors.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MATMISUTokenResp implements Serializable {
    @SerializedName("Response")
    public List<TokenInfo> Response;

    /**
     * As a non-static inner class, each TokenInfo keeps a reference to its enclosing
     * MATMISUTokenResp, and Java serialization writes that along with it.
     */
    public class TokenInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;

        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }
}
