/*
 * Holds four text values returned for an agency, its id and name plus an error code and an error
 * description, as a mutable bean with no logic.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AmulResponseModel {
    /**
     * agencyId is a String here, although the payment request model stores it as an Integer, so
     * passing it along needs parsing; Integer.parseInt throws NumberFormatException for
     * non-numeric text.
     */
    private String agencyId;
    private String agencyName;
    private String errorCode;
    private String errorDescription;

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public AmulResponseModel(String agencyId, String agencyName, String errorCode, String errorDescription) {
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    /**
     * All four fields start null.
     */
    public AmulResponseModel() {
    }

    @Override
    public String toString() {
        // Every value prints quoted, so an absent errorCode shows as errorCode='null'.
        return "AmulResponseModel{" +
                "agencyId='" + agencyId + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                '}';
    }
}
