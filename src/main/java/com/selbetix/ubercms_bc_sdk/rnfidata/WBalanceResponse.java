/*
 * Holds two double balances, walletbalance and cmsTradeBalance, alongside boolean status and
 * session flags and a message, as a mutable bean. The primitive fields start at 0.0 or false, so a
 * no-argument instance reads as zero balances rather than missing ones.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class WBalanceResponse {
    private boolean status;
    private boolean session;
    /**
     * Primitive double: a value of 0.0 here may mean either a real zero or a value that was never
     * set.
     */
    private double walletbalance;
    private double cmsTradeBalance;
    private String message;

    /**
     * Leaves both balances at 0.0, both flags false and message null.
     */
    public WBalanceResponse() {
    }

    public double getCmsTradeBalance() {
        return cmsTradeBalance;
    }

    public String getMessage() {
        return message;
    }

    public double getWalletbalance() {
        return walletbalance;
    }

    public boolean isSession() {
        return session;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCmsTradeBalance(double cmsTradeBalance) {
        this.cmsTradeBalance = cmsTradeBalance;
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

    public void setWalletbalance(double walletbalance) {
        this.walletbalance = walletbalance;
    }

    @Override
    public String toString() {
        // Balances print with double's own formatting, so a balance of 100 appears as 100.0.
        return "WBalanceResponse{" +
                "status=" + status +
                ", session=" + session +
                ", walletbalance=" + walletbalance +
                ", cmsTradeBalance=" + cmsTradeBalance +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * walletbalance comes before cmsTradeBalance and both are double, so passing them reversed
     * compiles and stores each one in the other's field.
     */
    public WBalanceResponse(boolean status, boolean session, double walletbalance, double cmsTradeBalance, String message) {
        this.status = status;
        this.session = session;
        this.walletbalance = walletbalance;
        this.cmsTradeBalance = cmsTradeBalance;
        this.message = message;
    }
}
