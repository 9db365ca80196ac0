/*
 * Carries two request values, a code string and a corporate merchant id, with an empty constructor
 * and a full one that sets both.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class HeroReqModel {

    private String sapCode;
    /**
     * Boxed Integer, so it can stay null when unset instead of defaulting to 0, and toString then
     * prints null.
     */
    private Integer corporateSuperMerchantId ;

    public HeroReqModel() {

    }

    public HeroReqModel(String sapCode, Integer corporateSuperMerchantId) {
        this.sapCode = sapCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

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

    @Override
    public String toString() {
        return "HeroReqModel{" +
                "sapCode='" + sapCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }

}
