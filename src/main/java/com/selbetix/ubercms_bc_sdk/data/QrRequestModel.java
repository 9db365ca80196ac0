/*
 * Builds the body of a QR code scan request: login ID, latitude and longitude, scanned QR text,
 * device IMEI and corporate super merchant ID. It can be created empty and filled through setters,
 * or filled at once by the full constructor. No value is validated.
 */
package com.selbetix.ubercms_bc_sdk.data;

/**
 * Needed for UberCms QR code scanning request to UberCms server.
 */
public class QrRequestModel {
    private String bcLoginId;
    /**
     * The coordinates are boxed Doubles, so they may be null. corporateSuperMerchantId is a
     * primitive int and reads 0 when it is never set.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private String scannedQr;
    private String imei;
    private int corporateSuperMerchantId;


    /**
     * Leaves every object field null and the merchant ID at 0. Serializers can also use this
     * constructor to create instances.
     */
    public QrRequestModel()
    {

    }

    /**
     * Takes latitude before longitude, and both are Double. Swapping the two still compiles, so
     * argument order has to be checked by hand.
     */
    public QrRequestModel(String bcLoginId, Double bcLatitude, Double bcLongitude, String scannedQr, String imei, int corporateSuperMerchantId)
    {
        this.bcLoginId = bcLoginId;
        this.bcLatitude = bcLatitude;
        this.bcLongitude = bcLongitude;
        this.scannedQr = scannedQr;
        this.imei = imei;
        this.corporateSuperMerchantId = corporateSuperMerchantId;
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

    public int getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public String getImei() {
        return imei;
    }

    public String getScannedQr() {
        return scannedQr;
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

    public void setCorporateSuperMerchantId(int corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setScannedQr(String scannedQr) {
        this.scannedQr = scannedQr;
    }

    @Override
    public String toString() {
        // Includes the scanned QR text and the IMEI unchanged, so anything that logs this object
        // writes those values out.
        return "QrRequestModel{" +
                "bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", scannedQr='" + scannedQr + '\'' +
                ", imei='" + imei + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                '}';
    }
}
