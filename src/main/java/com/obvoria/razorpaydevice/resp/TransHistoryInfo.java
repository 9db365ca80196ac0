/*
 * Gson model for one transaction history row. It maps capitalised JSON keys such as
 * RazorTransactionID onto private String fields, which are read through getters and written
 * through setters. RazorPayTransHistoryAdapter reads the getters to fill each row and to choose
 * the status colour.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransHistoryInfo implements Serializable {
    @Expose
    @SerializedName("RazorTransactionID")
    private String razorTransactionID;
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("ResponseDescription")
    private String responseDescription;
    /**
     * The key "RRN" fills the field rrn, which is read through getRrn.
     */
    @Expose
    @SerializedName("RRN")
    private String rrn;
    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;
    @Expose
    @SerializedName("ClientTransactionID")
    private String clientTransactionID;
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName("AccountBalance")
    private String accountBalance;
    /**
     * The adapter compares this with "Success" and "Failed", ignoring case; any other value gets
     * the yellow background.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Bank")
    private String bank;

    /**
     * Text only: the adapter puts the Rs_Symbol string before it without formatting, so "500"
     * shows as that symbol followed by "500".
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    /**
     * Getters return null for absent keys; the adapter turns null or empty values into " - " for
     * every field it shows except status.
     */
    public String getRazorTransactionID() {
        return razorTransactionID;
    }

    public String getCardNumber() {
        return cardNumber;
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

    public String getClientTransactionID() {
        return clientTransactionID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getBank() {
        return bank;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Gson sets fields by reflection, so these setters matter only when code builds or edits a
     * record itself.
     */
    public void setRazorTransactionID(String razorTransactionID) {
        this.razorTransactionID = razorTransactionID;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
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

    public void setClientTransactionID(String clientTransactionID) {
        this.clientTransactionID = clientTransactionID;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
