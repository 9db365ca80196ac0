/*
 * Holds one demand row for a loan: branch, center and group identifiers, customer and loan
 * numbers, the repayment date, the demand amount and the collection details. It has no logic
 * beyond storing and printing these values. Most fields are public and also have getters and
 * setters that read and write the same field, so direct access and the accessors can be used
 * interchangeably. Lists of these rows are carried by SvatantraGroupNewResponse and by both
 * customer lists in SvatantraPaymentRequestFromDeviceDataModel.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraDemandFetchResponseModel {

    /**
     * BranchCode, CenterId and GroupCode are primitive ints, so an instance built with the
     * no-argument constructor reports 0 for them rather than null, and a real code of 0 cannot be
     * told apart from an unset one.
     */
    public int BranchCode;
    public String BranchName;
    public String CustName;
    /**
     * RepayDate is kept as a String; nothing here parses it or checks its format.
     */
    public String RepayDate;
    public String LoanApplicationNo;
    public String LoanAccountNumber;
    /**
     * Boxed Double, so it starts as null; unboxing it into a double while it is unset throws
     * NullPointerException.
     */
    public Double demandAmount;
    /**
     * Kept as a free String; this class does not check or restrict its value.
     */
    public String MemberAttandedYN;
    public int CenterId;
    public String CenterName;
    public int GroupCode;
    public String GroupName;
    public String CollectedBy;
    public String SFOName;
    public String ModeOfCollection;
    public String ClosurCollection;
    public String BankAcctSrNo;

    public String Status;

    /**
     * Unlike the public fields above, CollectedAmount and primaryId are private and can only be
     * reached through their accessors or the full constructor.
     */
    private Double CollectedAmount;

    private Integer primaryId;

    /**
     * Leaves every reference field null and every int field 0 until setters or direct field writes
     * fill them in.
     */
    public SvatantraDemandFetchResponseModel() {
    }

    public String getBankAcctSrNo() {
        return BankAcctSrNo;
    }

    public int getBranchCode() {
        return BranchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public int getCenterId() {
        return CenterId;
    }

    public String getCenterName() {
        return CenterName;
    }

    public String getClosurCollection() {
        return ClosurCollection;
    }

    /**
     * Returns null until setCollectedAmount or the full constructor supplies a value.
     */
    public Double getCollectedAmount() {
        return CollectedAmount;
    }

    public String getCollectedBy() {
        return CollectedBy;
    }

    public String getCustName() {
        return CustName;
    }

    public Double getDemandAmount() {
        return demandAmount;
    }

    public int getGroupCode() {
        return GroupCode;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getLoanAccountNumber() {
        return LoanAccountNumber;
    }

    public String getLoanApplicationNo() {
        return LoanApplicationNo;
    }

    public String getMemberAttandedYN() {
        return MemberAttandedYN;
    }

    public String getModeOfCollection() {
        return ModeOfCollection;
    }

    /**
     * Null until set, since primaryId is a boxed Integer.
     */
    public Integer getPrimaryId() {
        return primaryId;
    }

    public String getRepayDate() {
        return RepayDate;
    }

    public String getSFOName() {
        return SFOName;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * These setters need no this. qualifier because each parameter differs from its field in the
     * case of its first letter.
     */
    public void setBankAcctSrNo(String bankAcctSrNo) {
        BankAcctSrNo = bankAcctSrNo;
    }

    public void setBranchCode(int branchCode) {
        BranchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setCenterId(int centerId) {
        CenterId = centerId;
    }

    public void setCenterName(String centerName) {
        CenterName = centerName;
    }

    public void setClosurCollection(String closurCollection) {
        ClosurCollection = closurCollection;
    }

    public void setCollectedAmount(Double collectedAmount) {
        CollectedAmount = collectedAmount;
    }

    public void setCollectedBy(String collectedBy) {
        CollectedBy = collectedBy;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    /**
     * this. is required here because the parameter has exactly the field's name; a bare assignment
     * would only rewrite the parameter and leave the field null.
     */
    public void setDemandAmount(Double demandAmount) {
        this.demandAmount = demandAmount;
    }

    public void setGroupCode(int groupCode) {
        GroupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setLoanAccountNumber(String loanAccountNumber) {
        LoanAccountNumber = loanAccountNumber;
    }

    public void setLoanApplicationNo(String loanApplicationNo) {
        LoanApplicationNo = loanApplicationNo;
    }

    public void setMemberAttandedYN(String memberAttandedYN) {
        MemberAttandedYN = memberAttandedYN;
    }

    public void setModeOfCollection(String modeOfCollection) {
        ModeOfCollection = modeOfCollection;
    }

    /**
     * As in setDemandAmount, the parameter shadows the field, so this. is what selects the field.
     */
    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    public void setRepayDate(String repayDate) {
        RepayDate = repayDate;
    }

    /**
     * The parameter is spelled exactly like the field, so only this.SFOName reaches the field.
     */
    public void setSFOName(String SFOName) {
        this.SFOName = SFOName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Prints all twenty fields in declaration order, with String values wrapped in single quotes
     * and numbers left bare; a null String shows as 'null', for example CustName='null', so an
     * unset value and the literal text null look the same.
     */
    @Override
    public String toString() {
        return "SvatantraDemandFetchResponseModel{" +
                "BranchCode=" + BranchCode +
                ", BranchName='" + BranchName + '\'' +
                ", CustName='" + CustName + '\'' +
                ", RepayDate='" + RepayDate + '\'' +
                ", LoanApplicationNo='" + LoanApplicationNo + '\'' +
                ", LoanAccountNumber='" + LoanAccountNumber + '\'' +
                ", demandAmount=" + demandAmount +
                ", MemberAttandedYN='" + MemberAttandedYN + '\'' +
                ", CenterId=" + CenterId +
                ", CenterName='" + CenterName + '\'' +
                ", GroupCode=" + GroupCode +
                ", GroupName='" + GroupName + '\'' +
                ", CollectedBy='" + CollectedBy + '\'' +
                ", SFOName='" + SFOName + '\'' +
                ", ModeOfCollection='" + ModeOfCollection + '\'' +
                ", ClosurCollection='" + ClosurCollection + '\'' +
                ", BankAcctSrNo='" + BankAcctSrNo + '\'' +
                ", Status='" + Status + '\'' +
                ", CollectedAmount=" + CollectedAmount +
                ", primaryId=" + primaryId +
                '}';
    }

    /**
     * Arguments are positional and many are Strings, so swapping two of them, such as custName and
     * branchName, compiles and silently stores each in the other's field; status, collectedAmount
     * and primaryId come last, after bankAcctSrNo.
     */
    public SvatantraDemandFetchResponseModel(int branchCode, String branchName, String custName, String repayDate, String loanApplicationNo, String loanAccountNumber, Double demandAmount, String memberAttandedYN, int centerId, String centerName, int groupCode, String groupName, String collectedBy, String SFOName, String modeOfCollection, String closurCollection, String bankAcctSrNo, String status, Double collectedAmount, Integer primaryId) {
        BranchCode = branchCode;
        BranchName = branchName;
        CustName = custName;
        RepayDate = repayDate;
        LoanApplicationNo = loanApplicationNo;
        LoanAccountNumber = loanAccountNumber;
        this.demandAmount = demandAmount;
        MemberAttandedYN = memberAttandedYN;
        CenterId = centerId;
        CenterName = centerName;
        GroupCode = groupCode;
        GroupName = groupName;
        CollectedBy = collectedBy;
        this.SFOName = SFOName;
        ModeOfCollection = modeOfCollection;
        ClosurCollection = closurCollection;
        BankAcctSrNo = bankAcctSrNo;
        Status = status;
        CollectedAmount = collectedAmount;
        this.primaryId = primaryId;
    }
}
