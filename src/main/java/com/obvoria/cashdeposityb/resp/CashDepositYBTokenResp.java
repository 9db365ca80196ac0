/*
 * Gson target for a token reply: a "Response" array of entries, each holding a response code and
 * message as text.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBTokenResp implements Serializable {

    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable {

        @SerializedName("ResponseCode")
        public String ResponseCode;

        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }
}
