package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Money transfer reply; BankStatus is RESPONSE_CODE (done), "2" (pending) or a failure code, and
 * TransactionDetail holds the row printed on the receipt.
 */
public class DMT2NSDLRecipientResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * BankStatus is kept as the raw string from the reply. Sorting it into done, pending or
     * failure is left to the code that reads it.
     */
    @SerializedName("BankStatus")
    @Expose
    private String bankStatus;
    /**
     * This is null when the reply has no TransactionDetail key. Gson fills it only from a JSON
     * array.
     */
    @SerializedName("TransactionDetail")
    @Expose
    private List<DMT2NSDLTransHistoryInfo> transactionDetail;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public List<DMT2NSDLTransHistoryInfo> getTransactionDetail() {
        return transactionDetail;
    }
}
