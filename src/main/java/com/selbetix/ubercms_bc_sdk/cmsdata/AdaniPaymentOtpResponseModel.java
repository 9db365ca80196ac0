/*
 * Carries the payload returned for an otp payment request: two numeric ids, merchant, amount,
 * depositor details and remarks, as a mutable bean. Its fields are those of the request model
 * without otp, latitude and longitude, and it has no logic beyond getters, setters, constructors
 * and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AdaniPaymentOtpResponseModel {
    private Integer fpPkId;
    /**
     * merchantId is an Integer here but a String in the request model, so carrying a value from
     * one to the other needs an explicit conversion.
     */
    private Integer merchantId;
    /**
     * amount stays text, as on the request side, so it can be copied across without parsing.
     */
    private String amount;
    private String depositorMobileNumber;
    private String requestRemarks;
    private String depositorName;
    private Integer billDetailsfpPkId;

    public String getAmount() {
        return amount;
    }

    public Integer getBillDetailsfpPkId() {
        return billDetailsfpPkId;
    }

    public String getDepositorMobileNumber() {
        return depositorMobileNumber;
    }

    public String getDepositorName() {
        return depositorName;
    }

    public Integer getFpPkId() {
        return fpPkId;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public String getRequestRemarks() {
        return requestRemarks;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillDetailsfpPkId(Integer billDetailsfpPkId) {
        this.billDetailsfpPkId = billDetailsfpPkId;
    }

    public void setDepositorMobileNumber(String depositorMobileNumber) {
        this.depositorMobileNumber = depositorMobileNumber;
    }

    public void setDepositorName(String depositorName) {
        this.depositorName = depositorName;
    }

    public void setFpPkId(Integer fpPkId) {
        this.fpPkId = fpPkId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    /**
     * The parameter order starts with fpPkId and then merchantId, unlike the request model's
     * constructor, where merchantId comes first.
     */
    public AdaniPaymentOtpResponseModel(Integer fpPkId, Integer merchantId, String amount, String depositorMobileNumber, String requestRemarks, String depositorName, Integer billDetailsfpPkId) {
        this.fpPkId = fpPkId;
        this.merchantId = merchantId;
        this.amount = amount;
        this.depositorMobileNumber = depositorMobileNumber;
        this.requestRemarks = requestRemarks;
        this.depositorName = depositorName;
        this.billDetailsfpPkId = billDetailsfpPkId;
    }

    /**
     * All seven fields start null.
     */
    public AdaniPaymentOtpResponseModel() {
    }

    @Override
    public String toString() {
        // Only the String fields are quoted; for example, amount "100" with a null fpPkId prints
        // as fpPkId=null, ... amount='100'.
        return "AdaniPaymentOtpResponseModel{" +
                "fpPkId=" + fpPkId +
                ", merchantId=" + merchantId +
                ", amount='" + amount + '\'' +
                ", depositorMobileNumber='" + depositorMobileNumber + '\'' +
                ", requestRemarks='" + requestRemarks + '\'' +
                ", depositorName='" + depositorName + '\'' +
                ", billDetailsfpPkId=" + billDetailsfpPkId +
                '}';
    }
}
