/*
 * Request body for customer data: a mobile number, partner code and payment type plus a list of
 * PayworldAttribute entries, held as a plain bean with no validation.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class PayworldCustomerDataRequestModel {

    private String mobileNumber;
    private String partnerCode;
    private String paymentType;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public List<PayworldAttribute> getPayworldAttributeDataList() {
        return payworldAttributeDataList;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Keeps the caller's list itself, so edits made to that list after this call still change the
     * request.
     */
    public void setPayworldAttributeDataList(List<PayworldAttribute> payworldAttributeDataList) {
        this.payworldAttributeDataList = payworldAttributeDataList;
    }

    private List<PayworldAttribute> payworldAttributeDataList;


}
