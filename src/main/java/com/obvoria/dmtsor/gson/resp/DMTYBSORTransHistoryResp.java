/*
 * Maps the history reply into public fields and collects the rows into a list of
 * DMTYBSORTransHistoryInfo.
 */
package com.obvoria.dmtsor.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * History reply {"ResponseCode","ResponseMessage","Data":[rows]}.
 */
public class DMTYBSORTransHistoryResp implements Serializable {
    @SerializedName("ResponseCode")
    public String ResponseCode;
    @SerializedName("ResponseMessage")
    public String ResponseMessage;
    @SerializedName("Data")
    public ArrayList<DMTYBSORTransHistoryInfo> listDMTYBTransHistoryInfo;
}
