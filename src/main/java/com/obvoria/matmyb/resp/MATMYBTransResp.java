/*
 * Gson target for the flat result object of a micro ATM device transaction: response code and
 * message, status, amount and balance, card details and reference numbers. Every value is kept as
 * text, set by Gson through reflection and read through the getters.
 */
package com.obvoria.matmyb.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Result of a micro ATM device transaction (the "responseStr" extra of the device screen);
 * ResponseCode "00" is success.
 */
public class MATMYBTransResp implements Serializable {
    /**
     * Compare this as a string: "00" and "0" differ as text but both parse to 0.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("TransactionStatus")
    @Expose
    private String transactionStatus;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;
    @SerializedName("CardHolderName")
    @Expose
    private String cardHolderName;
    /**
     * Card number exactly as the device reported it.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("CardType")
    @Expose
    private String cardType;
    @SerializedName("MerchantRefNo")
    @Expose
    private String merchantRefNo;
    @SerializedName("RRN")
    @Expose
    private String rrn;
    @SerializedName("Stan")
    @Expose
    private String stan;
    /**
     * Date and time text as sent; no parsing happens here.
     */
    @SerializedName("TransactionDateNTime")
    @Expose
    private String transactionDateNTime;
    /**
     * The field bCName pairs with the getter getBCName; Gson uses only the annotated key BCName,
     * so the field name never reaches the JSON.
     */
    @SerializedName("BCName")
    @Expose
    private String bCName;
    @SerializedName("BankName")
    @Expose
    private String bankName;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getMerchantRefNo() {
        return merchantRefNo;
    }

    /**
     * Named getRrn, while the history row classes use getRRN for the same key.
     */
    public String getRrn() {
        return rrn;
    }

    public String getStan() {
        return stan;
    }

    public String getTransactionDateNTime() {
        return transactionDateNTime;
    }

    public String getBCName() {
        return bCName;
    }

    public String getBankName() {
        return bankName;
    }
}
