/*
 * Holds one demand record as mutable state: built empty and filled through setters, or built in
 * one step through a positional constructor, then read back unchanged through the getters and
 * toString. Nothing here computes, validates or links fields, so amountToBePaid, paidAmount and
 * totalDemandAmount hold whatever the caller set. It shares most field names with
 * SvatantraCustomerModel but lacks superMerchantId, the edited* fields and collectedAmount, and
 * adds amountToBePaid, centerId, centerName and userName.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * No equals or hashCode override exists, so two records with identical field values are still
 * unequal and act as distinct keys in a HashSet or HashMap.
 */
public class SvatantraDemandData {
    private String branchCode;
    private String employeeCode;
    private String groupCode;
    private String subVillageCode;
    private String customerCode;
    private String loanAccountNo;
    private String loanApplicationNo;
    /**
     * The amounts are Double, so null means unset, and unboxing an unset one, as in double d =
     * getEmiAmount(), throws NullPointerException.
     */
    private Double overdueAmount;
    private Double emiAmount;
    private Double totalDemandAmount;
    private String emiNo;
    /**
     * dueDate and expiryDate are unparsed Strings; comparing them as text orders them by date only
     * if every value uses the same fixed-width, largest-unit-first layout, so day-first strings
     * sort by day before month.
     */
    private String dueDate;
    private String expiryDate;
    /**
     * activeFlag accepts any Integer, including null; no range is enforced here.
     */
    private Integer activeFlag;
    private String targetUserType;
    /**
     * batchId and the uploaded* fields are plain Strings set only by the caller; nothing stamps
     * uploadedTimestamp automatically.
     */
    private String batchId;
    private String uploadedBy;
    private String uploadedTimestamp;
    private String uploadedVia;
    private String uploadedRemarks;
    private String branchName;
    private String groupName;
    private String customerName;
    private String subVillageName;
    private String remarks;
    /**
     * primaryId is the 26th constructor parameter here but the first in SvatantraCustomerModel, so
     * an argument list from one class cannot be reused for the other.
     */
    private Integer primaryId;
    /**
     * amountToBePaid and paidAmount are stored independently; no method keeps them consistent with
     * each other or with totalDemandAmount.
     */
    private Double amountToBePaid;
    private Double paidAmount;
    /**
     * centerId is a String, unlike the Integer primaryId, so any text is accepted and no format is
     * checked.
     */
    private String centerId;
    private String centerName;
    private String userName;

    /**
     * Leaves every field null until the setters fill them.
     */
    public SvatantraDemandData() {
    }

    /**
     * Parameters follow field declaration order. Here groupName comes before customerName, the
     * reverse of SvatantraCustomerModel's constructor, and both are Strings, so an argument list
     * copied from that class compiles but swaps the two names. Any adjacent same-typed pair
     * carries the same risk, such as centerId, centerName and userName at the end.
     */
    public SvatantraDemandData(String branchCode, String employeeCode, String groupCode, String subVillageCode, String customerCode, String loanAccountNo, String loanApplicationNo, Double overdueAmount, Double emiAmount, Double totalDemandAmount, String emiNo, String dueDate, String expiryDate, Integer activeFlag, String targetUserType, String batchId, String uploadedBy, String uploadedTimestamp, String uploadedVia, String uploadedRemarks, String branchName, String groupName, String customerName, String subVillageName, String remarks, Integer primaryId, Double amountToBePaid, Double paidAmount,String centerId,String centerName,String userName) {
        // Each argument is stored as given, with no null check or default value.
        this.branchCode = branchCode;
        this.employeeCode = employeeCode;
        this.groupCode = groupCode;
        this.subVillageCode = subVillageCode;
        this.customerCode = customerCode;
        this.loanAccountNo = loanAccountNo;
        this.loanApplicationNo = loanApplicationNo;
        this.overdueAmount = overdueAmount;
        this.emiAmount = emiAmount;
        this.totalDemandAmount = totalDemandAmount;
        this.emiNo = emiNo;
        this.dueDate = dueDate;
        this.expiryDate = expiryDate;
        this.activeFlag = activeFlag;
        this.targetUserType = targetUserType;
        this.batchId = batchId;
        this.uploadedBy = uploadedBy;
        this.uploadedTimestamp = uploadedTimestamp;
        this.uploadedVia = uploadedVia;
        this.uploadedRemarks = uploadedRemarks;
        this.branchName = branchName;
        this.groupName = groupName;
        this.customerName = customerName;
        this.subVillageName = subVillageName;
        this.remarks = remarks;
        this.primaryId = primaryId;
        this.amountToBePaid = amountToBePaid;
        this.paidAmount = paidAmount;
        this.centerId=centerId;
        this.centerName=centerName;
        this.userName=userName;
    }

