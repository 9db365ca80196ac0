/*
 * Serializable envelope with a status flag, a message, a long statusCode and one
 * TataCapitalPostPaymentRespModel as data. That model is also Serializable and every other field
 * is a primitive or a String, so a whole response can be written with Java serialization. Nothing
 * here checks the fields against each other.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the id comes from the class structure and changes whenever
 * that structure does.
 */
public class TataCapitalPostPaymentResponse implements Serializable {

  private boolean status;
  private String message;
  private TataCapitalPostPaymentRespModel data;
  private long statusCode;

  public TataCapitalPostPaymentResponse() {
  }

  public TataCapitalPostPaymentRespModel getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public long getStatusCode() {
    return statusCode;
  }

  public boolean isStatus() {
    return status;
  }

  public void setData(TataCapitalPostPaymentRespModel data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setStatusCode(long statusCode) {
    this.statusCode = statusCode;
  }

  @Override
  public String toString() {
    return "TataCapitalPostPaymentResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public TataCapitalPostPaymentResponse(boolean status, String message, TataCapitalPostPaymentRespModel data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
