/*
 * Request body for looking up a Svatantra agent by token number under a corporate super merchant
 * id, with plain accessors and toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * Svatantra agent token lookup.
 */
public class SvatantraAgentReqModel implements Serializable {

    private String tokenNumber;
    /**
     * Boxed Integer, so the id can stay null instead of defaulting to 0. A null value prints as
     * "null" in toString.
     */
    private Integer corporateSuperMerchantId;

    public String getTokenNumber() {
        return tokenNumber;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }


    @Override
    public String toString() {
        return "SvatantraAgentReqModel{" +
                "tokenNumber=" + tokenNumber +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                "}";
    }
}
