/*
 * Gson fills these classes from a JSON reply: the "Response" array becomes a list of AEPSResponse
 * objects, each holding a code and message string. Only deserialization sets the fields, and
 * callers read them through the getters.
 */
package com.obvoria.aepsnsdl.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Agent registration reply {"Response":[{"ResponseCode","ResponseMessage"}]}.
 */
public class AEPSNSDLCommonResp implements Serializable {
    @SerializedName("Response")
    @Expose
    private List<AEPSResponse> response;

    /**
     * Null if the JSON had no "Response" key, and the list may be empty.
     */
    public List<AEPSResponse> getResponse() {
        return response;
    }

    public static class AEPSResponse implements Serializable {
        @SerializedName("ResponseCode")
        @Expose
        private String responseCode;
        @SerializedName("ResponseMessage")
        @Expose
        private String responseMessage;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }
}
