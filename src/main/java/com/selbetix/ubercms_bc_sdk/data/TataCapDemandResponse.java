/*
 * Serializable bean for an agent's demand, held in Globals.tataAgentResponse; its three values are
 * stored as given.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Demand of a Tata Capital agent: receipts due and their total.
 */
public class TataCapDemandResponse implements Serializable {

    private String txnRefNum;
    /**
     * Boxed Integer, null until set; nothing checks it against totalAmount.
     */
    private Integer numberOfReceipts;
    /**
     * Boxed Double, so a missing total reads as null rather than 0.0.
     */
    private Double totalAmount;

    public String getTxnRefNum() {
        return txnRefNum;
    }

    public void setTxnRefNum(String txnRefNum) {
        this.txnRefNum = txnRefNum;
    }

    public Integer getNumberOfReceipts() {
        return numberOfReceipts;
    }

    public void setNumberOfReceipts(Integer numberOfReceipts) {
        this.numberOfReceipts = numberOfReceipts;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }


    @Override
    public String toString() {
        return "TataCapDemandResponse{" +
                "txnRefNum=" + txnRefNum +
                ", numberOfReceipts=" + numberOfReceipts +
                ", totalAmount=" + totalAmount +
                "}";
    }
}
