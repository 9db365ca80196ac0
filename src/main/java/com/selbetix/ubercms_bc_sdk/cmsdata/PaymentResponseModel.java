/*
 * Holds the details returned for one payment: agent and BC operator identity and location, device
 * and network data, the corporate response and remarks, branch and super merchant, customer and
 * application ids, the transaction timestamp and transaction ids. It is a plain mutable holder
 * with one getter and setter per field, an empty constructor for setter-based filling, and a
 * 29-argument constructor in field declaration order; PaymentResponse carries it as its data.
 * Nothing is validated or derived, and toString dumps every field.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class PaymentResponseModel {
    private String agentLoginId;
    private String agentLoginName;
    /**
     * Boxed Double, so an absent amount stays null rather than 0.0, and callers that unbox it must
     * check for null first.
     */
    private Double dropAmount;
    private String corporateResponse;
    private String corporateRemarks;
    private String fingpayTransactionId;
    /**
     * A String here, while PaymentResponse holds its own statusCode as a long, so the two codes
     * have different types, and this text code is not parsed anywhere in this class.
     */
    private String statusCode;
    private String errorMessage;
    private String bcLoginId;
    /**
     * bcLatitude and bcLongitude are separate boxed Doubles; either may be null without the other,
     * so code that reads a position should check both.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private String bcRemarks;
    private String bcAddress;
    private String bcPhoneNumber;
    /**
     * bcIpAddress and bcDeviceImei are plain text, stored without any format check.
     */
    private String bcIpAddress;
    private String bcDeviceImei;
    private String parentName;
    private String branchName;
    private String superMerchantName;
    /**
     * Kept as a String, so no format is checked or parsed; whatever text arrives is returned
     * unchanged.
     */
    private String transactionTimestamp;
    private String corporateUserId;
    private String corporateUserLoginId;
    private String branchCode;
    /**
     * Only the setters and the full constructor fill custId and applId; nothing here copies them
     * from a PaymentReqModel.
     */
    private String custId;
    private String applId;
    private String customerName;
    /**
     * superMerchantId and id are boxed Integers and read null when absent.
     */
    private Integer superMerchantId;
    private Integer id;
    /**
     * Separate from fingpayTransactionId and id; this class keeps all three without linking them.
     */
    private String merchantTxnId;

    /**
     * Declared explicitly because the full constructor removes the implicit one; every field is an
     * object type, so each starts as null.
     */
    public PaymentResponseModel() {
    }

    public String getAgentLoginId() {
        return agentLoginId;
    }

    public String getAgentLoginName() {
        return agentLoginName;
    }

    public String getApplId() {
        return applId;
    }

    public String getBcAddress() {
        return bcAddress;
    }

    public String getBcDeviceImei() {
        return bcDeviceImei;
    }

    public String getBcIpAddress() {
        return bcIpAddress;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getBcPhoneNumber() {
        return bcPhoneNumber;
    }

    public String getBcRemarks() {
        return bcRemarks;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCorporateRemarks() {
        return corporateRemarks;
    }

    public String getCorporateResponse() {
        return corporateResponse;
    }

    public String getCorporateUserId() {
        return corporateUserId;
    }

    public String getCorporateUserLoginId() {
        return corporateUserLoginId;
    }

    public String getCustId() {
        return custId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public Integer getId() {
        return id;
    }

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public void setAgentLoginName(String agentLoginName) {
        this.agentLoginName = agentLoginName;
    }

    public void setApplId(String applId) {
        this.applId = applId;
    }

    public void setBcAddress(String bcAddress) {
        this.bcAddress = bcAddress;
    }

    public void setBcDeviceImei(String bcDeviceImei) {
        this.bcDeviceImei = bcDeviceImei;
    }

    public void setBcIpAddress(String bcIpAddress) {
        this.bcIpAddress = bcIpAddress;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setBcPhoneNumber(String bcPhoneNumber) {
        this.bcPhoneNumber = bcPhoneNumber;
    }

    public void setBcRemarks(String bcRemarks) {
        this.bcRemarks = bcRemarks;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCorporateRemarks(String corporateRemarks) {
        this.corporateRemarks = corporateRemarks;
    }

    public void setCorporateResponse(String corporateResponse) {
        this.corporateResponse = corporateResponse;
    }

    public void setCorporateUserId(String corporateUserId) {
        this.corporateUserId = corporateUserId;
    }

    public void setCorporateUserLoginId(String corporateUserLoginId) {
        this.corporateUserLoginId = corporateUserLoginId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Null is accepted and stored, leaving dropAmount absent rather than zero.
     */
    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    /**
     * Takes a boxed Integer, so passing null clears the id.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Accepts any string, null or empty included; no check links it to errorMessage.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setSuperMerchantName(String superMerchantName) {
        this.superMerchantName = superMerchantName;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    @Override
    public String toString() {
        // Order follows the field declarations, not the alphabetical getter order. Strings appear
        // in single quotes and numbers bare, so a missing branchName prints as branchName='null'
        // and a missing id as id=null.
        return "PaymentResponseModel{" +
                "agentLoginId='" + agentLoginId + '\'' +
                ", agentLoginName='" + agentLoginName + '\'' +
                ", dropAmount=" + dropAmount +
                ", corporateResponse='" + corporateResponse + '\'' +
                ", corporateRemarks='" + corporateRemarks + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", bcRemarks='" + bcRemarks + '\'' +
                ", bcAddress='" + bcAddress + '\'' +
                ", bcPhoneNumber='" + bcPhoneNumber + '\'' +
                ", bcIpAddress='" + bcIpAddress + '\'' +
                ", bcDeviceImei='" + bcDeviceImei + '\'' +
                ", parentName='" + parentName + '\'' +
                ", branchName='" + branchName + '\'' +
                ", superMerchantName='" + superMerchantName + '\'' +
                ", transactionTimestamp='" + transactionTimestamp + '\'' +
                ", corporateUserId='" + corporateUserId + '\'' +
                ", corporateUserLoginId='" + corporateUserLoginId + '\'' +
                ", branchCode='" + branchCode + '\'' +
                ", custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", id=" + id +
                ", merchantTxnId='" + merchantTxnId + '\'' +
                '}';
    }

    /**
     * Each of the 29 arguments is stored unchanged in the field of the same name, in declaration
     * order. Twenty-four are Strings, so a call that swaps two neighbours, for example
     * bcPhoneNumber and bcIpAddress (the fourteenth and fifteenth), still compiles and stores each
     * value in the other's field.
     */
    public PaymentResponseModel(String agentLoginId, String agentLoginName, Double dropAmount, String corporateResponse, String corporateRemarks, String fingpayTransactionId, String statusCode, String errorMessage, String bcLoginId, Double bcLatitude, Double bcLongitude, String bcRemarks, String bcAddress, String bcPhoneNumber, String bcIpAddress, String bcDeviceImei, String parentName, String branchName, String superMerchantName, String transactionTimestamp, String corporateUserId, String corporateUserLoginId, String branchCode, String custId, String applId, String customerName, Integer superMerchantId, Integer id, String merchantTxnId) {
        this.agentLoginId = agentLoginId;
        this.agentLoginName = agentLoginName;
        this.dropAmount = dropAmount;
        this.corporateResponse = corporateResponse;
        this.corporateRemarks = corporateRemarks;
        this.fingpayTransactionId = fingpayTransactionId;
        this.statusCode = statusCode;
        this.errorMessage = errorMessage;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.bcRemarks = bcRemarks;
        this.bcAddress = bcAddress;
        this.bcPhoneNumber = bcPhoneNumber;
        this.bcIpAddress = bcIpAddress;
        this.bcDeviceImei = bcDeviceImei;
        this.parentName = parentName;
        this.branchName = branchName;
        this.superMerchantName = superMerchantName;
        this.transactionTimestamp = transactionTimestamp;
        this.corporateUserId = corporateUserId;
        this.corporateUserLoginId = corporateUserLoginId;
        this.branchCode = branchCode;
        this.custId = custId;
        this.applId = applId;
        this.customerName = customerName;
        this.superMerchantId = superMerchantId;
        this.id = id;
        this.merchantTxnId = merchantTxnId;
    }
}
