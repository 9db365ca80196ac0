/*
 * A mutable holder for the six fields of a device registration request: a token, a merchant login
 * ID, a super merchant ID, a MAC address, an app version and an SDK type. It can be built empty
 * and filled through the setters, or filled in one step with the six-argument constructor. Getters
 * and setters only read and replace fields, with no checks.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CmsUberDeviceRegReqModel {
    private String fcmToken;
    private String merchantLoginId;
    /**
     * superMerchantId is a boxed Integer, so it can hold null, unlike a primitive int, which would
     * default to 0.
     */
    private Integer superMerchantId;
    private String macAddress;
    private String appVersion;
    private Integer sdkType;

    /**
     * The no-argument constructor leaves all six fields null, so callers must set each value the
     * request needs.
     */
    public CmsUberDeviceRegReqModel() {
    }

    /**
     * Arguments are stored in the order given, and either Integer parameter may be null.
     */
    public CmsUberDeviceRegReqModel(String fcmToken, String merchantLoginId, Integer superMerchantId, String macAddress, String appVersion, Integer sdkType) {
        this.fcmToken = fcmToken;
        this.merchantLoginId = merchantLoginId;
        this.superMerchantId = superMerchantId;
        this.macAddress = macAddress;
        this.appVersion = appVersion;
        this.sdkType = sdkType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMerchantLoginId() {
        return merchantLoginId;
    }

    public Integer getSdkType() {
        return sdkType;
    }

    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMerchantLoginId(String merchantLoginId) {
        this.merchantLoginId = merchantLoginId;
    }

    public void setSdkType(Integer sdkType) {
        this.sdkType = sdkType;
    }

    public void setSuperMerchantId(Integer superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the two Integer fields are printed
        // bare; a null field prints as the word null.
        return "CmsUberDeviceRegReqModel{" +
                "fcmToken='" + fcmToken + '\'' +
                ", merchantLoginId='" + merchantLoginId + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", macAddress='" + macAddress + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", sdkType=" + sdkType +
                '}';
    }
}
