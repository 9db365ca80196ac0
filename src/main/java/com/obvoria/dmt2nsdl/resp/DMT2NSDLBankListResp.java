/*
 * Carries a bank list reply: Gson reads the BankDetail array into BankInfo objects, alongside a
 * response code and a response message. The getter returns the stored list itself, so changes a
 * caller makes to that list show in this object.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMT2NSDLBankListResp implements Serializable {
    /**
     * Stays null when the reply has no BankDetail key, while an empty JSON array gives an empty
     * list, so callers should check for both.
     */
    @SerializedName("BankDetail")
    @Expose
    private List<DMT2NSDLBankListResp.BankInfo> bankDetail;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<BankInfo> getBankDetail() {
        return bankDetail;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setBankDetail(List<BankInfo> bankDetail) {
        this.bankDetail = bankDetail;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Inner, not static, class, so each BankInfo belongs to an enclosing DMT2NSDLBankListResp
     * instance; it holds one bank's code, name and IFSC as strings.
     */
    public class BankInfo implements Serializable {
        @SerializedName("BankCode")
        @Expose
        private String bankCode;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("IFSC")
        @Expose
        private String ifsc;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }
    }
}
