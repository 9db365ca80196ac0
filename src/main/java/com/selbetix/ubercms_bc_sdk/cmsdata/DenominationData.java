/*
 * Holds one denomination label with a count and a total, built empty and filled through setters or
 * filled at once through the three-argument constructor.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class DenominationData {

    private String denomination;

    private int count;

    /**
     * total is stored on its own and is never computed from denomination and count, so whoever
     * sets these fields must keep them consistent.
     */
    private double total;

    public DenominationData() {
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

    /**
     * denomination is printed without quotes, unlike the quoted String fields in the other
     * toString methods here.
     */
    @Override
    public String toString() {
        return "DenominationData{" +
                "denomination=" + denomination +
                ", count=" + count +
                ", total=" + total +
                '}';
    }

    public DenominationData(String denomination, int count, double total) {
        this.denomination = denomination;
        this.count = count;
        this.total = total;
    }
}
