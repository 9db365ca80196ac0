/*
 * Describes one demand line for a loan account: codes, loan identifiers, several amounts,
 * instalment and date text, upload details, display names and a primary id. Every numeric field is
 * a boxed Double or Integer, so any of them can be null, which keeps an unset value apart from
 * zero. An instance is filled either through the no-argument constructor and setters or in one
 * step through the twenty-eight-argument constructor, then read back through the getters. No
 * method here computes one amount from another or checks them against each other.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaDemandData {

    /**
     * Leaves all twenty-eight fields null, since none of them has a primitive type.
     */
    public SamastaDemandData()
    {

    }

    /**
     * Each code field has a like-named name field further down (branchName, groupName,
     * subVillageName, customerName); setting one never changes the other, so the caller keeps them
     * consistent.
     */
    private String branchCode;
    private String employeeCode;
    private String groupCode;
    private String subVillageCode;
    private String customerCode;
    private String loanAccountNo;
    private String loanApplicationNo;
    /**
     * overdueAmount, emiAmount and totalDemandAmount are stored independently, and the total is
     * not derived from the other two here, so a caller that changes one must set the total itself.
     * Reading any of them into a double unboxes it and throws NullPointerException when it is
     * null.
     */
    private Double overdueAmount;
    private Double emiAmount;
    private Double totalDemandAmount;
    /**
     * emiNo, dueDate and expiryDate are plain text that is never parsed, so their format is
     * whatever the supplier gave, and a caller needing date order must parse them first.
     */
    private String emiNo;
    private String dueDate;
    private String expiryDate;
    /**
     * activeFlag is an Integer that may be null; this class gives no meaning to any of its values.
     */
    private Integer activeFlag;
    private String targetUserType;
    /**
     * batchId and the uploaded fields are free text with no checks; uploadedTimestamp in
     * particular is a String, so it is neither parsed nor validated.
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
     * Because primaryId is boxed, an object built with the no-argument constructor has a null id
     * rather than 0.
     */
    private Integer primaryId;
    /**
     * amountToBePaid and paidAmount are separate from the demand amounts above and are never
     * computed from them. With totalDemandAmount 1000.0 and paidAmount 400.0, for example, nothing
     * here sets amountToBePaid to 600.0; the caller must do it.
     */
    private Double amountToBePaid;
    private Double paidAmount;

    // Getter Methods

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

    /**
     * Unlike SamastaCenterData, where paidAmount is a primitive double, this returns a Double that
     * can be null.
     */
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

    // Setter Methods

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    /**
     * Accepts null, which clears the amount; no check ties it to paidAmount or to the demand
     * total.
     */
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

    /**
     * Changes only the total, while overdueAmount and emiAmount keep their old values.
     */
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

    @Override
    public String toString() {
        // Lists all twenty-eight fields in declaration order, quoting strings and printing boxed
        // numbers bare, so a null amount shows as overdueAmount=null and 1000.0 shows as
        // totalDemandAmount=1000.0.
        return "SamastaDemandData{" +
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
                '}';
    }

    /**
     * Takes all twenty-eight fields by position in declaration order. Many neighbours share a
     * type, such as the three Double amounts overdueAmount, emiAmount and totalDemandAmount or the
     * final two Doubles, so swapping two of them compiles unnoticed. Any argument may be null.
     */
    public SamastaDemandData(String branchCode, String employeeCode, String groupCode, String subVillageCode, String customerCode, String loanAccountNo, String loanApplicationNo, Double overdueAmount, Double emiAmount, Double totalDemandAmount, String emiNo, String dueDate, String expiryDate, Integer activeFlag, String targetUserType, String batchId, String uploadedBy, String uploadedTimestamp, String uploadedVia, String uploadedRemarks, String branchName, String groupName, String customerName, String subVillageName, String remarks, Integer primaryId, Double amountToBePaid, Double paidAmount) {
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
    }
}
