/*
 * Records a count per denomination, a coins count, a notesType and a totalAmount in one bean. The
 * counts are boxed Integers that start null, while totalAmount is a primitive double that starts
 * at 0.0. Nothing here derives the total from the counts or checks one against the other. The
 * fourteen-argument constructor and toString both follow field declaration order, which is not
 * sorted by denomination.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class UberCmsDenominationsModel {


    /**
     * Fields are declared with 1000 after 200, and with 5, 2 and 1 after notesType, so this order
     * rather than size governs positional construction and printing.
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
     * The only primitive field, so a model built empty reports a 0.0 total even though every count
     * is null; a double can also carry rounding error from summed fractional amounts.
     */
    private double totalAmount;
    /**
     * Boxed Integer whose values are neither checked nor interpreted in this class.
     */
    private Integer notesType;
    private Integer denominations5;
    private Integer denominations2;
    private Integer denominations1;

    /**
     * Leaves every count and notesType null, and totalAmount at 0.0.
     */
    public UberCmsDenominationsModel() {
    }

    /**
     * Getters return the boxed count as stored, and unboxing a null count into an int, for
     * instance in arithmetic, throws NullPointerException.
     */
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

    /**
     * Setters accept any Integer, including null or negative counts, with no validation.
     */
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
        // Null counts print as the word null, for example denominations5=null, while an unset
        // totalAmount prints as 0.0.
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
     * Example: to pass 3 coins, 4 for denominations1000 and a totalAmount of 250.0, put 3 first, 4
     * as the fifth argument right after denominations200, and 250.0 as the tenth, just before
     * notesType. The last three arguments are denominations5, denominations2 and denominations1.
     */
    public UberCmsDenominationsModel(Integer denominationsCoins, Integer denominations2000, Integer denominations500, Integer denominations200, Integer denominations1000, Integer denominations100, Integer denominations50, Integer denominations20, Integer denominations10, double totalAmount, Integer notesType, Integer denominations5, Integer denominations2, Integer denominations1) {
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
