/*
 * Carries consumer details from a Payworld response: allotment ID, agreement number, customer
 * name, EMI and recommended amount to pay. The public annotated fields let Gson map each JSON key
 * straight onto a field, and the getters and setters only reach those same fields.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldResponseConsumerDataModel {

    @SerializedName("allotmentID")
    public long allotmentID;

    @SerializedName("agreementNo")
    public String agreementNo;

    @SerializedName("customerName")
    public String customerName;

    /**
     * emi and allotmentID are primitive longs, and recommendedAmtToPay is a double. Each reads 0
     * when its key is absent, so a missing value looks the same as a real zero.
     */
    @SerializedName("emi")
    public long emi;

    @SerializedName("recommendedAmtToPay")
    public double recommendedAmtToPay;

    public String getAgreementNo() {
        return agreementNo;
    }

    public long getAllotmentID() {
        return allotmentID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public long getEmi() {
        return emi;
    }

    public double getRecommendedAmtToPay() {
        return recommendedAmtToPay;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public void setAllotmentID(long allotmentID) {
        this.allotmentID = allotmentID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEmi(long emi) {
        this.emi = emi;
    }

    public void setRecommendedAmtToPay(double recommendedAmtToPay) {
        this.recommendedAmtToPay = recommendedAmtToPay;
    }

    @Override
    public String toString() {
        // The EMI is labelled "eMI" here, not by its field name. Any text matching on this output
        // must use that label.
        return "PayworldResponseConsumerDataModel{" +
                "allotmentID=" + allotmentID +
                ", agreementNo='" + agreementNo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", eMI=" + emi +
                ", recommendedAmtToPay=" + recommendedAmtToPay +
                '}';
    }
}
