/*
 * Carries sessionid, client, ipaddress and date as four String fields in a mutable bean, set
 * through the setters or through the four-argument constructor; no value is checked.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class RequestData {
    private String sessionid;
    private String client;
    private String ipaddress;
    /**
     * Plain String: no date format is parsed or checked here, so whatever text is set is returned
     * unchanged.
     */
    private String date;

    /**
     * Leaves all four fields null.
     */
    public RequestData() {
    }

    public String getClient() {
        return client;
    }

    public String getDate() {
        return date;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        // Quotes each value, so an unset field prints as 'null'.
        return "RequestData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    /**
     * Order is sessionid, client, ipaddress, date; all are String, so a swapped pair compiles.
     */
    public RequestData(String sessionid, String client, String ipaddress, String date) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.date = date;
    }
}
