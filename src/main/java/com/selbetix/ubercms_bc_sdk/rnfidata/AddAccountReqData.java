/*
 * Groups eight String fields into a mutable bean: sessionid, client and ipaddress, plus benename,
 * bankname, accno, confirmaccno and ifsccode. It is filled either field by field after the
 * no-argument constructor or all at once through the eight-argument constructor. No field has a
 * format, length or emptiness check, so every value is returned exactly as stored.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class AddAccountReqData {
    private String sessionid;
    private String client;
    private String ipaddress;
    private String benename;
    private String bankname;
    private String accno;
    /**
     * Kept apart from accno; nothing in this class compares the two, so differing values are
     * stored without complaint.
     */
    private String confirmaccno;
    private String ifsccode;

    /**
     * Leaves all eight fields null.
     */
    public AddAccountReqData() {
    }

    public String getAccno() {
        return accno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBenename() {
        return benename;
    }

    public String getClient() {
        return client;
    }

    public String getConfirmaccno() {
        return confirmaccno;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setBenename(String benename) {
        this.benename = benename;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setConfirmaccno(String confirmaccno) {
        this.confirmaccno = confirmaccno;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes, accno and confirmaccno included, so an unset value
        // shows as 'null'.
        return "AddAccountReqData{" +
                "sessionid='" + sessionid + '\'' +
                ", client='" + client + '\'' +
                ", ipaddress='" + ipaddress + '\'' +
                ", benename='" + benename + '\'' +
                ", bankname='" + bankname + '\'' +
                ", accno='" + accno + '\'' +
                ", confirmaccno='" + confirmaccno + '\'' +
                ", ifsccode='" + ifsccode + '\'' +
                '}';
    }

    /**
     * Order is sessionid, client, ipaddress, benename, bankname, accno, confirmaccno, ifsccode;
     * all are String, so swapping accno and confirmaccno, or any other pair, compiles and is
     * stored as given.
     */
    public AddAccountReqData(String sessionid, String client, String ipaddress, String benename, String bankname, String accno, String confirmaccno, String ifsccode) {
        this.sessionid = sessionid;
        this.client = client;
        this.ipaddress = ipaddress;
        this.benename = benename;
        this.bankname = bankname;
        this.accno = accno;
        this.confirmaccno = confirmaccno;
        this.ifsccode = ifsccode;
    }
}
