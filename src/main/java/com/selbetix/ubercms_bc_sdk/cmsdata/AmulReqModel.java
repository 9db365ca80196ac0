/*
 * Holds two lookup keys, a sapCode string and a corporate super-merchant id, as a mutable bean.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulReqModel {
    private String sapCode;
    /**
     * This is a boxed Integer, so an instance from the no-arg constructor carries null here rather
     * than 0.
     */
    private Integer corporateSuperMerchantId;

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public AmulReqModel(String sapCode, Integer corporateSuperMerchantId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public AmulReqModel() {
    }

    @Override
    public String toString() {
        return "AmulReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
