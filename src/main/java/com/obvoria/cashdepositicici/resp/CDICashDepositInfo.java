/*
 * Holds the outcome of one cash deposit as Gson reads it from a JSON response. Each field is a
 * String filled from the key named in its @SerializedName, and the getters and setters read and
 * write the fields directly. Because the class is Serializable, an instance can be passed as an
 * Intent or Bundle extra. No value is checked or converted here, so amounts and dates stay as the
 * text received, and a key missing from the response leaves its field null.
 */
package com.obvoria.cashdepositicici.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CDICashDepositInfo implements Serializable {

    @Expose
    @SerializedName("Aadharnumber")
    private String aadharnumber;

    /**
     * The amount is text, so any arithmetic or formatting must parse it first.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    /**
     * The field starts with a lowercase b, while the accessors are getBCName and setBCName and the
     * JSON key is "BCName".
     */
    @Expose
    @SerializedName("BCName")
    private String bCName;

    @Expose
    @SerializedName("BalanceAmount")
    private String balanceAmount;

    @Expose
    @SerializedName("BankName")
    private String bankName;

    @Expose
    @SerializedName("ClientTransactionID")
    private String clientTransactionID;

    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("Responsedescription")
    private String responsedescription;

    @Expose
    @SerializedName("Stan")
    private String stan;

    @Expose
    @SerializedName("TerminalId")
    private String terminalId;

    /**
     * The date is kept as the received string, with no parsing or time zone handling here.
     */
    @Expose
    @SerializedName("TransactionDate")
    private String transactionDate;

    @Expose
    @SerializedName("TransactionRefrenceNumber")
    private String transactionRefrenceNumber;

    @Expose
    @SerializedName("TransactionStatus")
    private String transactionStatus;

    /**
     * Getters return the stored reference, which is null when the response lacked the key.
     */
    public String getAadharnumber() {
        return aadharnumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBCName() {
        return bCName;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getClientTransactionID() {
        return clientTransactionID;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getResponsedescription() {
        return responsedescription;
    }

    public String getStan() {
        return stan;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionRefrenceNumber() {
        return transactionRefrenceNumber;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * Setters assign values as given with no checks, so null or empty values are stored too.
     */
    public void setAadharnumber(String aadharnumber) {
        this.aadharnumber = aadharnumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBCName(String bCName) {
        this.bCName = bCName;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setClientTransactionID(String clientTransactionID) {
        this.clientTransactionID = clientTransactionID;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResponsedescription(String responsedescription) {
        this.responsedescription = responsedescription;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionRefrenceNumber(String transactionRefrenceNumber) {
        this.transactionRefrenceNumber = transactionRefrenceNumber;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
