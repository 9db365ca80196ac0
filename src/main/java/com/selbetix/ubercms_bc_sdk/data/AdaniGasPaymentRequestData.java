/*
 * Holds the fields of a payment request: who pays, how much, which earlier record it refers to and
 * where it was made. It is a plain mutable holder filled by setters or by the eight-argument
 * constructor. Every field is a String or boxed type, so any of them can be null, and nothing here
 * validates them. toString lists all eight fields for logging.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasPaymentRequestData {
  private Integer merchantId;
  /**
   * Kept as text like the amount in the bill details type, so a bill amount string can be passed
   * through unchanged; no numeric check happens here.
   */
  private String amount;
  private String depositorMobileNumber;
  private String requestRemarks;
  private String depositorName;
  /**
   * Named and typed like the fpPkId of the bill details type in this package; this class itself
   * does not link the two.
   */
  private Integer fpPkId;
  private Double latitude;
  private Double longitude;

  public AdaniGasPaymentRequestData() {
    // default
  }

  public String getAmount() {
    return amount;
  }

  public String getDepositorMobileNumber() {
    return depositorMobileNumber;
  }

  public String getDepositorName() {
    return depositorName;
  }

  public Integer getFpPkId() {
    return fpPkId;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Integer getMerchantId() {
    return merchantId;
  }

  public String getRequestRemarks() {
    return requestRemarks;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setDepositorMobileNumber(String depositorMobileNumber) {
    this.depositorMobileNumber = depositorMobileNumber;
  }

  public void setDepositorName(String depositorName) {
    this.depositorName = depositorName;
  }

  public void setFpPkId(Integer fpPkId) {
    this.fpPkId = fpPkId;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setMerchantId(Integer merchantId) {
    this.merchantId = merchantId;
  }

  public void setRequestRemarks(String requestRemarks) {
    this.requestRemarks = requestRemarks;
  }

  @Override
  public String toString() {
    // Quotes the four String fields and prints the Integer and Double fields bare, so a null
    // amount appears as amount='null' but a null latitude as latitude=null.
    return "AdaniGasPaymentRequestData{" +
            "merchantId=" + merchantId +
            ", amount='" + amount + '\'' +
            ", depositorMobileNumber='" + depositorMobileNumber + '\'' +
            ", requestRemarks='" + requestRemarks + '\'' +
            ", depositorName='" + depositorName + '\'' +
            ", fpPkId=" + fpPkId +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            '}';
  }

  /**
   * Takes merchantId first and fpPkId sixth, with the position last; both ids are Integer, so
   * mixing them up compiles.
   */
  public AdaniGasPaymentRequestData(Integer merchantId, String amount, String depositorMobileNumber, String requestRemarks, String depositorName, Integer fpPkId, Double latitude, Double longitude) {
    this.merchantId = merchantId;
    this.amount = amount;
    this.depositorMobileNumber = depositorMobileNumber;
    this.requestRemarks = requestRemarks;
    this.depositorName = depositorName;
    this.fpPkId = fpPkId;
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
