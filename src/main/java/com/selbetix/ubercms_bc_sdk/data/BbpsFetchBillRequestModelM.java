/*
 * Holds a bill fetch request: device and customer details, a biller id and the list of input
 * parameters for that biller. The class declares no constructor, so Java supplies a no-argument
 * one, and all four fields start null until their setters run.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.List;

public class BbpsFetchBillRequestModelM {
    private AgentDeviceInfo agentDeviceInfo;
    private CustomerInfo customerInfo;
    private String billerId;
    /**
     * Each entry carries a name, a value and an isOptional marker; the list is held as given.
     */
    private List<BillerInputParamModelM> billerInputParams;

    public AgentDeviceInfo getAgentDeviceInfo() {
        return agentDeviceInfo;
    }

    public String getBillerId() {
        return billerId;
    }

    public List<BillerInputParamModelM> getBillerInputParams() {
        return billerInputParams;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public void setAgentDeviceInfo(final AgentDeviceInfo agentDeviceInfo) {
        this.agentDeviceInfo = agentDeviceInfo;
    }

    public void setBillerId(final String billerId) {
        this.billerId = billerId;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setBillerInputParams(final List<BillerInputParamModelM> billerInputParams) {
        this.billerInputParams = billerInputParams;
    }

    public void setCustomerInfo(final CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    @Override
    public String toString() {
        // Prints the whole parameter list through the list's own toString, unlike the fetch
        // response type, which cuts its lists to thirteen entries.
        return "BbpsFetchBillRequestModelM [ agentDeviceInfo=" + agentDeviceInfo + ", customerInfo=" + customerInfo
                + ", billerId=" + billerId + ", billerInputParams=" + billerInputParams + "]";
    }
}
