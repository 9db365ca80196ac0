/*
 * Holds a beneficiary details reply after Gson reads its JSON: each entry of the "Response" array
 * becomes a ResponseInfo row holding deposit, agent and beneficiary fields. Nothing is validated
 * here; absent keys stay null. All fields carry @Expose, so they are filled whether or not Gson is
 * set to keep only exposed fields.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBBeneDetailsResp implements Serializable {

    /**
     * Left null if the key is missing; an empty array yields an empty list rather than null.
     */
    @SerializedName("Response")
    @Expose
    private List<ResponseInfo> response = null;

    public List<ResponseInfo> getResponse() {
        return response;
    }

    /**
     * Replaces the list reference as given; null is stored without complaint.
     */
    public void setResponse(List<ResponseInfo> response) {
        this.response = response;
    }

    /**
     * Inner class: each row carries a reference to an enclosing response, and Java serialization
     * of a row includes it.
     */
    public class ResponseInfo implements Serializable {

        /**
         * Object-typed, so a JSON number like 7 is held as the Double 7.0 and a string stays a
         * String; check the type before use.
         */
        @SerializedName("BankID")
        @Expose
        private Object bankID;
        /**
         * String here, whereas CashDepositYBAdviceResp reads the same key into an Object.
         */
        @SerializedName("DepositerID")
        @Expose
        private String depositerID;
        /**
         * Text: JSON 1000 arrives as "1000", so parse before comparing or summing.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("DepositReferenceNo")
        @Expose
        private String depositReferenceNo;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Aadharnumber")
        @Expose
        private String aadharnumber;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * Object-typed like BankID; a JSON object here becomes a map, not a String.
         */
        @SerializedName("UIDAIAuthenticationCode")
        @Expose
        private Object uIDAIAuthenticationCode;
        /**
         * Parsing fails if this key holds an object or array, as a String field accepts only
         * scalars.
         */
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("DepositAuthCode")
        @Expose
        private String depositAuthCode;
        @SerializedName("AgentID")
        @Expose
        private String agentID;
        @SerializedName("ReferenceNo")
        @Expose
        private String referenceNo;
        @SerializedName("STAN")
        @Expose
        private String stan;
        /**
         * The annotation must keep the payload's spelling "BeneficaryName"; the Java field can be
         * renamed, but changing the annotation value stops the field from being filled.
         */
        @SerializedName("BeneficaryName")
        @Expose
        private String beneficaryName;

        public String getAadharnumber() {
            return aadharnumber;
        }

        public String getAgentID() {
            return agentID;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns whatever shape Gson chose for BankID, so callers need an instanceof check.
         */
        public Object getBankID() {
            return bankID;
        }

        public String getBeneficaryName() {
            return beneficaryName;
        }

        public String getDepositAuthCode() {
            return depositAuthCode;
        }

        public String getDepositReferenceNo() {
            return depositReferenceNo;
        }

        public String getDepositerID() {
            return depositerID;
        }

        public String getReferenceNo() {
            return referenceNo;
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

        public String getTransactionID() {
            return transactionID;
        }

        public Object getUIDAIAuthenticationCode() {
            return uIDAIAuthenticationCode;
        }

        public void setAadharnumber(String aadharnumber) {
            this.aadharnumber = aadharnumber;
        }

        public void setAgentID(String agentID) {
            this.agentID = agentID;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBankID(Object bankID) {
            this.bankID = bankID;
        }

        public void setBeneficaryName(String beneficaryName) {
            this.beneficaryName = beneficaryName;
        }

        public void setDepositAuthCode(String depositAuthCode) {
            this.depositAuthCode = depositAuthCode;
        }

        public void setDepositReferenceNo(String depositReferenceNo) {
            this.depositReferenceNo = depositReferenceNo;
        }

        public void setDepositerID(String depositerID) {
            this.depositerID = depositerID;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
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

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public void setUIDAIAuthenticationCode(Object uIDAIAuthenticationCode) {
            this.uIDAIAuthenticationCode = uIDAIAuthenticationCode;
        }
    }
}
