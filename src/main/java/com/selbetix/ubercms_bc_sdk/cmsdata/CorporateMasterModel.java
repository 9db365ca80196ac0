/*
 * Mutable record of a super merchant's name and id, five boolean flags, a partnerCode and a
 * billerEnabledTo integer. It is filled through setters or through the eight-argument constructor,
 * which sets every field except billerEnabledTo. Nothing links the flags to one another, so any
 * combination can be stored.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class CorporateMasterModel {

    private String superMerchantName;

    /**
     * superMerchantId is a boxed Integer and may be null, while the five flags are primitive
     * booleans that read false until they are set.
     */
    private Integer superMerchantId;

    private boolean qrScanFlag;

    private boolean customerFlag;

    private boolean agentFlag;

    private boolean iciciClientFlag;

    private String partnerCode;

    private boolean partnerFlag;

    /**
     * The meaning of each billerEnabledTo value is not defined in this class; it reads 0 until
     * setBillerEnabledTo is called, and that holds after the eight-argument constructor as well.
     */
    private int billerEnabledTo;

    public CorporateMasterModel() {
    }

    public int getBillerEnabledTo() {
        return billerEnabledTo;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }

    public boolean isAgentFlag() {
        return agentFlag;
    }

    public boolean isCustomerFlag() {
        return customerFlag;
    }

    public boolean isIciciClientFlag() {
        return iciciClientFlag;
    }

    public boolean isPartnerFlag() {
        return partnerFlag;
    }

    public boolean isQrScanFlag() {
        return qrScanFlag;
    }

    public void setAgentFlag(boolean agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setBillerEnabledTo(int billerEnabledTo) {
        this.billerEnabledTo = billerEnabledTo;
    }

    public void setCustomerFlag(boolean customerFlag) {
        this.customerFlag = customerFlag;
    }



    public void setIciciClientFlag(boolean iciciClientFlag) {
        this.iciciClientFlag = iciciClientFlag;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPartnerFlag(boolean partnerFlag) {
        this.partnerFlag = partnerFlag;
    }

    public void setQrScanFlag(boolean qrScanFlag) {
        this.qrScanFlag = qrScanFlag;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setSuperMerchantName(String superMerchantName) {
        this.superMerchantName = superMerchantName;
    }

    /**
     * Prints all nine fields, billerEnabledTo included, quoting only the two String fields.
     */
    @Override
    public String toString() {
        return "CorporateMasterModel{" +
                "superMerchantName='" + superMerchantName + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", qrScanFlag=" + qrScanFlag +
                ", customerFlag=" + customerFlag +
                ", agentFlag=" + agentFlag +
                ", iciciClientFlag=" + iciciClientFlag +
                ", partnerCode='" + partnerCode + '\'' +
                ", partnerFlag=" + partnerFlag +
                ", billerEnabledTo=" + billerEnabledTo +
                '}';
    }

    /**
     * Argument order is superMerchantName, superMerchantId, qrScanFlag, customerFlag, agentFlag,
     * iciciClientFlag, partnerCode, partnerFlag; the four adjacent booleans can be swapped without
     * a compile error.
     */
    public CorporateMasterModel(String superMerchantName, Integer superMerchantId, boolean qrScanFlag, boolean customerFlag, boolean agentFlag, boolean iciciClientFlag, String partnerCode, boolean partnerFlag) {
        this.superMerchantName = superMerchantName;
        this.superMerchantId = superMerchantId;
        this.qrScanFlag = qrScanFlag;
        this.customerFlag = customerFlag;
        this.agentFlag = agentFlag;
        this.iciciClientFlag = iciciClientFlag;
        this.partnerCode = partnerCode;
        this.partnerFlag = partnerFlag;
    }
}
