/*
 * Carries the parameters of a request keyed by branchId, centerId and tokenId, together with a
 * sapCode and three Integer settings. The class only stores and returns values: it is filled by
 * setters or by the seven-argument constructor, read back through getters, and printed in full by
 * toString. Nothing here checks that any field is present, so an unset field is sent on as null.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SamastaCustTokenCenterReqModel {

    public SamastaCustTokenCenterReqModel()
    {

    }

    private String sapCode;
    /**
     * The three numeric settings are Integer rather than int, so each can stay null when unset;
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer corporateSuperMerchantId;
    private Integer customerFlag;
    private Integer loanFetchType;
    private String branchId;
    private String centerId;
    private String tokenId;

    // Getter Methods

    public String getBranchId() {
        return branchId;
    }

    public String getCenterId() {
        return centerId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Integer getCustomerFlag() {
        return customerFlag;
    }

    public Integer getLoanFetchType() {
        return loanFetchType;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getTokenId() {
        return tokenId;
    }

    // Setter Methods

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerFlag(Integer customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setLoanFetchType(Integer loanFetchType) {
        this.loanFetchType = loanFetchType;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public String toString() {
        // The Integer fields print unquoted, and a null one prints as the bare word null.
        return "SamastaCustTokenCenterReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", loanFetchType=" + loanFetchType +
                ", branchId='" + branchId + '\'' +
                ", centerId='" + centerId + '\'' +
                ", tokenId='" + tokenId + '\'' +
                '}';
    }

    /**
     * Takes values by position; branchId, centerId and tokenId are adjacent Strings, so a caller
     * must pass them in exactly this order or they land in the wrong fields unnoticed.
     */
    public SamastaCustTokenCenterReqModel(String sapCode, Integer corporateSuperMerchantId, Integer customerFlag, Integer loanFetchType, String branchId, String centerId, String tokenId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
        this.loanFetchType = loanFetchType;
        this.branchId = branchId;
        this.centerId = centerId;
        this.tokenId = tokenId;
    }
}
