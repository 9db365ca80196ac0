/*
 * Carries the fields of a payment request for a group: group code and name, a drop amount, mobile
 * number, corporateSuperMerchantId, target user type, BC login and location, OTP, date,
 * fingpayTransactionId and a list of SvatantraCustomerModel entries. It is a plain holder whose
 * values pass through unchanged; nothing here computes the drop amount from the customer list or
 * checks any field. Compared with SvatantraPaymentRequestFromDeviceDataModel, it holds one
 * customer list of a different element type and has no drop flag.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraPaymentReqModel {

    /**
     * groupCode is a String here, while SvatantraDemandFetchResponseModel keeps GroupCode as an
     * int, so moving a value between them needs a conversion.
     */
    private String groupCode;
    private String groupName;
    /**
     * Boxed, so it is null until set; no sign or range is enforced.
     */
    private Double dropAmount;
    private String mobileNumber;
    private Integer corporateSuperMerchantId;
    private String targetUserType;
    private String bcLoginId;
    /**
     * Latitude and longitude are boxed Doubles, null until set, with no range check.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<SvatantraCustomerModel> customerDetails;
    /**
     * Kept as a String with no format check.
     */
    private String date;
    private String otp;

    private String fingpayTransactionId;

    public SvatantraPaymentReqModel() {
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

    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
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

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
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

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declarations: otp and the Date label,
        // capitalised unlike the field, come before fingpayTransactionId, and customerDetails is
        // printed last.
        return "SvatantraPaymentReqModel{" +
                "groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", customerDetails=" + customerDetails +
                '}';
    }

    /**
     * The parameter order puts otp before date, even though the fields declare date first; both
     * are Strings, so passing them in declaration order compiles and stores each in the other's
     * field.
     */
    public SvatantraPaymentReqModel(String groupCode, String groupName, Double dropAmount, String mobileNumber, Integer corporateSuperMerchantId, String targetUserType, String bcLoginId, Double bcLatitude, Double bcLongitude, List<SvatantraCustomerModel> customerDetails, String otp, String date, String fingpayTransactionId) {
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.customerDetails = customerDetails;
        this.date = date;
        this.otp = otp;
        this.fingpayTransactionId = fingpayTransactionId;
    }
}
