/*
 * Gson-mapped holder for the result block of a transaction response. The txn and customer keys
 * bind to nested TransData and CustomerData objects, while upi, cheque and card are kept as
 * strings. Each field takes the JSON key named in its annotation, and the getters and setters only
 * read and write those fields.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransResult implements Serializable {
    @SerializedName("txn")
    @Expose
    private TransData txn;

    /**
     * upi, cheque and card are declared as String, so a JSON object under any of these keys makes
     * Gson fail instead of being stored here.
     */
    @SerializedName("upi")
    @Expose
    private String upi;

    @SerializedName("cheque")
    @Expose
    private String cheque;

    @SerializedName("customer")
    @Expose
    private CustomerData customer;

    @SerializedName("card")
    @Expose
    private String card;

    public String getCard() {
        return card;
    }

    public String getCheque() {
        return cheque;
    }

    public CustomerData getCustomer() {
        return customer;
    }

    public TransData getTxn() {
        return txn;
    }

    public String getUpi() {
        return upi;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCheque(String cheque) {
        this.cheque = cheque;
    }

    public void setCustomer(CustomerData customer) {
        this.customer = customer;
    }

    public void setTxn(TransData txn) {
        this.txn = txn;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }
}
