/*
 * Carries the same seventeen values as the Gson-mapped QR info class, without JSON annotations,
 * and implements Android's Parcelable so it can be put into a Parcel, such as Intent extras or a
 * Bundle. writeToParcel flattens the fields in a fixed sequence, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence. The empty and full
 * constructors build instances directly, and getters and setters copy values without checks.
 * Nothing in this class converts to or from the Gson-mapped info class.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import android.os.Parcel;
import android.os.Parcelable;

public class IciciQrInfoPostModel implements Parcelable {
    /**
     * Any field added here must also be written in writeToParcel and read at the same position in
     * the Parcel constructor, or it will not survive a round trip through a Parcel.
     */
    private String bank;
    private int denominationsCoins;
    private int denominations2000;
    private int denominations500;
    private int denominations200;
    private int denominations100;
    private int denominations50;
    private int denominations20;
    private int denominations10;
    private String stopID;
    private String divisionCode;
    private String subCustCode;
    private String depositSlipNumber;
    /**
     * Written with writeDouble and read with readDouble; replacing either with an int call would
     * misalign every value after it.
     */
    private double totalAmount;
    private String custCode;
    private String hierarchyCode;
    private String accountNumber;

    public IciciQrInfoPostModel() {
    }

    /**
     * Takes all seventeen values in field order; the eight int counts sit next to each other, so a
     * swapped pair compiles silently and stores counts under the wrong denomination.
     */
    public IciciQrInfoPostModel(String bank,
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
     * Prints fields by their Java names with string values quoted; a null string appears as null.
     */
    @Override
    public String toString() {
        return "IciciQrInfoPostModel{" +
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

    /**
     * Returns 0 because no field is a file descriptor or other special object that a content flag
     * would need to mark.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen values: bank, the eight counts from coins down to 10, four code strings,
     * the total, then three more strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null strings are allowed here, because Parcel records a null marker and readString
        // returns null again on the read side.
        parcel.writeString(this.bank);
        parcel.writeInt(this.denominationsCoins);
        parcel.writeInt(this.denominations2000);
        parcel.writeInt(this.denominations500);
        parcel.writeInt(this.denominations200);
        parcel.writeInt(this.denominations100);
        parcel.writeInt(this.denominations50);
        parcel.writeInt(this.denominations20);
        parcel.writeInt(this.denominations10);
        parcel.writeString(this.stopID);
        parcel.writeString(this.divisionCode);
        parcel.writeString(this.subCustCode);
        parcel.writeString(this.depositSlipNumber);
        // The double sits between two groups of strings, so the read side must call readDouble at
        // this same point.
        parcel.writeDouble(this.totalAmount);
        parcel.writeString(this.custCode);
        parcel.writeString(this.hierarchyCode);
        parcel.writeString(this.accountNumber);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so its
     * name and modifiers cannot change.
     */
    public static final Creator<IciciQrInfoPostModel> CREATOR = new Creator<IciciQrInfoPostModel>() {
        @Override
        public IciciQrInfoPostModel createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the values in the order they were
            // written.
            return new IciciQrInfoPostModel(parcel);
        }

        @Override
        public IciciQrInfoPostModel[] newArray(int i) {
            // Allocates an array of the requested length with every slot null.
            return new IciciQrInfoPostModel[i];
        }
    };

    /**
     * Reads in the exact order writeToParcel wrote. For example, after bank, the next eight
     * readInt calls give the coins, 2000, 500, 200, 100, 50, 20 and 10 counts, and a readString
     * placed among them would misread the rest of the stream.
     */
    public IciciQrInfoPostModel(Parcel parcel) {
        this.bank = parcel.readString();
        this.denominationsCoins = parcel.readInt();
        this.denominations2000 = parcel.readInt();
        this.denominations500 = parcel.readInt();
        this.denominations200 = parcel.readInt();
        this.denominations100 = parcel.readInt();
        this.denominations50 = parcel.readInt();
        this.denominations20 = parcel.readInt();
        this.denominations10 = parcel.readInt();
        this.stopID = parcel.readString();
        this.divisionCode = parcel.readString();
        this.subCustCode = parcel.readString();
        this.depositSlipNumber = parcel.readString();
        // readDouble here pairs with writeDouble for the total, and the three strings after it
        // close the sequence.
        this.totalAmount = parcel.readDouble();
        this.custCode = parcel.readString();
        this.hierarchyCode = parcel.readString();
        this.accountNumber = parcel.readString();
    }
}
