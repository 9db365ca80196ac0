/*
 * Wraps a result payload in a status envelope: a success flag, a message, the payload and a long
 * status code, filled through setters or the four-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CmsResponse {
  /**
   * False by default, as a primitive boolean.
   */
  private boolean status;
  private String message;
  private CmsResponseModel data;
  /**
   * Defaults to 0 when never set.
   */
  private long statusCode;

  public CmsResponse() {
    // default
  }

  public CmsResponseModel getData() {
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

  public void setData(CmsResponseModel data) {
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
    // The payload is printed through its own toString and shows as data=null when absent.
    return "CmsResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public CmsResponse(boolean status, String message, CmsResponseModel data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
