/*
 * Holds one beneficiary record read from JSON: account number, bank code and names, mobile
 * numbers, IFSC code and a bank-verification flag, each filled by Gson under its serialized key.
 * Every field is a string except the customer mobile number, which is typed Object so it takes
 * whatever JSON type the reply carries. The getters and setters pass values through unchanged,
 * with no validation or formatting.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTISUBenefiInfo implements Serializable {

    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("BankCode")
    @Expose
    private String bankCode;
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
     * Gson picks the runtime type from the JSON value: a string gives a String, a number gives a
     * Double, so 42 arrives as 42.0, an object gives a map and null stays null, so callers must
     * check the type before casting.
     */
    @SerializedName("CustomerMobileNumber")
    @Expose
    private Object customerMobileNumber;
    @SerializedName("IFSCCode")
    @Expose
    private String iFSCCode;
    /**
     * Kept as text, so the value is compared as a string rather than tested as a boolean; a JSON
     * true arrives as "true".
     */
    @SerializedName("IsVerifiedFromBank")
    @Expose
    private String isVerifiedFromBank;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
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

    public Object getCustomerMobileNumber() {
        return customerMobileNumber;
    }

    public void setCustomerMobileNumber(Object customerMobileNumber) {
        this.customerMobileNumber = customerMobileNumber;
    }

    public String getIFSCCode() {
        return iFSCCode;
    }

    public void setIFSCCode(String iFSCCode) {
        this.iFSCCode = iFSCCode;
    }

    public String getIsVerifiedFromBank() {
        return isVerifiedFromBank;
    }

    public void setIsVerifiedFromBank(String isVerifiedFromBank) {
        this.isVerifiedFromBank = isVerifiedFromBank;
    }

}
