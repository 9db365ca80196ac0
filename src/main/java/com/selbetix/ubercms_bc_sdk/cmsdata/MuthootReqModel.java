/*
 * Holds the keys for an employee lookup: a sapCode, a corporateSuperMerchantId and an agentFlag,
 * with accessors and toString only.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MuthootReqModel {

    private String sapCode;
    /**
     * Both numeric fields are boxed Integer, so an unset value is null, not 0.
     */
    private Integer corporateSuperMerchantId;
    private Integer agentFlag;

    public MuthootReqModel() {
    }

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setAgentFlag(Integer agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        return "MuthootReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", agentFlag=" + agentFlag +
                '}';
    }

    /**
     * Sets sapCode and corporateSuperMerchantId only; agentFlag stays null unless setAgentFlag is
     * called after construction.
     */
    public MuthootReqModel(String sapCode, Integer corporateSuperMerchantId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }
}
