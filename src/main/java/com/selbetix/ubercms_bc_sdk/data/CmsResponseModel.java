package com.selbetix.ubercms_bc_sdk.data;

/**
 * Model for the returned Response from the CMS Call
 */
public class CmsResponseModel {
    /**
     * All fields are boxed or String types, so any value the CMS response leaves out stays null
     * rather than zero or false. Callers must null-check before unboxing.
     */
    private String agentLoginId, agentLoginName;
    /**
     * Held as a Double, so the amount carries binary floating-point rounding. Any null left by a
     * missing value throws NullPointerException when auto-unboxed to double.
     */
    private Double dropAmount;
    /**
     * statusCode is a String here, while CollectCashResponse keeps its status code as a long, so
     * the two cannot be compared directly.
     */
    private String corporateResponse, corporateRemarks, fingpayTransactionId, statusCode, errorMessage;
    private String bcLoginId;
    /**
     * Both coordinates stay null when no location is supplied; 0.0 is a real position, not a
     * marker for "absent".
     */
    private Double bcLatitude, bcLongitude;
    private String bcRemarks, bcAddress, bcPhoneNumber, bcIpAddress, bcDeviceImei;
    /**
     * The transaction timestamp is kept as an unparsed String; any date parsing is left to the
     * caller.
     */
    private String parentName, branchName, superMerchantName, transactionTimestamp;
    private String corporateUserId, corporateUserLoginId, branchCode;
    /**
     * superMerchantId and id are nullable Integers; comparing two of them with == compares
     * references, not values.
     */
    private Integer superMerchantId, id;
    private String custId, applId, customerName, merchantTxnId;

    /**
     * Default Constructor
     */
    public CmsResponseModel() {
    }

    /**
     * Returns the Agent's Login ID
     *
     * @return String
     */
    public String getAgentLoginId() {
        return agentLoginId;
    }

    /**
     * Returns the Agent's Login Name
     *
     * @return String
     */
    public String getAgentLoginName() {
        return agentLoginName;
    }

    /**
     * Returns the Application ID
     *
     * @return String
     */
    public String getApplId() {
        return applId;
    }

    /**
     * Returns the Address of the Bank Correspondent
     *
     * @return String
     */
    public String getBcAddress() {
        return bcAddress;
    }

    /**
     * Returns the device IMEI of the Bank Correspondent's device
     *
     * @return String
     */
    public String getBcDeviceImei() {
        return bcDeviceImei;
    }

    /**
     * Returns the IP Address of the Bank Correspondent's device
     *
     * @return String
     */
    public String getBcIpAddress() {
        return bcIpAddress;
    }

    /**
     * Returns the latitude of the location of the Bank Correspondent's device
     *
     * @return Double
     */
    public Double getBcLatitude() {
        return bcLatitude;
    }

    /**
     * Returns the Login ID of the Bank Correspondent
     *
     * @return String
     */
    public String getBcLoginId() {
        return bcLoginId;
    }

    /**
     * Returns the longitude of the location of the Bank Correspondent's device
     *
     * @return Double
     */
    public Double getBcLongitude() {
        return bcLongitude;
    }

    /**
     * Returns the phone number of the Bank Correspondent
     *
     * @return String
     */
    public String getBcPhoneNumber() {
        return bcPhoneNumber;
    }

    /**
     * Returns the remarks from the Bank Correspondent
     *
     * @return String
     */
    public String getBcRemarks() {
        return bcRemarks;
    }

    /**
     * Returns the branch code of the Bank Correspondent
     *
     * @return String
     */
    public String getBranchCode() {
        return branchCode;
    }


    /**
     * Returns the branch name of the Bank Correspondent
     *
     * @return String
     */

    public String getBranchName() {
        return branchName;
    }

    /**
     * Returns the Corporate specific remarks
     *
     * @return String
     */
    public String getCorporateRemarks() {
        return corporateRemarks;
    }

