/*
 * Holds an agent's amount, user id and user name, set through setters or the three-argument
 * constructor and returned unchanged. It is the data carried by SvatantraAgentResponse.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraAgentRespModel {
    /**
     * amount is a primitive double, so it reads 0.0 when never set instead of null.
     */
    private double amount;
    private String userId;
    private String userName;

    public SvatantraAgentRespModel() {
    }

    public double getAmount() {
        return amount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "SvatantraAgentRespModel{" +
                "amount=" + amount +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

    public SvatantraAgentRespModel(double amount, String userId, String userName) {
        this.amount = amount;
        this.userId = userId;
        this.userName = userName;
    }
}
