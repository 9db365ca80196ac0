/*
 * Pairs a mobile number with a list of attribute inputs; the list is stored and returned by
 * reference, and both fields are null until their setters run.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class LAndTMicroFinanceDemandData {
    private String mobileNumber;
    private List<PayworldAttribute> inputs;

    public List<PayworldAttribute> getInputs() {
        return inputs;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setInputs(List<PayworldAttribute> inputs) {
        this.inputs = inputs;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
