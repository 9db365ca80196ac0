/*
 * Carries two keys, an agentId string and a corporate super-merchant id, as a mutable bean.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentReqModel {
    private String agentId;
    /**
     * This is a boxed Integer, so it is null until set, unlike the primitive int field of the same
     * name in the payment request model.
     */
    private Integer corporateSuperMerchantId;

    public String getAgentId() {
        return agentId;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public BajajAgentReqModel(String agentId, Integer corporateSuperMerchantId) {
        this.agentId = agentId;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public BajajAgentReqModel() {
    }

    @Override
    public String toString() {
        return "BajajAgentReqModel{" +
                "agentId='" + agentId + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