    /**
     * Returns the Corporate specific Response
     *
     * @return String
     */
    public String getCorporateResponse() {
        return corporateResponse;
    }

    /**
     * Returns the Corporate specific User ID
     *
     * @return String
     */
    public String getCorporateUserId() {
        return corporateUserId;
    }

    /**
     * Returns the Corporate specific User Login ID
     *
     * @return String
     */
    public String getCorporateUserLoginId() {
        return corporateUserLoginId;
    }

    /**
     * Returns the customer ID
     *
     * @return String
     */
    public String getCustId() {
        return custId;
    }

    /**
     * Returns the customer Name
     *
     * @return String
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the dropped amount
     *
     * @return Double
     */
    public Double getDropAmount() {
        return dropAmount;
    }

    /**
     * Returns the returned error message
     *
     * @return String
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the internal transaction ID of the CMS platform
     *
     * @return String
     */
    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    /**
     * Returns the ID returned by the CMS platform
     *
     * @return Integer
     */
    public Integer getId() {
        return id;
    }

    /**
     * Returns the merchant transaciton ID
     *
     * @return String
     */

    public String getMerchantTxnId() {
        return merchantTxnId;
    }

    /**
     * Returns the parent name
     *
     * @return String
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * Returns the status code of the CMS Transaction
     *
     * @return String
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the super merchant ID used for the CMS Transaction
     *
     * @return Integer
     */

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    /**
     * Returns the super merchant name
     *
     * @return String
     */

    public String getSuperMerchantName() {
        return superMerchantName;
    }

    /**
     * Returns the timestamp of the transaction
     *
     * @return String
     */

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    /**
     * Sets the Agent's Login ID
     *
     * @param agentLoginId
     */
    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    /**
     * Sets the Agent's Login Name
     *
     * @param agentLoginName
     */
    public void setAgentLoginName(String agentLoginName) {
        this.agentLoginName = agentLoginName;
    }

    /**
     * Sets the Application's ID
     *
     * @param applId
     */
    public void setApplId(String applId) {
        this.applId = applId;
    }

    /**
     * Sets the Bank Correspondent's address
     *
     * @param bcAddress
     */
    public void setBcAddress(String bcAddress) {
        this.bcAddress = bcAddress;
    }

    /**
     * Sets the Bank Correspondent's device IMEI
     *
     * @param bcDeviceImei
     */
    public void setBcDeviceImei(String bcDeviceImei) {
        this.bcDeviceImei = bcDeviceImei;
    }

    /**
     * Sets the Bank Correspondent's IP Address
     *
     * @param bcIpAddress
     */
    public void setBcIpAddress(String bcIpAddress) {
        this.bcIpAddress = bcIpAddress;
    }

    /**
     * Sets the Bank Correspondent's latitude
     *
     * @param bcLatitude
     */

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    /**
     * Sets the Bank Correspondent's Login ID
     *
     * @param bcLoginId
     */
    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    /**
     * Sets the Bank Correspondent's longitude
     *
     * @param bcLongitude
     */
    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    /**
     * Sets the Bank Correspondent's Phone Number
     *
     * @param bcPhoneNumber
     */
    public void setBcPhoneNumber(String bcPhoneNumber) {
        this.bcPhoneNumber = bcPhoneNumber;
    }

    /**
     * Sets the Bank Correspondent's Remarks
     *
     * @param bcRemarks
     */
    public void setBcRemarks(String bcRemarks) {
        this.bcRemarks = bcRemarks;
    }

    /**
     * Sets the branch code of the Bank Correspondent
     *
     * @param branchCode
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * Sets the branch name of the Bank Correspondent
     *
     * @param branchName
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Sets the Corporate specific remarks
     *
     * @param corporateRemarks
     */
    public void setCorporateRemarks(String corporateRemarks) {
        this.corporateRemarks = corporateRemarks;
    }

