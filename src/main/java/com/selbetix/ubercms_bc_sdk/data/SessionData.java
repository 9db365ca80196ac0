/*
 * Holds session and merchant details: session ID, record id, active flag, merchant address, logo
 * URL or text, name, PIN, merchant ID, super merchant ID, micro ATM flag, parent ID and an
 * additional parameter key. There is no explicit constructor, so every field starts at its Java
 * default until a setter or deserializer fills it. The getters only return what was stored.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class SessionData {
    private String sessionId;
    /**
     * id, activeFlag and merchantPin are primitive ints and read 0 when unset or absent from
     * parsed data.
     */
    private int id;
    private int activeFlag;
    private String merchantAddress;
    private String merchantLogo;
    private String merchantName;
    private int merchantPin;
    private String merchantId;
    /**
     * superMerchantId, microAtmEnable, parentId and additionalParamPrimaryKey are Integers and
     * read null when unset. Code that unboxes them to int must check for null first.
     */
    private Integer superMerchantId;
    private Integer microAtmEnable;
    private Integer parentId;
    private Integer additionalParamPrimaryKey;

    public int getActiveFlag() {
        return activeFlag;
    }

    public Integer getAdditionalParamPrimaryKey() {
        return additionalParamPrimaryKey;
    }

    public int getId() {
        return id;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantPin() {
        return merchantPin;
    }

    public Integer getMicroAtmEnable() {
        return microAtmEnable;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setAdditionalParamPrimaryKey(Integer additionalParamPrimaryKey) {
        this.additionalParamPrimaryKey = additionalParamPrimaryKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantPin(int merchantPin) {
        this.merchantPin = merchantPin;
    }

    public void setMicroAtmEnable(Integer microAtmEnable) {
        this.microAtmEnable = microAtmEnable;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    @Override
    public String toString() {
        // Prints every field, including sessionId and merchantPin, so anything that logs this
        // object writes those values out.
        return "SessionData{" +
                "sessionId='" + sessionId + '\'' +
                ", id=" + id +
                ", activeFlag=" + activeFlag +
                ", merchantAddress='" + merchantAddress + '\'' +
                ", merchantLogo='" + merchantLogo + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", merchantPin=" + merchantPin +
                ", merchantId='" + merchantId + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", microAtmEnable=" + microAtmEnable +
                ", parentId=" + parentId +
                ", additionalParamPrimaryKey=" + additionalParamPrimaryKey +
                '}';
    }
}
