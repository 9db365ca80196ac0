/*
 * Request holder for empCode, lastSO, noOfDays and paymentType; it has only the implicit
 * no-argument constructor and no toString override, so it is filled through setters and prints
 * with the default Object form.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class EurekaForbesDemandFetchRequestModel {

    private String empCode;

    private String lastSO;

    /**
     * noOfDays is a boxed Integer, so it may be left null, and nothing bounds it.
     */
    private Integer noOfDays;

    private String paymentType;

    public String getEmpCode() {
        return empCode;
    }

    public String getLastSO() {
        return lastSO;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setLastSO(String lastSO) {
        this.lastSO = lastSO;
    }

    public void setNoOfDays(Integer noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
