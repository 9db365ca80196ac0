/*
 * Gson target for one bus booking row in Top10TransBusResp's data list. The fields are private and
 * have getters only, so Gson fills them by reflection and the rest of the app can only read them.
 * Every field carries @Expose, so the row parses the same way whether or not the Gson instance
 * excludes unannotated fields.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One recent bus booking (bus API, lower camel keys).
 */
public class Top10TransBusInfo implements Serializable {
    /**
     * Keys in this class are lower camel case, and Gson matches the annotated name exactly, so a
     * capitalised key in the reply would leave the field null.
     */
    @SerializedName("pnr")
    @Expose
    private String pnr;
    @SerializedName("tin")
    @Expose
    private String tin;
    @SerializedName("travels")
    @Expose
    private String travels;
    @SerializedName("busType")
    @Expose
    private String busType;
    @SerializedName("route")
    @Expose
    private String route;
    @SerializedName("dateOfJourney")
    @Expose
    private String dateOfJourney;
    @SerializedName("passengerName")
    @Expose
    private String passengerName;
    @SerializedName("seats")
    @Expose
    private String seats;
    /**
     * Both prices stay as the text that was sent; parse them before comparing or summing.
     */
    @SerializedName("publishPrice")
    @Expose
    private String publishPrice;
    @SerializedName("offerPrice")
    @Expose
    private String offerPrice;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;

    /**
     * Like every getter here, returns null when the key was absent from the row.
     */
    public String getPnr() {
        return pnr;
    }

    public String getTin() {
        return tin;
    }

    public String getTravels() {
        return travels;
    }

    public String getBusType() {
        return busType;
    }

    public String getRoute() {
        return route;
    }

    public String getDateOfJourney() {
        return dateOfJourney;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getSeats() {
        return seats;
    }

    public String getPublishPrice() {
        return publishPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }
}
