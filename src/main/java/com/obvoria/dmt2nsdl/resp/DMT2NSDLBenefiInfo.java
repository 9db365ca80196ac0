/*
 * Describes one beneficiary as Gson reads it from JSON: account number, bank code, bank names,
 * beneficiary and customer mobile numbers, IFSC code and a bank verification flag. Every field is
 * a String except the customer mobile number. The getters and setters only read and write fields,
 * with no checks or conversion.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLBenefiInfo implements Serializable {
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
    /**
     * Kept separate from beneficiaryBankName below, because the JSON carries both BankName and
     * BeneficiaryBankName keys and each fills its own field.
     */
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("BeneficiaryBankName")
    @Expose
    private String beneficiaryBankName;
    @SerializedName("BeneficiaryMobileNumber")
    @Expose
    private String beneficiaryMobileNumber;
    @SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives here, such as a string, a
     * number, a map or null; callers must check the runtime type before use.
     */
    @SerializedName("CustomerMobileNumber")
    @Expose
    private Object customerMobileNumber;
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    /**
     * Held as a String, not a boolean, so the text is kept exactly as sent and callers compare
     * strings to read it.
     */
    @SerializedName("IsVerifiedFromBank")
    @Expose
    private String isVerifiedFromBank;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public String getBeneficiaryMobileNumber() {
        return beneficiaryMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public Object getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public String getIsVerifiedFromBank() {
        return isVerifiedFromBank;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
    }

    public void setBeneficiaryMobileNumber(String beneficiaryMobileNumber) {
        this.beneficiaryMobileNumber = beneficiaryMobileNumber;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setCustomerMobileNumber(Object customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public void setIsVerifiedFromBank(String isVerifiedFromBank) {
        this.isVerifiedFromBank = isVerifiedFromBank;
    }
}
