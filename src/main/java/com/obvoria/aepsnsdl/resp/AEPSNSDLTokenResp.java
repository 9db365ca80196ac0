/*
 * Gson model for a token response: a list under Response of code and message strings held in
 * public fields.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDLTokenResp implements Serializable {
    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;

        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }
}
