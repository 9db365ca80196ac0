/*
 * Serializable bean for the receipt of one posted agent payment, with every value stored and
 * returned as given.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Receipt of a posted agent payment.
 */
public class TataAgentPostResponseModel implements Serializable {

    private String agentLoginId;
    /**
     * Application id as a String; no link to agentLoginId is enforced.
     */
    private String applId;
    /**
     * Boxed Double, null until set.
     */
    private Double dropAmount;
    /**
     * Transaction id of the posted payment, kept as a String.
     */
    private String merchantTxnId;
    /**
     * Kept as the received String and never parsed here, so any format check or date conversion is
     * up to the caller.
     */
    private String transactionTimestamp;

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public String getApplId() {
        return applId;
    }

    public void setApplId(String applId) {
        this.applId = applId;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }


    /**
     * Prints all five fields, showing null for unset ones.
     */
    @Override
    public String toString() {
        return "TataAgentPostResponseModel{" +
                "agentLoginId=" + agentLoginId +
                ", applId=" + applId +
                ", dropAmount=" + dropAmount +
                ", merchantTxnId=" + merchantTxnId +
                ", transactionTimestamp=" + transactionTimestamp +
                "}";
    }
}
