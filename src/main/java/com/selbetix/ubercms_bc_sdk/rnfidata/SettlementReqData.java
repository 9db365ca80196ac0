/*
 * Carries sessionid, client and ipaddress strings plus a numeric amount and an integer type in a
 * mutable bean. amount and type are primitives, so they read 0.0 and 0 when never set rather than
 * null.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class SettlementReqData {
    private String sessionid;
    private String client;
    private String ipaddress;
    /**
     * A double, so decimal amounts are held in binary floating point; for example, setting 0.1 +
     * 0.2 stores 0.30000000000000004.
     */
    private double amount;
    /**
     * No range check: any int is accepted, and an unset type cannot be told apart from an explicit
     * 0.
     */
    private int type;

    public SettlementReqData() {
    }

    public double getAmount() {
        return amount;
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

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SettlementReqData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", amount=" + amount +
                ", type=" + type +
                '}';
    }

    /**
     * Order is sessionid, client, ipaddress, amount, type; because an int widens to double, new
     * SettlementReqData(s, c, i, 1, 500) compiles yet stores amount 1.0 and type 500.
     */
    public SettlementReqData(String sessionid, String client, String ipaddress, double amount, int type) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.amount = amount;
        this.type = type;
    }
}
