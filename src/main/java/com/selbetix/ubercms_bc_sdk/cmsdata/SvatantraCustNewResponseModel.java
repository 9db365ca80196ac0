/*
 * Wraps a single list of SvatantraDemandFetchResponseModel entries, stored and returned by
 * reference without copying, and toString prints it through List.toString.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraCustNewResponseModel {
    /**
     * The list is null until set, so iterating getSvatfetchDetails() on an empty instance throws
     * NullPointerException.
     */
    private List<SvatantraDemandFetchResponseModel> svatfetchDetails;

    public SvatantraCustNewResponseModel() {
    }

    public List<SvatantraDemandFetchResponseModel> getSvatfetchDetails() {
        return svatfetchDetails;
    }

    public void setSvatfetchDetails(List<SvatantraDemandFetchResponseModel> svatfetchDetails) {
        this.svatfetchDetails = svatfetchDetails;
    }

    @Override
    public String toString() {
        return "SvatantraCustNewResponseModel{" +
                "svatfetchDetails=" + svatfetchDetails +
                '}';
    }

    public SvatantraCustNewResponseModel(List<SvatantraDemandFetchResponseModel> svatfetchDetails) {
        this.svatfetchDetails = svatfetchDetails;
    }
}
