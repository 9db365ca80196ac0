/*
 * Groups a customer's name and code with a list of SamastaDemandData entries, built empty and
 * filled through setters or filled at once through the three-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CmsSamastaCustomerData {
    private String customerName;

    private String customerCode;

    /**
     * Keeps the list reference it is given rather than a copy; it is null until set and may also
     * be empty.
     */
    private List<SamastaDemandData> loanList;

    public CmsSamastaCustomerData() {
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<SamastaDemandData> getLoanList() {
        return loanList;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLoanList(List<SamastaDemandData> loanList) {
        this.loanList = loanList;
    }

    /**
     * Prints loanList through List.toString, which calls each SamastaDemandData entry's toString.
     */
    @Override
    public String toString() {
        return "CmsSamastaCustomerData{" +
                "customerName='" + customerName + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", loanList=" + loanList +
                '}';
    }

    /**
     * Argument order is customerName, then customerCode, then loanList.
     */
    public CmsSamastaCustomerData(String customerName, String customerCode, List<SamastaDemandData> loanList) {
        this.customerName = customerName;
        this.customerCode = customerCode;
        this.loanList = loanList;
    }
}
