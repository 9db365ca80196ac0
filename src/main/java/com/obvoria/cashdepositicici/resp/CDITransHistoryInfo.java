/*
 * Holds one entry of the cash deposit transaction history as Gson reads it from JSON, with each
 * String field keyed by its @SerializedName. CDITransHistoryAdapter reads ten of its getters to
 * fill a row and uses getStatus to choose the row colour. Because the class is Serializable, an
 * instance can be passed as an Intent or Bundle extra.
 */
package com.obvoria.cashdepositicici.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CDITransHistoryInfo implements Serializable {

    /**
     * Keys differ from CDICashDepositInfo for similar data, for example "AadharNumber" here versus
     * "Aadharnumber" there and "Bank" versus "BankName", so the two classes cannot read the same
     * response.
     */
    @Expose
    @SerializedName("AadharNumber")
    private String aadharNumber;

    /**
     * Kept as text; the adapter prefixes the currency symbol when showing it.
     */
    @Expose
    @SerializedName("Amount")
    private String amount;

    @Expose
    @SerializedName("Bank")
    private String bank;

    @Expose
    @SerializedName("ClientTransactionID")
    private String clientTransactionID;

    /**
     * Shown as received, because the adapter does not reformat the date.
     */
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    @Expose
    @SerializedName("ResponseDescription")
    private String responseDescription;

    @Expose
    @SerializedName("RRN")
    private String rrn;

    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;

    @Expose
    @SerializedName("Stan")
    private String stan;

    /**
     * The adapter compares this without regard to case against "Success" and "Fail", and any other
     * value, or null, gives the yellow background.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("Type")
    private String type;

    @Expose
    @SerializedName("UIDAIAuthenticationCode")
    private String uIDAIAuthenticationCode;

    /**
     * Getters return null for keys absent from the response; the adapter shows " - " whenever
     * Utils.isNotEmpty rejects the value.
     */
    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getClientTransactionID() {
        return clientTransactionID;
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

    public String getStan() {
        return stan;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUIDAIAuthenticationCode() {
        return uIDAIAuthenticationCode;
    }

    /**
     * Setters store values unchecked, so any value set here reaches the adapter's display as it
     * stands.
     */
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setClientTransactionID(String clientTransactionID) {
        this.clientTransactionID = clientTransactionID;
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

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUIDAIAuthenticationCode(String uIDAIAuthenticationCode) {
        this.uIDAIAuthenticationCode = uIDAIAuthenticationCode;
    }
}
