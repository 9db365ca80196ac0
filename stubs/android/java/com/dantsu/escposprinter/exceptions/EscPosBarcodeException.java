// Stand-in for DantSu ESC/POS (not served): thrown when a barcode does not fit the paper.
package com.dantsu.escposprinter.exceptions;

public class EscPosBarcodeException extends Exception {
    public EscPosBarcodeException(String errorMessage) {
        super(errorMessage);
    }
}
