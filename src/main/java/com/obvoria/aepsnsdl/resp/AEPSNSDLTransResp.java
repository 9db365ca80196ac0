/*
 * Gson model for the result of a transaction request: a list under Response whose entries each
 * describe one outcome, with status, bank, terminal and transaction ids, amount, balance,
 * timestamp and, for mini statements, a list of statement lines. Every value is a string except
 * the mini-statement flag and its lines, so amounts and dates arrive unparsed. Each
 * @SerializedName string must match the server key exactly, case and spelling included.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSNSDLTransResp implements Serializable {
    @Expose
    @SerializedName("Response")
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * One transaction outcome; static, so Gson can create it without an enclosing instance.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("BankName")
        private String bankName;
        @Expose
        @SerializedName("TerminalID")
        private String terminalID;
        @Expose
        @SerializedName("TransactionID")
        private String transactionID;
        @Expose
        @SerializedName("CustomerDepositID")
        private String customerDepositID;
        @Expose
        @SerializedName("ResponseMessage")
        private String responseMessage;
        /**
         * Boxed Boolean, so a missing key leaves null rather than false, and unboxing it straight
         * into a boolean would throw; checks must allow for null.
         */
        @Expose
        @SerializedName("IsMiniStatement")
        private Boolean isMiniStatement;
        /**
         * Gson matches the annotation string RequestRefrenceNumber letter for letter, and the
         * getter and setter use the same spelling; changing that string would leave the field
         * null.
         */
        @Expose
        @SerializedName("RequestRefrenceNumber")
        private String requestRefrenceNumber;
        @Expose
        @SerializedName("TransactionDateTime")
        private String transactionDateTime;
        @Expose
        @SerializedName("AvailableBalance")
        private String availableBalance;
        @Expose
        @SerializedName("Amount")
        private String amount;
        /**
         * The key is Aadharnumber with a lower-case n, unlike AadharNumber in the history record;
         * Gson matches keys case-sensitively, so the two responses cannot share one annotation
         * string.
         */
        @Expose
        @SerializedName("Aadharnumber")
        private String aadharnumber;
        @Expose
        @SerializedName("Stan")
        private String stan;
        /**
         * Elements are AEPSNSDLMiniStatementInfo; the field is null, not an empty list, when the
         * key is missing.
         */
        @Expose
        @SerializedName("MiniStatementLines")
        private List<AEPSNSDLMiniStatementInfo> miniStatementLines;
        @Expose
        @SerializedName("MobileNumber")
        private String mobileNumber;
        /**
         * Listed last, but Gson maps by key, so field order in this class has no effect on
         * parsing.
         */
        @Expose
        @SerializedName("ResponseCode")
        private String responseCode;

        public String getAadharnumber() {
            return aadharnumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCustomerDepositID() {
            return customerDepositID;
        }

        public Boolean getIsMiniStatement() {
            return isMiniStatement;
        }

        public List<AEPSNSDLMiniStatementInfo> getMiniStatementLines() {
            return miniStatementLines;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getRequestRefrenceNumber() {
            return requestRefrenceNumber;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getStan() {
            return stan;
        }

        public String getStatus() {
            return status;
        }

        public String getTerminalID() {
            return terminalID;
        }

        public String getTransactionDateTime() {
            return transactionDateTime;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setAadharnumber(String aadharnumber) {
            this.aadharnumber = aadharnumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCustomerDepositID(String customerDepositID) {
            this.customerDepositID = customerDepositID;
        }

        public void setIsMiniStatement(Boolean isMiniStatement) {
            this.isMiniStatement = isMiniStatement;
        }

        public void setMiniStatementLines(List<AEPSNSDLMiniStatementInfo> miniStatementLines) {
            this.miniStatementLines = miniStatementLines;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setRequestRefrenceNumber(String requestRefrenceNumber) {
            this.requestRefrenceNumber = requestRefrenceNumber;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public void setStan(String stan) {
            this.stan = stan;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTerminalID(String terminalID) {
            this.terminalID = terminalID;
        }

        public void setTransactionDateTime(String transactionDateTime) {
            this.transactionDateTime = transactionDateTime;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }
    }
}
