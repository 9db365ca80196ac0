/*
 * Describes one pending request with eight fields: a name, an appointment time, an amount, a
 * message, a mobile number, a requested time, an activeFlag and a referenceId. The two times are
 * kept as Strings, the amount is a nullable Double and activeFlag is an int. It is built through
 * the eight-argument constructor or empty and then filled by setters, and toString prints every
 * field.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsBcPedingReqResponseModel {

    private String name;
    private String appointmentTime;
    /**
     * Boxed Double, which is null when no amount was given. Unboxing a null into a double throws
     * NullPointerException, so callers doing arithmetic need a null check.
     */
    private Double amount;
    private String message;
    private String mobileNumber;
    private String requestedTimestamp;
    /**
     * Primitive int that defaults to 0 when built through the no-argument constructor, so 0 cannot
     * be told apart from unset.
     */
    private int activeFlag;
    private String referenceId;

    /**
     * Parameter order matches the fields. name and appointmentTime, and message, mobileNumber and
     * requestedTimestamp, are adjacent Strings that still compile if swapped.
     */
    public UberCmsBcPedingReqResponseModel(String name, String appointmentTime, Double amount, String message, String mobileNumber, String requestedTimestamp, int activeFlag, String referenceId) {
        this.name = name;
        this.appointmentTime = appointmentTime;
        this.amount = amount;
        this.message = message;
        this.mobileNumber = mobileNumber;
        this.requestedTimestamp = requestedTimestamp;
        this.activeFlag = activeFlag;
        this.referenceId = referenceId;
    }

    public int getActiveFlag() {
        return activeFlag;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getRequestedTimestamp() {
        return requestedTimestamp;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestedTimestamp(String requestedTimestamp) {
        this.requestedTimestamp = requestedTimestamp;
    }

    @Override
    public String toString() {
        // A null amount prints as amount=null, while null Strings appear quoted, as 'null'.
        return "UberCmsBcPedingReqResponseModel{" +
                "name='" + name + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", amount=" + amount +
                ", message='" + message + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", requestedTimestamp='" + requestedTimestamp + '\'' +
                ", activeFlag=" + activeFlag +
                ", referenceId='" + referenceId + '\'' +
                '}';
    }

    public UberCmsBcPedingReqResponseModel() {
    }
}
