/*
 * Holds one location record: an id, name and address, up to three contact numbers, a contact
 * person, position and pincode. It also holds opening hours for weekdays, Saturday and Sunday, a
 * services string, a distance value and a creation time. It is a plain mutable holder filled by
 * setters or the eighteen-argument constructor, with no checks on any value. The numeric fields
 * are primitives, so they read 0 or 0.0 rather than null when unset, while the text and Date
 * fields start null.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.util.Date;

public class BcMasterModel {
  private int id;
  private String address;
  private String bcName;
  private String city;
  private String contactNo1;
  private String contactNo2;
  private String contactNo3;
  private String contactPersonName;
  /**
   * The Date object is stored and returned by reference, so changing it through the getter's
   * result or the caller's own reference changes this record.
   */
  private Date createdTimestamp;
  /**
   * Primitive doubles, so a record with no position set reads 0.0, 0.0, which looks like a real
   * coordinate.
   */
  private double latitude;
  private double longitude;
  /**
   * An int, so it holds the code as a number and reads 0 when unset.
   */
  private int pincode;
  private String state;
  /**
   * This class does not compute distance from latitude and longitude; its value is whatever the
   * setter or constructor was given.
   */
  private double distance;
  /**
   * Hours are free text for each of three day groups; no format is parsed or checked here.
   */
  private String monFriWokingHrs;
  private String satWorkingHrs;
  private String sunWorkingHrs;
  /**
   * All services sit in one string; this class does not split it into entries.
   */
  private String servicesCsv;

  public BcMasterModel() {
    // default
  }

  public String getAddress() {
    return address;
  }

  public String getBcName() {
    return bcName;
  }

  public String getCity() {
    return city;
  }

  public String getContactNo1() {
    return contactNo1;
  }

  public String getContactNo2() {
    return contactNo2;
  }

  public String getContactNo3() {
    return contactNo3;
  }

  public String getContactPersonName() {
    return contactPersonName;
  }

  public Date getCreatedTimestamp() {
    return createdTimestamp;
  }

  public double getDistance() {
    return distance;
  }

  public int getId() {
    return id;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getMonFriWokingHrs() {
    return monFriWokingHrs;
  }

  public int getPincode() {
    return pincode;
  }

  public String getSatWorkingHrs() {
    return satWorkingHrs;
  }

  public String getServicesCsv() {
    return servicesCsv;
  }

  public String getState() {
    return state;
  }

  public String getSunWorkingHrs() {
    return sunWorkingHrs;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setBcName(String bcName) {
    this.bcName = bcName;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setContactNo1(String contactNo1) {
    this.contactNo1 = contactNo1;
  }

  public void setContactNo2(String contactNo2) {
    this.contactNo2 = contactNo2;
  }

  public void setContactNo3(String contactNo3) {
    this.contactNo3 = contactNo3;
  }

  public void setContactPersonName(String contactPersonName) {
    this.contactPersonName = contactPersonName;
  }

  public void setCreatedTimestamp(Date createdTimestamp) {
    this.createdTimestamp = createdTimestamp;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setMonFriWokingHrs(String monFriWokingHrs) {
    this.monFriWokingHrs = monFriWokingHrs;
  }

  public void setPincode(int pincode) {
    this.pincode = pincode;
  }

  public void setSatWorkingHrs(String satWorkingHrs) {
    this.satWorkingHrs = satWorkingHrs;
  }

  public void setServicesCsv(String servicesCsv) {
    this.servicesCsv = servicesCsv;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setSunWorkingHrs(String sunWorkingHrs) {
    this.sunWorkingHrs = sunWorkingHrs;
  }

  @Override
  public String toString() {
    // Quotes the text fields and prints numbers and the Date bare; the Date goes through
    // Date.toString, which formats it in the JVM's default time zone.
    return "BcMasterModel{" +
            "id=" + id +
            ", address='" + address + '\'' +
            ", bcName='" + bcName + '\'' +
            ", city='" + city + '\'' +
            ", contactNo1='" + contactNo1 + '\'' +
            ", contactNo2='" + contactNo2 + '\'' +
            ", contactNo3='" + contactNo3 + '\'' +
            ", contactPersonName='" + contactPersonName + '\'' +
            ", createdTimestamp=" + createdTimestamp +
            ", latitude=" + latitude +
            ", longitude=" + longitude +
            ", pincode=" + pincode +
            ", state='" + state + '\'' +
            ", distance=" + distance +
            ", monFriWokingHrs='" + monFriWokingHrs + '\'' +
            ", satWorkingHrs='" + satWorkingHrs + '\'' +
            ", sunWorkingHrs='" + sunWorkingHrs + '\'' +
            ", servicesCsv='" + servicesCsv + '\'' +
            '}';
  }

  /**
   * Arguments are positional in field order, with distance after state and the three hours strings
   * before servicesCsv. Many neighbours share a type, such as the three contact numbers or
   * latitude, longitude and distance, so a swap compiles silently.
   */
  public BcMasterModel(int id, String address, String bcName, String city, String contactNo1, String contactNo2, String contactNo3, String contactPersonName, Date createdTimestamp, double latitude, double longitude, int pincode, String state, double distance, String monFriWokingHrs, String satWorkingHrs, String sunWorkingHrs, String servicesCsv) {
    this.id = id;
    this.address = address;
    this.bcName = bcName;
    this.city = city;
    this.contactNo1 = contactNo1;
    this.contactNo2 = contactNo2;
    this.contactNo3 = contactNo3;
    this.contactPersonName = contactPersonName;
    this.createdTimestamp = createdTimestamp;
    this.latitude = latitude;
    this.longitude = longitude;
    this.pincode = pincode;
    this.state = state;
    this.distance = distance;
    this.monFriWokingHrs = monFriWokingHrs;
    this.satWorkingHrs = satWorkingHrs;
    this.sunWorkingHrs = sunWorkingHrs;
    this.servicesCsv = servicesCsv;
  }
}
