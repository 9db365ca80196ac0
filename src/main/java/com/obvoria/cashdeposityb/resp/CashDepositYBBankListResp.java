/*
 * Gson target for a bank list reply: a "Response" array whose entries hold a code and the banks,
 * each a pair of text fields.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBBankListResp implements Serializable {

    @SerializedName("Response")
    public List<ResponseInfo> Response;

    public class ResponseInfo implements Serializable {

        /**
         * The bank array arrives under the "ResponseMessage" key, not a message string.
         */
        @SerializedName("ResponseMessage")
        public List<BankInfo> listBankInfo;

        @SerializedName("ResponseCode")
        public String ResponseCode;

        public class BankInfo implements Serializable {

            @SerializedName("DataValueField")
            public String DataValueField;

            @SerializedName("DataTextField")
            public String DataTextField;
        }
    }
}
