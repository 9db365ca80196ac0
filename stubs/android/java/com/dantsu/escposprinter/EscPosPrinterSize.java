// Stand-in for DantSu ESC/POS (com.dantsu.escposprinter, not served by Maven Central): the paper
// geometry of a thermal printer, base of the app's AsyncEscPosPrinter and read by barcode.Barcode.
package com.dantsu.escposprinter;

public class EscPosPrinterSize {
    protected int printerDpi;
    protected float printerWidthMM;
    protected int printerNbrCharactersPerLine;

    public EscPosPrinterSize(int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        this.printerDpi = printerDpi;
        this.printerWidthMM = printerWidthMM;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
    }

    public int getPrinterDpi() {
        return printerDpi;
    }

    public float getPrinterWidthMM() {
        return printerWidthMM;
    }

    public int getPrinterNbrCharactersPerLine() {
        return printerNbrCharactersPerLine;
    }

    public int getPrinterWidthPx() {
        return mmToPx(printerWidthMM);
    }

    /** Millimetres to printer dots: 48 mm at 203 dpi is 384 dots. */
    public int mmToPx(float mmSize) {
        return Math.round(mmSize * ((float) printerDpi) / 25.4f);
    }
}
