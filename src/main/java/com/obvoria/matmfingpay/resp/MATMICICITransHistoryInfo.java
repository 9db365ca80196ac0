/*
 * Gson target for one row of the micro ATM history list, read from the ResponseMessage array of
 * the history reply. The fields are private and are set only by Gson through reflection. The
 * getters give read-only access and return null for any key the row lacks. Amounts and balances
 * stay as text.
 */
package com.obvoria.matmfingpay.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One micro ATM transaction history row.
 */
public class MATMICICITransHistoryInfo implements Serializable {
    @SerializedName("ClientTransactionID")
    @Expose
    private String clientTransactionID;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("AccountBalance")
    @Expose
    private String accountBalance;
    @SerializedName("Bank")
    @Expose
    private String bank;
    /**
     * Card number held exactly as the server sent it.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("RRN")
    @Expose
    private String rrn;
    @SerializedName("ResponseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("SenderMobileNumber")
    @Expose
    private String senderMobileNumber;
    /**
     * Date text as sent; no parsing happens here.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public String getClientTransactionID() {
        return clientTransactionID;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getBank() {
        return bank;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Named getRRN here, while MATMYBTransResp uses getRrn for the same key.
     */
    public String getRRN() {
        return rrn;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
