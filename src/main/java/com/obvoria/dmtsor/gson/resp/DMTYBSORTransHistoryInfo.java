/*
 * Holds one transfer history row in public String fields without @Expose, so only a Gson that
 * doesn't require that annotation fills them; DMTYBSORTransHistoryResp collects these rows.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One transfer history row, read as public fields.
 */
public class DMTYBSORTransHistoryInfo implements Serializable {
    @SerializedName("ClientTransactionID")
    public String ClientTransactionID;
    @SerializedName("ReceiptID")
    public String ReceiptID;
    @SerializedName("RRN")
    public String RRN;
    @SerializedName("SenderMobileNumber")
    public String SenderMobileNumber;
    @SerializedName("BeneficiaryName")
    public String BeneficiaryName;
    @SerializedName("BeneficiaryMobileNumber")
    public String BeneficiaryMobileNumber;
    @SerializedName("AccountNumber")
    public String AccountNumber;
    @SerializedName("BankName")
    public String BankName;
    /**
     * Amount and CreatedDate stay raw text, so any sum, sort or date display must parse them
     * first.
     */
    @SerializedName("Amount")
    public String Amount;
    @SerializedName("BankTransactionStatus")
    public String BankTransactionStatus;
    @SerializedName("Message")
    public String Message;
    @SerializedName("CreatedDate")
    public String CreatedDate;
}