    /**
     * Sets the Corporate specific response
     *
     * @param corporateResponse
     */
    public void setCorporateResponse(String corporateResponse) {
        this.corporateResponse = corporateResponse;
    }

    /**
     * Sets the Corporate specific user ID
     *
     * @param corporateUserId
     */
    public void setCorporateUserId(String corporateUserId) {
        this.corporateUserId = corporateUserId;
    }

    /**
     * Sets the Corporate specific user login ID
     *
     * @param corporateUserLoginId
     */

    public void setCorporateUserLoginId(String corporateUserLoginId) {
        this.corporateUserLoginId = corporateUserLoginId;
    }

    /**
     * Sets the customer ID
     *
     * @param custId
     */

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Sets the customer name
     *
     * @param customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Sets the dropped amount
     *
     * @param dropAmount
     */
    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    /**
     * Sets the error message returned
     *
     * @param errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Sets the FingPay specific Transaction ID
     *
     * @param fingpayTransactionId
     */
    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    /**
     * Sets the ID returned by the CMS platform
     *
     * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets the merchant transaction ID
     *
     * @param merchantTxnId
     */
    public void setMerchantTxnId(String merchantTxnId) {
        this.merchantTxnId = merchantTxnId;
    }

    /**
     * Sets the parent name of the Bank Correspondent
     *
     * @param parentName
     */

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Sets the status code of the CMS Response
     *
     * @param statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Sets the super merchant ID used for the CMS Call
     *
     * @param superMerchantId
     */
    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    /**
     * Sets the super merchant name of the Bank Correspondent
     *
     * @param superMerchantName
     */
    public void setSuperMerchantName(String superMerchantName) {
        this.superMerchantName = superMerchantName;
    }

    /**
     * Sets the timestamp of the transaction
     *
     * @param transactionTimestamp
     */
    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    /**
     * Every field is printed, including phone number, IMEI, IP address, address and customer name,
     * so logging this object writes that data to the log.
     */
    @Override
    public String toString() {
        return "CmsResponseModel{" +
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
                ", superMerchantId='" + superMerchantId + '\'' +
                ", id='" + id + '\'' +
                ", custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", merchantTxnId='" + merchantTxnId + '\'' +
                '}';
    }

    /**
     * Parameterised Constructor
     *
     * @param agentLoginId
     * @param agentLoginName
     * @param dropAmount
     * @param corporateResponse
     * @param corporateRemarks
     * @param fingpayTransactionId
     * @param statusCode
     * @param errorMessage
     * @param bcLoginId
     * @param bcLatitude
     * @param bcLongitude
     * @param bcRemarks
     * @param bcAddress
     * @param bcPhoneNumber
     * @param bcIpAddress
     * @param bcDeviceImei
     * @param parentName
     * @param branchName
     * @param superMerchantName
     * @param transactionTimestamp
     * @param corporateUserId
     * @param corporateUserLoginId
     * @param branchCode
     * @param superMerchantId
     * @param id
     * @param custId
     * @param applId
     * @param customerName
     * @param merchantTxnId
     */
    public CmsResponseModel(String agentLoginId, String agentLoginName, Double dropAmount, String corporateResponse, String corporateRemarks, String fingpayTransactionId, String statusCode, String errorMessage, String bcLoginId, Double bcLatitude, Double bcLongitude, String bcRemarks, String bcAddress, String bcPhoneNumber, String bcIpAddress, String bcDeviceImei, String parentName, String branchName, String superMerchantName, String transactionTimestamp, String corporateUserId, String corporateUserLoginId, String branchCode, Integer superMerchantId, Integer id, String custId, String applId, String customerName, String merchantTxnId) {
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
        this.superMerchantId = superMerchantId;
        this.id = id;
        this.custId = custId;
        this.applId = applId;
        this.customerName = customerName;
        this.merchantTxnId = merchantTxnId;
    }
}
