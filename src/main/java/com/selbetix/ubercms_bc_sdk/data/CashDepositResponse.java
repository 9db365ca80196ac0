/*
 * Wraps a cash deposit result in the same envelope shape as the other response wrappers here: a
 * success flag, a message, the payload and a long status code. It is filled by setters or the
 * four-argument constructor, and toString nests the payload's own toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CashDepositResponse {
  /**
   * Primitive, so it reads false until set; statusCode likewise reads 0.
   */
  private boolean status;
  private String message;
  private BcCashDepositionBankResponse data;
  private long statusCode;

  public CashDepositResponse() {
    // default
  }

  public BcCashDepositionBankResponse getData() {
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

  public void setData(BcCashDepositionBankResponse data) {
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
    return "CashDepositResponse{" +
            "status=" + status +
            ", message='" + message + '\'' +
            ", data=" + data +
            ", statusCode=" + statusCode +
            '}';
  }

  public CashDepositResponse(boolean status, String message, BcCashDepositionBankResponse data, long statusCode) {
    this.status = status;
    this.message = message;
    this.data = data;
    this.statusCode = statusCode;
  }
}
