/*
 * Wraps a list of SvatantraDemandFetchResponseModel rows together with a success flag, a message
 * and a numeric status code. It only stores and prints these values; nothing here ties status to
 * statusCode or checks that data is present when status is true.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraGroupNewResponse {

  private boolean status;
  private String message;
  /**
   * Stored by reference: setData and the constructor keep the caller's list and getData returns
   * that same object, so changes made through either are visible to the other.
   */
  private List<SvatantraDemandFetchResponseModel> data;
  private long statusCode;

  public SvatantraGroupNewResponse() {
  }

  public List<SvatantraDemandFetchResponseModel> getData() {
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

  public void setData(List<SvatantraDemandFetchResponseModel> data) {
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
    // data is printed through the list's own toString, which prints each row with
    // SvatantraDemandFetchResponseModel.toString.
    return "SvatantraGroupNewResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public SvatantraGroupNewResponse(boolean status, String message, List<SvatantraDemandFetchResponseModel> data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
