/*
 * Gson model for one card transaction record: each JSON key named by @SerializedName maps to a
 * private String field, exposed through plain getters and setters. Every value, including amounts,
 * dates and flags, is held as text, so number, date or boolean handling is left to the code that
 * reads it. The fields are listed in alphabetical key order, which has no effect on parsing.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransData implements Serializable {
    /**
     * Gson matches keys exactly and is case-sensitive, so "additionalAmount" and
     * "amountAdditional" below fill separate fields and neither one fills the other. Two fields
     * with the same key string would make Gson reject the class.
     */
    @Expose
    @SerializedName("additionalAmount")
    private String additionalAmount;
    /**
     * Held as text: a JSON number such as 100.5 arrives as "100.5", and a non-numeric value is
     * accepted here without error. Any arithmetic has to parse it first.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("amountAdditional")
    private String amountAdditional;
    @Expose
    @SerializedName("amountCashBack")
    private String amountCashBack;
    @Expose
    @SerializedName("amountOriginal")
    private String amountOriginal;
    @Expose
    @SerializedName("authCode")
    private String authCode;
    @Expose
    @SerializedName("batchNumber")
    private String batchNumber;
    /**
     * A String keeps a value such as "0042" intact, where a numeric type would drop the leading
     * zeros.
     */
    @Expose
    @SerializedName("cardLastFourDigit")
    private String cardLastFourDigit;
    @Expose
    @SerializedName("cardTxnTypeDesc")
    private String cardTxnTypeDesc;
    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;
    @Expose
    @SerializedName("deviceSerial")
    private String deviceSerial;
    /**
     * Declared as a String, so an object or array under this key fails Gson's string handling and
     * the whole parse fails.
     */
    @Expose
    @SerializedName("emiDetails")
    private String emiDetails;
    @Expose
    @SerializedName("emiId")
    private String emiId;
    @Expose
    @SerializedName("emiInterestRate")
    private String emiInterestRate;
    @Expose
    @SerializedName("emiStatus")
    private String emiStatus;
    @Expose
    @SerializedName("emiTerm")
    private String emiTerm;
    @Expose
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    @Expose
    @SerializedName("issuerCode")
    private String issuerCode;
    @Expose
    @SerializedName("mid")
    private String mid;
    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;
    @Expose
    @SerializedName("pgInvoiceNumber")
    private String pgInvoiceNumber;
    /**
     * No date parsing happens here; the text keeps whatever format the server sends.
     */
    @Expose
    @SerializedName("postingDate")
    private String postingDate;
    @Expose
    @SerializedName("processCode")
    private String processCode;
    @Expose
    @SerializedName("rrNumber")
    private String rrNumber;
    @Expose
    @SerializedName("serviceFeeAmount")
    private String serviceFeeAmount;
    @Expose
    @SerializedName("settlementStatus")
    private String settlementStatus;
    /**
     * A JSON boolean under this key is read by Gson as the text "true" or "false", so callers
     * compare strings rather than test a boolean.
     */
    @Expose
    @SerializedName("signReqd")
    private String signReqd;
    /**
     * Left null when the key is absent, as is every field in this class, since Gson only assigns
     * keys it finds.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("totalCashBack")
    private String totalCashBack;
    @Expose
    @SerializedName("totalPayBack")
    private String totalPayBack;
    /**
     * Kept as raw text like postingDate; sorting or comparing dates needs explicit parsing by the
     * reader.
     */
    @Expose
    @SerializedName("txnDate")
    private String txnDate;
    @Expose
    @SerializedName("txnId")
    private String txnId;
    @Expose
    @SerializedName("txnType")
    private String txnType;
    /**
     * Like signReqd, a JSON boolean arrives here as its text form.
     */
    @Expose
    @SerializedName("voidable")
    private String voidable;

    /**
     * Each getter returns the stored text unchanged, which is null for a missing key or a JSON
     * null.
     */
    public String getAdditionalAmount() {
        return additionalAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountAdditional() {
        return amountAdditional;
    }

    public String getAmountCashBack() {
        return amountCashBack;
    }

    public String getAmountOriginal() {
        return amountOriginal;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getCardLastFourDigit() {
        return cardLastFourDigit;
    }

    public String getCardTxnTypeDesc() {
        return cardTxnTypeDesc;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getEmiDetails() {
        return emiDetails;
    }

    public String getEmiId() {
        return emiId;
    }

    public String getEmiInterestRate() {
        return emiInterestRate;
    }

    public String getEmiStatus() {
        return emiStatus;
    }

    public String getEmiTerm() {
        return emiTerm;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getMid() {
        return mid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPgInvoiceNumber() {
        return pgInvoiceNumber;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public String getProcessCode() {
        return processCode;
    }

    public String getRrNumber() {
        return rrNumber;
    }

    public String getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getSignReqd() {
        return signReqd;
    }

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTotalCashBack() {
        return totalCashBack;
    }

    public String getTotalPayBack() {
        return totalPayBack;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    public String getVoidable() {
        return voidable;
    }

    /**
     * Gson fills the fields directly by reflection, so these setters play no part in parsing; they
     * run only when app code builds or alters an instance, and they accept null without checks.
     */
    public void setAdditionalAmount(String additionalAmount) {
        this.additionalAmount = additionalAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountAdditional(String amountAdditional) {
        this.amountAdditional = amountAdditional;
    }

    public void setAmountCashBack(String amountCashBack) {
        this.amountCashBack = amountCashBack;
    }

    public void setAmountOriginal(String amountOriginal) {
        this.amountOriginal = amountOriginal;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCardLastFourDigit(String cardLastFourDigit) {
        this.cardLastFourDigit = cardLastFourDigit;
    }

    public void setCardTxnTypeDesc(String cardTxnTypeDesc) {
        this.cardTxnTypeDesc = cardTxnTypeDesc;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setEmiDetails(String emiDetails) {
        this.emiDetails = emiDetails;
    }

    public void setEmiId(String emiId) {
        this.emiId = emiId;
    }

    public void setEmiInterestRate(String emiInterestRate) {
        this.emiInterestRate = emiInterestRate;
    }

    public void setEmiStatus(String emiStatus) {
        this.emiStatus = emiStatus;
    }

    public void setEmiTerm(String emiTerm) {
        this.emiTerm = emiTerm;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setIssuerCode(String issuerCode) {
        this.issuerCode = issuerCode;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPgInvoiceNumber(String pgInvoiceNumber) {
        this.pgInvoiceNumber = pgInvoiceNumber;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public void setRrNumber(String rrNumber) {
        this.rrNumber = rrNumber;
    }

    public void setServiceFeeAmount(String serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setSignReqd(String signReqd) {
        this.signReqd = signReqd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTotalCashBack(String totalCashBack) {
        this.totalCashBack = totalCashBack;
    }

    public void setTotalPayBack(String totalPayBack) {
        this.totalPayBack = totalPayBack;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    /**
     * Like every setter here, it replaces the value without validation, so any text, including an
     * empty string, is stored as given.
     */
    public void setVoidable(String voidable) {
        this.voidable = voidable;
    }
}
