package com.obvoria.cashdepositicici.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bank of the cash deposit bank list: DataTextField is shown, DataValueField is the id.
 */
public class CDIBankInfo implements Serializable {
    /**
     * Key case must match the reply exactly; an absent or differently cased key leaves the field
     * null without any error.
     */
    @SerializedName("DataTextField")
    @Expose
    private String dataTextField;
    @SerializedName("DataValueField")
    @Expose
    private String dataValueField;

    public String getDataTextField() {
        return dataTextField;
    }

    public String getDataValueField() {
        return dataValueField;
    }
}
