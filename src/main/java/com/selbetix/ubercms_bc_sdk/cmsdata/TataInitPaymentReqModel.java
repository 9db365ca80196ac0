/*
 * Serializable request data for starting a payment: six fields supplied either all at once through
 * the constructor or one by one through setters, then read back through getters. Nothing here
 * checks or reshapes the values; the object only carries them, and toString prints them all.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

public class TataInitPaymentReqModel implements Serializable {
    private String fingpayTxnId;
    private String bcLoginId;
    private String mobileNumber;
    /**
     * Boxed Double, so an unset amount is null rather than 0.0, and unboxing it into a double
     * would throw NullPointerException.
     */
    private Double dropAmount;
    private String otp;
    /**
     * Boxed Integer with the same null-until-set behaviour as dropAmount.
     */
    private Integer corporateSuperMerchantId;

    /**
     * Leaves all six fields null.
     */
    public TataInitPaymentReqModel() {
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public String toString() {
        // Every field, including otp, is written into the returned string; String values are
        // quoted and the two numeric ones are not.
        return "TataInitPaymentReqModel{" +
                "fingpayTxnId='" + fingpayTxnId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dropAmount=" + dropAmount +
                ", otp='" + otp + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }

    /**
     * Parameter order matches the field declaration order, and every argument is stored as given.
     */
    public TataInitPaymentReqModel(String fingpayTxnId, String bcLoginId, String mobileNumber, Double dropAmount, String otp, Integer corporateSuperMerchantId) {
        this.fingpayTxnId = fingpayTxnId;
        this.bcLoginId = bcLoginId;
        this.mobileNumber = mobileNumber;
        this.dropAmount = dropAmount;
        this.otp = otp;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }
}
