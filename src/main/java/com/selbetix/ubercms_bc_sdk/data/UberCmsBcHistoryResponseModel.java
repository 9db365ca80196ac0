/*
 * Holds one transaction history entry as eleven fields, mixing Strings with primitive double, int
 * and boolean values. It is filled either through the all-arguments constructor or empty and then
 * set field by field, and toString lists every field in declaration order. The timestamp is kept
 * as a String, so no date parsing or validation happens here.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcHistoryResponseModel {

    /**
     * Stored exactly as received, so sorting entries by this String compares text rather than
     * time, unless the format happens to sort lexically.
     */
    private String transcationTimestamp;
    private String agentLoginId;
    private String bcLoginId;
    /**
     * Primitive double, so an unset amount reads 0.0 instead of null. Summing binary doubles can
     * show results such as 0.1 + 0.2 as 0.30000000000000004.
     */
    private double txnAmount;
    private String fpTxnId;
    private String txnStatus;
    private String remarks;
    /**
     * type and status are primitives that default to 0 and false, so an entry from the no-argument
     * constructor cannot be told apart from one explicitly set to those values.
     */
    private int type;
    private boolean status;
    private String referenceId;
    private String bcMobileNumber;

    /**
     * Takes eleven positional arguments in field order, with runs of adjacent Strings that still
     * compile if swapped: agentLoginId and bcLoginId; fpTxnId, txnStatus and remarks; referenceId
     * and bcMobileNumber.
     */
    public UberCmsBcHistoryResponseModel(String transcationTimestamp, String agentLoginId, String bcLoginId, double txnAmount, String fpTxnId, String txnStatus, String remarks, int type, boolean status, String referenceId, String bcMobileNumber) {
        this.transcationTimestamp = transcationTimestamp;
        this.agentLoginId = agentLoginId;
        this.bcLoginId = bcLoginId;
        this.txnAmount = txnAmount;
        this.fpTxnId = fpTxnId;
        this.txnStatus = txnStatus;
        this.remarks = remarks;
        this.type = type;
        this.status = status;
        this.referenceId = referenceId;
        this.bcMobileNumber = bcMobileNumber;
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getBcMobileNumber() {
        return bcMobileNumber;
    }

    public String getFpTxnId() {
        return fpTxnId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTranscationTimestamp() {
        return transcationTimestamp;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcMobileNumber(String bcMobileNumber) {
        this.bcMobileNumber = bcMobileNumber;
    }

    public void setFpTxnId(String fpTxnId) {
        this.fpTxnId = fpTxnId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTranscationTimestamp(String transcationTimestamp) {
        this.transcationTimestamp = transcationTimestamp;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnStatus(String txnStatus) {
        this.txnStatus = txnStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UberCmsBcHistoryResponseModel{" +
                "transcationTimestamp='" + transcationTimestamp + '\'' +
                ", agentLoginId='" + agentLoginId + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", txnAmount=" + txnAmount +
                ", fpTxnId='" + fpTxnId + '\'' +
                ", txnStatus='" + txnStatus + '\'' +
                ", remarks='" + remarks + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", referenceId='" + referenceId + '\'' +
                ", bcMobileNumber='" + bcMobileNumber + '\'' +
                '}';
    }

    /**
     * Leaves reference fields null and primitives at zero or false, for setter-based population.
     */
    public UberCmsBcHistoryResponseModel() {
    }
}
