/*
 * Holds the input for a bill lookup: a customer id, an optional position as boxed latitude and
 * longitude, free-text remarks and an Integer merchant id. Fields are filled through setters or
 * the five-argument constructor, with no checks on ranges or content.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasGetBillDetails {
  private String customerId;
  /**
   * Boxed Double, so an unset position stays null rather than 0.0; nothing here limits the value
   * to the range -90 to 90.
   */
  private Double latitude;
  private Double longitude;
  private String remarks;
  private Integer corporateSuperMerchantId;

  public AdaniGasGetBillDetails() {
    // default
  }

  public Integer getCorporateSuperMerchantId() {
    return corporateSuperMerchantId;
  }

  public String getCustomerId() {
    return customerId;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
    this.corporateSuperMerchantId = corporateSuperMerchantId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  @Override
  public String toString() {
    // Quotes the two String fields and prints the numeric ones bare, so a missing position shows
    // as latitude=null.
    return "AdaniGasGetBillDetails{" +
            "customerId='" + customerId + '\'' +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", remarks='" + remarks + '\'' +
            ", corporateSuperMerchantId=" + corporateSuperMerchantId +
            '}';
  }

  /**
   * Arguments follow field order with latitude before longitude; both are Double, so passing them
   * swapped compiles without error.
   */
  public AdaniGasGetBillDetails(String customerId, Double latitude, Double longitude, String remarks, Integer corporateSuperMerchantId) {
    this.customerId = customerId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.remarks = remarks;
    this.corporateSuperMerchantId = corporateSuperMerchantId;
  }
}
