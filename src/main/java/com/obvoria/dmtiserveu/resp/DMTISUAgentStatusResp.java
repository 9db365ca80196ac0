/*
 * Carries a JSON reply whose IsAgentRegistrationDone and ResponseCode keys Gson copies into fields
 * by their serialized names, read back through plain getters and setters.
 */
package com.obvoria.dmtiserveu.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMTISUAgentStatusResp implements Serializable {

    /**
     * A primitive, so a reply lacking this key leaves it false, which cannot be told apart from an
     * explicit false.
     */
    @SerializedName("IsAgentRegistrationDone")
    @Expose
    private boolean IsAgentRegistrationDone;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    public boolean getIsAgentRegistrationDone() {
        return IsAgentRegistrationDone;
    }

    public void setIsAgentRegistrationDone(boolean isAgentRegistrationDone) {
        IsAgentRegistrationDone = isAgentRegistrationDone;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

}
