/*
 * Describes a cash collection request registered for a customer: transaction id, mobile number,
 * name, amount and reference id. Plain accessors and a toString expose all five fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * A cash collection request registered for the customer.
 */
public class CollectCashResponseModel implements Serializable {

    /**
     * Spelled with Id, matching setFingpayTransactionId on the OTP confirm request model.
     */
    private String fingpayTransactionId;
    private String mobileNumber;
    private String name;
    /**
     * A primitive double, so an unset amount reads 0.0, and binary floating point can make sums of
     * values like 0.1 inexact.
     */
    private double amount;
    /**
     * A String, so the reference keeps its exact characters, including any leading zeros.
     */
    private String referenceId;

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }


    @Override
    public String toString() {
        return "CollectCashResponseModel{" +
                "fingpayTransactionId=" + fingpayTransactionId +
                ", mobileNumber=" + mobileNumber +
                ", name=" + name +
                ", amount=" + amount +
                ", referenceId=" + referenceId +
                "}";
    }
}
