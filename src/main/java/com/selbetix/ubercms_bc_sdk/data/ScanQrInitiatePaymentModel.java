/*
 * Serializable bean collecting one payment initiation: customer mobile number, amount, corporate
 * identifiers, the business correspondent's login id, transaction references and the OTP. Globals
 * keeps six separate fields of this type, such as scanQrInitiatePaymentModel and
 * paymentModelLNTMicroFinance. Each flow can therefore hold its own instance without overwriting
 * another's.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Payment initiated from a partner screen and confirmed with the OTP sent to the customer.
 */
public class ScanQrInitiatePaymentModel implements Serializable {

    private String mobileNumber;
    /**
     * Boxed Double, unlike the primitive dropAmount of CustDropWithDenominationsReq, so it is null
     * until set and must not be unboxed before then.
     */
    private Double dropAmount;
    /**
     * Numeric corporate id as a primitive int that defaults to 0, kept beside the String
     * corporateIdentifier; nothing here checks that the two agree.
     */
    private int corporateSuperMerchantId;
    private String corporateIdentifier;
    private String bcLoginId;
    private String fingpayTxnId;
    private String txnRefNum;
    /**
     * Stored as a String, so leading zeros of an entered code are kept.
     */
    private String otp;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public String getCorporateIdentifier() {
        return corporateIdentifier;
    }

    public void setCorporateIdentifier(String corporateIdentifier) {
        this.corporateIdentifier = corporateIdentifier;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public String getTxnRefNum() {
        return txnRefNum;
    }

    public void setTxnRefNum(String txnRefNum) {
        this.txnRefNum = txnRefNum;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }


    @Override
    public String toString() {
        return "ScanQrInitiatePaymentModel{" +
                "mobileNumber=" + mobileNumber +
                ", dropAmount=" + dropAmount +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", corporateIdentifier=" + corporateIdentifier +
                ", bcLoginId=" + bcLoginId +
                ", fingpayTxnId=" + fingpayTxnId +
                ", txnRefNum=" + txnRefNum +
                ", otp=" + otp +
                "}";
    }
}
