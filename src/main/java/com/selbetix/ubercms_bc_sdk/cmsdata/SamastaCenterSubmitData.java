/*
 * Builds the outgoing form of a center row: the same identifiers and totalAmount as
 * SamastaCenterData, but with userAmt turned into the numeric paidAmount and with the center id
 * supplied by the caller. The copying constructor links the two classes, while the nine-argument
 * constructor and the setters build one directly. There are no userAmt or checked fields here, so
 * those values stop at the conversion.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaCenterSubmitData {

    public SamastaCenterSubmitData()
    {

    }

    private String ourBranchId;
    private String name;
    private String clientId;
    private String groupID;
    private String accountId;
    private String loanSeries;
    private String totalAmount;
    /**
     * When built by the copying constructor, this comes from the source row's userAmt, not from
     * its paidAmount.
     */
    private double paidAmount;
    private String centerId;

    // Getter Methods

    public String getAccountId() {
        return accountId;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getLoanSeries() {
        return loanSeries;
    }

    public String getName() {
        return name;
    }

    public String getOurBranchId() {
        return ourBranchId;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    // Setter Methods

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLoanSeries(String loanSeries) {
        this.loanSeries = loanSeries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOurBranchId(String ourBranchId) {
        this.ourBranchId = ourBranchId;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        return "SamastaCenterSubmitData{" +
                "ourBranchId='" + ourBranchId + '\'' +
                ", name='" + name + '\'' +
                ", clientId='" + clientId + '\'' +
                ", groupID='" + groupID + '\'' +
                ", accountId='" + accountId + '\'' +
                ", loanSeries='" + loanSeries + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", paidAmount=" + paidAmount +
                ", centerId='" + centerId + '\'' +
                '}';
    }

    /**
     * Copies each identifier from the source row and then parses userAmt. A null samastaCenterData
     * or a null userAmt throws NullPointerException, and text such as "12a" throws
     * NumberFormatException, so no object results. The source row's own centerId is ignored in
     * favour of the centerId argument.
     */
    public SamastaCenterSubmitData(SamastaCenterData samastaCenterData,String centerId)
    {
        this.ourBranchId = samastaCenterData.getOurBranchId();
        this.name = samastaCenterData.getName();
        this.clientId = samastaCenterData.getClientId();
        this.groupID = samastaCenterData.getGroupID();
        this.accountId = samastaCenterData.getAccountId();
        this.loanSeries = samastaCenterData.getLoanSeries();
        this.totalAmount = samastaCenterData.getTotalAmount();
        // Example: userAmt "250" gives paidAmount 250.0, whatever the source row's paidAmount
        // held.
        this.paidAmount = Double.parseDouble(samastaCenterData.getUserAmt());
        this.centerId = centerId;
    }

    /**
     * Sets all nine fields by position with no parsing, for callers that already hold a numeric
     * paid amount.
     */
    public SamastaCenterSubmitData(String ourBranchId, String name, String clientId, String groupID, String accountId, String loanSeries, String totalAmount, double paidAmount, String centerId) {
        this.ourBranchId = ourBranchId;
        this.name = name;
        this.clientId = clientId;
        this.groupID = groupID;
        this.accountId = accountId;
        this.loanSeries = loanSeries;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.centerId = centerId;
    }
}
