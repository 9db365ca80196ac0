/*
 * Describes one transaction history entry as Gson reads it from JSON: account, agent, beneficiary,
 * sender and bank details, several transaction and receipt identifiers, and the amount, mode,
 * status, message and creation date. Every field is a String, so no numeric or date parsing
 * happens here and any malformed value is kept as sent. The getters and setters only read and
 * write fields.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLTransHistoryInfo implements Serializable {
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("AgentContactNumber")
    @Expose
    private String agentContactNumber;
    @SerializedName("AgentName")
    @Expose
    private String agentName;
    /**
     * Kept as text, so a caller that needs arithmetic must parse it and deal with a null or
     * non-numeric value itself.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Separate from beneficiaryName, so the two can differ when the JSON gives different
     * BankActualAccountName and BeneficiaryName values.
     */
    @SerializedName("BankActualAccountName")
    @Expose
    private String bankActualAccountName;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * A free String with no fixed set of values enforced here; callers compare its text as the
     * JSON gives it.
     */
    @SerializedName("BankTransactionStatus")
    @Expose
    private String bankTransactionStatus;
    @SerializedName("BeneficiaryID")
    @Expose
    private String beneficiaryID;
    @SerializedName("BeneficiaryMobileNumber")
    @Expose
    private String beneficiaryMobileNumber;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    /**
     * One of several identifiers in this entry, alongside beneficiaryID, customerID,
     * mOSTransactionID, receiptID and rrn; each is bound to its own JSON key and none is derived
     * from another.
     */
    @SerializedName("ClientTransactionID")
    @Expose
    private String clientTransactionID;
    /**
     * Stored as the raw JSON text with no date parsing, so its format is whatever the reply uses.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("CustomerID")
    @Expose
    private String customerID;
    /**
     * The field name starts with a lower-case m while its accessors are getMOSTransactionID and
     * setMOSTransactionID; Gson binds it through the MOSTransactionID key, not the field name.
     */
    @SerializedName("MOSTransactionID")
    @Expose
    private String mOSTransactionID;
    /**
     * Message text from the reply, stored unchanged.
     */
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Plain text as sent; nothing here limits it to known values.
     */
    @SerializedName("Mode")
    @Expose
    private String mode;
    @SerializedName("ReceiptID")
    @Expose
    private String receiptID;
    /**
     * Gson fills this from the upper-case RRN key; the lower-case field name does not affect
     * mapping.
     */
    @SerializedName("RRN")
    @Expose
    private String rrn;
    /**
     * Distinct from beneficiaryMobileNumber and agentContactNumber; each comes from its own key.
     */
    @SerializedName("SenderMobileNumber")
    @Expose
    private String senderMobileNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAgentContactNumber() {
        return agentContactNumber;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankActualAccountName() {
        return bankActualAccountName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTransactionStatus() {
        return bankTransactionStatus;
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryMobileNumber() {
        return beneficiaryMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getClientTransactionID() {
        return clientTransactionID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getMOSTransactionID() {
        return mOSTransactionID;
    }

    public String getMessage() {
        return message;
    }

    public String getMode() {
        return mode;
    }

    public String getReceiptID() {
        return receiptID;
    }

    public String getRrn() {
        return rrn;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAgentContactNumber(String agentContactNumber) {
        this.agentContactNumber = agentContactNumber;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankActualAccountName(String bankActualAccountName) {
        this.bankActualAccountName = bankActualAccountName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTransactionStatus(String bankTransactionStatus) {
        this.bankTransactionStatus = bankTransactionStatus;
    }

    public void setBeneficiaryID(String beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public void setBeneficiaryMobileNumber(String beneficiaryMobileNumber) {
        this.beneficiaryMobileNumber = beneficiaryMobileNumber;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setClientTransactionID(String clientTransactionID) {
        this.clientTransactionID = clientTransactionID;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setMOSTransactionID(String mOSTransactionID) {
        this.mOSTransactionID = mOSTransactionID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setReceiptID(String receiptID) {
        this.receiptID = receiptID;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setSenderMobileNumber(String senderMobileNumber) {
        this.senderMobileNumber = senderMobileNumber;
    }
}
