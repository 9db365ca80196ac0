/*
 * Holds one token-demand record: a status string, a boolean response flag, a deposit amount, a
 * deposit-token status, a response message, a branch id, an error code, a token id and a customer
 * name. The fields are public and also reachable through getters and setters, so code may read or
 * write them either way with the same effect. It serves as the data of SamastaTokenResponse and as
 * a field of SamastaPaymentReqModel.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaTokenDemand {
    public String status;
    /**
     * response and depositAmount are primitives, so under the no-argument constructor they read
     * false and 0.0. A value that was never set therefore cannot be told apart from a real false
     * or zero.
     */
    public boolean response;
    public double depositAmount;
    public String depositTokenStatus;
    public String responseMsg;
    public String ourBranchID;
    public String errorCode;
    public String tokenID;
    public String customerName;

    public SamastaTokenDemand() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public String getDepositTokenStatus() {
        return depositTokenStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getOurBranchID() {
        return ourBranchID;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenID() {
        return tokenID;
    }

    /**
     * The boolean getter uses the is prefix, so the bean property it exposes is named response.
     */
    public boolean isResponse() {
        return response;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositTokenStatus(String depositTokenStatus) {
        this.depositTokenStatus = depositTokenStatus;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setOurBranchID(String ourBranchID) {
        this.ourBranchID = ourBranchID;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    @Override
    public String toString() {
        return "SamastaTokenDemand{" +
                "status='" + status + '\'' +
                ", response=" + response +
                ", depositAmount=" + depositAmount +
                ", depositTokenStatus='" + depositTokenStatus + '\'' +
                ", responseMsg='" + responseMsg + '\'' +
                ", ourBranchID='" + ourBranchID + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", tokenID='" + tokenID + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }

    /**
     * Sets eight of the nine fields. customerName is not a parameter and stays null until
     * setCustomerName is called or the public field is written.
     */
    public SamastaTokenDemand(String status, boolean response, double depositAmount, String depositTokenStatus, String responseMsg, String ourBranchID, String errorCode, String tokenID) {
        this.status = status;
        this.response = response;
        this.depositAmount = depositAmount;
        this.depositTokenStatus = depositTokenStatus;
        this.responseMsg = responseMsg;
        this.ourBranchID = ourBranchID;
        this.errorCode = errorCode;
        this.tokenID = tokenID;
    }
}
