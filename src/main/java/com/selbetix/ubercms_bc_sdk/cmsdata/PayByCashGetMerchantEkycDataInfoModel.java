/*
 * Holds the two e-KYC details of a pay-by-cash merchant, name and mobile number, with accessors
 * and a toString that prints both.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * e-KYC details of a pay-by-cash merchant.
 */
public class PayByCashGetMerchantEkycDataInfoModel implements Serializable {

    private String merchantName;
    private String mobileNumber;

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


    /**
     * The mobile number appears in the text, so printing this object exposes it.
     */
    @Override
    public String toString() {
        return "PayByCashGetMerchantEkycDataInfoModel{" +
                "merchantName=" + merchantName +
                ", mobileNumber=" + mobileNumber +
                "}";
    }
}
