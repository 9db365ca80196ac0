/*
 * Carries login parameters: merchant and super-merchant ids, a login type, a super-merchant key, a
 * position and a map of extra string parameters. The six-argument constructor fills everything
 * except additionalParams, which stays null until setAdditionalParams is called. The no-arg
 * constructor leaves the strings, loginType and the map null.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.Map;

public class LoginRequestData {
    private String merchantId;
    private String superMerchantId;
    private Integer loginType;
    private String superMerchantSkey;
    /**
     * latitude and longitude are primitive doubles, so an empty instance reports 0.0 for both
     * rather than null, and 0.0 cannot be told apart from an unset position.
     */
    private double latitude;
    private double longitude;
    /**
     * The map is kept by reference, so later changes the caller makes to it are seen through
     * getAdditionalParams.
     */
    private Map<String, String> additionalParams;

    public LoginRequestData() {
    }

    public Map<String, String> getAdditionalParams() {
        return additionalParams;
    }

    public double getLatitude() {
        return latitude;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantSkey() {
        return superMerchantSkey;
    }

    public void setAdditionalParams(Map<String, String> additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setSuperMerchantId(String superMerchantId) {
        this.superMerchantId = superMerchantId;
    }

    public void setSuperMerchantSkey(String superMerchantSkey) {
        this.superMerchantSkey = superMerchantSkey;
    }

    /**
     * additionalParams is left out of this output, while superMerchantSkey is included.
     */
    @Override
    public String toString() {
        return "LoginRequestData{" +
                "merchantId='" + merchantId + '\'' +
                ", superMerchantId='" + superMerchantId + '\'' +
                ", loginType=" + loginType +
                ", superMerchantSkey='" + superMerchantSkey + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    public LoginRequestData(String merchantId, String superMerchantId, Integer loginType, String superMerchantSkey, double latitude, double longitude) {
        this.merchantId = merchantId;
        this.superMerchantId = superMerchantId;
        this.loginType = loginType;
        this.superMerchantSkey = superMerchantSkey;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
