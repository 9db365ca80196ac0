/*
 * Carries the detail block of one card transaction result. Gson fills it from JSON keys that mix
 * upper-case names such as "CARD_NUMBER" with lower-case ones such as "shop_name". Each key is
 * matched exactly as written in its annotation, so a change of case or underscores leaves that
 * field null. All values are Strings, amounts included. The class is reached through
 * MATMISUTransResp.getResponseData() and, unlike MATMISUTransHistoryInfo, does not implement
 * Serializable.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MATMISUTransInfo {

    /**
     * Sits beside transactionAmount, which is filled from the separate key "TRANSACTION_AMOUNT".
     * The two are read independently, so one can be present while the other is null.
     */
    @SerializedName("AMOUNT")
    @Expose
    private String amount;
    @SerializedName("APP_NAME")
    @Expose
    private String appName;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("CARD_HOLDERNAME")
    @Expose
    private String cardHoldername;
    @SerializedName("CARD_NUMBER")
    @Expose
    private String cardNumber;
    @SerializedName("CARD_TYPE")
    @Expose
    private String cardType;
    /**
     * Date and time kept as the raw string from "date_time"; no format is parsed or checked here.
     */
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    /**
     * The keys "flag" and "status_code" also appear on MATMISUTransResp, so the same names are
     * read at both levels of a reply into separate fields that can hold different values.
     */
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("MID")
    @Expose
    private String mid;
    /**
     * responseCode, from "RESPONSE_CODE", and statusCode, from "status_code", are separate fields
     * filled from separate keys.
     */
    @SerializedName("RESPONSE_CODE")
    @Expose
    private String responseCode;
    /**
     * Filled from "RRN_NO", a different key from the "RRN" used by MATMISUTransHistoryInfo, so the
     * two classes cannot share one mapping.
     */
    @SerializedName("RRN_NO")
    @Expose
    private String rrnNo;
    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("TID")
    @Expose
    private String tid;
    @SerializedName("TRANSACTION_AMOUNT")
    @Expose
    private String transactionAmount;
    @SerializedName("TRANSACTION_ID")
    @Expose
    private String transactionId;
    @SerializedName("TRANSACTION_TYPE")
    @Expose
    private String transactionType;

    /**
     * Accessors only read and write the fields; no value is trimmed, formatted or validated on the
     * way.
     */
    public String getAmount() {
        return amount;
    }

    public String getAppName() {
        return appName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCardHoldername() {
        return cardHoldername;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getMid() {
        return mid;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getRrnNo() {
        return rrnNo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTid() {
        return tid;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCardHoldername(String cardHoldername) {
        this.cardHoldername = cardHoldername;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setRrnNo(String rrnNo) {
        this.rrnNo = rrnNo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
