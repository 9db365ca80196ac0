// Stand-in for DantSu ESC/POS (not served): thrown when the printer cannot be reached or written.
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String errorMessage) {
        super(errorMessage);
    }
}
