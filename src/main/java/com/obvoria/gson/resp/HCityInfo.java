/*
 * Holds one hotel city with its id and name, both kept as text.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One hotel destination city.
 */
public class HCityInfo implements Serializable {
    @SerializedName("CityId")
    public String CityId;
    @SerializedName("CityName")
    public String CityName;
}
