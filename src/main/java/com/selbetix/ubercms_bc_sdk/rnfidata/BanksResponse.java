/*
 * Holds a list of BankData entries together with boolean status and session flags and a message,
 * as a mutable bean. Both flags are primitives that read false until set, while message and list
 * start null.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

import java.util.List;

public class BanksResponse {
    private boolean status;
    private boolean session;
    private String message;
    /**
     * Starts null with the no-argument constructor, so iterating it without a null check throws
     * NullPointerException.
     */
    private List<BankData> list;

    public BanksResponse() {
    }

    public List<BankData> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<BankData> list) {
        this.list = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSession(boolean session) {
        this.session = session;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // list is appended through its own toString and prints as null when unset.
        return "BanksResponse{" +
                "status=" + status +
                ", session=" + session +
                ", message='" + message + '\'' +
                ", list=" + list +
                '}';
    }

    public BanksResponse(boolean status, boolean session, String message, List<BankData> list) {
        this.status = status;
        this.session = session;
        this.message = message;
        this.list = list;
    }
}
