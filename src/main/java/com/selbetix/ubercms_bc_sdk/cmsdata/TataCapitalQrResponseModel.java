/*
 * Holds one QR response as plain serializable data: seven fields filled either by the
 * all-arguments constructor or by individual setters, and read back through matching getters. No
 * method validates, converts or defaults any value, so whatever the caller stores is returned
 * unchanged, and toString renders every field for logging.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

public class TataCapitalQrResponseModel implements Serializable {
    private String denominations;
    private String stopId;
    private String clientName;
    /**
     * Boxed Double, so it stays null until set and toString then prints the text null rather than
     * a number.
     */
    private Double totalAmount;
    private String fingpayTxnId;
    /**
     * Primitive int, so unlike the other six fields it can never be null and reads as 0 when never
     * set.
     */
    private int statusId;
    private String code;

    /**
     * Leaves every String field and totalAmount null and statusId at 0, ready for setter-by-setter
     * filling.
     */
    public TataCapitalQrResponseModel() {
    }

    public String getClientName() {
        return clientName;
    }

    public String getCode() {
        return code;
    }

    public String getDenominations() {
        return denominations;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public int getStatusId() {
        return statusId;
    }

    public String getStopId() {
        return stopId;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDenominations(String denominations) {
        this.denominations = denominations;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the numeric totalAmount and statusId
        // are printed bare.
        return "TataCapitalQrResponseModel{" +
                "denominations='" + denominations + '\'' +
                ", stopId='" + stopId + '\'' +
                ", clientName='" + clientName + '\'' +
                ", totalAmount=" + totalAmount +
                ", fingpayTxnId='" + fingpayTxnId + '\'' +
                ", statusId=" + statusId +
                ", code='" + code + '\'' +
                '}';
    }

    /**
     * Assigns each argument straight to the field of the same name with no checks, so null is
     * accepted for every parameter except the primitive statusId.
     */
    public TataCapitalQrResponseModel(String denominations, String stopId, String clientName, Double totalAmount, String fingpayTxnId, int statusId, String code) {
        this.denominations = denominations;
        this.stopId = stopId;
        this.clientName = clientName;
        this.totalAmount = totalAmount;
        this.fingpayTxnId = fingpayTxnId;
        this.statusId = statusId;
        this.code = code;
    }
}
