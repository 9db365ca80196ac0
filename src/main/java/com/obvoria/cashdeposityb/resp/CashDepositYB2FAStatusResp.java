/*
 * Gson target for a two-factor status reply, a "Response" array of flag-and-code entries.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYB2FAStatusResp implements Serializable {

    @SerializedName("Response")
    public List<TwoFAStatusInfo> Response;

    public class TwoFAStatusInfo implements Serializable {

        /**
         * Primitive boolean, so an absent key leaves false, never null.
         */
        @SerializedName("IsTwoFactorAuthenticationForTodayisDone")
        public boolean IsTwoFactorAuthenticationForTodayisDone;

        @SerializedName("ResponseCode")
        public String ResponseCode;
    }
}
