/*
 * Holds one transaction record read from JSON, covering sender, beneficiary and agent details, the
 * amount, the bank's status and the identifiers a transfer carries. Gson fills each of the twenty
 * private fields under its serialized key, and the getters and setters pass values through
 * unchanged. Every field is a String, so amounts, dates and IDs arrive as raw text and any parsing
 * happens in the caller.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives one from the
 * class shape, and adding or removing a field breaks reading older serialized instances.
 */
public class DMTISUTransHistoryInfo implements Serializable {

    /**
     * Kept as text, so leading zeros sent in a JSON string survive unchanged.
     */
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
     * Stored as text, so no floating point rounding happens here; a JSON number such as 250.75
     * arrives as the string "250.75", because Gson reads numbers into String fields by their
     * literal text, and converting it with new BigDecimal keeps the exact value.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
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
     * Free text from the reply; nothing here limits it to known values.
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
    @SerializedName("ClientTransactionID")
    @Expose
    private String clientTransactionID;
    /**
     * Left in whatever format the reply uses; sorting these strings orders them alphabetically,
     * which matches time order only for formats such as year-month-day.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("CustomerID")
    @Expose
    private String customerID;
    /**
     * Gson maps MOSTransactionID to this field through the annotation, so the lower-case m in the
     * Java name does not affect the JSON key.
     */
    @SerializedName("MOSTransactionID")
    @Expose
    private String mOSTransactionID;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Mode")
    @Expose
    private String mode;
    @SerializedName("ReceiptID")
    @Expose
    private String receiptID;
    /**
     * Holds the RRN value verbatim; a JSON number here is kept as its literal digits.
     */
    @SerializedName("RRN")
    @Expose
    private String rrn;
    @SerializedName("SenderMobileNumber")
    @Expose
    private String senderMobileNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAgentContactNumber() {
        return agentContactNumber;
    }

    public void setAgentContactNumber(String agentContactNumber) {
        this.agentContactNumber = agentContactNumber;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankActualAccountName() {
        return bankActualAccountName;
    }

    public void setBankActualAccountName(String bankActualAccountName) {
        this.bankActualAccountName = bankActualAccountName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankTransactionStatus() {
        return bankTransactionStatus;
    }

    public void setBankTransactionStatus(String bankTransactionStatus) {
        this.bankTransactionStatus = bankTransactionStatus;
    }

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public void setBeneficiaryID(String beneficiaryID) {
        this.beneficiaryID = beneficiaryID;
    }

    public String getBeneficiaryMobileNumber() {
        return beneficiaryMobileNumber;
    }

    public void setBeneficiaryMobileNumber(String beneficiaryMobileNumber) {
        this.beneficiaryMobileNumber = beneficiaryMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getClientTransactionID() {
        return clientTransactionID;
    }

    public void setClientTransactionID(String clientTransactionID) {
        this.clientTransactionID = clientTransactionID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * Accessor names follow the JSON key rather than the field name; Gson reads and writes the
     * annotated field, so renaming accessors does not change the JSON.
     */
    public String getMOSTransactionID() {
        return mOSTransactionID;
    }

    public void setMOSTransactionID(String mOSTransactionID) {
        this.mOSTransactionID = mOSTransactionID;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getReceiptID() {
        return receiptID;
    }

    public void setReceiptID(String receiptID) {
        this.receiptID = receiptID;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public void setSenderMobileNumber(String senderMobileNumber) {
        this.senderMobileNumber = senderMobileNumber;
    }

}
