/*
 * Gson target for the mapping keys reply: a flat object holding Kcode, MerchantKey and PartnerKey.
 */
package com.obvoria.matmyb.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Mapping keys reply {"Kcode","MerchantKey","PartnerKey"}; both keys are needed to activate the device.
 */
public class GetMappingKeysResp implements Serializable {
    @SerializedName("Kcode")
    @Expose
    private String kcode;
    /**
     * Both keys are read as plain text; either one is null if its key is missing from the reply.
     */
    @SerializedName("MerchantKey")
    @Expose
    private String merchantKey;
    @SerializedName("PartnerKey")
    @Expose
    private String partnerKey;

    public String getKcode() {
        return kcode;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getPartnerKey() {
        return partnerKey;
    }
}
