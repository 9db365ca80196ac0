/*
 * Holds one bill lookup result as plain mutable fields: fourteen strings and one Integer. They are
 * filled either through the no-argument constructor plus setters or through the fifteen-argument
 * constructor. No accessor parses, checks or converts anything, so dates, amounts and flags stay
 * exactly as the text they were set with. An instance is carried as the data field of a response
 * envelope in this package, and toString renders every field for logs.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class AdaniGasBillDetailsResponse {
  private String customerId;
  private String name;
  private String mobile_No;
  private String email_ID;
  private String bill_No;
  private String bill_Date;
  private String due_Date;
  /**
   * Amounts are text, not numbers: no rounding or format check happens here, so a value such as
   * "1250.50" is returned exactly as set, and any arithmetic on it needs parsing by the caller.
   */
  private String amount;
  private String current_Outstanding_Amount;
  private String partner_Type;
  private String execution_time;
  private String msg_Flag;
  private String message;
  private String time_diff;
  /**
   * The only non-text field; as a boxed Integer it is null until set, not 0, and toString prints
   * it without quotes. The payment request type in this package has a field of the same name and
   * type.
   */
  private Integer fpPkId;

  /**
   * Leaves every field null; the setters are then the only way to fill the object.
   */
  public AdaniGasBillDetailsResponse() {
    // default
  }

  public String getAmount() {
    return amount;
  }

  public String getBill_Date() {
    return bill_Date;
  }

  public String getBill_No() {
    return bill_No;
  }

  public String getCurrent_Outstanding_Amount() {
    return current_Outstanding_Amount;
  }

  public String getCustomerId() {
    return customerId;
  }

  public String getDue_Date() {
    return due_Date;
  }

  public String getEmail_ID() {
    return email_ID;
  }

  public String getExecution_time() {
    return execution_time;
  }

  public Integer getFpPkId() {
    return fpPkId;
  }

  public String getMessage() {
    return message;
  }

  public String getMobile_No() {
    return mobile_No;
  }

  public String getMsg_Flag() {
    return msg_Flag;
  }

  public String getName() {
    return name;
  }

  public String getPartner_Type() {
    return partner_Type;
  }

  public String getTime_diff() {
    return time_diff;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setBill_Date(String bill_Date) {
    this.bill_Date = bill_Date;
  }

  public void setBill_No(String bill_No) {
    this.bill_No = bill_No;
  }

  public void setCurrent_Outstanding_Amount(String current_Outstanding_Amount) {
    this.current_Outstanding_Amount = current_Outstanding_Amount;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  public void setDue_Date(String due_Date) {
    this.due_Date = due_Date;
  }

  public void setEmail_ID(String email_ID) {
    this.email_ID = email_ID;
  }

  public void setExecution_time(String execution_time) {
    this.execution_time = execution_time;
  }

  public void setFpPkId(Integer fpPkId) {
    this.fpPkId = fpPkId;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setMobile_No(String mobile_No) {
    this.mobile_No = mobile_No;
  }

  public void setMsg_Flag(String msg_Flag) {
    this.msg_Flag = msg_Flag;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPartner_Type(String partner_Type) {
    this.partner_Type = partner_Type;
  }

  public void setTime_diff(String time_diff) {
    this.time_diff = time_diff;
  }

  @Override
  public String toString() {
    // Wraps each text field in single quotes and leaves fpPkId bare, so a null string shows as
    // 'null' while a null id shows as null. For example, amount "500" with no id gives ...
    // amount='500' ... fpPkId=null}.
    return "AdaniGasBillDetailsResponse{" +
            "customerId='" + customerId + '\'' +
            ", name='" + name + '\'' +
            ", mobile_No='" + mobile_No + '\'' +
            ", email_ID='" + email_ID + '\'' +
            ", bill_No='" + bill_No + '\'' +
            ", bill_Date='" + bill_Date + '\'' +
            ", due_Date='" + due_Date + '\'' +
            ", amount='" + amount + '\'' +
            ", current_Outstanding_Amount='" + current_Outstanding_Amount + '\'' +
            ", partner_Type='" + partner_Type + '\'' +
            ", execution_time='" + execution_time + '\'' +
            ", msg_Flag='" + msg_Flag + '\'' +
            ", message='" + message + '\'' +
            ", time_diff='" + time_diff + '\'' +
            ", fpPkId=" + fpPkId +
            '}';
  }

  /**
   * Arguments are positional and nearly all Strings, so swapping two of them, such as bill_Date
   * and due_Date, still compiles; their order matches the field order and toString.
   */
  public AdaniGasBillDetailsResponse(String customerId, String name, String mobile_No, String email_ID, String bill_No, String bill_Date, String due_Date, String amount, String current_Outstanding_Amount, String partner_Type, String execution_time, String msg_Flag, String message, String time_diff, Integer fpPkId) {
    this.customerId = customerId;
    this.name = name;
    this.mobile_No = mobile_No;
    this.email_ID = email_ID;
    this.bill_No = bill_No;
    this.bill_Date = bill_Date;
    this.due_Date = due_Date;
    this.amount = amount;
    this.current_Outstanding_Amount = current_Outstanding_Amount;
    this.partner_Type = partner_Type;
    this.execution_time = execution_time;
    this.msg_Flag = msg_Flag;
    this.message = message;
    this.time_diff = time_diff;
    this.fpPkId = fpPkId;
  }
}
