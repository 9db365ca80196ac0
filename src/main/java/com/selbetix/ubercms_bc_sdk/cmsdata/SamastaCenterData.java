/*
 * Holds one account row listed under a center: text identifiers, a text totalAmount, a numeric
 * paidAmount, a text userAmt and a checked flag. An instance is filled either through the
 * no-argument constructor plus setters or all at once through the eleven-argument constructor. The
 * copying constructor of SamastaCenterSubmitData reads most of these values back through the
 * getters. No field is checked or given a default beyond Java's own, so unset strings stay null,
 * paidAmount starts at 0.0 and checked starts at false.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaCenterData {

    /**
     * Leaves every field at its Java default, so a caller using this constructor must set each
     * value it needs afterwards.
     */
    public SamastaCenterData()
    {

    }

    private String ourBranchId;
    private String name;
    private String clientId;
    private String groupID;
    private String accountId;
    private String loanSeries;
    /**
     * totalAmount is text while paidAmount is a double, so comparing or subtracting the two needs
     * a parse first.
     */
    private String totalAmount;
    private double paidAmount;
    private String centerId;
    /**
     * userAmt is kept as text; SamastaCenterSubmitData parses it with Double.parseDouble into its
     * own paidAmount, so "150.50" becomes 150.5 there, while null or non-numeric text makes that
     * constructor throw.
     */
    private String userAmt;
    /**
     * No code in this class reads checked; it starts as false.
     */
    private boolean checked;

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

    public String getUserAmt() {
        return userAmt;
    }

    public boolean isChecked() {
        return checked;
    }

    // Setter Methods

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public void setUserAmt(String userAmt) {
        this.userAmt = userAmt;
    }

    @Override
    public String toString() {
        // Quotes each string field, so a null one prints as name='null', while paidAmount and
        // checked print bare.
        return "SamastaCenterData{" +
                "ourBranchId='" + ourBranchId + '\'' +
                ", name='" + name + '\'' +
                ", clientId='" + clientId + '\'' +
                ", groupID='" + groupID + '\'' +
                ", accountId='" + accountId + '\'' +
                ", loanSeries='" + loanSeries + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", paidAmount=" + paidAmount +
                ", centerId='" + centerId + '\'' +
                ", userAmt='" + userAmt + '\'' +
                ", checked=" + checked +
                '}';
    }

    /**
     * Arguments are positional and many neighbours are Strings, so swapping two of them, such as
     * clientId and groupID, compiles without complaint.
     */
    public SamastaCenterData(String ourBranchId, String name, String clientId, String groupID, String accountId, String loanSeries, String totalAmount, double paidAmount, String centerId, String userAmt, boolean checked) {
        this.ourBranchId = ourBranchId;
        this.name = name;
        this.clientId = clientId;
        this.groupID = groupID;
        this.accountId = accountId;
        this.loanSeries = loanSeries;
        this.totalAmount = totalAmount;
        this.paidAmount = paidAmount;
        this.centerId = centerId;
        this.userAmt = userAmt;
        this.checked = checked;
    }
}
