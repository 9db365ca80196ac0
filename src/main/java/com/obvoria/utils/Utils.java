package com.obvoria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.DeflaterOutputStream;

/**
 * Static helpers shared by every screen: field validation, checksums, date and time formats,
 * receipts (plain text, PDF, Bluetooth printer lookup) and small view helpers.
 */
public class Utils {

    private static final String TAG = "Utils";

    /** Format the date pickers write into the date fields. */
    private static final String DISPLAY_DATE = "dd/MM/yyyy";
    /** Format the reports and histories send to the backend (convertYYYYMMDDDateFormat). */
    private static final String API_DATE = "yyyy-MM-dd";

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9+_.-]+(\\.[A-Za-z0-9+_-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** ESC/POS alignment tags ([L], [C], [R]) and the markup tags receipts carry. */
    private static final Pattern PRINT_TAGS = Pattern.compile(
            "\\[[LCR]\\]|</?(b|u|i|p|h[1-6]|font|big|tall|wide|img|barcode|qrcode)\\b[^>]*>",
            Pattern.CASE_INSENSITIVE);

    // ------------------------------------------------------------------ text checks

    /** True for null, empty or whitespace-only text. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isValidEmailAddress(String email) {
        return isNotEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    /** The editable's text, or the default when it is null. */
    public static String nullToStringDefault(Editable editable, String defaultValue) {
        return editable == null ? defaultValue : editable.toString();
    }

    /**
     * Micro-ATM withdrawals go in multiples of 10 only: true when the amount breaks that rule
     * (callers show the error on true).
     */
    public static boolean checkAmountAllowOnlyMultipleOf10(int amount) {
        // The result is true on a violation. For example, 0 and -10 pass, while 25 and -5 return
        // true.
        return amount % 10 != 0;
    }

    /**
     * Shows the message on the layout while the field is empty and clears it once the field has
     * text, so a text watcher keeps the error in step with the content.
     */
    public static void setErrorVisibility(TextInputLayout layout, TextInputEditText editText, String message) {
        // getText() can return null, which counts as empty here.
        String text = editText.getText() == null ? "" : editText.getText().toString();
        if (isEmpty(text)) {
            layout.setErrorEnabled(true);
            layout.setError(message);
        } else {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }

    /**
     * With show = true the message is shown whatever the field holds (a value of the wrong length
     * or range) and the field takes the focus; with false it behaves as the three-argument form.
     */
    public static void setErrorVisibility(TextInputLayout layout, TextInputEditText editText, String message, boolean show) {
        if (!show) {
            setErrorVisibility(layout, editText, message);
            return;
        }
        layout.setErrorEnabled(true);
        layout.setError(message);
        editText.requestFocus();
    }

    // ------------------------------------------------------------------ checksums and hidden strings

    /** SHA-512 of the UTF-8 bytes, as 128 lower-case hex digits. */
    public static String getSHA512(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            // Null is hashed as the empty string.
            byte[] hash = digest.digest((input == null ? "" : input).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking stops a negative byte from being sign-extended, which would print eight
                // digits such as ffffff9c instead of 9c.
                hex.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("SHA-512 not available", e);
        }
    }

    /** The string resources this app reads through here hold plain values: handed back as given. */
    public static String GetDecryptStr(String value) {
        return value;
    }

    // ------------------------------------------------------------------ dates and times

    private static String reformat(String value, String from, String to) {
        if (isEmpty(value)) return "";
        try {
            // A new SimpleDateFormat is made on every call because the class is not thread-safe.
            SimpleDateFormat in = new SimpleDateFormat(from, Locale.ENGLISH);
            // Strict parsing rejects dates such as 31/02/2024 instead of rolling them into March,
            // so such text comes back unchanged.
            in.setLenient(false);
            return new SimpleDateFormat(to, Locale.ENGLISH).format(in.parse(value.trim()));
        } catch (ParseException e) {
            Debug.e(TAG, "date not in " + from + ": " + value);
            return value;
        }
    }

    /** dd/MM/yyyy (field text) to yyyy-MM-dd; text that does not parse is returned as given. */
    public static String convertYYYYMMDDDateFormat(String date) {
        return reformat(date, DISPLAY_DATE, API_DATE);
    }

    /** dd/MM/yyyy (field text) to MM/dd/yyyy, the form the micro-ATM histories send. */
    public static String convertMMDDYYYYDateFormat(String date) {
        return reformat(date, DISPLAY_DATE, "MM/dd/yyyy");
    }

    /** Bus journey date: MM/dd/yyyy (field text) to yyyy-MM-dd. */
    public static String getSendDateFormat(String date) {
        return reformat(date, "MM/dd/yyyy", API_DATE);
    }

    /** Hotel and passport dates: dd-MM-yyyy (field text) to yyyy-MM-dd. */
    public static String getFlightSendDateFormat(String date) {
        return reformat(date, "dd-MM-yyyy", API_DATE);
    }

    /** Whole days from the first to the second dd-MM-yyyy date (nights of a hotel stay). */
    public static long getDaysBetweenDates(String fromDate, String toDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            format.setLenient(false);
            Date from = format.parse(fromDate.trim());
            Date to = format.parse(toDate.trim());
            long diff = to.getTime() - from.getTime();
            // Math.round absorbs a daylight-saving hour between the two midnights.
            return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (Exception e) {
            Debug.e(TAG, "getDaysBetweenDates: " + e.getMessage());
            return 0;
        }
    }

    /** Time stamp stored with an API reply for the issue report, e.g. 05-03-2024 14:07:09. */
    public static String getCurrentTimeStampForReportIssue() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Transaction date put on micro-ATM receipts and reported to the server. */
    public static String getCurrentDateForMATMICICIFingPay() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Bus times come as minutes after midnight of the journey day ("1230" = 08:30 PM); a value
     * of a later day wraps to its clock time.
     */
    public static String getTimeString(String minutes) {
        try {
            int total = Integer.parseInt(minutes.trim());
            // The double modulo keeps negative values inside 0..1439. For example, -30 becomes
            // 1410, which is 11:30 PM, and 1500 becomes 60, which is 01:00 AM.
            int ofDay = ((total % 1440) + 1440) % 1440;
            int hour = ofDay / 60;
            int minute = ofDay % 60;
            // Hour 0 shows as 12 AM and hour 12 as 12 PM.
            int hour12 = hour % 12 == 0 ? 12 : hour % 12;
            return String.format(Locale.ENGLISH, "%02d:%02d %s", hour12, minute, hour < 12 ? "AM" : "PM");
        } catch (Exception e) {
            return minutes;
        }
    }

    /** As getTimeString, with "(+N day)" when the arrival falls on a later day. */
    public static String getTimeStringWithNextDayLabel(String minutes) {
        String time = getTimeString(minutes);
        try {
            // Integer division counts whole days: 1500 gives 1, which produces "(+1 day)". Values
            // below 1440, negatives included, give no label.
            int days = Integer.parseInt(minutes.trim()) / 1440;
            if (days > 0) {
                return time + " (+" + days + (days == 1 ? " day)" : " days)");
            }
        } catch (Exception ignored) {
            // not a number: the text as given
        }
        return time;
    }

    /** Greeting for the dashboard header by the hour of the day. */
    public static String getMessageBasedOnTime(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) return "Good Morning";
        if (hour < 17) return "Good Afternoon";
        return "Good Evening";
    }

    // ------------------------------------------------------------------ amounts and distance

    /**
     * Amount text of a receipt (it may carry the currency sign) with two decimals; text without a
     * number is returned as given.
     */
    public static String convert2DecimalPoint(Context context, String amount) {
        if (isEmpty(amount)) return "";
        // Everything but digits, dots and minus signs is stripped, so "₹1,234.5" becomes
        // "1234.50". Text left with two dots, or with nothing, fails to parse and is returned as
        // given.
        String digits = amount.replaceAll("[^0-9.\\-]", "");
        try {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(digits));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Great-circle distance between two points: unit 'K' kilometres, 'N' nautical miles, any other
     * statute miles.
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2, char unit) {
        // Identical points return 0 directly.
        if (lat1 == lat2 && lon1 == lon2) return 0;
        double theta = lon1 - lon2;
        double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
        // Rounding can push the cosine just past ±1, which would make acos return NaN, so the
        // value is clamped.
        dist = Math.toDegrees(Math.acos(Math.min(1.0, Math.max(-1.0, dist))));
        // One minute of arc is one nautical mile, so degrees × 60 gives nautical miles, and ×
        // 1.1515 gives statute miles.
        double miles = dist * 60 * 1.1515;
        if (unit == 'K') return miles * 1.609344;
        if (unit == 'N') return miles * 0.8684;
        return miles;
    }

    // ------------------------------------------------------------------ device

    /** First non-loopback address of the device, IPv4 or IPv6; empty when there is none. */
    public static String GetIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) return host;
                    if (!useIPv4 && !isIPv4) {
                        // The zone suffix of an IPv6 address, for example "%wlan0", is dropped
                        // before the address is upper-cased.
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.ENGLISH);
                    }
                }
            }
        } catch (Exception e) {
            Debug.e(TAG, "GetIPAddress: " + e.getMessage());
        }
        return "";
    }

    /** Razorpay POS terminals print through their own SDK instead of a Bluetooth printer. */
    public static boolean checkDeviceIsRazorpayOrNot() {
        // Manufacturer and brand are both checked, case-insensitively.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ENGLISH);
        boolean razorpay = maker.contains("razorpay");
        Debug.e(TAG, "device " + Build.MANUFACTURER + "/" + Build.MODEL + " razorpay=" + razorpay);
        return razorpay;
    }

    /** Keeps the platform's autofill off the screen's fields (PINs, OTPs, amounts). */
    public static void disableAutoFill(Activity activity) {
        // setImportantForAutofill exists from API 26. NO_EXCLUDE_DESCENDANTS covers every child
        // view of the window.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.getWindow().getDecorView()
                    .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    public static void hideSoftKeyword(View view, Activity activity) {
        if (view == null || activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the report screen for the last recorded API error. Named by class name so that these
     * helpers do not depend on the activity classes at compile time.
     */
    public static void goToErrorMoreInfoActivity(Activity activity) {
        // If no activity of this name is in the package, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent().setClassName(activity, "com.obvoria.activity.ErrorMoreInfoActivity"));
    }

    /**
     * Records a finished transaction (service, detail, amount, status) as a breadcrumb in the
     * crash reports and the debug log.
     */
    public static void saveGoogleAnalyticsData(Context context, String service, String detail, String amount, String status) {
        Bundle event = new Bundle();
        event.putString("service", service);
        event.putString("detail", detail);
        event.putString("amount", amount);
        event.putString("status", status);
        // The key code is attached so each event can be traced to the saved account.
        event.putString("kcode", PreferenceManager.getKCode());
        Debug.d("analytics", event.toString());
        try {
            FirebaseCrashlytics.getInstance().log("transaction " + service + " | " + detail + " | " + amount + " | " + status);
        } catch (Exception e) {
            // Firebase not initialised (no google-services values): the log line above stays.
            Debug.d("analytics", "crashlytics unavailable: " + e.getMessage());
        }
    }

    // ------------------------------------------------------------------ receipts

    /** Receipt text for the screen or PDF: ESC/POS alignment and markup tags removed. */
    public static String removeExtraTagFromPrintReceipt(String receipt) {
        if (receipt == null) return "";
        return PRINT_TAGS.matcher(receipt).replaceAll("");
    }

    /**
     * The paired Bluetooth printer whose name was saved in Settings, or null when none is saved
     * or it is not paired any more.
     */
    public static BluetoothConnection findSelectedPrinterByDeviceName(Activity activity) {
        String name = PreferenceManager.getSelectedPTRName();
        if (isEmpty(name)) return null;
        try {
            BluetoothConnection[] printers = new BluetoothPrintersConnections().getList();
            if (printers == null) return null;
            for (BluetoothConnection printer : printers) {
                // The name must match exactly. If two paired printers share it, the first in the
                // list is returned.
                if (printer != null && printer.getDevice() != null && name.equals(printer.getDevice().getName())) {
                    return printer;
                }
            }
        } catch (SecurityException e) {
            Debug.e(TAG, "Bluetooth permission missing: " + e.getMessage());
        }
        return null;
    }

    /** Writes the receipt as a PDF under files/receipts and tells the user where. */
    public static File createPdfForReceipt(Context context, String title, String subTitle, String content) {
        return writeReceiptPdf(context, title, subTitle, content, null);
    }

    /** As createPdfForReceipt with the app's icon above the title. */
    public static File createPdfForReceiptWithLogo(Context context, String title, String subTitle, String content) {
        Bitmap logo = null;
        try {
            Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            if (icon instanceof BitmapDrawable) {
                logo = ((BitmapDrawable) icon).getBitmap();
            } else if (icon != null) {
                // Icons that are not bitmaps, such as adaptive icons, are drawn onto a 96 × 96
                // bitmap, which the PDF then shows at 64 points.
                logo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(logo);
                icon.setBounds(0, 0, 96, 96);
                icon.draw(canvas);
            }
        } catch (Exception e) {
            Debug.e(TAG, "logo: " + e.getMessage());
        }
        return writeReceiptPdf(context, title, subTitle, content, logo);
    }

    /**
     * Writes a one-page A4 PDF (title, optional subtitle and logo, the receipt lines) under
     * files/receipts and shows its path. The file is composed here (text in Helvetica, the logo as
     * a deflated RGB image) rather than with android.graphics.pdf, so it is the same on every host.
     */
    private static File writeReceiptPdf(Context context, String title, String subTitle, String content, Bitmap logo) {
        try {
            StringBuilder page = new StringBuilder();
            // PDF y grows upward from the bottom of the 842-point A4 page, so each line lowers y.
            // The first line sits 42 points below the top edge.
            int y = 800;
            if (logo != null) {
                // The cm matrix stretches the image's unit square to 64 × 64 points with its
                // bottom-left corner at (40, y - 64). The 84 taken from y is that height plus a
                // 20-point gap.
                page.append("q 64 0 0 64 40 ").append(y - 64).append(" cm /Im1 Do Q\n");
                y -= 84;
            }
            page.append("BT /F2 16 Tf 40 ").append(y).append(" Td (").append(pdfText(title)).append(") Tj ET\n");
            if (isNotEmpty(subTitle)) {
                y -= 20;
                page.append("BT /F1 12 Tf 40 ").append(y).append(" Td (").append(pdfText(subTitle)).append(") Tj ET\n");
            }
            y -= 12;
            // This gives about 85 characters per 11-point line. Lines past y = 40 are dropped
            // because the page is single. With no logo or subtitle, y starts at 788, so 46 lines
            // fit: 788 - 16 × 46 = 52 ≥ 40.
            for (String line : wrap(removeExtraTagFromPrintReceipt(content), 85)) {
                y -= 16;
                if (y < 40) break;
                page.append("BT /F1 11 Tf 40 ").append(y).append(" Td (").append(pdfText(line)).append(") Tj ET\n");
            }

            // The list index fixes the object number (index + 1), and the dictionaries below refer
            // to fixed numbers. These are Catalog 1, Pages 2, Page 3, Helvetica 4, Helvetica-Bold
            // 5, content 6 and logo 7. Inserting or reordering entries breaks those references.
            List<byte[]> objects = new ArrayList<>();
            objects.add(latin1("<< /Type /Catalog /Pages 2 0 R >>"));
            objects.add(latin1("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
            // The XObject entry is present only with a logo, matching the object 7 that is added
            // only then.
            objects.add(latin1("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R /F2 5 0 R >>"
                    + (logo != null ? " /XObject << /Im1 7 0 R >>" : "") + " >> /Contents 6 0 R >>"));
            objects.add(latin1("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
            objects.add(latin1("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>"));
            objects.add(pdfStream("", latin1(page.toString())));
            if (logo != null) {
                int w = logo.getWidth(), h = logo.getHeight();
                int[] pixels = new int[w * h];
                logo.getPixels(pixels, 0, w, 0, 0, w, h);
                byte[] rgb = new byte[w * h * 3];
                for (int i = 0; i < pixels.length; i++) {
                    // The unsigned shift keeps alpha in 0..255. Each channel is blended over white
                    // as (c × a + 255 × (255 − a)) / 255. For example, a = 0 gives 255, a = 255
                    // gives c, and c = 0 with a = 128 gives 127.
                    int alpha = (pixels[i] >>> 24);
                    // transparent parts come out white
                    rgb[i * 3] = (byte) (((pixels[i] >> 16 & 0xff) * alpha + 255 * (255 - alpha)) / 255);
                    rgb[i * 3 + 1] = (byte) (((pixels[i] >> 8 & 0xff) * alpha + 255 * (255 - alpha)) / 255);
                    rgb[i * 3 + 2] = (byte) (((pixels[i] & 0xff) * alpha + 255 * (255 - alpha)) / 255);
                }
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                // Closing the deflater writes the end of the compressed stream, so packed is
                // complete only after this block.
                try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
                    deflate.write(rgb);
                }
                objects.add(pdfStream("/Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", packed.toByteArray()));
            }

            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write(latin1("%PDF-1.4\n"));
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.size(); i++) {
                // The offset is taken before "N 0 obj" is written, and it counts from byte 0 of
                // the file because the header went in first.
                offsets.add(pdf.size());
                pdf.write(latin1((i + 1) + " 0 obj\n"));
                pdf.write(objects.get(i));
                pdf.write(latin1("\nendobj\n"));
            }
            int xref = pdf.size();
            // The cross-reference table must give each object's exact byte offset. Every entry is
            // exactly 20 bytes: 10-digit offset, space, 5-digit generation, space, flag, space,
            // newline. Entry 0 is the free head with generation 65535, so /Size is objects.size()
            // + 1, for example 7 with a logo and 6 without.
            StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) table.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", offset));
            table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            pdf.write(latin1(table.toString()));

            File dir = new File(context.getFilesDir(), "receipts");
            if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
            // Milliseconds in the name keep two receipts saved within the same second from
            // overwriting each other.
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date());
            File file = new File(dir, "receipt_" + stamp + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                pdf.writeTo(out);
            }
            Toast.makeText(context, "Receipt saved: " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            return file;
        } catch (Exception e) {
            Debug.e(TAG, "createPdfForReceipt: " + e);
            Toast.makeText(context, "Could not create the receipt PDF", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    private static byte[] pdfStream(String dictionary, byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // /Length must be the byte count of the data. That is why callers pass bytes already
        // encoded rather than a String. The newline before "endstream" is not counted.
        out.write(latin1("<< " + dictionary + "/Length " + data.length + " >>\nstream\n"));
        out.write(data);
        out.write(latin1("\nendstream"));
        return out.toByteArray();
    }

    /** A PDF string literal's content: the rupee sign spelled out, ( ) \\ escaped. */
    private static String pdfText(String text) {
        if (text == null) return "";
        // Backslashes must be escaped first. Otherwise the backslashes added before the
        // parentheses would be doubled. The rupee sign lies outside ISO-8859-1 and would otherwise
        // print as '?'.
        return text.replace("\u20B9", "Rs.").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                .replace("\r", "").replace("\t", "    ");
    }

    private static byte[] latin1(String text) {
        // characters outside ISO-8859-1 become '?'
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The -1 limit keeps trailing empty lines. Each piece is cut at the last space at or before
     * max, or hard at max when there is none. A 100-character word with no spaces becomes lines of
     * 85 and 15.
     */
    private static List<String> wrap(String text, int max) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n", -1)) {
            String rest = line;
            while (rest.length() > max) {
                int cut = rest.lastIndexOf(' ', max);
                if (cut <= 0) cut = max;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            }
            lines.add(rest);
        }
        return lines;
    }
}
