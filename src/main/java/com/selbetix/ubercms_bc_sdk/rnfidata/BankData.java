package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.io.Serializable;

/**
 * One bank of the bank list.
 */
public class BankData implements Serializable {

    private String bankName;
    private String iinno;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIinno() {
        return iinno;
    }

    public void setIinno(String iinno) {
        this.iinno = iinno;
    }


    @Override
    public String toString() {
        return "BankData{" +
                "bankName=" + bankName +
                ", iinno=" + iinno +
                "}";
    }
}
