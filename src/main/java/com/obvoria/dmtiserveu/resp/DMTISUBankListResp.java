/*
 * Maps a JSON reply into a response code, a message and a list of bank entries, each entry holding
 * a code, a name and an IFSC string; Gson fills every field by its serialized name, and the
 * accessors only read or replace the values.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DMTISUBankListResp implements Serializable {

    /**
     * Stays null when the reply has no BankDetail key or sends null, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("BankDetail")
    @Expose
    private List<BankInfo> bankDetail = null;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<BankInfo> getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(List<BankInfo> bankDetail) {
        this.bankDetail = bankDetail;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Non-static, so creating one in Java code needs an enclosing DMTISUBankListResp instance, as
     * in resp.new BankInfo().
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

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIfsc() {
            return ifsc;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

    }

}
