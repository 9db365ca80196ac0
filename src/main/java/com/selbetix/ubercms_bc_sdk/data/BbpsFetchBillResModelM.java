/*
 * Holds the result of a bill fetch: the request id and response code, echoed input parameters,
 * extra info entries, and the bill amount with its minimum and maximum. It also carries error
 * details and the customer's name and mobile. It declares no constructor, so object and list
 * fields start null and the three double amounts start at 0.0 until set. toString shortens both
 * lists so log lines stay bounded.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class BbpsFetchBillResModelM {
    private String requestId;
    private String responseCode;
    private List<Input> inputParams;
    private List<Info> additionalInfo;
    /**
     * Primitive double, so an unset amount reads 0.0, the same as a real zero bill; binary
     * floating point also cannot hold every decimal amount exactly.
     */
    private double billAmount;
    /**
     * Error details arrive as their own object; toString prints it through that object's toString.
     */
    private BbpsError errorInfo;
    private AgentDeviceInfo agentDeviceInfo;
    private String customerName;
    private String billerId;
    private String customerMobile;
    /**
     * Also 0.0 when unset; these bounds are plain values, and this class does not compare them
     * with billAmount.
     */
    private double minAmount;
    private double maxAmount;

    public List<Info> getAdditionalInfo() {
        return additionalInfo;
    }

    public AgentDeviceInfo getAgentDeviceInfo() {
        return agentDeviceInfo;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BbpsError getErrorInfo() {
        return errorInfo;
    }

    public List<Input> getInputParams() {
        return inputParams;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setAdditionalInfo(final List<Info> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAgentDeviceInfo(final AgentDeviceInfo agentDeviceInfo) {
        this.agentDeviceInfo = agentDeviceInfo;
    }

    public void setBillAmount(final double billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillerId(final String billerId) {
        this.billerId = billerId;
    }

    public void setCustomerMobile(final String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setErrorInfo(final BbpsError errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setInputParams(final List<Input> inputParams) {
        this.inputParams = inputParams;
    }

    public void setMaxAmount(final double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(final double minAmount) {
        this.minAmount = minAmount;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        // Shows at most the first 13 entries of each list, with Math.min keeping the subList end
        // within the size. A list of 20 prints entries 0 to 12, and a list of 5 prints all 5. An
        // empty list prints [], and a null list prints null without any call on it.
        return "BbpsFetchBillResModelM [requestId=" + requestId + ", responseCode=" + responseCode + ", inputParams="
                + (inputParams != null ? inputParams.subList(0, Math.min(inputParams.size(), 13)) : null)
                + ", additionalInfo="
                + (additionalInfo != null ? additionalInfo.subList(0, Math.min(additionalInfo.size(), 13)) : null)
                + ", billAmount=" + billAmount + ", errorInfo=" + errorInfo + ", agentDeviceInfo=" + agentDeviceInfo
                + ", customerName=" + customerName + ", billerId=" + billerId + ", customerMobile=" + customerMobile
                + ", minAmount=" + minAmount + ", maxAmount=" + maxAmount + "]";
    }
}
