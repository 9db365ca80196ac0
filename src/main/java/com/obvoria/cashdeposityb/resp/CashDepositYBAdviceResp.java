/*
 * Holds a deposit advice reply after Gson reads its JSON: the "Response" array becomes a list of
 * ResponseInfo rows, each field filled from the key in its annotation. No checks or conversions
 * happen here, and Gson leaves absent keys unset, so any getter can return null. Every field
 * carries @Expose, so a Gson that keeps only exposed fields still fills them all.
 */
package com.obvoria.cashdeposityb.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashDepositYBAdviceResp implements Serializable {

    /**
     * Null when the reply lacks a "Response" key or sends JSON null; an empty array gives an empty
     * list, so check both before reading the first row.
     */
    @SerializedName("Response")
    @Expose
    private List<ResponseInfo> response = null;

    /**
     * Hands back the stored list itself, so changes made through it alter this object.
     */
    public List<ResponseInfo> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseInfo> response) {
        this.response = response;
    }

    /**
     * An inner class, so each row holds a hidden reference to an enclosing response, which Java
     * serialization writes along with the row.
     */
    public class ResponseInfo implements Serializable {

        /**
         * Text, not a number: JSON 500.50 arrives as the string "500.50", so arithmetic needs
         * parsing first.
         */
        @SerializedName("Amount")
        @Expose
        private String amount;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("AgentID")
        @Expose
        private String agentID;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Aadharnumber")
        @Expose
        private String aadharnumber;
        /**
         * Typed Object, so Gson picks the shape from the JSON: a string gives a String, a number
         * such as 42 gives the Double 42.0, and an object gives a map.
         */
        @SerializedName("DepositReferenceNo")
        @Expose
        private Object depositReferenceNo;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;
        /**
         * Also Object; read it with an instanceof check, since a cast to String fails when the
         * value came as a number.
         */
        @SerializedName("UIDAIAuthenticationCode")
        @Expose
        private Object uIDAIAuthenticationCode;
        /**
         * Gson throws during parsing if this key holds a JSON object or array, since a String
         * field takes only a string, number or boolean.
         */
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("DepositAuthCode")
        @Expose
        private String depositAuthCode;
        @SerializedName("ReferenceNo")
        @Expose
        private String referenceNo;
        /**
         * Object here, while CashDepositYBBeneDetailsResp maps the same key to String, so values
         * do not carry between those classes without conversion.
         */
        @SerializedName("DepositerID")
        @Expose
        private Object depositerID;
        @SerializedName("RetailerReferenceNumber")
        @Expose
        private String retailerReferenceNumber;
        @SerializedName("STAN")
        @Expose
        private String stan;

        public String getAadharnumber() {
            return aadharnumber;
        }

        public String getAgentID() {
            return agentID;
        }

        public String getAmount() {
            return amount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getDepositAuthCode() {
            return depositAuthCode;
        }

        public Object getDepositReferenceNo() {
            return depositReferenceNo;
        }

        public Object getDepositerID() {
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

        public String getRetailerReferenceNumber() {
            return retailerReferenceNumber;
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

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setDepositAuthCode(String depositAuthCode) {
            this.depositAuthCode = depositAuthCode;
        }

        public void setDepositReferenceNo(Object depositReferenceNo) {
            this.depositReferenceNo = depositReferenceNo;
        }

        public void setDepositerID(Object depositerID) {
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

        public void setRetailerReferenceNumber(String retailerReferenceNumber) {
            this.retailerReferenceNumber = retailerReferenceNumber;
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
