/*
 * Holds the ResponseCode and ResponseMessage pair of a JSON reply in public fields that Gson fills
 * directly.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTISUCommonResp implements Serializable{
    @SerializedName("ResponseCode")
    public String ResponseCode;

    @SerializedName("ResponseMessage")
    public String ResponseMessage;


}
