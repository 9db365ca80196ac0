/*
 * Maps a QR payload to Java fields: a bank name, counts under eight denomination keys, several
 * codes, a deposit slip number, a total amount and an account number. Gson's SerializedName
 * annotations bind each field to a fixed JSON key, so the JSON names stay the same even if a Java
 * field is renamed. Implementing Serializable lets Java serialization write an instance whole,
 * since every field is a String or a primitive. Getters and setters only copy values; nothing
 * validates them or ties the total to the counts.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IciciQrInfo implements Serializable {

    /**
     * The JSON key is the annotation value, so a payload with "Bank" fills this field; Gson
     * matches names exactly, so a lower-case "bank" key would be ignored.
     */
    @SerializedName("Bank")
    private String bank;

    /**
     * Each count maps from a key of the form Denominations_ followed by a suffix, and a key
     * missing from the JSON leaves the int at 0 when Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName("Denominations_coins")
    private int denominationsCoins;

    @SerializedName("Denominations_2000")
    private int denominations2000;

    @SerializedName("Denominations_500")
    private int denominations500;

    @SerializedName("Denominations_200")
    private int denominations200;

    @SerializedName("Denominations_100")
    private int denominations100;

    @SerializedName("Denominations_50")
    private int denominations50;

    @SerializedName("Denominations_20")
    private int denominations20;

    @SerializedName("Denominations_10")
    private int denominations10;

    /**
     * The identifiers from here on are kept as strings, so a JSON string value such as one with
     * leading zeros is stored exactly as sent.
     */
    @SerializedName("StopID")
    private String stopID;

    @SerializedName("DivisionCode")
    private String divisionCode;

    @SerializedName("SubCustCode")
    private String subCustCode;

    @SerializedName("DepositSlipNumber")
    private String depositSlipNumber;

    /**
     * A double, so a JSON number such as 1250.5 keeps its fraction; it is stored as given, and
     * nothing here recomputes it from the denomination counts.
     */
    @SerializedName("TotalAmount")
    private double totalAmount;

    @SerializedName("CustCode")
    private String custCode;

    @SerializedName("HierarchyCode")
    private String hierarchyCode;

    /**
     * The last mapped key; like the other strings, it stays null if absent from the JSON.
     */
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Gson can use this no-argument constructor to create the instance before setting fields from
     * JSON.
     */
    public IciciQrInfo() {
    }

    /**
     * Takes all seventeen values in field order, not the alphabetical order the accessors follow;
     * adjacent int arguments can be swapped without a compile error, so callers must match
     * positions exactly.
     */
    public IciciQrInfo(String bank,
                       int denominationsCoins,
                       int denominations2000,
                       int denominations500,
                       int denominations200,
                       int denominations100,
                       int denominations50,
                       int denominations20,
                       int denominations10,
                       String stopID,
                       String divisionCode,
                       String subCustCode,
                       String depositSlipNumber,
                       double totalAmount,
                       String custCode,
                       String hierarchyCode,
                       String accountNumber) {
        this.bank = bank;
        this.denominationsCoins = denominationsCoins;
        this.denominations2000 = denominations2000;
        this.denominations500 = denominations500;
        this.denominations200 = denominations200;
        this.denominations100 = denominations100;
        this.denominations50 = denominations50;
        this.denominations20 = denominations20;
        this.denominations10 = denominations10;
        this.stopID = stopID;
        this.divisionCode = divisionCode;
        this.subCustCode = subCustCode;
        this.depositSlipNumber = depositSlipNumber;
        this.totalAmount = totalAmount;
        this.custCode = custCode;
        this.hierarchyCode = hierarchyCode;
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getCustCode() {
        return custCode;
    }

    public int getDenominations10() {
        return denominations10;
    }

    public int getDenominations100() {
        return denominations100;
    }

    public int getDenominations20() {
        return denominations20;
    }

    public int getDenominations200() {
        return denominations200;
    }

    public int getDenominations2000() {
        return denominations2000;
    }

    public int getDenominations50() {
        return denominations50;
    }

    public int getDenominations500() {
        return denominations500;
    }

    public int getDenominationsCoins() {
        return denominationsCoins;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public String getStopID() {
        return stopID;
    }

    public String getSubCustCode() {
        return subCustCode;
    }

    /**
     * Returns the stored total, not a sum of the counts.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setDenominations10(int denominations10) {
        this.denominations10 = denominations10;
    }

    public void setDenominations100(int denominations100) {
        this.denominations100 = denominations100;
    }

    public void setDenominations20(int denominations20) {
        this.denominations20 = denominations20;
    }

    public void setDenominations200(int denominations200) {
        this.denominations200 = denominations200;
    }

    public void setDenominations2000(int denominations2000) {
        this.denominations2000 = denominations2000;
    }

    public void setDenominations50(int denominations50) {
        this.denominations50 = denominations50;
    }

    public void setDenominations500(int denominations500) {
        this.denominations500 = denominations500;
    }

    public void setDenominationsCoins(int denominationsCoins) {
        this.denominationsCoins = denominationsCoins;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        this.depositSlipNumber = depositSlipNumber;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public void setStopID(String stopID) {
        this.stopID = stopID;
    }

    public void setSubCustCode(String subCustCode) {
        this.subCustCode = subCustCode;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Lists all seventeen fields by their Java names, not their JSON keys, with string values in
     * single quotes and a null string shown as null.
     */
    @Override
    public String toString() {
        return "IciciQrInfo{" +
                "bank='" + bank + '\'' +
                ", denominationsCoins=" + denominationsCoins +
                ", denominations2000=" + denominations2000 +
                ", denominations500=" + denominations500 +
                ", denominations200=" + denominations200 +
                ", denominations100=" + denominations100 +
                ", denominations50=" + denominations50 +
                ", denominations20=" + denominations20 +
                ", denominations10=" + denominations10 +
                ", stopID='" + stopID + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", subCustCode='" + subCustCode + '\'' +
                ", depositSlipNumber='" + depositSlipNumber + '\'' +
                ", totalAmount=" + totalAmount +
                ", custCode='" + custCode + '\'' +
                ", hierarchyCode='" + hierarchyCode + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
