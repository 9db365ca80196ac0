/*
 * Records one denomination line made of a denomination label, a count and a total. The total is
 * stored as given and is never computed from the count, so callers must keep the two consistent
 * themselves.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class DenominationData {
    /**
     * The denomination is held as text, not as a number.
     */
    private String denomination;
    private int count;
    private double total;

    public DenominationData() {
    }

    public DenominationData(String denomination, int count, double total) {
        this.denomination = denomination;
        this.count = count;
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public String getDenomination() {
        return denomination;
    }

    public double getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // denomination is printed without quotes, unlike the String fields in the other models
        // here.
        return "DenominationData{" +
                "denomination=" + denomination +
                ", count=" + count +
                ", total=" + total +
                '}';
    }
}
