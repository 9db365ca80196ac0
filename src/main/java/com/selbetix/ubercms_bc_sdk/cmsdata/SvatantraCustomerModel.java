/*
 * Holds one customer loan record as mutable state: a no-argument constructor plus per-field
 * setters, or a single positional constructor, fill the fields, and the getters read them back
 * unchanged. No method validates, converts or derives a value, so whatever a caller stores,
 * including null, is exactly what the getters and toString return. Every field is a boxed or
 * String type, so null is the only "not set" marker, and since equals is inherited from Object,
 * two records compare by identity, not by field values.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustomerModel {
    /**
     * primaryId is an Integer, so a record built with the no-argument constructor reports null
     * here until setPrimaryId is called; unboxing it, as in int id = getPrimaryId(), then throws
     * NullPointerException.
     */
    private Integer primaryId;
    private String branchCode;
    private String employeeCode;
    private String groupCode;
    private String subVillageCode;
    private String customerCode;
    private String loanAccountNo;
    private String loanApplicationNo;
    /**
     * The amount fields are Double, so sums computed from them follow binary floating-point
     * rounding: adding 0.1 and 0.2 yields 0.30000000000000004. No method here keeps
     * totalDemandAmount equal to any combination of the others; each is stored independently.
     */
    private Double overdueAmount;
    private Double emiAmount;
    private Double totalDemandAmount;
    /**
     * emiNo, dueDate and expiryDate are kept as raw Strings; nothing parses them or checks a date
     * format, so ordering or comparing them means parsing them first.
     */
    private String emiNo;
    private String dueDate;
    private String expiryDate;
    /**
     * superMerchantId and the edited* fields have no counterpart in SvatantraDemandData, so a
     * field-by-field copy into that class leaves them behind.
     */
    private Integer superMerchantId;
    /**
     * activeFlag has no restricted range here; any Integer, including null, is accepted by the
     * constructor and by setActiveFlag.
     */
    private Integer activeFlag;
    private String targetUserType;
    private String batchId;
    private String uploadedBy;
    private String uploadedTimestamp;
    private String uploadedVia;
    private String uploadedRemarks;
    /**
     * The edited* fields change only through the full constructor or their own setters; no method
     * updates editedTimestamp or editedBy when another setter runs.
     */
    private String editedBy;
    private String editedTimestamp;
    private String editedVia;
    private String editedRemarks;

    /**
     * These fields are passed last to the full constructor, in exactly this order: branchName,
     * customerName, groupName, collectedAmount, subVillageName, remarks, paidAmount.
     */
    private String branchName;
    private String customerName;
    private String groupName;
    /**
     * collectedAmount and paidAmount are separate values with no link enforced between them or to
     * totalDemandAmount.
     */
    private Double collectedAmount;
    private String subVillageName;
    private String remarks;
    private Double paidAmount;

    /**
     * Leaves every field null; the setters populate the record afterwards.
     */
    public SvatantraCustomerModel() {
    }


    /**
     * Takes all fields positionally in declaration order. Many neighbouring parameters share a
     * type, so swapping, say, branchCode and employeeCode, or overdueAmount and emiAmount, still
     * compiles and silently stores values in the wrong fields; check call sites against this order
     * when adding or moving a field.
     */
    public SvatantraCustomerModel(Integer primaryId,String branchCode, String employeeCode, String groupCode, String subVillageCode,
                                  String customerCode, String loanAccountNo, String loanApplicationNo,
                                  Double overdueAmount, Double emiAmount, Double totalDemandAmount,
                                  String emiNo, String dueDate, String expiryDate, Integer superMerchantId,
                                  Integer activeFlag, String targetUserType, String batchId,
                                  String uploadedBy, String uploadedTimestamp, String uploadedVia,
                                  String uploadedRemarks, String editedBy, String editedTimestamp,
                                  String editedVia, String editedRemarks,String branchName,
                                  String customerName, String groupName,Double collectedAmount,String subVillageName, String remarks,Double paidAmount) {
        // Each argument is stored as given, with no null check or default value.
        this.primaryId = primaryId;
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
        this.superMerchantId = superMerchantId;
        this.activeFlag = activeFlag;
        this.targetUserType = targetUserType;
        this.batchId = batchId;
        this.uploadedBy = uploadedBy;
        this.uploadedTimestamp = uploadedTimestamp;
        this.uploadedVia = uploadedVia;
        this.uploadedRemarks = uploadedRemarks;
        this.editedBy = editedBy;
        this.editedTimestamp = editedTimestamp;
        this.editedVia = editedVia;
        this.editedRemarks = editedRemarks;
        this.branchName = branchName;
        this.customerName = customerName;
        this.groupName = groupName;
        this.collectedAmount = collectedAmount;
        this.subVillageName = subVillageName;
        this.remarks = remarks;
        this.paidAmount = paidAmount;
    }

    /**
     * Getters return the stored reference as is, so any field may come back null; callers unboxing
     * the Integer or Double results need a null check first.
     */
    public Integer getActiveFlag() {
        return activeFlag;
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

    public Double getCollectedAmount() {
        return collectedAmount;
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

    public String getEditedBy() {
        return editedBy;
    }

    public String getEditedRemarks() {
        return editedRemarks;
    }

    public String getEditedTimestamp() {
        return editedTimestamp;
    }

    public String getEditedVia() {
        return editedVia;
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

    public Integer getSuperMerchantId() {
        return superMerchantId;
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

    /**
     * Setters replace one field each with no validation, and none of them touches any other field.
     */
    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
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

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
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

    public void setEditedBy(String editedBy) {
        this.editedBy = editedBy;
    }

    public void setEditedRemarks(String editedRemarks) {
        this.editedRemarks = editedRemarks;
    }

    public void setEditedTimestamp(String editedTimestamp) {
        this.editedTimestamp = editedTimestamp;
    }

    public void setEditedVia(String editedVia) {
        this.editedVia = editedVia;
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

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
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

    /**
     * Builds a diagnostic string of every field in declaration order. String fields are wrapped in
     * single quotes even when null, giving branchCode='null', while numeric fields are not, giving
     * overdueAmount=null; a field added to the class has to be appended here by hand to show up.
     */
    @Override
    public String toString() {
        return "SvatantraCustomerModel{" +
                "primaryId=" + primaryId +
                ", branchCode='" + branchCode + '\'' +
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
                ", superMerchantId=" + superMerchantId +
                ", activeFlag=" + activeFlag +
                ", targetUserType='" + targetUserType + '\'' +
                ", batchId='" + batchId + '\'' +
                ", uploadedBy='" + uploadedBy + '\'' +
                ", uploadedTimestamp='" + uploadedTimestamp + '\'' +
                ", uploadedVia='" + uploadedVia + '\'' +
                ", uploadedRemarks='" + uploadedRemarks + '\'' +
                ", editedBy='" + editedBy + '\'' +
                ", editedTimestamp='" + editedTimestamp + '\'' +
                ", editedVia='" + editedVia + '\'' +
                ", editedRemarks='" + editedRemarks + '\'' +
                ", branchName='" + branchName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", collectedAmount=" + collectedAmount +
                ", subVillageName='" + subVillageName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", paidAmount=" + paidAmount +
                '}';
    }
}
