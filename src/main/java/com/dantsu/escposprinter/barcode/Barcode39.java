/*
 * Builds a barcode for an ESC/POS printer by passing type value 0x45 to the base class, and sizes
 * it from the length of its text.
 */
package com.dantsu.escposprinter.barcode;

import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;

public class Barcode39 extends Barcode {
	public Barcode39(EscPosPrinterSize printerSize, String code, float widthMM, float heightMM, int textPosition) throws EscPosBarcodeException {
		super(printerSize, 0x45, code, widthMM, heightMM, textPosition);
	}

	@Override
	public int getCodeLength() {
		return this.code.length();
	}

	@Override
	public int getColsCount() {
		// Sixteen columns per character, plus four characters' worth: a 10-character code gives
		// (10 + 4) * 16 = 224 columns.
		return (this.getCodeLength() + 4) * 16;
	}
}
