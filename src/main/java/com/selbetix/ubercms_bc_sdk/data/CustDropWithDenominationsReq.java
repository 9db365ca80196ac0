/*
 * Carries one customer cash-drop request as a plain serializable bean: simple fields plus two
 * nested models, GenericQrDenominations for the note counts and PGSCustData for the loan demand
 * being paid. Nothing here validates or derives a value, and each getter returns exactly what its
 * setter stored. Screens fill the object in through Globals.custDropWithDenominationsReq, and the
 * same type comes back as the data of TataCapitalResponse.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * A customer cash drop with its denominations; the reply returns it with the transaction id.
 */
public class CustDropWithDenominationsReq implements Serializable {

    private String loanAccountNumber;
    private String mobileNumber;
    private String emialId;
    /**
     * Primitive double, so an unset drop amount reads as 0.0 rather than null, and callers cannot
     * tell "not set" from zero.
     */
    private double dropAmount;
    /**
     * Primitive int, 0 until set.
     */
    private int corporateSuperMerchantId;
    private String bcLoginId;
    /**
     * Boxed Double, unlike dropAmount, so latitude and longitude may stay null when no location
     * was taken; toString then prints null for them.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    /**
     * Its own totalAmount is kept apart from dropAmount, and nothing here checks that the two
     * agree.
     */
    private GenericQrDenominations genericQrDenominations;
    private PGSCustData pGSCustData;
    private String fingpayTxnId;

    public String getLoanAccountNumber() {
        return loanAccountNumber;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        this.loanAccountNumber = loanAccountNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmialId() {
        return emialId;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public GenericQrDenominations getGenericQrDenominations() {
        return genericQrDenominations;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    public PGSCustData getpGSCustData() {
        return pGSCustData;
    }

    public void setpGSCustData(PGSCustData pGSCustData) {
        this.pGSCustData = pGSCustData;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }


    /**
     * Concatenates every field and calls the nested models' own toString; a null nested model or
     * String prints as null, so unset fields do not make this throw.
     */
    @Override
    public String toString() {
        return "CustDropWithDenominationsReq{" +
                "loanAccountNumber=" + loanAccountNumber +
                ", mobileNumber=" + mobileNumber +
                ", emialId=" + emialId +
                ", dropAmount=" + dropAmount +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", bcLoginId=" + bcLoginId +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", genericQrDenominations=" + genericQrDenominations +
                ", pGSCustData=" + pGSCustData +
                ", fingpayTxnId=" + fingpayTxnId +
                "}";
    }
}
