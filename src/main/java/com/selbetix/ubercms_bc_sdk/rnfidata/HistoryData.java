/*
 * Holds one history entry of eight String fields, txnid, opening, amount, commission, closing,
 * type, narration and dateadded, as a mutable bean; TransactionHistoryResponse carries a list of
 * these. Numeric-looking values such as opening, amount and closing are kept as text, so this
 * class never parses, rounds or totals them.
 */
package com.selbetix.ubercms_bc_sdk.rnfidata;

public class HistoryData {
    private String txnid;
    private String opening;
    /**
     * Kept as text: a value such as "10.50" stays exactly that string, and any arithmetic needs
     * parsing first, which throws NumberFormatException on non-numeric text.
     */
    private String amount;
    private String commission;
    private String closing;
    private String type;
    private String narration;
    /**
     * Stored as a String with no date format enforced or parsed.
     */
    private String dateadded;

    /**
     * Leaves all eight fields null.
     */
    public HistoryData() {
    }

    public String getAmount() {
        return amount;
    }

    public String getClosing() {
        return closing;
    }

    public String getCommission() {
        return commission;
    }

    public String getDateadded() {
        return dateadded;
    }

    public String getNarration() {
        return narration;
    }

    public String getOpening() {
        return opening;
    }

    public String getTxnid() {
        return txnid;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDateadded(String dateadded) {
        this.dateadded = dateadded;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes each value, so an unset field prints as 'null' rather than being left out.
        return "HistoryData{" +
                "txnid='" + txnid + '\'' +
                ", opening='" + opening + '\'' +
                ", amount='" + amount + '\'' +
                ", commission='" + commission + '\'' +
                ", closing='" + closing + '\'' +
                ", type='" + type + '\'' +
                ", narration='" + narration + '\'' +
                ", dateadded='" + dateadded + '\'' +
                '}';
    }

    /**
     * Parameter order is txnid, opening, amount, commission, closing, type, narration, dateadded;
     * all are String, so swapping opening and closing compiles and stores them reversed.
     */
    public HistoryData(String txnid, String opening, String amount, String commission, String closing, String type, String narration, String dateadded) {
        this.txnid = txnid;
        this.opening = opening;
        this.amount = amount;
        this.commission = commission;
        this.closing = closing;
        this.type = type;
        this.narration = narration;
        this.dateadded = dateadded;
    }
}
