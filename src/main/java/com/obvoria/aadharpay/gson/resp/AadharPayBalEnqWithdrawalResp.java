/*
 * Gson model for a reply whose "Response" key holds a list of entries, each describing one balance
 * enquiry or withdrawal result. Gson matches JSON keys to fields through @SerializedName, so each
 * annotation value must equal its key exactly, case included, while the Java field names may
 * change freely.
 */
package com.obvoria.aadharpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AadharPayBalEnqWithdrawalResp implements Serializable {
    @SerializedName("Response")
    public List<BalEnquiryInfo> Response;

    /**
     * Every value, amounts and TransactionDate included, is kept as a String, so callers parse
     * them themselves. As an inner class, each entry holds a reference to its enclosing response,
     * and Java serialization writes that response along with it.
     */
    public class BalEnquiryInfo implements Serializable {

        @SerializedName("Aadharnumber")
        public String Aadharnumber;
        @SerializedName("AccountType")
        public String AccountType;
        @SerializedName("BalanceAmount")
        public String BalanceAmount;
        @SerializedName("MobileNumber")
        public String MobileNumber;
        @SerializedName("Message")
        public String Message;
        @SerializedName("ResponseCode")
        public String ResponseCode;
        @SerializedName("TerminalID")
        public String TerminalID;
        @SerializedName("Stan")
        public String Stan;
        @SerializedName("TransactionAmount")
        public String TransactionAmount;
        @SerializedName("BCName")
        public String BCName;
        @SerializedName("BankName")
        public String BankName;
        @SerializedName("transactionrefrencenumber")
        public String transactionrefrencenumber;
        @SerializedName("UIDAIAuthenticationCode")
        public String UIDAIAuthenticationCode;
        @SerializedName("Responsedescription")
        public String Responsedescription;
        @SerializedName("TransactionDate")
        public String TransactionDate;
        @SerializedName("ClientTransactionID")
        public String ClientTransactionID;
    }
}
