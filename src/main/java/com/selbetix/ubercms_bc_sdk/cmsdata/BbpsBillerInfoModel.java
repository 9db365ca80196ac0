/*
 * Describes one biller's setup: its id, name, category, coverage and description, several settings
 * kept as text, an adhoc int, a minimum and maximum amount, and a list of ParamInfo input
 * parameters. Only the implicit no-argument constructor exists, so every instance is filled
 * through setters. Setters store what they are given without checks, and the getters return those
 * same values, including the same list object.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class BbpsBillerInfoModel {
    /**
     * These settings are Strings, not booleans, so their accepted values come from whatever fills
     * this object rather than from this class.
     */
    private String billFetchRequirement;
    private String billPaymentExactness;
    /**
     * billerAdhoc is a primitive int, so an object whose setter was never called reads 0, not
     * null.
     */
    private int billerAdhoc;
    private String billerAmountOptions;
    private String billerCategory;
    private String billerCoverage;
    private String billerDescription;
    private String billerId;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through here; it stays null until set.
     */
    private List<ParamInfo> billerInputParamModelList;
    private String billerName;
    private String billerPaymentModes;
    private String billerSupportBillValidation;
    /**
     * maxAmount and minAmount are primitive doubles that default to 0.0, and nothing checks that
     * minAmount is no greater than maxAmount, so a biller with neither set has the range 0.0 to
     * 0.0.
     */
    private double maxAmount;
    private double minAmount;
    private String rechargeAmountInValidationRequest;

    public String getBillFetchRequirement() {
        return billFetchRequirement;
    }

    public String getBillPaymentExactness() {
        return billPaymentExactness;
    }

    public int getBillerAdhoc() {
        return billerAdhoc;
    }

    public String getBillerAmountOptions() {
        return billerAmountOptions;
    }

    public String getBillerCategory() {
        return billerCategory;
    }

    public String getBillerCoverage() {
        return billerCoverage;
    }

    public String getBillerDescription() {
        return billerDescription;
    }

    public String getBillerId() {
        return billerId;
    }

    public List<ParamInfo> getBillerInputParamModelList() {
        return billerInputParamModelList;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getBillerPaymentModes() {
        return billerPaymentModes;
    }

    public String getBillerSupportBillValidation() {
        return billerSupportBillValidation;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getRechargeAmountInValidationRequest() {
        return rechargeAmountInValidationRequest;
    }

    public void setBillFetchRequirement(String billFetchRequirement) {
        this.billFetchRequirement = billFetchRequirement;
    }

    public void setBillPaymentExactness(String billPaymentExactness) {
        this.billPaymentExactness = billPaymentExactness;
    }

    public void setBillerAdhoc(int billerAdhoc) {
        this.billerAdhoc = billerAdhoc;
    }

    public void setBillerAmountOptions(String billerAmountOptions) {
        this.billerAmountOptions = billerAmountOptions;
    }

    public void setBillerCategory(String billerCategory) {
        this.billerCategory = billerCategory;
    }

    public void setBillerCoverage(String billerCoverage) {
        this.billerCoverage = billerCoverage;
    }

    public void setBillerDescription(String billerDescription) {
        this.billerDescription = billerDescription;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setBillerInputParamModelList(List<ParamInfo> billerInputParamModelList) {
        this.billerInputParamModelList = billerInputParamModelList;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setBillerPaymentModes(String billerPaymentModes) {
        this.billerPaymentModes = billerPaymentModes;
    }

    public void setBillerSupportBillValidation(String billerSupportBillValidation) {
        this.billerSupportBillValidation = billerSupportBillValidation;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setRechargeAmountInValidationRequest(String rechargeAmountInValidationRequest) {
        this.rechargeAmountInValidationRequest = rechargeAmountInValidationRequest;
    }

    /**
     * Output begins with billerId rather than following declaration order, and prints the
     * parameter list through List.toString, which calls each ParamInfo's toString, so the string
     * grows with the list.
     */
    @Override
    public String toString() {
        return "BbpsBillerInfoModel [billerId=" + billerId + ", billFetchRequirement=" + billFetchRequirement
                + ", billPaymentExactness=" + billPaymentExactness + ", billerAdhoc=" + billerAdhoc
                + ", billerAmountOptions=" + billerAmountOptions + ", billerCategory=" + billerCategory
                + ", billerCoverage=" + billerCoverage + ", billerDescription=" + billerDescription + ", billerName="
                + billerName + ", billerPaymentModes=" + billerPaymentModes + ", billerSupportBillValidation="
                + billerSupportBillValidation + ", rechargeAmountInValidationRequest="
                + rechargeAmountInValidationRequest + ", billerInputParamModelList=" + billerInputParamModelList
                + ", minAmount=" + minAmount + ", maxAmount=" + maxAmount + "]";
    }
}
