/*
 * Has the same envelope shape as SvatantraGroupNewResponse, with a status flag, a message and a
 * long statusCode, but its data is a single SvatantraCustResponseModel instead of a list. Only
 * storage and printing happen here.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraGroupResponse {

  private boolean status;
  private String message;
  private SvatantraCustResponseModel data;
  /**
   * statusCode is a primitive long, so it reads 0 until set and can never be null.
   */
  private long statusCode;

  public SvatantraGroupResponse() {
  }


  public SvatantraCustResponseModel getData() {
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

  public void setData(SvatantraCustResponseModel data) {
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
    // Prints data by calling its toString; a null data shows as data=null.
    return "SvatantraGroupResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public SvatantraGroupResponse(boolean status, String message, SvatantraCustResponseModel data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
