/*
 * Holds six values, a fingPay transaction id, a name, a drop amount, a reference id, a flag and a
 * mobile number, as a mutable bean that ValidateResponse carries in its data field. Both numeric
 * values are boxed, so dropAmount and showDenominationsFlag can be null just like the four
 * strings. No value is validated or converted; the getters return what the constructor or the
 * setters stored.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsValidateResponseModel {
    private String fingPayTransactionId;
    private String name;
    /**
     * Boxed Double, so it may be null; unboxing a null drop amount into a double throws
     * NullPointerException.
     */
    private Double dropAmount;
    private String referenceId;
    /**
     * Integer with no check on its value; the class gives no meaning to particular numbers.
     */
    private Integer showDenominationsFlag;
    private String mobileNumber;

    /**
     * Order is fingPayTransactionId, name, dropAmount, referenceId, showDenominationsFlag,
     * mobileNumber; the four String parameters can be swapped without a compile error.
     */
    public UberCmsValidateResponseModel(String fingPayTransactionId, String name, Double dropAmount,
                                        String referenceId, Integer showDenominationsFlag, String mobileNumber) {
        this.fingPayTransactionId = fingPayTransactionId;
        this.name = name;
        this.dropAmount = dropAmount;
        this.referenceId = referenceId;
        this.showDenominationsFlag = showDenominationsFlag;
        this.mobileNumber = mobileNumber;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingPayTransactionId() {
        return fingPayTransactionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getShowDenominationsFlag() {
        return showDenominationsFlag;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingPayTransactionId(String fingPayTransactionId) {
        this.fingPayTransactionId = fingPayTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowDenominationsFlag(Integer showDenominationsFlag) {
        this.showDenominationsFlag = showDenominationsFlag;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not, so a missing dropAmount prints as
        // dropAmount=null while a missing name prints as name='null'.
        return "UberCmsValidateResponseModel{" +
                "fingPayTransactionId='" + fingPayTransactionId + '\'' +
                ", name='" + name + '\'' +
                ", dropAmount=" + dropAmount +
                ", referenceId='" + referenceId + '\'' +
                ", showDenominationsFlag=" + showDenominationsFlag +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }

    /**
     * Leaves all six fields null.
     */
    public UberCmsValidateResponseModel() {
    }
}
