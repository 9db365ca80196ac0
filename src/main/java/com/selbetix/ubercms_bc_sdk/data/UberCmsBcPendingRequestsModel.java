/*
 * Pairs an Integer bcSuperMerchantId with a bcLoginId, set through the two-argument constructor or
 * by setters after the no-argument one; toString prints both.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcPendingRequestsModel {

    /**
     * Boxed Integer, so an absent id stays null and prints as bcSuperMerchantId=null rather than
     * 0.
     */
    private Integer bcSuperMerchantId;
    private String bcLoginId;

    public UberCmsBcPendingRequestsModel(Integer bcSuperMerchantId, String bcLoginId) {
        this.bcSuperMerchantId = bcSuperMerchantId;
        this.bcLoginId = bcLoginId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getBcSuperMerchantId() {
        return bcSuperMerchantId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcSuperMerchantId(Integer bcSuperMerchantId) {
        this.bcSuperMerchantId = bcSuperMerchantId;
    }

    @Override
    public String toString() {
        return "UberCmsBcPendingRequestsModel{" +
                "bcSuperMerchantId=" + bcSuperMerchantId +
                ", bcLoginId='" + bcLoginId + '\'' +
                '}';
    }

    /**
     * Leaves both fields null until setters run.
     */
    public UberCmsBcPendingRequestsModel() {
    }
}
