/*
 * Reduces four values to one through three XorBox lookups: boxes[L] and boxes[BOX_RIGHT] each take
 * a pair, and boxes[C] takes their two results.
 */
package com.gardazo.august.common.wbaes;

import java.io.Serializable;
import java.util.Arrays;

public class XorBoxSet implements Serializable {

    private static final long serialVersionUID = 7495473863331573992L;

    public final static int WIDTH = 4;

    public final static int L = 0;

    public final static int BOX_RIGHT = 1;

    public final static int C = 2;

    public final static int SPARE_INDEX = 3;

    protected XorBox[] boxes;

    public XorBoxSet() {
        // WIDTH inputs need WIDTH - 1 = 3 pairwise boxes.
        boxes = new XorBox[WIDTH - 1];
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new XorBox();
        }
    }

    public long combine(long a1, long a2, long a3, long a4) {
        return XorBoxSet.combine(boxes, a1, a2, a3, a4);
    }

    public XorBox[] getBoxes() {
        return boxes;
    }

    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        XorBoxSet other = (XorBoxSet) obj;
        if (!Arrays.deepEquals(boxes, other.boxes))
            return false;
        return true;
    }

    public int hashCode() {
        return 581 + Arrays.deepHashCode(boxes);
    }

    public static long combine(XorBox[] boxes, long a1, long a2, long a3, long a4) {
        // a1,a2 go to boxes[L] and a3,a4 to boxes[BOX_RIGHT]; swapping the pairs changes which
        // tables are used.
        long res = boxes[C].lookup(boxes[L].lookup(a1, a2), boxes[BOX_RIGHT].lookup(a3, a4));
        return res;
    }

    /**
     * Keeps the caller's array itself, so later changes to it show here.
     */
    public final void setBoxes(XorBox[] boxes) {
        this.boxes = boxes;
    }

    public XorBoxSet(XorBox[] boxes) {
        this.boxes = null;
        setBoxes(boxes);
    }

    public void setBox(XorBox box, int index) {
        // Catches a set built with a null array; a bad index still throws
        // ArrayIndexOutOfBoundsException.
        if(boxes == null) {
            throw new NullPointerException("XOR boxes are not initialized, initialize first.");
        }
        boxes[index] = box;
    }
}
