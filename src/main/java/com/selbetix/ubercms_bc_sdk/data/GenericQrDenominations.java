/*
 * Holds one collection's count of each denomination as plain int fields, with a separate total, as
 * a serializable bean nested in CustDropWithDenominationsReq. Setters store values as given: no
 * count is checked for sign, and the total is never computed from the counts.
 */
package com.selbetix.ubercms_bc_sdk.data;

import java.io.Serializable;

/**
 * Count of notes and coins of each value handed over in one collection, with their total.
 */
public class GenericQrDenominations implements Serializable {

    /**
     * Stored and printed as given; nothing in this class reads it or ties it to the count fields.
     */
    private int notesType;
    /**
     * Each denominationsN field holds a count of pieces of face value N, not an amount, and all
     * default to 0 when unset. For example, 3 pieces of 100 and 2 of 50 are stored as
     * denominations100 = 3 and denominations50 = 2.
     */
    private int denominations1;
    private int denominations2;
    private int denominations5;
    private int denominations10;
    private int denominations20;
    private int denominations50;
    private int denominations100;
    private int denominations200;
    private int denominations500;
    /**
     * Set independently of the counts. For the example above, a caller must itself set 400.0 (3 ×
     * 100 + 2 × 50), because this class does not sum them.
     */
    private double totalAmount;

    public int getNotesType() {
        return notesType;
    }

    public void setNotesType(int notesType) {
        this.notesType = notesType;
    }

    public int getDenominations1() {
        return denominations1;
    }

    public void setDenominations1(int denominations1) {
        this.denominations1 = denominations1;
    }

    public int getDenominations2() {
        return denominations2;
    }

    public void setDenominations2(int denominations2) {
        this.denominations2 = denominations2;
    }

    public int getDenominations5() {
        return denominations5;
    }

    public void setDenominations5(int denominations5) {
        this.denominations5 = denominations5;
    }

    public int getDenominations10() {
        return denominations10;
    }

    public void setDenominations10(int denominations10) {
        this.denominations10 = denominations10;
    }

    public int getDenominations20() {
        return denominations20;
    }

    public void setDenominations20(int denominations20) {
        this.denominations20 = denominations20;
    }

    public int getDenominations50() {
        return denominations50;
    }

    public void setDenominations50(int denominations50) {
        this.denominations50 = denominations50;
    }

    public int getDenominations100() {
        return denominations100;
    }

    public void setDenominations100(int denominations100) {
        this.denominations100 = denominations100;
    }

    public int getDenominations200() {
        return denominations200;
    }

    public void setDenominations200(int denominations200) {
        this.denominations200 = denominations200;
    }

    public int getDenominations500() {
        return denominations500;
    }

    public void setDenominations500(int denominations500) {
        this.denominations500 = denominations500;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }


    /**
     * Prints every count and the total in declaration order; all fields are primitives, so the
     * output never contains null.
     */
    @Override
    public String toString() {
        return "GenericQrDenominations{" +
                "notesType=" + notesType +
                ", denominations1=" + denominations1 +
                ", denominations2=" + denominations2 +
                ", denominations5=" + denominations5 +
                ", denominations10=" + denominations10 +
                ", denominations20=" + denominations20 +
                ", denominations50=" + denominations50 +
                ", denominations100=" + denominations100 +
                ", denominations200=" + denominations200 +
                ", denominations500=" + denominations500 +
                ", totalAmount=" + totalAmount +
                "}";
    }
}
