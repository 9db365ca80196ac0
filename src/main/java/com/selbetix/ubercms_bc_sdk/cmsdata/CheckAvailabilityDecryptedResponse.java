/*
 * Carries the customer record looked up for an agreement number: name, mobile number, and the EMI
 * and overdue amounts. Accessors and toString expose all five fields.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * Customer record of an agreement number.
 */
public class CheckAvailabilityDecryptedResponse implements Serializable {

    private String agreementNumber;
    private String customerName;
    private String mobileNumber;
    /**
     * Boxed Double, so the amount can be null. Unboxing it into a double then throws
     * NullPointerException, so callers must check it first.
     */
    private Double emiAmount;
    /**
     * Same null rule as emiAmount: a missing overdue amount stays null rather than 0.0.
     */
    private Double overdueAmount;

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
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

    public Double getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(Double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public Double getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(Double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }


    /**
     * The text includes the customer name and mobile number, so anything that logs or prints it
     * carries that personal data.
     */
    @Override
    public String toString() {
        return "CheckAvailabilityDecryptedResponse{" +
                "agreementNumber=" + agreementNumber +
                ", customerName=" + customerName +
                ", mobileNumber=" + mobileNumber +
                ", emiAmount=" + emiAmount +
                ", overdueAmount=" + overdueAmount +
                "}";
    }
}
