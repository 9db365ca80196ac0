/*
 * Maps the country reply; check Status before reading listHCountryInfo, which keeps the Data order
 * and is null when Data is missing.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Element [0] of the "...Result" JSON-array text: {"Status","StatusMsg","Data":[HCountryInfo]}.
 */
public class HCountryResp implements Serializable {
    @SerializedName("Status")
    public String Status;
    @SerializedName("StatusMsg")
    public String StatusMsg;
    @SerializedName("Data")
    public ArrayList<HCountryInfo> listHCountryInfo;
}
