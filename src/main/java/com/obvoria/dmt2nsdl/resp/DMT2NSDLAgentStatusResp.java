/*
 * Holds the reply to an agent status query as read from JSON by Gson, giving whether agent
 * registration is done and the response code string.
 */
package com.obvoria.dmt2nsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DMT2NSDLAgentStatusResp implements Serializable {
    /**
     * Primitive boolean, so a reply without this key leaves it false rather than null.
     */
    @SerializedName("IsAgentRegistrationDone")
    @Expose
    private boolean IsAgentRegistrationDone;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    public boolean getIsAgentRegistrationDone(){
        return IsAgentRegistrationDone;
    }
    public String getResponseCode() {
        return responseCode;
    }

    public void setIsAgentRegistrationDone(boolean IsAgentRegistrationDone) {
        this.IsAgentRegistrationDone=IsAgentRegistrationDone;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }



}
