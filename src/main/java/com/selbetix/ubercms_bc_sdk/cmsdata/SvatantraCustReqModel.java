/*
 * Carries three request values: a group code, a corporate super-merchant id and a target user
 * type. They are set through setters or the three-argument constructor and returned unchanged by
 * the getters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustReqModel
{
    private String groupCode;
    /**
     * This field is a boxed Integer, so it is null on an instance built empty and left unset.
     */
    private Integer corporateSuperMerchantId;
    private String targetUserType;

    public SvatantraCustReqModel() {
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getTargetUserType() {
        return targetUserType;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        return "SvatantraCustReqModel{" +
                "groupCode='" + groupCode + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                '}';
    }

    /**
     * groupCode and targetUserType are both Strings, so swapping the first and third arguments
     * compiles and stores each value in the other's field.
     */
    public SvatantraCustReqModel(String groupCode, Integer corporateSuperMerchantId, String targetUserType) {
        this.groupCode = groupCode;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.targetUserType = targetUserType;
    }
}
