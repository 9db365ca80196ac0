/*
 * Holds two boolean flags, status and session, and a message in a mutable bean set through the
 * setters or the three-argument constructor; both flags read false until set.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class SettlementResponse {
    private boolean status;
    private boolean session;
    private String message;

    /**
     * Leaves both flags false and message null, so a fresh instance cannot be told apart from one
     * whose flags were set to false.
     */
    public SettlementResponse() {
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
        // Only message is quoted; the flags print as true or false.
        return "SettlementResponse{" +
                "status=" + status +
                ", session=" + session +
                ", message='" + message + '\'' +
                '}';
    }

    public SettlementResponse(boolean status, boolean session, String message) {
        this.status = status;
        this.session = session;
        this.message = message;
    }
}
