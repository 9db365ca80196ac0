/*
 * Collects what is needed to start a payment: who pays (customer flag, mobile number, email id),
 * how much (dropAmount and a denomination breakdown), corporate and login identity, position,
 * partner and biller details, and several flags. Alongside these it carries slots for
 * partner-specific result objects, such as demand, availability, agent, fetch-bill, micro-finance,
 * auto-finance and customer results. With only the implicit no-arg constructor, every field, all
 * of them reference types, starts null and is filled through setters. Two fields are reachable
 * under two getter names and two setter names each, which matters when renaming or searching for
 * every writer.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;

public class InitiatePaymentRequestModel {
    /**
     * isCustomer is an Integer rather than a boolean, so it can be null or any number; nothing
     * here restricts its values.
     */
    private Integer isCustomer;
    /**
     * Like every numeric field here, dropAmount is boxed and null until set, so unboxing it before
     * setDropAmount throws NullPointerException.
     */
    private Double dropAmount;
    private String mobileNumber;
    private String emialId;
    private String corporateIdentifier;
    /**
     * Boxed Integer here, whereas HeroPaymentReqModel keeps corporateSuperMerchantId as a
     * primitive int; passing this value to that setter unboxes it and throws NullPointerException
     * when it is null.
     */
    private Integer corporateSuperMerchantId;
    private String bcLoginId;
    private Double bcLatitude;
    private Double bcLongitude;
    private GenericQrDenominations genericQrDenominations;

    private String fingpayTxnId;
    private String reductionType;
    private String source;
    private String partnerCode;
    private String billerName;

    /**
     * cmsPartnerFlag is a boxed Integer while emiChangeFlag and flexiType are strings; none of
     * their values is checked here.
     */
    private Integer cmsPartnerFlag;
    private String emiChangeFlag;
    private String flexiType;

    /**
     * The result slots are independent: setting one leaves the others untouched, so a request can
     * carry any number of them at once, including none.
     */
    private TataCapDemandResponse tataCapDemandResponse;
    private CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;
    /**
     * This field has two getters and two setters, and every one of them reads or writes this same
     * reference, so whichever setter ran last decides what both getters return.
     */
    private BajajAgentResponseDataModel bajajAgentResponseDataModel;
    /**
     * Like the agent data model above, this field is read by two getters and written by two
     * setters, all acting on this one reference.
     */
    private PayworldLAndTResponseResultModel lAndTResponse;
    /**
     * A separate field from the agent data model two lines up, of type BbpsFetchBillResModelM;
     * writing one never changes the other.
     */
    private BbpsFetchBillResModelM bajajAgentResponse;
    private LAndTMicroFinanceDemandData lAndtTMicroFinance;
    private PayworldBajajAutoFinanceResponseResultModel bajajAutofinanceResponse;
    private PayworldBajajCustomerResponseResultModel bajajCustomerResponse;

    public BbpsFetchBillResModelM getBajajAgentResponse() {
        return bajajAgentResponse;
    }

    public BajajAgentResponseDataModel getBajajAgentResponseDataModel() {
        return bajajAgentResponseDataModel;
    }

    /**
     * Returns the same field as the getter just above it.
     */
    public BajajAgentResponseDataModel getBajajAgentResponseModel() {
        return bajajAgentResponseDataModel;
    }

    public PayworldBajajAutoFinanceResponseResultModel getBajajAutofinanceResponse() {
        return bajajAutofinanceResponse;
    }

    public PayworldBajajCustomerResponseResultModel getBajajCustomerResponse() {
        return bajajCustomerResponse;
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

    public CheckAvailabilityDecryptedResponse getCheckAvailabilityDecryptedResponse() {
        return checkAvailabilityDecryptedResponse;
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

    public String getEmiChangeFlag() {
        return emiChangeFlag;
    }

    public String getEmialId() {
        return emialId;
    }

    public String getFingpayTxnId() {
        return fingpayTxnId;
    }

    public String getFlexiType() {
        return flexiType;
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

    /**
     * Returns the same field as the other getter for it, declared further down.
     */
    public PayworldLAndTResponseResultModel getPayworldLAndTResponseResultModel() {
        return lAndTResponse;
    }

    public String getReductionType() {
        return reductionType;
    }

    public String getSource() {
        return source;
    }

    public TataCapDemandResponse getTataCapDemandResponse() {
        return tataCapDemandResponse;
    }

    /**
     * Returns the same field as the other getter for it, declared further up.
     */
    public PayworldLAndTResponseResultModel getlAndTResponse() {
        return lAndTResponse;
    }

    public LAndTMicroFinanceDemandData getlAndtTMicroFinance() {
        return lAndtTMicroFinance;
    }

    public void setBajajAgentResponse(BbpsFetchBillResModelM bajajAgentResponse) {
        this.bajajAgentResponse = bajajAgentResponse;
    }

    public void setBajajAgentResponseDataModel(BajajAgentResponseDataModel bajajAgentResponseDataModel) {
        this.bajajAgentResponseDataModel = bajajAgentResponseDataModel;
    }

    /**
     * Writes the same field as the setter just above it, so a later call to either replaces what
     * the other stored.
     */
    public void setBajajAgentResponseModel(BajajAgentResponseDataModel bajajAgentResponseDataModel) {
        this.bajajAgentResponseDataModel = bajajAgentResponseDataModel;
    }

    public void setBajajAutofinanceResponse(PayworldBajajAutoFinanceResponseResultModel bajajAutofinanceResponse) {
        this.bajajAutofinanceResponse = bajajAutofinanceResponse;
    }

    public void setBajajCustomerResponse(PayworldBajajCustomerResponseResultModel bajajCustomerResponse) {
        this.bajajCustomerResponse = bajajCustomerResponse;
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

    public void setCheckAvailabilityDecryptedResponse(CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse) {
        this.checkAvailabilityDecryptedResponse = checkAvailabilityDecryptedResponse;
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

    public void setEmiChangeFlag(String emiChangeFlag) {
        this.emiChangeFlag = emiChangeFlag;
    }

    public void setEmialId(String emialId) {
        this.emialId = emialId;
    }

    public void setFingpayTxnId(String fingpayTxnId) {
        this.fingpayTxnId = fingpayTxnId;
    }

    public void setFlexiType(String flexiType) {
        this.flexiType = flexiType;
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

    /**
     * Writes the same field as the other setter for it, declared further down; the later call
     * wins.
     */
    public void setPayworldLAndTResponseResultModel(PayworldLAndTResponseResultModel lAndTResponse) {
        this.lAndTResponse = lAndTResponse;
    }

    public void setReductionType(String reductionType) {
        this.reductionType = reductionType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTataCapDemandResponse(TataCapDemandResponse tataCapDemandResponse) {
        this.tataCapDemandResponse = tataCapDemandResponse;
    }

    public void setlAndTResponse(PayworldLAndTResponseResultModel lAndTResponse) {
        this.lAndTResponse = lAndTResponse;
    }

    public void setlAndtTMicroFinance(LAndTMicroFinanceDemandData lAndtTMicroFinance) {
        this.lAndtTMicroFinance = lAndtTMicroFinance;
    }

    /**
     * Renders all twenty-six fields in declaration order, quoting strings and printing nested
     * objects through their own toString; each field shared by two accessor names appears once,
     * under its field name.
     */
    @Override
    public String toString() {
        return "InitiatePaymentRequestModel{" +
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
                ", reductionType='" + reductionType + '\'' +
                ", source='" + source + '\'' +
                ", partnerCode='" + partnerCode + '\'' +
                ", billerName='" + billerName + '\'' +
                ", cmsPartnerFlag=" + cmsPartnerFlag +
                ", emiChangeFlag='" + emiChangeFlag + '\'' +
                ", flexiType='" + flexiType + '\'' +
                ", tataCapDemandResponse=" + tataCapDemandResponse +
                ", checkAvailabilityDecryptedResponse=" + checkAvailabilityDecryptedResponse +
                ", bajajAgentResponseDataModel=" + bajajAgentResponseDataModel +
                ", lAndTResponse=" + lAndTResponse +
                ", bajajAgentResponse=" + bajajAgentResponse +
                ", lAndtTMicroFinance=" + lAndtTMicroFinance +
                ", bajajAutofinanceResponse=" + bajajAutofinanceResponse +
                ", bajajCustomerResponse=" + bajajCustomerResponse +
                '}';
    }
}
