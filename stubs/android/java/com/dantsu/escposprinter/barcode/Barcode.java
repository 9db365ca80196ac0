// Stand-in for DantSu ESC/POS (not served): base of barcode.Barcode39 (the tree's one barcode
// class); sizes the bars to the paper and refuses a code too long for it.
package com.dantsu.escposprinter.barcode;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;

public abstract class Barcode {
    protected int barcodeType;
    protected String code;
    protected int colWidth;
    protected int height;
    protected int textPosition;

    Barcode(EscPosPrinterSize printerSize, int barcodeType, String code, float widthMM, float heightMM, int textPosition) throws EscPosBarcodeException {
        this.barcodeType = barcodeType;
        this.code = code;
        this.height = printerSize.mmToPx(heightMM);
        this.textPosition = textPosition;
        // Width 0 means 70 % of the paper; the bars never get wider than the paper.
        if (widthMM == 0f) {
            widthMM = printerSize.getPrinterWidthMM() * 0.7f;
        }
        int wantedPxWidth = widthMM > printerSize.getPrinterWidthMM() ? printerSize.getPrinterWidthPx() : printerSize.mmToPx(widthMM);
        int colsCount = getColsCount();
        this.colWidth = Math.max(Math.round((float) wantedPxWidth / colsCount), 1);
        if (this.colWidth * colsCount > printerSize.getPrinterWidthPx()) {
            --this.colWidth;
        }
        if (this.colWidth == 0) {
            throw new EscPosBarcodeException("Barcode is too long for the paper size.");
        }
    }

    public abstract int getCodeLength();

    public abstract int getColsCount();
}
