/*
 * Wraps one SvatantraPaymentRequestFromDeviceDataModel with the same status, message and
 * statusCode fields as the other response wrappers in this package. It only holds and prints these
 * values and does no checks between them.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraInitiateResnewModel {

  private boolean status;
  private String message;
  /**
   * Held by reference, so the getter returns the very object passed to the setter or constructor.
   */
  private SvatantraPaymentRequestFromDeviceDataModel data;
  private long statusCode;

  public SvatantraInitiateResnewModel() {
  }

  public SvatantraPaymentRequestFromDeviceDataModel getData() {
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

  public void setData(SvatantraPaymentRequestFromDeviceDataModel data) {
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
    // Nested data is printed through SvatantraPaymentRequestFromDeviceDataModel.toString, so every
    // field and both customer lists of the payload appear in this one string.
    return "SvatantraInitiateResnewModel{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public SvatantraInitiateResnewModel(boolean status, String message, SvatantraPaymentRequestFromDeviceDataModel data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
