/*
 * Holds a reply whose JSON key "Response" carries a list of MATMISUGetRefNoInfo entries. If the
 * reply has no such key, the list stays null rather than empty.
 */
package com.obvoria.matmiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MATMISUGetRefNoResp implements Serializable {

    @SerializedName("Response")
    @Expose
    private List<MATMISUGetRefNoInfo> response = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<MATMISUGetRefNoInfo> getResponse() {
        return response;
    }

    public void setResponse(List<MATMISUGetRefNoInfo> response) {
        this.response = response;
    }

}
