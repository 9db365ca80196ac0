/*
 * Holds a count for each of several denomination fields plus a coin count, a total amount and a
 * notes type, as a mutable bean. It is filled either through the no-argument constructor and the
 * setters or in one step through the all-field constructor. Every count and notesType is a boxed
 * Integer that stays null until set, while totalAmount is a primitive double that starts at 0.0.
 * Nothing in the class derives totalAmount from the counts or checks that they agree; each value
 * is stored and returned exactly as given.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsFakeDenominationsModel {

    /**
     * Counts are boxed, so an unset one is null; reading it through a getter into an int unboxes
     * it and throws NullPointerException.
     */
    private Integer denominationsCoins;
    private Integer denominations2000;
    private Integer denominations500;
    private Integer denominations200;
    private Integer denominations1000;
    private Integer denominations100;
    private Integer denominations50;
    private Integer denominations20;
    private Integer denominations10;
    /**
     * Primitive, unlike the counts: it can never be null and reads 0.0 when never set, so an unset
     * total cannot be told apart from a real zero.
     */
    private double totalAmount;
    /**
     * Kept as a plain Integer with no range check; any value, null included, is accepted and
     * returned unchanged.
     */
    private Integer notesType;
    private Integer denominations5;
    private Integer denominations2;
    private Integer denominations1;

    /**
     * Leaves every count and notesType null and totalAmount at 0.0 until the setters fill them.
     */
    public UberCmsFakeDenominationsModel() {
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

    public Integer getDenominationsCoins() {
        return denominationsCoins;
    }

    public Integer getNotesType() {
        return notesType;
    }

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

    public void setDenominationsCoins(Integer denominationsCoins) {
        this.denominationsCoins = denominationsCoins;
    }

    public void setNotesType(Integer notesType) {
        this.notesType = notesType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with unquoted values, so an unset count shows as
        // null; a fresh no-argument instance gives denominationsCoins=null, and so on through
        // totalAmount=0.0, ending with denominations1=null.
        return "UberCmsDenominationsModel{" +
                "denominationsCoins=" + denominationsCoins +
                ", denominations2000=" + denominations2000 +
                ", denominations500=" + denominations500 +
                ", denominations200=" + denominations200 +
                ", denominations1000=" + denominations1000 +
                ", denominations100=" + denominations100 +
                ", denominations50=" + denominations50 +
                ", denominations20=" + denominations20 +
                ", denominations10=" + denominations10 +
                ", totalAmount=" + totalAmount +
                ", notesType=" + notesType +
                ", denominations5=" + denominations5 +
                ", denominations2=" + denominations2 +
                ", denominations1=" + denominations1 +
                '}';
    }

    /**
     * Arguments follow field declaration order, not the order of the numeric suffixes: coins,
     * 2000, 500, 200, 1000, 100, 50, 20, 10, then totalAmount and notesType, then 5, 2, 1. Most
     * are Integer, so swapping two counts still compiles; for example, passing the intended 1000
     * count in the fourth slot silently stores it as denominations200.
     */
    public UberCmsFakeDenominationsModel(Integer denominationsCoins, Integer denominations2000, Integer denominations500, Integer denominations200, Integer denominations1000, Integer denominations100, Integer denominations50, Integer denominations20, Integer denominations10, double totalAmount, Integer notesType, Integer denominations5, Integer denominations2, Integer denominations1) {
        this.denominationsCoins = denominationsCoins;
        this.denominations2000 = denominations2000;
        this.denominations500 = denominations500;
        this.denominations200 = denominations200;
        this.denominations1000 = denominations1000;
        this.denominations100 = denominations100;
        this.denominations50 = denominations50;
        this.denominations20 = denominations20;
        this.denominations10 = denominations10;
        this.totalAmount = totalAmount;
        this.notesType = notesType;
        this.denominations5 = denominations5;
        this.denominations2 = denominations2;
        this.denominations1 = denominations1;
    }
}
