/*
 * Describes one Eureka Forbes demand chosen for payment: customer code, BA code, JOS number and
 * amount. Each field has a getter and setter, and toString prints all four.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * One Eureka Forbes demand chosen for payment.
 */
public class EurekaForbesDemandReqModel implements Serializable {

    private String custCode;
    private String baCode;
    private String josNo;
    /**
     * A primitive double, so an unset amount defaults to 0.0, and toString prints an amount such
     * as 1500 as "1500.0".
     */
    private double amount;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getBaCode() {
        return baCode;
    }

    public void setBaCode(String baCode) {
        this.baCode = baCode;
    }

    public String getJosNo() {
        return josNo;
    }

    public void setJosNo(String josNo) {
        this.josNo = josNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }


    @Override
    public String toString() {
        return "EurekaForbesDemandReqModel{" +
                "custCode=" + custCode +
                ", baCode=" + baCode +
                ", josNo=" + josNo +
                ", amount=" + amount +
                "}";
    }
}
