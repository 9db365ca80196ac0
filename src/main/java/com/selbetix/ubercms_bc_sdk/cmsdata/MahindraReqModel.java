/*
 * Holds the keys for an employee lookup: a sapCode, a corporateSuperMerchantId and two Integer
 * flags, customerFlag and agentFlag, with accessors and toString only.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class MahindraReqModel {

    private String sapCode;
    /**
     * All numeric fields are boxed Integer, so each can be null rather than 0 when not given.
     */
    private Integer corporateSuperMerchantId;
    private Integer customerFlag;
    private Integer agentFlag;

    public MahindraReqModel() {
    }

    public Integer getAgentFlag() {
        return agentFlag;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Integer getCustomerFlag() {
        return customerFlag;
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

    public void setCustomerFlag(Integer customerFlag) {
        this.customerFlag = customerFlag;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    @Override
    public String toString() {
        // An unset flag prints as null, which tells it apart from an explicit 0.
        return "MahindraReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", customerFlag=" + customerFlag +
                ", agentFlag=" + agentFlag +
                '}';
    }

    /**
     * Sets only three fields; agentFlag stays null unless setAgentFlag is called afterwards.
     */
    public MahindraReqModel(String sapCode, Integer corporateSuperMerchantId, Integer customerFlag) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.customerFlag = customerFlag;
    }
}
