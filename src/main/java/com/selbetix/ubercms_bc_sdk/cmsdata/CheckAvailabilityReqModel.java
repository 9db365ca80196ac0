/*
 * Request holder that pairs an agreementNumber with a paymentType, built through the two-argument
 * constructor or built empty and then filled through setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class CheckAvailabilityReqModel {
    private String agreementNumber;
    private String paymentType;

    /**
     * Argument order is agreementNumber, then paymentType; both are Strings, so swapping them
     * still compiles.
     */
    public CheckAvailabilityReqModel(String agreementNumber, String paymentType) {
        this.agreementNumber = agreementNumber;
        this.paymentType = paymentType;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public String toString() {
        return "BajajCustomerCheckAvailabilityReqModel{" +
                "agreementNumber='" + agreementNumber + '\'' +
                ", paymentType='" + paymentType + '\'' +
                '}';
    }

    /**
     * Leaves both fields null, for code that fills them through the setters.
     */
    public CheckAvailabilityReqModel() {
    }
}
