/*
 * Carries the input for one payment request: agency and group identity, amount and drop amount,
 * customer and application ids, the BC operator's login and coordinates, an OTP, receipt data and
 * a list of SvatantraCustomerModel entries. It is either built empty and filled through setters,
 * or built in one call through the 23-argument constructor, whose parameter order follows field
 * declaration order. Two date fields exist: getDate and setDate read and write Date, while date is
 * reachable only through the constructor and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class PaymentReqModel {

    /**
     * Boxed numeric fields such as agencyId, amount and the coordinates default to null when
     * unset, so unboxing them without a check throws NullPointerException.
     */
    private Integer agencyId;
    private String agencyCode;
    private String agencyName;
    private Double amount;
    private String mobileNumber;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String otp;
    /**
     * Written without this. in setDate and the constructor; the parameter there is named date, so
     * the unqualified Date on the left side is this field, not the parameter.
     */
    private String Date;
    private String fingpayTransactionId;
    /**
     * Primitive int, so it reads 0 when never set, unlike the Integer ids beside it, which read
     * null.
     */
    private int corporateSuperMerchantId;
    private String groupCode;

    /**
     * Needed next to the full constructor, because declaring that one removes Java's implicit
     * no-argument constructor; the fields declared below it still get their default values.
     */
    public PaymentReqModel() {}

    private String groupName;
    private Double dropAmount;
    private String targetUserType;
    private String custId;
    private String applId;
    // Set only through the full constructor; getDate/setDate work on Date
    private String date;
    private List<SvatantraCustomerModel> customerDetails;
    private String receiptNumber;
    private String receiptDate;
    private Integer bflId;

    public String getAgencyCode() {
        return agencyCode;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public Double getAmount() {
        return amount;
    }

    public String getApplId() {
        return applId;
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

    public Integer getBflId() {
        return bflId;
    }

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getCustId() {
        return custId;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference change this
     * model's contents.
     */
    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    /**
     * Returns Date, so a value passed only as the constructor's date1 argument is not visible
     * here.
     */
    public String getDate() {
        return Date;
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

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApplId(String applId) {
        this.applId = applId;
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

    public void setBflId(Integer bflId) {
        this.bflId = bflId;
    }

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Keeps the caller's list by reference, not a copy; null is stored as given.
     */
    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Assigns the capitalised Date field; the lower-case date field keeps whatever the constructor
     * gave it.
     */
    public void setDate(String date) {
        Date = date;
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

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Prints both date fields, Date (from the setter or the tenth constructor argument) and
        // date (from the nineteenth), and renders customerDetails through the list's own toString.
        return "PaymentReqModel{" +
                "agencyId=" + agencyId +
                ", agencyCode='" + agencyCode + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + Date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", targetUserType='" + targetUserType + '\'' +
                ", custId='" + custId + '\'' +
                ", applId='" + applId + '\'' +
                ", date='" + date + '\'' +
                ", customerDetails=" + customerDetails +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", bflId=" + bflId +
                '}';
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order; date fills Date and date1
     * fills date. Many neighbouring parameters share a type, so swapping two of them still
     * compiles: bcLatitude and bcLongitude, the seventh and eighth arguments, are both Double.
     */
    public PaymentReqModel(Integer agencyId, String agencyCode, String agencyName, Double amount, String mobileNumber, String bcLoginId, Double bcLatitude, Double bcLongitude, String otp, String date, String fingpayTransactionId, int corporateSuperMerchantId, String groupCode, String groupName, Double dropAmount, String targetUserType, String custId, String applId, String date1, List<SvatantraCustomerModel> customerDetails, String receiptNumber, String receiptDate, Integer bflId) {
        this.agencyId = agencyId;
        this.agencyCode = agencyCode;
        this.agencyName = agencyName;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.otp = otp;
        Date = date;
        this.fingpayTransactionId = fingpayTransactionId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.dropAmount = dropAmount;
        this.targetUserType = targetUserType;
        this.custId = custId;
        this.applId = applId;
        this.date = date1;
        this.customerDetails = customerDetails;
        this.receiptNumber = receiptNumber;
        this.receiptDate = receiptDate;
        this.bflId = bflId;
    }
}
