/*
 * Maps the city reply in two levels: the outer status and message, then a Data object that holds
 * the cities list.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Bus API city reply {"status","message","data":{"cities":[{"id","name"}]}}.
 */
public class BusCityResp implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data object, so check it before calling getCities.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        /**
         * A nested wrapper is needed because cities sits inside data rather than at the top level.
         */
        @SerializedName("cities")
        @Expose
        private List<BusCityInfo> cities;

        public List<BusCityInfo> getCities() {
            return cities;
        }
    }
}
