/*
 * Holds the ten values of a request that carries an otp together with merchant, depositor, amount,
 * position and two numeric ids, as a plain mutable bean with getters, setters and two
 * constructors. Every field is a reference type, so any of them can be null, and nothing here
 * validates or converts them. Callers either pass all ten values to the full constructor or start
 * from the empty one and use the setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AdaniOtpRequestModel {
    private String merchantId;
    /**
     * The amount is kept as text, not as a number, so its format (decimal places, separators) is
     * whatever the caller supplies; no parsing happens here.
     */
    private String amount;
    private String depositorMobileNumber;
    private String requestRemarks;
    private String depositorName;
    private Integer fpPkId;
    /**
     * Latitude and longitude are boxed Double values with no range check, so a missing position
     * stays null rather than becoming 0.0.
     */
    private Double latitude;
    private Double longitude;
    private String otp;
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

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOtp() {
        return otp;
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

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    /**
     * Each parameter is assigned to its same-named field in declaration order; several adjacent
     * parameters share the String type, so swapping two of them still compiles.
     */
    public AdaniOtpRequestModel(String merchantId, String amount, String depositorMobileNumber, String requestRemarks, String depositorName, Integer fpPkId, Double latitude, Double longitude, String otp, Integer billDetailsfpPkId) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.depositorMobileNumber = depositorMobileNumber;
        this.requestRemarks = requestRemarks;
        this.depositorName = depositorName;
        this.fpPkId = fpPkId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.otp = otp;
        this.billDetailsfpPkId = billDetailsfpPkId;
    }

    /**
     * Leaves all ten fields null until the setters are called.
     */
    public AdaniOtpRequestModel() {
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field; String fields are wrapped in single quotes and
        // numbers are not, so a null depositorName prints as depositorName='null' while a null
        // fpPkId prints as fpPkId=null.
        return "AdaniOtpRequestModel{" +
                "merchantId='" + merchantId + '\'' +
                ", amount='" + amount + '\'' +
                ", depositorMobileNumber='" + depositorMobileNumber + '\'' +
                ", requestRemarks='" + requestRemarks + '\'' +
                ", depositorName='" + depositorName + '\'' +
                ", fpPkId=" + fpPkId +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", otp='" + otp + '\'' +
                ", billDetailsfpPkId=" + billDetailsfpPkId +
                '}';
    }
}
