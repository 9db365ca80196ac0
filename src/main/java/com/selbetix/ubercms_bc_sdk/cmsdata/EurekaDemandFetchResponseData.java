/*
 * Serializable data holder for an employee's code, name, contact number and sales office, together
 * with order, collection, payment-type, customer and sales-order values and a paid amount. It
 * declares no constructor, so Java supplies a public no-argument one that leaves every field null,
 * and values arrive only through setters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.io.Serializable;

/**
 * Every field is a String or a Double, both of which are Serializable, so an instance can be
 * written and read with Java serialization as a whole.
 */
public class EurekaDemandFetchResponseData implements Serializable {


    private String empCode;

    private String empName;

    private String contactNo;

    private String empSalesOffice;

    private String josOrder;

    private String collectionID;

    /**
     * collectionAmount is text while paidAmount is a Double, so comparing the two means parsing
     * collectionAmount first and handling a null paidAmount.
     */
    private String collectionAmount;

    private String paymentType;

    private String sapCustomerID;

    private String sapSalesOrder;

    private Double paidAmount;

    public String getCollectionAmount() {
        return collectionAmount;
    }

    public String getCollectionID() {
        return collectionID;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmpSalesOffice() {
        return empSalesOffice;
    }

    public String getJosOrder() {
        return josOrder;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getSapCustomerID() {
        return sapCustomerID;
    }

    public String getSapSalesOrder() {
        return sapSalesOrder;
    }

    public void setCollectionAmount(String collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpSalesOffice(String empSalesOffice) {
        this.empSalesOffice = empSalesOffice;
    }

    public void setJosOrder(String josOrder) {
        this.josOrder = josOrder;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSapCustomerID(String sapCustomerID) {
        this.sapCustomerID = sapCustomerID;
    }

    public void setSapSalesOrder(String sapSalesOrder) {
        this.sapSalesOrder = sapSalesOrder;
    }

    /**
     * Quotes each String field and prints paidAmount bare, so an unset paidAmount appears as null.
     */
    @Override
    public String toString() {
        return "EurekaDemandFetchResponseData{" +
                "empCode='" + empCode + '\'' +
                ", empName='" + empName + '\'' +
                ", contactNo='" + contactNo + '\'' +
                ", empSalesOffice='" + empSalesOffice + '\'' +
                ", josOrder='" + josOrder + '\'' +
                ", collectionID='" + collectionID + '\'' +
                ", collectionAmount='" + collectionAmount + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", sapCustomerID='" + sapCustomerID + '\'' +
                ", sapSalesOrder='" + sapSalesOrder + '\'' +
                ", paidAmount=" + paidAmount +
                '}';
    }
}
