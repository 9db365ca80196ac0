/*
 * Top-level Gson mapping of a transaction response, holding a status string, an error string and
 * the nested TransResult found under the result key. The class only stores what Gson fills in; the
 * getters and setters add no checks.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionDataResp implements Serializable {

    /**
     * This field stays null when the JSON has no result key, so callers must check it before
     * reading txn or customer.
     */
    @SerializedName("result")
    @Expose
    private TransResult result;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("error")
    @Expose
    private String error;


    public String getError() {
        return error;
    }

    public TransResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResult(TransResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