    /**
     * Getters return stored values unchanged, so any of them may be null.
     */
    public Integer getActiveFlag() {
        return activeFlag;
    }

    public Double getAmountToBePaid() {
        return amountToBePaid;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public Double getEmiAmount() {
        return emiAmount;
    }

    public String getEmiNo() {
        return emiNo;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLoanAccountNo() {
        return loanAccountNo;
    }

    public String getLoanApplicationNo() {
        return loanApplicationNo;
    }

    public Double getOverdueAmount() {
        return overdueAmount;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public Integer getPrimaryId() {
        return primaryId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSubVillageCode() {
        return subVillageCode;
    }

    public String getSubVillageName() {
        return subVillageName;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public Double getTotalDemandAmount() {
        return totalDemandAmount;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public String getUploadedRemarks() {
        return uploadedRemarks;
    }

    public String getUploadedTimestamp() {
        return uploadedTimestamp;
    }

    public String getUploadedVia() {
        return uploadedVia;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters overwrite one field each without validation; none updates any other field.
     */
    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAmountToBePaid(Double amountToBePaid) {
        this.amountToBePaid = amountToBePaid;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmiAmount(Double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setEmiNo(String emiNo) {
        this.emiNo = emiNo;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoanAccountNo(String loanAccountNo) {
        this.loanAccountNo = loanAccountNo;
    }

    public void setLoanApplicationNo(String loanApplicationNo) {
        this.loanApplicationNo = loanApplicationNo;
    }

    public void setOverdueAmount(Double overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSubVillageCode(String subVillageCode) {
        this.subVillageCode = subVillageCode;
    }

    public void setSubVillageName(String subVillageName) {
        this.subVillageName = subVillageName;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    public void setTotalDemandAmount(Double totalDemandAmount) {
        this.totalDemandAmount = totalDemandAmount;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public void setUploadedRemarks(String uploadedRemarks) {
        this.uploadedRemarks = uploadedRemarks;
    }

    public void setUploadedTimestamp(String uploadedTimestamp) {
        this.uploadedTimestamp = uploadedTimestamp;
    }

    public void setUploadedVia(String uploadedVia) {
        this.uploadedVia = uploadedVia;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Lists every field in declaration order. String fields are quoted even when null, as
     * centerName='null', and numeric ones are not, as primaryId=null; a new field has to be
     * appended here by hand to appear.
     */
    @Override
    public String toString() {
        return "SvatantraDemandData{" +
                "branchCode='" + branchCode + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", subVillageCode='" + subVillageCode + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", loanAccountNo='" + loanAccountNo + '\'' +
                ", loanApplicationNo='" + loanApplicationNo + '\'' +
                ", overdueAmount=" + overdueAmount +
                ", emiAmount=" + emiAmount +
                ", totalDemandAmount=" + totalDemandAmount +
                ", emiNo='" + emiNo + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", activeFlag=" + activeFlag +
                ", targetUserType='" + targetUserType + '\'' +
                ", batchId='" + batchId + '\'' +
                ", uploadedBy='" + uploadedBy + '\'' +
                ", uploadedTimestamp='" + uploadedTimestamp + '\'' +
                ", uploadedVia='" + uploadedVia + '\'' +
                ", uploadedRemarks='" + uploadedRemarks + '\'' +
                ", branchName='" + branchName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", subVillageName='" + subVillageName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", primaryId=" + primaryId +
                ", amountToBePaid=" + amountToBePaid +
                ", paidAmount=" + paidAmount +
                ", centerId='" + centerId + '\'' +
                ", centerName='" + centerName + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
