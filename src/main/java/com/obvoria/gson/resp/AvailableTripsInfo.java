/*
 * Holds one bus trip as Gson reads it from the search reply, with every value kept as text except
 * fares.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bus trip of the search reply; fares is either one fare or an array of fares.
 */
public class AvailableTripsInfo implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("travels")
    public String travels;
    @SerializedName("operator")
    public String operator;
    @SerializedName("busType")
    public String busType;
    @SerializedName("source")
    public String source;
    @SerializedName("destination")
    public String destination;
    @SerializedName("departureTime")
    public String departureTime;
    @SerializedName("arrivalTime")
    public String arrivalTime;
    @SerializedName("availableSeats")
    public String availableSeats;
    @SerializedName("cancellationPolicy")
    public String cancellationPolicy;
    /**
     * Declared as Object because its shape varies, so Gson gives a map for a single fare object
     * and a list for an array; test the runtime type before reading it.
     */
    @SerializedName("fares")
    public Object fares;
}
