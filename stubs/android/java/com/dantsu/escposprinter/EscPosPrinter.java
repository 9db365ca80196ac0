// Stand-in for DantSu ESC/POS (not served): turns the library's receipt markup into ESC/POS bytes
// and sends them over a DeviceConnection. Markup: each "\n"-ended line holds one or more columns,
// each opened by [L], [C] or [R] (left, centre, right); <b>...</b> prints bold. Text wider than its
// column wraps to the next line. Other tags print as written.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EscPosPrinter extends EscPosPrinterSize {
    public static final byte[] RESET_PRINTER = {0x1B, 0x40};
    public static final byte[] TEXT_WEIGHT_BOLD = {0x1B, 0x45, 0x01};
    public static final byte[] TEXT_WEIGHT_NORMAL = {0x1B, 0x45, 0x00};
    public static final byte[] FEED_AND_CUT = {0x1B, 0x64, 0x03, 0x1D, 0x56, 0x01};
    private static final byte LF = 0x0A;

    private DeviceConnection printerConnection;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        if (printerConnection == null) {
            throw new EscPosConnectionException("No printer connection.");
        }
        this.printerConnection = printerConnection;
        printerConnection.connect();
        printerConnection.write(RESET_PRINTER);
    }

    /** Prints the text, feeds three lines, cuts the paper and sends everything to the printer. */
    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        if (printerConnection == null) {
            throw new EscPosConnectionException("Printer is disconnected.");
        }
        String[] lines = text.split("\n", -1);
        // A final "\n" ends the last line rather than opening an empty one.
        int count = text.endsWith("\n") ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) {
            printerConnection.write(formatLine(lines[i]));
        }
        // Feeds three lines before the cut, where the library's one-argument
        // printFormattedTextAndCut feeds 20 mm of paper.
        printerConnection.write(FEED_AND_CUT);
        printerConnection.send();
        return this;
    }

    public void disconnectPrinter() {
        if (printerConnection != null) {
            printerConnection.disconnect();
            printerConnection = null;
        }
    }

    /** One markup line as ESC/POS bytes: one or more printed lines, each ended by LF. */
    byte[] formatLine(String line) {
        List<Character> aligns = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        int pos = 0;
        while (pos < line.length()) {
            int next = nextAlignTag(line, pos + (isAlignTag(line, pos) ? 3 : 0));
            char align = isAlignTag(line, pos) ? line.charAt(pos + 1) : 'L';
            texts.add(line.substring(pos + (isAlignTag(line, pos) ? 3 : 0), next));
            aligns.add(align);
            pos = next;
        }
        if (texts.isEmpty()) {
            texts.add("");
            aligns.add('L');
        }
        int n = texts.size();
        int colWidth = printerNbrCharactersPerLine / n;
        List<List<StyledRow>> columns = new ArrayList<>();
        int rows = 0;
        for (int c = 0; c < n; c++) {
            int width = c == n - 1 ? printerNbrCharactersPerLine - colWidth * (n - 1) : colWidth;
            List<StyledRow> col = layout(texts.get(c), aligns.get(c), width);
            columns.add(col);
            rows = Math.max(rows, col.size());
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int r = 0; r < rows; r++) {
            StringBuilder chars = new StringBuilder();
            List<Boolean> bold = new ArrayList<>();
            for (int c = 0; c < n; c++) {
                int width = c == n - 1 ? printerNbrCharactersPerLine - colWidth * (n - 1) : colWidth;
                List<StyledRow> col = columns.get(c);
                StyledRow row = r < col.size() ? col.get(r) : StyledRow.blank(width);
                chars.append(row.chars);
                bold.addAll(row.bold);
            }
            // Padding after the last printed character is not sent.
            int len = chars.length();
            while (len > 0 && chars.charAt(len - 1) == ' ') len--;
            chars.setLength(len);
            boolean on = false;
            int start = 0;
            for (int i = 0; i <= chars.length(); i++) {
                boolean b = i < chars.length() && bold.get(i);
                if (i == chars.length() || b != on) {
                    out.writeBytes(chars.substring(start, i).getBytes(StandardCharsets.ISO_8859_1));
                    if (i < chars.length()) {
                        out.writeBytes(b ? TEXT_WEIGHT_BOLD : TEXT_WEIGHT_NORMAL);
                        on = b;
                    }
                    start = i;
                }
            }
            if (on) {
                out.writeBytes(TEXT_WEIGHT_NORMAL);
            }
            out.write(LF);
        }
        return out.toByteArray();
    }

    private static boolean isAlignTag(String s, int i) {
        return s.startsWith("[L]", i) || s.startsWith("[C]", i) || s.startsWith("[R]", i);
    }

    private static int nextAlignTag(String s, int from) {
        for (int i = from; i < s.length(); i++) {
            if (isAlignTag(s, i)) {
                return i;
            }
        }
        return s.length();
    }

    /** Drops the bold tags, wraps at width and pads each row to width by its alignment. */
    private static List<StyledRow> layout(String text, char align, int width) {
        StringBuilder chars = new StringBuilder();
        List<Boolean> bold = new ArrayList<>();
        boolean on = false;
        for (int i = 0; i < text.length(); ) {
            if (text.startsWith("<b>", i)) {
                on = true;
                i += 3;
            } else if (text.startsWith("</b>", i)) {
                on = false;
                i += 4;
            } else {
                chars.append(text.charAt(i));
                bold.add(on);
                i++;
            }
        }
        List<StyledRow> rows = new ArrayList<>();
        int start = 0;
        do {
            int end = Math.min(start + width, chars.length());
            int pad = width - (end - start);
            int left = align == 'C' ? pad / 2 : align == 'R' ? pad : 0;
            StyledRow row = new StyledRow();
            row.chars.append(" ".repeat(left)).append(chars, start, end).append(" ".repeat(pad - left));
            for (int i = 0; i < left; i++) row.bold.add(false);
            row.bold.addAll(bold.subList(start, end));
            for (int i = 0; i < pad - left; i++) row.bold.add(false);
            rows.add(row);
            start = end;
        } while (start < chars.length());
        return rows;
    }

    private static class StyledRow {
        final StringBuilder chars = new StringBuilder();
        final List<Boolean> bold = new ArrayList<>();

        static StyledRow blank(int width) {
            StyledRow row = new StyledRow();
            row.chars.append(" ".repeat(width));
            for (int i = 0; i < width; i++) row.bold.add(false);
            return row;
        }
    }
}
