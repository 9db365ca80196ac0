/*
 * Holds a demand-fetch result with a success flag, an error text, a message, a time string and a
 * list of row objects, each read and written through plain getters and setters with no checks. The
 * general response envelope holds one of these as its data, so this is the inner payload beneath
 * that outer status.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;
import java.util.List;

public class EurekaForbesDemandFetchResponseModel implements Serializable {

    /**
     * The field keeps its capital letters, but its accessors are named isSuccess and setSuccess.
     */
    private boolean IsSuccess;

    private String Errormsg;

    private String Message;

    /**
     * Kept as raw text; nothing here parses or validates it as a time.
     */
    private String time;

    private List<EurekaDemandFetchResponseData> data;

    public List<EurekaDemandFetchResponseData> getData() {
        return data;
    }

    public String getErrormsg() {
        return Errormsg;
    }

    public String getMessage() {
        return Message;
    }

    public String getTime() {
        return time;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setData(List<EurekaDemandFetchResponseData> data) {
        this.data = data;
    }

    public void setErrormsg(String errormsg) {
        Errormsg = errormsg;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // The list is rendered through its own toString, so each row prints through the row
        // class's toString.
        return "EurekaForbesDemandFetchResponseModel{" +
                "IsSuccess=" + IsSuccess +
                ", Errormsg='" + Errormsg + '\'' +
                ", Message='" + Message + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
