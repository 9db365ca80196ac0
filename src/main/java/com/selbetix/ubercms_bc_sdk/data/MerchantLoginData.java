/*
 * Serializable bean for the signed-in merchant, kept process-wide in Globals.merchantLoginData;
 * fields are stored and returned as given, with no checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * The signed-in business correspondent.
 */
public class MerchantLoginData implements Serializable {

    /**
     * Boxed Integer, as is superMerchantId, so both stay null until set; unboxing either into an
     * int before then throws NullPointerException.
     */
    private Integer merchantId;
    /**
     * Login id as a String, kept apart from the numeric merchantId; nothing here links the two.
     */
    private String merchantLoginId;
    private String merchantName;
    /**
     * Plain String; no format is enforced here.
     */
    private String mobileNumber;
    private Integer superMerchantId;

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public void setMerchantLoginId(String merchantLoginId) {
        this.merchantLoginId = merchantLoginId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }


    /**
     * Prints every field; unset fields appear as null rather than causing a failure.
     */
    @Override
    public String toString() {
        return "MerchantLoginData{" +
                "merchantId=" + merchantId +
                ", merchantLoginId=" + merchantLoginId +
                ", merchantName=" + merchantName +
                ", mobileNumber=" + mobileNumber +
                ", superMerchantId=" + superMerchantId +
                "}";
    }
}
