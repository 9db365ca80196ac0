/*
 * Holds the result data of a posted payment: a transaction timestamp, stop id, drop amount,
 * deposit slip number and merchant transaction id. It implements Serializable so instances can go
 * through Java serialization, for example inside TataCapitalPostPaymentResponse. Values are only
 * stored and printed.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; changing
 * the fields or methods changes that id, and bytes written with the older shape no longer
 * deserialize.
 */
public class TataCapitalPostPaymentRespModel implements Serializable {

  /**
   * The timestamp is kept as a String; no format is parsed or enforced.
   */
  private String transactionTimestamp;
  private String stopId;
  /**
   * Boxed Double, null until set.
   */
  private Double dropAmount;
  private String depositeSlipNumber;
  private String merchantTxnId;

  public TataCapitalPostPaymentRespModel() {
  }


  public String getDepositeSlipNumber() {
    return depositeSlipNumber;
  }

  public Double getDropAmount() {
    return dropAmount;
  }

  public String getMerchantTxnId() {
    return merchantTxnId;
  }

  public String getStopId() {
    return stopId;
  }

  public String getTransactionTimestamp() {
    return transactionTimestamp;
  }

  public void setDepositeSlipNumber(String depositeSlipNumber) {
    this.depositeSlipNumber = depositeSlipNumber;
  }

  public void setDropAmount(Double dropAmount) {
    this.dropAmount = dropAmount;
  }

  public void setMerchantTxnId(String merchantTxnId) {
    this.merchantTxnId = merchantTxnId;
  }

  public void setStopId(String stopId) {
    this.stopId = stopId;
  }

  public void setTransactionTimestamp(String transactionTimestamp) {
    this.transactionTimestamp = transactionTimestamp;
  }

  @Override
  public String toString() {
    return "TataCapitalPostPaymentRespModel{" +
            "transactionTimestamp='" + transactionTimestamp + '\'' +
            ", stopId='" + stopId + '\'' +
            ", dropAmount=" + dropAmount +
            ", depositeSlipNumber='" + depositeSlipNumber + '\'' +
            ", merchantTxnId='" + merchantTxnId + '\'' +
            '}';
  }

  public TataCapitalPostPaymentRespModel(String transactionTimestamp, String stopId, Double dropAmount, String depositeSlipNumber, String merchantTxnId) {
    this.transactionTimestamp = transactionTimestamp;
    this.stopId = stopId;
    this.dropAmount = dropAmount;
    this.depositeSlipNumber = depositeSlipNumber;
    this.merchantTxnId = merchantTxnId;
  }
}
