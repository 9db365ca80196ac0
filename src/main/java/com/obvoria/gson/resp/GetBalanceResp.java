/*
 * Gson fills these private fields from a balance reply by their @SerializedName keys, and callers
 * read them through the getters; every value, amounts included, is kept as a String.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalanceResp {

    @Expose
    @SerializedName("AgentName")
    private String agentName;

    /**
     * Starts as "0.00", so a reply without a Balance key still leaves a displayable amount;
     * PrimaryBalance and SecondaryBalance default the same way.
     */
    @Expose
    @SerializedName("Balance")
    private String balance = "0.00";

    @Expose
    @SerializedName("Checksum")
    private String checksum;

    @Expose
    @SerializedName("KCode")
    private String kCode;

    @Expose
    @SerializedName("PrimaryBalance")
    private String primaryBalance = "0.00";

    @Expose
    @SerializedName("SecondaryBalance")
    private String secondaryBalance = "0.00";

    /**
     * StatusCode and StatusMessage have no default, so they stay null when absent from the reply.
     */
    @Expose
    @SerializedName("StatusCode")
    private String statusCode;

    @Expose
    @SerializedName("StatusMessage")
    private String statusMessage;

    public String getAgentName() {
        return agentName;
    }

    /**
     * Returns the text as received, so any arithmetic must parse it first; for example, "1250.50"
     * becomes 1250.5.
     */
    public String getBalance() {
        return balance;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * The getter is named getKCode for the kCode field, which maps to the KCode key.
     */
    public String getKCode() {
        return kCode;
    }

    public String getPrimaryBalance() {
        return primaryBalance;
    }

    public String getSecondaryBalance() {
        return secondaryBalance;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setKCode(String kCode) {
        this.kCode = kCode;
    }

    public void setPrimaryBalance(String primaryBalance) {
        this.primaryBalance = primaryBalance;
    }

    public void setSecondaryBalance(String secondaryBalance) {
        this.secondaryBalance = secondaryBalance;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

}
