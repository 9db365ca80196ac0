/*
 * Holds the same payment-request fields as SvatantraPaymentReqModel: group, drop amount, mobile
 * number, merchant id, target user type, BC login and location, OTP, date and
 * fingpayTransactionId. It keeps customers as two lists of SvatantraDemandFetchResponseModel and
 * adds cutsomerDropFlag. SvatantraInitiateResnewModel carries one instance of it as its data.
 * Values are only stored and printed; nothing here links the two lists, the drop amount or the
 * flag to each other.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraPaymentRequestFromDeviceDataModel {

    /**
     * A String, as in SvatantraPaymentReqModel, whereas the demand rows in the lists below hold
     * GroupCode as an int.
     */
    private String groupCode;
    private String groupName;
    /**
     * Boxed Double, null until set; it is not derived from either customer list.
     */
    private Double dropAmount;
    private String mobileNumber;
    private Integer corporateSuperMerchantId;
    private String targetUserType;
    private String bcLoginId;
    /**
     * Boxed coordinates, null until set, with no range check.
     */
    private Double bcLatitude;
    private Double bcLongitude;

    /**
     * requestedCustomersData and customerDetails share an element type but are separate
     * references; this class never copies, compares or merges them, and either may be null.
     */
    private List<SvatantraDemandFetchResponseModel> requestedCustomersData;
    /**
     * Unlike SvatantraPaymentReqModel.customerDetails, whose elements are SvatantraCustomerModel,
     * this list holds SvatantraDemandFetchResponseModel rows, so the two request classes cannot
     * exchange this list directly.
     */
    private List<SvatantraDemandFetchResponseModel> customerDetails;

    private String otp;
    private String date;
    private String fingpayTransactionId;
    /**
     * Boxed Integer under the name cutsomerDropFlag as spelled; the getter returns null until it
     * is set, and this class defines no values for it.
     */
    private Integer cutsomerDropFlag;

    public SvatantraPaymentRequestFromDeviceDataModel() {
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

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object.
     */
    public List<SvatantraDemandFetchResponseModel> getCustomerDetails() {
        return customerDetails;
    }

    public Integer getCutsomerDropFlag() {
        return cutsomerDropFlag;
    }

    public String getDate() {
        return date;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public List<SvatantraDemandFetchResponseModel> getRequestedCustomersData() {
        return requestedCustomersData;
    }

    public String getTargetUserType() {
        return targetUserType;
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

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerDetails(List<SvatantraDemandFetchResponseModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setCutsomerDropFlag(Integer cutsomerDropFlag) {
        this.cutsomerDropFlag = cutsomerDropFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRequestedCustomersData(List<SvatantraDemandFetchResponseModel> requestedCustomersData) {
        this.requestedCustomersData = requestedCustomersData;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, including both full customer lists with each row
        // printed through SvatantraDemandFetchResponseModel.toString, so the output grows with the
        // number of rows.
        return "SvatantraPaymentRequestFromDeviceDataModel{" +
                "groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", requestedCustomersData=" + requestedCustomersData +
                ", customerDetails=" + customerDetails +
                ", otp='" + otp + '\'' +
                ", date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", cutsomerDropFlag=" + cutsomerDropFlag +
                '}';
    }

    /**
     * Unlike SvatantraPaymentReqModel, the parameters follow the field declaration order, with otp
     * before date; the two lists are adjacent and of the same type, so swapping them compiles and
     * stores each in the other's field.
     */
    public SvatantraPaymentRequestFromDeviceDataModel(String groupCode, String groupName, Double dropAmount, String mobileNumber, Integer corporateSuperMerchantId, String targetUserType, String bcLoginId, Double bcLatitude, Double bcLongitude, List<SvatantraDemandFetchResponseModel> requestedCustomersData, List<SvatantraDemandFetchResponseModel> customerDetails, String otp, String date, String fingpayTransactionId, Integer cutsomerDropFlag) {
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.requestedCustomersData = requestedCustomersData;
        this.customerDetails = customerDetails;
        this.otp = otp;
        this.date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.cutsomerDropFlag = cutsomerDropFlag;
    }
}
