/*
 * Maps the beneficiary list reply: the sender's KYC status and monthly limit plus the list of
 * DMTYBSORBeneficiaryListInfo entries, all returned as Gson filled them.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Beneficiary list reply {"ResponseCode","ResponseMessage","SenderKYCStatus","MonthlyAvailLimit","BeneficiaryList":[..]}.
 */
public class DMTYBSORBeneficiaryListResp implements Serializable {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * SenderKYCStatus and MonthlyAvailLimit use the same keys as DMTYBSORLoginResp, so a fresh
     * list reply also carries current values for both.
     */
    @SerializedName("SenderKYCStatus")
    @Expose
    private String senderKYCStatus;
    @SerializedName("MonthlyAvailLimit")
    @Expose
    private String monthlyAvailLimit;
    /**
     * Null when the key is absent, so callers check before iterating.
     */
    @SerializedName("BeneficiaryList")
    @Expose
    private List<DMTYBSORBeneficiaryListInfo> beneficiaryList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSenderKYCStatus() {
        return senderKYCStatus;
    }

    public String getMonthlyAvailLimit() {
        return monthlyAvailLimit;
    }

    public List<DMTYBSORBeneficiaryListInfo> getBeneficiaryList() {
        return beneficiaryList;
    }
}
