/*
 * Carries the bill detail object nested under BillInfo in the customer response, bound by Gson.
 * Every amount and flag value is stored as an unparsed String, and one list holds the advance EMI
 * entries. Fields without @SerializedName still bind, because Gson falls back to the Java field
 * name as the JSON key.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayworldBajajCustomerResponseBillInfoModel {

    /**
     * Gson turns each JSON array element into one PayworldBajajAdvanceEMIDetails; the list is null
     * when the key is missing and empty when the array is empty.
     */
    private List<PayworldBajajAdvanceEMIDetails> advanceEMIDetails;

    @SerializedName("EMI")
    private String EMI;

    /**
     * This field has no annotation, so Gson reads the key cashLimit exactly as spelled; the same
     * holds for errorCode, errorDescription and reason.
     */
    private String cashLimit;

    /**
     * Annotated names here equal their field names, so renaming one of these fields keeps its JSON
     * key, while renaming an unannotated field changes the key Gson looks for.
     */
    @SerializedName("bccDue")
    private String bccDue;

    @SerializedName("instalmentNumber")
    private String instalmentNumber;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("lppDue")
    private String lppDue;

    /**
     * This is a String, unlike the Integer ErrorCode on the result models, so Gson reads a numeric
     * error code in the JSON here as text.
     */
    private String errorCode;

    private String errorDescription;

    @SerializedName("transactionAllowed")
    private String transactionAllowed;

    @SerializedName("agreementNumber")
    private String agreementNumber;

    @SerializedName("otherDue")
    private String otherDue;

    @SerializedName("principalOutstanding")
    private String principalOutstanding;

    @SerializedName("prodDesc")
    private String prodDesc;

    /**
     * totalOverdue is a separate stored value; nothing in this class sums bccDue, lppDue, penalDue
     * or otherDue into it, so whatever the JSON holds passes through unchanged.
     */
    @SerializedName("totalOverdue")
    private String totalOverdue;

    @SerializedName("penalDue")
    private String penalDue;

    /**
     * minValue and maxValue are kept as text, so a caller checking an amount against them must
     * parse both first. Compared as strings, an amount of "1000" sorts below a minValue of "500"
     * even though it is larger.
     */
    @SerializedName("minValue")
    private String minValue;

    @SerializedName("maxValue")
    private String maxValue;

    @SerializedName("product")
    private String product;

    @SerializedName("customerID")
    private String customerID;

    @SerializedName("flexiFlag")
    private String flexiFlag;

    private String reason;

    public List<PayworldBajajAdvanceEMIDetails> getAdvanceEMIDetails() {
        return advanceEMIDetails;
    }

    public String getAgreementNumber() {
        return agreementNumber;
    }

    public String getBccDue() {
        return bccDue;
    }

    public String getCashLimit() {
        return cashLimit;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEMI() {
        return EMI;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getFlexiFlag() {
        return flexiFlag;
    }

    public String getInstalmentNumber() {
        return instalmentNumber;
    }

    public String getLppDue() {
        return lppDue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getOtherDue() {
        return otherDue;
    }

    public String getPenalDue() {
        return penalDue;
    }

    public String getPrincipalOutstanding() {
        return principalOutstanding;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getProduct() {
        return product;
    }

    public String getReason() {
        return reason;
    }

    public String getTotalOverdue() {
        return totalOverdue;
    }

    public String getTransactionAllowed() {
        return transactionAllowed;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setAdvanceEMIDetails(List<PayworldBajajAdvanceEMIDetails> advanceEMIDetails) {
        this.advanceEMIDetails = advanceEMIDetails;
    }

    public void setAgreementNumber(String agreementNumber) {
        this.agreementNumber = agreementNumber;
    }

    public void setBccDue(String bccDue) {
        this.bccDue = bccDue;
    }

    public void setCashLimit(String cashLimit) {
        this.cashLimit = cashLimit;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEMI(String EMI) {
        this.EMI = EMI;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setFlexiFlag(String flexiFlag) {
        this.flexiFlag = flexiFlag;
    }

    public void setInstalmentNumber(String instalmentNumber) {
        this.instalmentNumber = instalmentNumber;
    }

    public void setLppDue(String lppDue) {
        this.lppDue = lppDue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setOtherDue(String otherDue) {
        this.otherDue = otherDue;
    }

    public void setPenalDue(String penalDue) {
        this.penalDue = penalDue;
    }

    public void setPrincipalOutstanding(String principalOutstanding) {
        this.principalOutstanding = principalOutstanding;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTotalOverdue(String totalOverdue) {
        this.totalOverdue = totalOverdue;
    }

    public void setTransactionAllowed(String transactionAllowed) {
        this.transactionAllowed = transactionAllowed;
    }
}
