/*
 * Envelope for a QR result: a status flag, a message and a long statusCode, with one
 * TataCapitalQrResponseModel as data. Unlike TataCapitalPostPaymentResponse it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException. Values are
 * only stored and printed.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class TataCapitalQrResponse {

  private boolean status;
  private String message;
  private TataCapitalQrResponseModel data;
  /**
   * statusCode is a primitive long, so it is 0 until set.
   */
  private long statusCode;

  public TataCapitalQrResponse() {
  }

  public TataCapitalQrResponseModel getData() {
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

  public void setData(TataCapitalQrResponseModel data) {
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
    return "TataCapitalQrResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public TataCapitalQrResponse(boolean status, String message, TataCapitalQrResponseModel data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
