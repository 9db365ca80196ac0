/*
 * Gathers the inputs for a payment initiation in one Serializable bean: the customer and amount,
 * the BC login and coordinates, corporate identifiers, note denominations, a transaction id, and
 * several partner-specific payloads side by side. Only the implicit no-argument constructor
 * exists, so every field starts null and is filled through setters. Nothing in the class relates
 * the fields to each other or checks that just one partner payload is set. toString renders them
 * all, with nested objects shown through their own toString.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-transient field, so each non-null nested value held
 * here must itself be serializable, or writing throws NotSerializableException. This covers
 * GenericQrDenominations, TataCapDemandResponse, the Eureka list elements, BbpsFetchBillResModelM
 * and the list objects. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding or removing a field changes it.
 */
public class TataInitiatePaymentRequestModel implements Serializable {

    private Integer isCustomer;
    /**
     * Boxed Double, so an amount that was never set is null, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double dropAmount;
    private String mobileNumber;
    /**
     * Spelled emialId here, in its accessors and in its toString key, while
     * TataCapitalsDemandFetchReqModel uses emailId, so copying between the two needs an explicit
     * mapping.
     */
    private String emialId;
    private String corporateIdentifier;
    private Integer corporateSuperMerchantId;
    private String bcLoginId;
    /**
     * Latitude and longitude are independent nullable Doubles, and nothing here requires both or
     * neither to be set.
     */
    private Double bcLatitude;
    private Double bcLongitude;
    private GenericQrDenominations genericQrDenominations;
    private String fingpayTxnId;

    private String partnerCode;
    private String  billerName;             //Biller Name

    private Integer cmsPartnerFlag;
    /**
     * The partner payload slots are independent and may each be null, and the class does not stop
     * several being set at once.
     */
    private TataCapDemandResponse tataCapDemandResponse;

    /**
     * Both lists are stored and returned as the same reference the caller passed. Adding to a list
     * obtained from a getter therefore changes what this object holds and later prints.
     */
    private List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModel;

    private List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseData;

    private BbpsFetchBillResModelM bajajAgentResponse;

    public BbpsFetchBillResModelM getBajajAgentResponse() {
        return bajajAgentResponse;
    }

    public Double getBcLatitude() {
        return bcLatitude;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Double getBcLongitude() {
        return bcLongitude;
    }

    public String getBillerName() {
        return billerName;
    }

    public Integer getCmsPartnerFlag() {
        return cmsPartnerFlag;
    }

    public String getCorporateIdentifier() {
        return corporateIdentifier;
    }

    public Integer getCorporateSuperMerchantId() {
        return corporateSuperMerchantId;
    }

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getEmialId() {
        return emialId;
    }

    public List<EurekaDemandFetchResponseData> getEurekaDemandFetchResponseData() {
        return eurekaDemandFetchResponseData;
    }

    public List<EurekaForbesDemandReqModel> getEurekaForbesDemandReqModel() {
        return eurekaForbesDemandReqModel;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public GenericQrDenominations getGenericQrDenominations() {
        return genericQrDenominations;
    }

    public Integer getIsCustomer() {
        return isCustomer;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public TataCapDemandResponse getTataCapDemandResponse() {
        return tataCapDemandResponse;
    }

    public void setBajajAgentResponse(BbpsFetchBillResModelM bajajAgentResponse) {
        this.bajajAgentResponse = bajajAgentResponse;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public void setCmsPartnerFlag(Integer cmsPartnerFlag) {
        this.cmsPartnerFlag = cmsPartnerFlag;
    }

    public void setCorporateIdentifier(String corporateIdentifier) {
        this.corporateIdentifier = corporateIdentifier;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public void setEurekaDemandFetchResponseData(List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseData) {
        this.eurekaDemandFetchResponseData = eurekaDemandFetchResponseData;
    }

    public void setEurekaForbesDemandReqModel(List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModel) {
        this.eurekaForbesDemandReqModel = eurekaForbesDemandReqModel;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setGenericQrDenominations(GenericQrDenominations genericQrDenominations) {
        this.genericQrDenominations = genericQrDenominations;
    }

    public void setIsCustomer(Integer isCustomer) {
        this.isCustomer = isCustomer;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setTataCapDemandResponse(TataCapDemandResponse tataCapDemandResponse) {
        this.tataCapDemandResponse = tataCapDemandResponse;
    }

    @Override
    public String toString() {
        // Builds one string containing every field, so its length grows with the size of both
        // Eureka lists and the nested payloads.
        return "TataInitiatePaymentRequestModel{" +
                "isCustomer=" + isCustomer +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emialId='" + emialId + '\'' +
                ", corporateIdentifier='" + corporateIdentifier + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", genericQrDenominations=" + genericQrDenominations +
                ", fingpayTxnId='" + fingpayTxnId + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                ", billerName='" + billerName + '\'' +
                ", cmsPartnerFlag=" + cmsPartnerFlag +
                ", tataCapDemandResponse=" + tataCapDemandResponse +
                ", eurekaForbesDemandReqModel=" + eurekaForbesDemandReqModel +
                ", eurekaDemandFetchResponseData=" + eurekaDemandFetchResponseData +
                ", bajajAgentResponse=" + bajajAgentResponse +
                '}';
    }
}
