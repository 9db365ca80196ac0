/*
 * Carries the parameters of a history query: a from and to date as strings, a login id and a boxed
 * corporate id. They are set either all at once through the four-argument constructor or one at a
 * time after the no-arg one.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class HistoryReqModel {
    /**
     * Dates stay as the caller's strings; nothing here parses them or checks that fromDate comes
     * before toDate.
     */
    private String fromDate;
    private String toDate;
    private String bcLoginId;
    /**
     * Boxed Integer, so it is null when left unset and prints as bcCorporateId=null in toString.
     */
    private Integer bcCorporateId;

    public HistoryReqModel(String fromDate, String toDate, String bcLoginId, Integer bcCorporateId) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.bcLoginId = bcLoginId;
        this.bcCorporateId = bcCorporateId;
    }

    public Integer getBcCorporateId() {
        return bcCorporateId;
    }

    public String getBcLoginId() {
        return bcLoginId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setBcCorporateId(Integer bcCorporateId) {
        this.bcCorporateId = bcCorporateId;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    @Override
    public String toString() {
        return "HistoryReqModel{" +
                "fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcCorporateId=" + bcCorporateId +
                '}';
    }

    public HistoryReqModel() {
    }
}
