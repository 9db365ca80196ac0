/*
 * Carries one pay-by-cash merchant registration: identity, mobile number, shop details,
 * coordinates and postal address, held in mutable fields with one getter and setter each. No
 * constructor is declared, so callers build it with Java's implicit no-argument constructor and
 * then call setters. Nothing is validated, and fields never set keep their defaults: null for
 * objects, 0.0 for the coordinates and 0 for the pincode. toString renders every field for
 * logging.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class PayByCashMerchantDetailsRequestModel {
    private String bcLoginId;
    /**
     * Boxed Integer, so unlike pincode it can be null when no super merchant id is set.
     */
    private Integer bcSuperMerchantId;
    private String merchantName;
    private String merchantMobileNumber;
    private String shopNumber;
    /**
     * Primitive doubles: an unset coordinate reads as 0.0, which cannot be told apart from a real
     * position at zero latitude or longitude.
     */
    private double latitude;
    private double longitude;
    private String shopCategory;
    private String shopTimings;
    private String shopOpenDays;
    private String imagePath;
    /**
     * Both a free-text address and its separate parts (street, landmark, city, district, state,
     * pincode) are kept, and nothing here keeps them consistent with each other.
     */
    private String address;
    private String shopName;
    private String street;
    private String landmark;
    private String city;
    private String district;
    private String state;
    /**
     * Stored as an int, so a code written with a leading zero, such as the digits 012345, would be
     * held and printed as 12345, and an unset value reads 0.
     */
    private int pincode;

    public String getAddress() {
        return address;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public Integer getBcSuperMerchantId() {
        return bcSuperMerchantId;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLandmark() {
        return landmark;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMerchantMobileNumber() {
        return merchantMobileNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getPincode() {
        return pincode;
    }

    public String getShopCategory() {
        return shopCategory;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public String getShopOpenDays() {
        return shopOpenDays;
    }

    public String getShopTimings() {
        return shopTimings;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcSuperMerchantId(Integer bcSuperMerchantId) {
        this.bcSuperMerchantId = bcSuperMerchantId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantMobileNumber(String merchantMobileNumber) {
        this.merchantMobileNumber = merchantMobileNumber;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Accepts any int, zero and negative values included; no range is enforced.
     */
    public void setPincode(int pincode) {
        this.pincode = pincode;
    }

    public void setShopCategory(String shopCategory) {
        this.shopCategory = shopCategory;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    public void setShopOpenDays(String shopOpenDays) {
        this.shopOpenDays = shopOpenDays;
    }

    public void setShopTimings(String shopTimings) {
        this.shopTimings = shopTimings;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        // Strings appear inside single quotes and numbers bare, so a null merchantName prints as
        // merchantName='null', the same as the literal text null; output order follows field
        // declaration order, not getter order.
        return "PayByCashMerchantDetailsRequestModel{" +
                "bcLoginId='" + bcLoginId + '\'' +
                ", bcSuperMerchantId=" + bcSuperMerchantId +
                ", merchantName='" + merchantName + '\'' +
                ", merchantMobileNumber='" + merchantMobileNumber + '\'' +
                ", shopNumber='" + shopNumber + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", shopCategory='" + shopCategory + '\'' +
                ", shopTimings='" + shopTimings + '\'' +
                ", shopOpenDays='" + shopOpenDays + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", address='" + address + '\'' +
                ", shopName='" + shopName + '\'' +
                ", street='" + street + '\'' +
                ", landmark='" + landmark + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", state='" + state + '\'' +
                ", pincode=" + pincode +
                '}';
    }
}
