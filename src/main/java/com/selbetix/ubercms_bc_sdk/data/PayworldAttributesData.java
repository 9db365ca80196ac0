/*
 * Holds the attribute set for one operator entry as a plain mutable bean: nine String values and
 * two lists, each read and written only through its getter and setter pair. toString gives a
 * one-line dump for logs. Nothing here validates or converts values, so every field stays null
 * until set and callers interpret the raw text themselves.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class PayworldAttributesData {

   /**
    * Every scalar here is kept as a String; the class never parses or normalises it, so any
    * comparison a caller makes is on the raw text.
    */
   private String amountCaptureOnFrontend;
    private String bbpsBiller;
    private String customerSurcharge;
    private String diffOp;
    private String onlineBillFetch;


    private String onlinePay;
    private String partialPay;
    private String paymentAllowedPostdueDate;
    private String paymentTypeKey;

    public String getAmountCaptureOnFrontend() {
        return amountCaptureOnFrontend;
    }

    public String getBbpsBiller() {
        return bbpsBiller;
    }

    public String getCustomerSurcharge() {
        return customerSurcharge;
    }

    public String getDiffOp() {
        return diffOp;
    }

    public String getOnlineBillFetch() {
        return onlineBillFetch;
    }

    public String getOnlinePay() {
        return onlinePay;
    }

    public String getPartialPay() {
        return partialPay;
    }

    public String getPaymentAllowedPostdueDate() {
        return paymentAllowedPostdueDate;
    }

    public String getPaymentTypeKey() {
        return paymentTypeKey;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by every
     * holder of this object; it is null until setPaymentTypeValue runs.
     */
    public List<String> getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public List<PayworldSubscriberType> getSubscriberType() {
        return subscriberType;
    }

    public void setAmountCaptureOnFrontend(String amountCaptureOnFrontend) {
        this.amountCaptureOnFrontend = amountCaptureOnFrontend;
    }

    public void setBbpsBiller(String bbpsBiller) {
        this.bbpsBiller = bbpsBiller;
    }

    public void setCustomerSurcharge(String customerSurcharge) {
        this.customerSurcharge = customerSurcharge;
    }

    public void setDiffOp(String diffOp) {
        this.diffOp = diffOp;
    }

    public void setOnlineBillFetch(String onlineBillFetch) {
        this.onlineBillFetch = onlineBillFetch;
    }

    public void setOnlinePay(String onlinePay) {
        this.onlinePay = onlinePay;
    }

    public void setPartialPay(String partialPay) {
        this.partialPay = partialPay;
    }

    public void setPaymentAllowedPostdueDate(String paymentAllowedPostdueDate) {
        this.paymentAllowedPostdueDate = paymentAllowedPostdueDate;
    }

    public void setPaymentTypeKey(String paymentTypeKey) {
        this.paymentTypeKey = paymentTypeKey;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here and in toString.
     */
    public void setPaymentTypeValue(List<String> paymentTypeValue) {
        this.paymentTypeValue = paymentTypeValue;
    }

    public void setSubscriberType(List<PayworldSubscriberType> subscriberType) {
        this.subscriberType = subscriberType;
    }

    /**
     * These two fields sit after the methods; Java field order has no effect on the accessors
     * above, which bind to them by name.
     */
    private List<String> paymentTypeValue;
    private List<PayworldSubscriberType> subscriberType;

    @Override
    public String toString() {
        // Builds the log string in its own order, not declaration order. Strings are wrapped in
        // single quotes and lists print through their own toString. An unset String prints as
        // partialPay='null', which looks the same as the literal text null, while an unset list
        // prints as subscriberType=null.
        return "PayworldAttributesData{" +
                "amountCaptureOnFrontend='" + amountCaptureOnFrontend + '\'' +
                ", partialPay='" + partialPay + '\'' +
                ", customerSurcharge='" + customerSurcharge + '\'' +
                ", bbpsBiller='" + bbpsBiller + '\'' +
                ", paymentAllowedPostdueDate='" + paymentAllowedPostdueDate + '\'' +
                ", onlineBillFetch='" + onlineBillFetch + '\'' +
                ", onlinePay='" + onlinePay + '\'' +
                ", diffOp='" + diffOp + '\'' +
                ", subscriberType=" + subscriberType +
                ", paymentTypeKey='" + paymentTypeKey + '\'' +
                ", paymentTypeValue=" + paymentTypeValue +
                '}';
    }
}
