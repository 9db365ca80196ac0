/*
 * Wraps a bill details result in a status envelope: a success flag, a message, the payload and a
 * numeric status code. It is filled by setters or the four-argument constructor, and toString
 * nests the payload's own toString inside its output.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniResponse {
  /**
   * Primitive, so a freshly built instance reads false until setStatus is called.
   */
  private boolean status;
  private String message;
  private AdaniGasBillDetailsResponse data;
  /**
   * A long that defaults to 0 when never set, which cannot be told apart from an explicit 0.
   */
  private long statusCode;

  public AdaniResponse() {
    // default
  }

  public AdaniGasBillDetailsResponse getData() {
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

  public void setData(AdaniGasBillDetailsResponse data) {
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
    return "AdaniResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public AdaniResponse(boolean status, String message, AdaniGasBillDetailsResponse data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
