/*
 * Carries three String fields, sessionid, client and ipaddress, in a mutable bean filled through
 * the setters or the three-argument constructor. RequestData, SettlementReqData and
 * AddAccountReqData hold the same three fields plus their own extras.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class WBalanceRequestData {
    private String sessionid;
    private String client;
    private String ipaddress;

    /**
     * Leaves all three fields null.
     */
    public WBalanceRequestData() {
    }

    public String getClient() {
        return client;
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

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        // Quotes each value, so an unset field prints as 'null'.
        return "WBalanceRequestData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                '}';
    }

    /**
     * Order is sessionid, client, ipaddress; all are String, so a swap compiles and is stored as
     * given.
     */
    public WBalanceRequestData(String sessionid, String client, String ipaddress) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
    }
}
