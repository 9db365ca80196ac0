/*
 * Carries four string values, referenceId, fingpayTransactionId, bcLoginId and otp, as a mutable
 * bean. It is built either empty and filled by the setters or in one step by the four-argument
 * constructor. No value is checked or trimmed; each getter returns exactly what was last stored.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsValidateOtpRequestModel {

    private String referenceId;
    private String fingpayTransactionId;
    private String bcLoginId;
    private String otp;

    public UberCmsValidateOtpRequestModel() {
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getOtp() {
        return otp;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null', the same text
        // a literal "null" string would give.
        return "UberCmsValidateOtpRequestModel{" +
                "referenceId='" + referenceId + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", otp='" + otp + '\'' +
                '}';
    }

    /**
     * Parameter order is referenceId, fingpayTransactionId, bcLoginId, otp; all four are String,
     * so a swapped pair compiles without error.
     */
    public UberCmsValidateOtpRequestModel(String referenceId, String fingpayTransactionId, String bcLoginId, String otp) {
        this.referenceId = referenceId;
        this.fingpayTransactionId = fingpayTransactionId;
        this.bcLoginId = bcLoginId;
        this.otp = otp;
    }
}
