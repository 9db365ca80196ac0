/*
 * Models a JSON reply whose data object carries five filter option lists, which Gson fills by the
 * @SerializedName keys. Data groups the lists. Boarding and dropping points share
 * BusFBoardDropPData, while departure times, bus types and operators each have their own element
 * class. Every element class adds a public isSelected flag with no @Expose, so a Gson built to
 * read only exposed fields leaves it at false and code sets it after parsing. The nested classes
 * are non-static inner classes, so each instance belongs to an enclosing BusFDResp.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusFDResp implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON: a string stays a String, a
     * number such as 12 arrives as the Double 12.0, an object arrives as a map, and JSON null as
     * null.
     */
    @SerializedName("filterRequestId")
    @Expose
    private Object filterRequestId;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Object getFilterRequestId() {
        return filterRequestId;
    }

    public void setFilterRequestId(Object filterRequestId) {
        this.filterRequestId = filterRequestId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Fields start as null, and one whose key is absent from the reply stays null, so readers must
     * check each list before iterating it.
     */
    public class Data implements Serializable {

        @SerializedName("boardingPointDataList")
        @Expose
        private List<BusFBoardDropPData> boardingPointDataList = null;
        @SerializedName("busTypeDataList")
        @Expose
        private List<BusFTData> busTypeDataList = null;
        @SerializedName("departureTimeDataList")
        @Expose
        private List<BusFDTData> departureTimeDataList = null;
        @SerializedName("droppingPointDataList")
        @Expose
        private List<BusFBoardDropPData> droppingPointDataList = null;
        @SerializedName("operatorDataList")
        @Expose
        private List<BusFOperatorData> operatorDataList = null;

        public List<BusFBoardDropPData> getBoardingPointDataList() {
            return boardingPointDataList;
        }

        public void setBoardingPointDataList(List<BusFBoardDropPData> boardingPointDataList) {
            this.boardingPointDataList = boardingPointDataList;
        }

        public List<BusFTData> getBusTypeDataList() {
            return busTypeDataList;
        }

        public void setBusTypeDataList(List<BusFTData> busTypeDataList) {
            this.busTypeDataList = busTypeDataList;
        }

        public List<BusFDTData> getDepartureTimeDataList() {
            return departureTimeDataList;
        }

        public void setDepartureTimeDataList(List<BusFDTData> departureTimeDataList) {
            this.departureTimeDataList = departureTimeDataList;
        }

        public List<BusFBoardDropPData> getDroppingPointDataList() {
            return droppingPointDataList;
        }

        public void setDroppingPointDataList(List<BusFBoardDropPData> droppingPointDataList) {
            this.droppingPointDataList = droppingPointDataList;
        }

        public List<BusFOperatorData> getOperatorDataList() {
            return operatorDataList;
        }

        public void setOperatorDataList(List<BusFOperatorData> operatorDataList) {
            this.operatorDataList = operatorDataList;
        }

    }

    /**
     * One element type serves both boardingPointDataList and droppingPointDataList; each element
     * pairs a trip identifier with a point name.
     */
    public class BusFBoardDropPData implements Serializable {

        @SerializedName("availableTrips_Id")
        @Expose
        private String availableTripsId;
        @SerializedName("bpName")
        @Expose
        private String bpName;

        /**
         * Not mapped from a response key when only exposed fields are read; starts false for every
         * parsed element.
         */
        public boolean isSelected = false;

        public String getAvailableTripsId() {
            return availableTripsId;
        }

        public void setAvailableTripsId(String availableTripsId) {
            this.availableTripsId = availableTripsId;
        }

        public String getBpName() {
            return bpName;
        }

        public void setBpName(String bpName) {
            this.bpName = bpName;
        }

    }

    /**
     * Holds a DepartureTime label and its Value as two strings, both kept as text without parsing.
     */
    public class BusFDTData implements Serializable {

        @SerializedName("DepartureTime")
        @Expose
        private String departureTime;
        @SerializedName("Value")
        @Expose
        private String value;

        public boolean isSelected = false;

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * Pairs the operator and travels strings from each entry of operatorDataList.
     */
    public class BusFOperatorData implements Serializable {

        @SerializedName("operator")
        @Expose
        private String operator;
        @SerializedName("travels")
        @Expose
        private String travels;

        public boolean isSelected = false;

        public String getOperator() {
            return operator;
        }

        public String getTravels() {
            return travels;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setTravels(String travels) {
            this.travels = travels;
        }

    }

    /**
     * Wraps a single BusType string per entry of busTypeDataList.
     */
    public class BusFTData implements Serializable {

        @SerializedName("BusType")
        @Expose
        private String busType;

        public boolean isSelected = false;

        public String getBusType() {
            return busType;
        }

        public void setBusType(String busType) {
            this.busType = busType;
        }

    }
}
