/*
 * Gson target for the reply to sending two-factor data: a "Response" array of code-and-message
 * entries, the same shape as CashDepositYBTokenResp.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBSend2FADataResp implements Serializable {

    @SerializedName("Response")
    public List<TokenInfo> Response;

    public class TokenInfo implements Serializable {

        @SerializedName("ResponseCode")
        public String ResponseCode;

        @SerializedName("ResponseMessage")
        public String ResponseMessage;
    }
}
