/*
 * Gson target for one row of the sales report Data array; every value, prices and timestamp
 * included, is kept as text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One sales report line.
 */
public class SalesReportInfo implements Serializable {
    @SerializedName("OrderID")
    public String OrderID;
    @SerializedName("Kcode")
    public String Kcode;
    @SerializedName("PNR")
    public String PNR;
    @SerializedName("Product")
    public String Product;
    @SerializedName("Details")
    public String Details;
    @SerializedName("PublishedPrice")
    public String PublishedPrice;
    @SerializedName("OfferPrice")
    public String OfferPrice;
    @SerializedName("Status")
    public String Status;
    /**
     * The JSON key is all lower case, and Gson matches names exactly, so this annotation must keep
     * that spelling.
     */
    @SerializedName("createddatetime")
    public String createddatetime;
}
