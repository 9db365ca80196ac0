/*
 * Gson maps a JSON reply whose "Response" key holds an array into a list of BalEnquiryInfo
 * objects, filling each field from the key named in its @SerializedName. Every field is a String,
 * amounts and dates included, so any arithmetic or date handling must parse them first. Both
 * classes implement Serializable, so an instance can be put into an Intent or Bundle.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSBalEnqWithdrawalResp implements Serializable{
    @SerializedName("Response")
    public List<BalEnquiryInfo> Response;
    public class BalEnquiryInfo implements Serializable{

        @SerializedName("Aadharnumber")
        public String Aadharnumber;
        @SerializedName("AccountType")
        public String AccountType;
        @SerializedName("BCName")
        public String BCName;
        @SerializedName("BalanceAmount")
        public String BalanceAmount;
        @SerializedName("BankName")
        public String BankName;
        @SerializedName("ClientTransactionID")
        public String ClientTransactionID;
        @SerializedName("Message")
        public String Message;
        @SerializedName("MobileNumber")
        public String MobileNumber;
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("Stan")
        public String Stan;
        @SerializedName("TerminalID")
        public String TerminalID;
        @SerializedName("TransactionAmount")
        public String TransactionAmount;
        @SerializedName("TransactionDate")
        public String TransactionDate;
        @SerializedName("TransactionStatus")
        public String TransactionStatus;
        @SerializedName("UIDAIAuthenticationCode")
        public String UIDAIAuthenticationCode;
        /**
         * Gson matches these keys exactly and case-sensitively, so the key must keep this
         * spelling; a key that differs in spelling or case leaves its field null.
         */
        @SerializedName("transactionrefrencenumber")
        public String transactionrefrencenumber;

    }
}
