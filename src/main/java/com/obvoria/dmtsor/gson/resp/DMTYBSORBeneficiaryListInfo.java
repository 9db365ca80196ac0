/*
 * Holds one beneficiary as Gson maps it, every value a String returned unchanged by its getter,
 * with null for a missing key. The same type fills each entry of the BeneficiaryList in
 * DMTYBSORBeneficiaryListResp.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One beneficiary; the two Is* flags are "1"/"0" text.
 */
public class DMTYBSORBeneficiaryListInfo implements Serializable {
    @SerializedName("BeneficiaryID")
    @Expose
    private String beneficiaryID;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("BeneficiaryMobileNumber")
    @Expose
    private String beneficiaryMobileNumber;
    /**
     * The account number stays text, so no numeric range limits its length.
     */
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    /**
     * The field starts with a lowercase i, which is why its getter is getIFSCCode; the JSON key
     * stays IFSCCode.
     */
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    /**
     * Comparing as "1".equals(flag) treats a null flag as not set instead of throwing.
     */
    @SerializedName("IsBeneficiaryActive")
    @Expose
    private String isBeneficiaryActive;
    @SerializedName("IsBeneficiaryVerifiedFromBank")
    @Expose
    private String isBeneficiaryVerifiedFromBank;

    public String getBeneficiaryID() {
        return beneficiaryID;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryMobileNumber() {
        return beneficiaryMobileNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getIsBeneficiaryActive() {
        return isBeneficiaryActive;
    }

    public String getIsBeneficiaryVerifiedFromBank() {
        return isBeneficiaryVerifiedFromBank;
    }
}
