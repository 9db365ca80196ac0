/*
 * Gson model for one transaction-history record, with every field kept as a string exactly as
 * sent, amounts and dates included. The history list adapter reads each getter, shows " - " for
 * any value Utils.isNotEmpty rejects and prefixes amount and balance with a currency symbol, so
 * this type does no number or date parsing. It is Serializable, so instances can go through Java
 * serialization along with their containing response.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AEPSNSDLTransHistoryInfo implements Serializable {

    /**
     * Shown in the row's account-balance field with the currency prefix and carried into the
     * receipt text.
     */
    @Expose
    @SerializedName("BalanceAmount")
    private String balanceAmount;
    @Expose
    @SerializedName("RRN")
    private String rrn;
    @Expose
    @SerializedName("Type")
    private String type;
    /**
     * The adapter compares this, ignoring case, against Success and Fail to pick a green or red
     * status tint; any other value, null included, gets yellow.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Bank")
    private String bank;
    /**
     * Shown and placed in receipts exactly as received.
     */
    @Expose
    @SerializedName("AadharNumber")
    private String aadharNumber;
    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;
    @Expose
    @SerializedName("Amount")
    private String amount;
    /**
     * Displayed with a # prefix when present, and that prefixed form is what receipts contain.
     */
    @Expose
    @SerializedName("TransactionID")
    private String transactionID;
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBank() {
        return bank;
    }

    public String getCreatedDate() {
        return createdDate;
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

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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
