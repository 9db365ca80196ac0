/*
 * Builds the body of a request for a reference ID: login ID, coordinates, agency code, mobile
 * number, corporate super merchant ID, an existing reference ID and showDenominationsFlag. Every
 * field is a boxed type or String, so any of them may be null. Gson leaves null fields out of its
 * JSON by default.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * To create request for getting Reference id from UberCms server.
 */
public class ReferenceModel {
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private String agencyCode;
    private String mobileNumber;
    private Integer corporateSuperMerchantId;
    private String referenceId;
    /**
     * showDenominationsFlag is an Integer, not a boolean. Nothing here limits which values it may
     * hold.
     */
    private Integer showDenominationsFlag;



    /**
     * Leaves all eight fields null, for serializers or for filling through setters.
     */
    public ReferenceModel() {

    }

    /**
     * Stores all eight values as given, with no checks. Latitude and longitude are both Double and
     * sit next to each other, so swapping them still compiles.
     */
    public ReferenceModel(String bcLoginId, Double bcLatitude, Double bcLongitude, String agencyCode, String mobileNumber, Integer corporateSuperMerchantId, String referenceId, Integer showDenominationsFlag) {
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.agencyCode = agencyCode;
        this.mobileNumber = mobileNumber;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
        this.referenceId = referenceId;
        this.showDenominationsFlag = showDenominationsFlag;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getShowDenominationsFlag() {
        return showDenominationsFlag;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowDenominationsFlag(Integer showDenominationsFlag) {
        this.showDenominationsFlag = showDenominationsFlag;
    }

    @Override
    public String toString() {
        // Prints every field, including mobileNumber and both coordinates, so anything that logs
        // this object writes those values out.
        return "ReferenceModel{" +
                "bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", agencyCode='" + agencyCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", referenceId='" + referenceId + '\'' +
                ", showDenominationsFlag=" + showDenominationsFlag +
                '}';
    }
}
