/*
 * Carries a set of eleven Integer denomination fields plus a total amount and a notesType value as
 * plain mutable data, filled through the long constructor or the setters and read back through
 * getters. The class holds no rule tying the denomination fields to totalAmount: setTotalAmount
 * stores whatever it is given and no method sums or checks anything, so keeping the two consistent
 * is up to the caller. Unlike the two request and response models beside it, this class does not
 * implement Serializable.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class TataQrDenominations {

    /**
     * All eleven denomination fields are boxed Integers that start as null, so a caller that
     * unboxes one that was never set, for example in arithmetic, gets a NullPointerException.
     */
    private Integer denominations2000;
    private Integer denominations500;
    private Integer denominations200;
    private Integer denominations1000;
    private Integer denominations100;
    private Integer denominations50;
    private Integer denominations20;
    private Integer denominations10;
    private Integer denominations5;
    private Integer denominations2;
    private Integer denominations1;
    /**
     * A primitive double, so it reads 0.0 when unset and can never be null, unlike every other
     * field in the class.
     */
    private double totalAmount;
    /**
     * A boxed Integer stored and returned as is; no code here interprets its value.
     */
    private Integer notesType;

    /**
     * Leaves the eleven denomination fields and notesType null and totalAmount at 0.0.
     */
    public TataQrDenominations() {
    }

    public Integer getDenominations1() {
        return denominations1;
    }

    public Integer getDenominations10() {
        return denominations10;
    }

    public Integer getDenominations100() {
        return denominations100;
    }

    public Integer getDenominations1000() {
        return denominations1000;
    }

    public Integer getDenominations2() {
        return denominations2;
    }

    public Integer getDenominations20() {
        return denominations20;
    }

    public Integer getDenominations200() {
        return denominations200;
    }

    public Integer getDenominations2000() {
        return denominations2000;
    }

    public Integer getDenominations5() {
        return denominations5;
    }

    public Integer getDenominations50() {
        return denominations50;
    }

    public Integer getDenominations500() {
        return denominations500;
    }

    public Integer getNotesType() {
        return notesType;
    }

    /**
     * Returns only the stored value, never a figure derived from the denomination fields.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setDenominations1(Integer denominations1) {
        this.denominations1 = denominations1;
    }

    public void setDenominations10(Integer denominations10) {
        this.denominations10 = denominations10;
    }

    public void setDenominations100(Integer denominations100) {
        this.denominations100 = denominations100;
    }

    public void setDenominations1000(Integer denominations1000) {
        this.denominations1000 = denominations1000;
    }

    public void setDenominations2(Integer denominations2) {
        this.denominations2 = denominations2;
    }

    public void setDenominations20(Integer denominations20) {
        this.denominations20 = denominations20;
    }

    public void setDenominations200(Integer denominations200) {
        this.denominations200 = denominations200;
    }

    public void setDenominations2000(Integer denominations2000) {
        this.denominations2000 = denominations2000;
    }

    public void setDenominations5(Integer denominations5) {
        this.denominations5 = denominations5;
    }

    public void setDenominations50(Integer denominations50) {
        this.denominations50 = denominations50;
    }

    public void setDenominations500(Integer denominations500) {
        this.denominations500 = denominations500;
    }

    public void setNotesType(Integer notesType) {
        this.notesType = notesType;
    }

    /**
     * Accepts any double, including negatives or a value unrelated to the denomination fields,
     * without adjustment.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // The prefix of the returned string differs from the class name, so searching logs for
        // this class by name will not match these lines.
        return "GenericQrDenominations{" +
                "denominations2000=" + denominations2000 +
                ", denominations500=" + denominations500 +
                ", denominations200=" + denominations200 +
                ", denominations1000=" + denominations1000 +
                ", denominations100=" + denominations100 +
                ", denominations50=" + denominations50 +
                ", denominations20=" + denominations20 +
                ", denominations10=" + denominations10 +
                ", denominations5=" + denominations5 +
                ", denominations2=" + denominations2 +
                ", denominations1=" + denominations1 +
                ", totalAmount=" + totalAmount +
                ", notesType=" + notesType +
                '}';
    }

    /**
     * Positional order is 2000, 500, 200, 1000, then 100 down to 1, so denominations1000 is the
     * fourth argument, after denominations200. A caller passing values in strictly descending
     * order would put the 1000 value into denominations200 and the 200 value into
     * denominations1000.
     */
    public TataQrDenominations(Integer denominations2000, Integer denominations500, Integer denominations200, Integer denominations1000, Integer denominations100, Integer denominations50, Integer denominations20, Integer denominations10, Integer denominations5, Integer denominations2, Integer denominations1, double totalAmount, Integer notesType) {
        this.denominations2000 = denominations2000;
        this.denominations500 = denominations500;
        this.denominations200 = denominations200;
        this.denominations1000 = denominations1000;
        this.denominations100 = denominations100;
        this.denominations50 = denominations50;
        this.denominations20 = denominations20;
        this.denominations10 = denominations10;
        this.denominations5 = denominations5;
        this.denominations2 = denominations2;
        this.denominations1 = denominations1;
        this.totalAmount = totalAmount;
        this.notesType = notesType;
    }
}
