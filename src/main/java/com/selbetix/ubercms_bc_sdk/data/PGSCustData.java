/*
 * Serializable bean for one loan customer's overdue demand and the split of a payment against it.
 * It is nested in CustDropWithDenominationsReq and returned as the data of PGSCustDataResponse.
 * Values are stored as given, and nothing here compares what is paid with what is due.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Overdue demand of one loan customer (amount and charges due) and what is being paid.
 */
public class PGSCustData implements Serializable {

    private String loanAccountNumber;
    private String customerName;
    private String mobileNumber;
    /**
     * odAmount and odCharges are Strings, while the paid amounts below are doubles. Any comparison
     * of due with paid therefore needs the String parsed first, and the caller must handle a null
     * or non-numeric value.
     */
    private String odAmount;
    private String odCharges;
    private double paidOdAmount;
    private double paidOdCharges;
    /**
     * Not derived from the two paid parts: a caller paying 500.0 of amount and 50.0 of charges
     * must set 550.0 here itself.
     */
    private double totalPaidAmount;

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOdAmount() {
        return odAmount;
    }

    public void setOdAmount(String odAmount) {
        this.odAmount = odAmount;
    }

    public String getOdCharges() {
        return odCharges;
    }

    public void setOdCharges(String odCharges) {
        this.odCharges = odCharges;
    }

    public double getPaidOdAmount() {
        return paidOdAmount;
    }

    public void setPaidOdAmount(double paidOdAmount) {
        this.paidOdAmount = paidOdAmount;
    }

    public double getPaidOdCharges() {
        return paidOdCharges;
    }

    public void setPaidOdCharges(double paidOdCharges) {
        this.paidOdCharges = paidOdCharges;
    }

    public double getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPaidAmount(double totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }


    /**
     * Prints every field; the String fields show null when unset and the doubles show 0.0.
     */
    @Override
    public String toString() {
        return "PGSCustData{" +
                "loanAccountNumber=" + loanAccountNumber +
                ", customerName=" + customerName +
                ", mobileNumber=" + mobileNumber +
                ", odAmount=" + odAmount +
                ", odCharges=" + odCharges +
                ", paidOdAmount=" + paidOdAmount +
                ", paidOdCharges=" + paidOdCharges +
                ", totalPaidAmount=" + totalPaidAmount +
                "}";
    }
}
