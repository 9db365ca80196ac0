/*
 * Describes one entry of a transaction history, which Gson fills from the JSON keys named in each
 * @SerializedName. Those keys must match the server's spelling and case exactly. Every value,
 * amounts, balances and dates included, is kept as text, so callers parse it before any arithmetic
 * or comparison. MATMISUTransHistoryResp holds a list of these under its "ResponseMessage" key,
 * and because the class is Serializable a filled entry can go through Java serialization.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MATMISUTransHistoryInfo implements Serializable {

    /**
     * Kept as a String, so a balance such as "1500.00" stays text until the caller parses it. A
     * missing key leaves it null.
     */
    @SerializedName("AccountBalance")
    @Expose
    private String accountBalance;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Bank")
    @Expose
    private String bank;
    @SerializedName("CardHolder")
    @Expose
    private String cardHolder;
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    /**
     * The Java field name can change freely, but changing the key in the annotation would stop
     * this field from being filled.
     */
    @SerializedName("ClientReferenceTransactionID")
    @Expose
    private String clientReferenceTransactionID;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ResponseDescription")
    @Expose
    private String responseDescription;
    /**
     * The key is upper-case "RRN" and the field lower-case; only the annotation decides which key
     * fills it.
     */
    @SerializedName("RRN")
    @Expose
    private String rrn;
    @SerializedName("SenderMobileNumber")
    @Expose
    private String senderMobileNumber;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TransactionID")
    @Expose
    private String transactionID;
    @SerializedName("Type")
    @Expose
    private String type;

    /**
     * Getters return whatever Gson stored, so any key absent from the reply reads back as null.
     */
    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getClientReferenceTransactionID() {
        return clientReferenceTransactionID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters only assign, with no checks on format or content.
     */
    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setClientReferenceTransactionID(String clientReferenceTransactionID) {
        this.clientReferenceTransactionID = clientReferenceTransactionID;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setSenderMobileNumber(String senderMobileNumber) {
        this.senderMobileNumber = senderMobileNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setType(String type) {
        this.type = type;
    }
}
