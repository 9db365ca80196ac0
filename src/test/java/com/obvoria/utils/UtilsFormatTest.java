/*
 * Pins Utils' formatting helpers to exact expected strings and numbers. It covers SHA-512 digests,
 * date and bus-time conversions, amount and distance formatting, removal of printer tags, and the
 * content of the receipt PDF.
 */
package com.obvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Checksums, date and time conversions, amounts, distance and receipt text. */
@RunWith(RobolectricTestRunner.class)
public class UtilsFormatTest {

    @Test
    public void sha512IsLowerCaseHexOfUtf8() {
        // The 64-byte digest is written as 128 lowercase hex digits.
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                        + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f",
                Utils.getSHA512("abc"));
        // hidden salts are read as given
        assertEquals("SALT|1", Utils.GetDecryptStr("SALT|1"));
    }

    @Test
    public void datesAreConvertedForTheBackend() {
        // The input is day first: 05/03/2024 is day 5 of month 3, so it becomes 2024-03-05 here
        // and 03/05/2024 on the next line.
        assertEquals("2024-03-05", Utils.convertYYYYMMDDDateFormat("05/03/2024"));
        assertEquals("03/05/2024", Utils.convertMMDDYYYYDateFormat("05/03/2024"));
        // Here the input is month first, so 03/05/2024 gives the same day as above.
        assertEquals("2024-03-05", Utils.getSendDateFormat("03/05/2024"));
        assertEquals("2024-05-01", Utils.getFlightSendDateFormat("01-05-2024"));
        // text that is not a date goes on unchanged
        assertEquals("31/02/2024", Utils.convertYYYYMMDDDateFormat("31/02/2024"));
        // Day 1 to day 4 counts as 3, so the start day is not included.
        assertEquals(3, Utils.getDaysBetweenDates("01-05-2024", "04-05-2024"));
    }

    @Test
    public void busTimesAreMinutesAfterMidnight() {
        // The argument counts minutes after midnight: 1230 minutes is 20 h 30 min, which is 08:30
        // PM.
        assertEquals("08:30 PM", Utils.getTimeString("1230"));
        assertEquals("12:05 AM", Utils.getTimeString("5"));
        // 1500 minutes is 25 h, one hour past the next midnight, hence 01:00 AM and the label.
        assertEquals("01:00 AM (+1 day)", Utils.getTimeStringWithNextDayLabel("1500"));
    }

    @Test
    public void amountsDistanceAndReceiptText() {
        // The rupee sign and its space are dropped, and a single decimal is padded to two, so
        // 1250.5 becomes 1250.50.
        assertEquals("1250.50", Utils.convert2DecimalPoint(null, "\u20B9 1250.5"));
        assertEquals(" - ", Utils.convert2DecimalPoint(null, " - "));
        // Delhi to Mumbai is about 1,150 km
        double km = Utils.getDistance(28.6139, 77.2090, 19.0760, 72.8777, 'K');
        // Any result within 15 of 1150 passes.
        assertEquals(1150, km, 15);
        assertEquals(0, Utils.getDistance(19.0, 72.0, 19.0, 72.0, 'K'), 0);
        assertEquals("Transaction Receipt\nAmount: 100",
                Utils.removeExtraTagFromPrintReceipt("[C]<b>Transaction Receipt</b>\n[L]Amount: 100"));
    }

    @Test
    public void receiptPdfHoldsTheReceiptLines() throws Exception {
        File pdf = Utils.createPdfForReceipt(RuntimeEnvironment.getApplication(), "Transaction Receipt", "",
                "[C]<b>DMT</b>\n[L]Amount: \u20B9 100.00");
        // ISO-8859-1 maps each byte to one char, so the PDF text can be searched as a string.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4"));
        // The rupee sign in the receipt shows as Rs. in the PDF text, and the [L] tag is gone.
        assertTrue(text.contains("(Amount: Rs. 100.00) Tj"));
        assertTrue(text.endsWith("%%EOF\n"));
    }
}
