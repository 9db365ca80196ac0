/*
 * Static helpers for an Android app. They cover once-a-day checks through date stamps in
 * DataSource preferences, device identifiers, number and date formatting, input checks,
 * verification of HMAC-signed JWTs, and Gson parsing that turns every parse failure into a checked
 * exception. Shared static state ties some methods together: getProgressDialog and
 * dismissProgressDialog share one dialog, while playAudioList, playAudio, nextAudio and
 * releasePlayer share one MediaPlayer, the last played id and the queue. updateTimeStamp writes
 * the same yyyy-MM-dd string that checkIfCalledToday compares, so both must be given the same key.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.MalformedJwtException;
import io.jsonwebtoken.SignatureException;
import io.jsonwebtoken.UnsupportedJwtException;
import io.jsonwebtoken.security.Keys;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.crypto.SecretKey;

import org.apache.commons.io.IOUtils;

public class Utils {
    /**
     * The one progress dialog this class tracks; getProgressDialog dismisses whatever it holds
     * before replacing it.
     */
    private static ProgressDialog dialog;
    /**
     * Resource id most recently handed to playAudio, 0 before any playback; nextAudio looks it up
     * in audioList to find what follows.
     */
    private static int lastPlayAudio = 0;
    /**
     * Set by playAudio and set back to null by releasePlayer; playAudioList reads null as "nothing
     * playing" and only then starts a clip.
     */
    private static MediaPlayer mPlayer;
    /**
     * Queue of raw audio resource ids, in the order playAudioList received them; it is public and
     * callers can replace it.
     */
    public static ArrayList<Integer> audioList = new ArrayList<>();
    /**
     * The UTF-8 bytes of this string become the HMAC-SHA key that parseJwtAndExtractData verifies
     * signatures with.
     */
    private static String key = "YOUR_JWT_HMAC_SECRET_KEY_PLACEHOLDER";

    /**
     * One Gson instance serves every parse method; Gson holds no per-call state, so sharing it is
     * fine.
     */
    private static Gson gson = new Gson();

    /**
     * Prepares loud playback: it forces normal ringer mode unless the speakerphone is on, then
     * sets the music stream to index 100 when it is not already there.
     */
    private static void audioManager(Context context) {
        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = 100;
        final int actualVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Max volume
        if (!audio.isSpeakerphoneOn()) {
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
        // The write is skipped when the current index already equals 100, so repeated calls do
        // nothing.
        if (actualVolume != maxVolume) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 2);
        }
    }

    /**
     * Reports only whether the GPS provider is switched on in settings, not whether a location fix
     * is available.
     */
    public static boolean checkForGPS(Context context) {
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Compares the stored day stamp with today's in the device's local time zone. A missing or
     * blank stamp becomes "", which never equals a formatted date, so the result is false.
     */
    public static boolean checkIfCalledToday(Context context, String prefKey) {
        boolean flag = false;
        String prevDate = new DataSource(context).shardPreferences.getValue(prefKey);
        if (!isValidString(prevDate)) {
            prevDate = "";
        }
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        logD("prev date is " + prevDate + " today's date is " + currentDate);
        if (prevDate.equals(currentDate)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Same comparison as checkIfCalledToday, but the stored value is used as is; a blank stored
     * value compares unequal to today and gives false.
     */
    public static boolean checkIfCalledTodayDate(Context context, String prefKey) {
        boolean flag = false;
        String prevDate = new DataSource(context).shardPreferences.getValue(prefKey);
        String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (prevDate.equals(todaysDate)) {
            flag = true;
        }
        return flag;
    }

    /**
     * True when a quantifier-like {n} or {n,m} appears anywhere, e.g. "[0-9]{4,10}" or "x{3}";
     * "{,5}" does not count because a leading digit is required.
     */
    public static boolean containsMinMaxPattern(String inputData) {
        if (inputData == null || inputData.isEmpty()) {
            return false;
        }

        // Regex to check for {min,max} pattern
        Pattern pattern = Pattern.compile("\\{(\\d+)(?:,(\\d+))?\\}");
        Matcher matcher = pattern.matcher(inputData);

        // Return true if the pattern is found, false otherwise
        return matcher.find();
    }

    /**
     * Scales by densityDpi/160, so on a 480 dpi screen 10 dp becomes 10 * 3 = 30 px; the result is
     * boxed as Float.
     */
    public static Float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Copies the stream in 1 KB chunks and decodes only once at the end, so a multi-byte UTF-8
     * character split across two chunks still decodes correctly. The stream is not closed; the
     * caller keeps ownership.
     */
    public static String convertInputStreamToString(InputStream ists) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int i;
        while ((i = ists.read(buffer)) != -1) {
            buf.write(buffer, 0, i);
        }
        return buf.toString(StandardCharsets.UTF_8.name());
    }

    public static void dismissKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Does nothing when no dialog has been created yet or it is already hidden, so it can be
     * called unconditionally.
     */
    public static void dismissProgressDialog() {
        logD("dismissProgressDialog called");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Identical to dismissKeyboard: it hides the soft keyboard attached to the view's window.
     */
    public static void dissmissKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Epoch milliseconds as a decimal string.
     */
    public static String getCurrentTime() {

        return System.currentTimeMillis() + "";
    }

    /**
     * Formats with the pattern and the default locale and time zone; an invalid pattern makes
     * SimpleDateFormat throw IllegalArgumentException.
     */
    public static String getDate(Date date, String FORMAT) {
        DateFormat dateFormat = new SimpleDateFormat(FORMAT);

        return dateFormat.format(date);
    }

    public static String getFormattedPrice(double price) {
        // DecimalFormat uses only the last grouping interval, here three digits, so 1234567.5
        // formats as "1,234,567.50". Rounding is half-even with two decimals.
        DecimalFormat myFormatter = new DecimalFormat("#,##,##,##0.00");
        return myFormatter.format(price);
    }

    public static String getFormattedPrice(double price, String FORMAT) {
        DecimalFormat myFormatter = new DecimalFormat(FORMAT);
        return myFormatter.format(price);
    }

    public static String getFormattedPrice2(double price) {
        // No grouping and no required integer digit: 1234.5 gives "1234.50" and 0.5 gives ".50".
        DecimalFormat myFormatter = new DecimalFormat("#####.00");
        return myFormatter.format(price);
    }

    /**
     * Tries the telephony device id first and falls back to ANDROID_ID when that is blank. A
     * non-blank result is cached under IMEI_PREF. If getDeviceId throws, imei is still "", so the
     * catch stores nothing and "" is returned without trying the fallback.
     */
    public static String getImei(Context context) {
        String imei = "";
        DataSource dataSource = new DataSource(context);
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            if (!Utils.isValidString(imei)) {
                imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            logD("IMEI: " + imei);
            if (Utils.isValidString(imei))
                dataSource.shardPreferences.set("IMEI_PREF", imei);
        } catch (Exception e) {
            logE(e.toString());
            logD("IMEI: " + imei);
            if (Utils.isValidString(imei))
                dataSource.shardPreferences.set("IMEI_PREF", imei);
        }
        return imei;
    }

    /**
     * Reads the subscriber id only when READ_PHONE_STATE is granted; otherwise, or on any
     * exception, it returns "". Only a non-blank value is cached under "IMSI", and a null from the
     * platform is returned unchanged.
     */
    public static String getImsi(Context context) {
        String imsi = "";
        DataSource dataSource = new DataSource(context);
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imsi = telephonyManager.getSubscriberId();
                logD("imsi :" + imsi);
                if (Utils.isValidString(imsi))
                    dataSource.shardPreferences.set("IMSI", imsi);
            }
        } catch (Exception e) {
        }
        return imsi;
    }

    /**
     * MD5 over the string's default-charset bytes, returned as 32 uppercase hex digits; null is
     * returned only if MD5 is unavailable.
     */
    public static String getMDHash(String string) {
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("MD5");
            m.reset();
            m.update(string.getBytes());
            byte[] digest = m.digest();
            // Signum 1 keeps the digest non-negative. BigInteger drops leading zero nibbles, so a
            // digest starting 0x0A prints as 31 characters until the loop below pads it back.
            BigInteger bigInt = new BigInteger(1, digest);
            String hashtext = bigInt.toString(16);
            // Zero pad to the full 32 chars.
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }
            return hashtext.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Rewrites dd/MM/yyyy as day without a leading zero, abbreviated month in the default locale,
     * an apostrophe (the doubled quote is a literal) and a two-digit year. Input that cannot be
     * parsed yields "".
     */
    public static String getMiniStatementDate(String date) {
        String convertedDate = "";
        String OLD_FORMAT = "dd/MM/yyyy";
        String NEW_FORMAT = "d MMM ''yy";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date d = null;
        try {
            d = sdf.parse(date);
            if (d != null)
                convertedDate = new SimpleDateFormat(NEW_FORMAT).format(d);
        } catch (
                ParseException e) {
            logE(e.toString());
        }
        return convertedDate;
    }

    /**
     * Dismisses any earlier dialog before creating a new one, so the static field never loses
     * track of a visible dialog. The new dialog cannot be cancelled by back press or outside
     * touch, so dismissProgressDialog must be called to close it.
     */
    public static ProgressDialog getProgressDialog(Context context1) {
        try {
            logD("getProgressDialog called");
            dismissProgressDialog();
            dialog = new ProgressDialog(context1,R.style.StyledDialog);
            SpannableString ss1 = new SpannableString("Loading. Please wait...");
            ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), 0);
            dialog.setMessage(ss1);
            dialog.setCancelable(false);
            // A dialog that was just created is never showing yet, so this always calls show.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            logE(e.toString());
        }
        return dialog;
    }

    /**
     * Returns ANDROID_ID, or "" when the platform gives null, so callers never receive null.
     */
    public static String getUniqueDeviceId(Context context) {
        String android_id = "";
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        String address = info.getMacAddress();
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return android_id == null ? "" : android_id;
    }

    /**
     * The version methods return fixed values whatever the context: getVersion and getVersionName
     * give "10.1", and getVersionHttp gives "10".
     */
    public static String getVersion(Context context) {
        String versionCode = "10.1";
        logD("Version Code : " + versionCode);
        return versionCode;
    }

    public static String getVersionHttp(Context context) {
        String versionCode = String.valueOf(10);
        logD("Version Code : " + versionCode);
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName = "10.1";

        logD("Version Name : " + versionName);
        return versionName;
    }

    /**
     * Returns 1 for null, empty or any input containing an ASCII letter, and 2 otherwise. So
     * "12-34" gives 2, and so does "é1", because non-ASCII letters do not match [a-zA-Z].
     */
    public static int identifyInputType(String userInput) {
        if (userInput == null || userInput.isEmpty()) {
            return 1; // Default to alphanumeric for null or empty input
        }

        boolean hasAlphabet = userInput.matches(".*[a-zA-Z].*"); // Check if input contains alphabets

        if (hasAlphabet) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Adds up the upper bound of every {min,max} group, or n for a bare {n}. "[a-z]{2,5}[0-9]{3}"
     * gives 5 + 3 = 8. With no groups, or a total of 0 as in "{0}", it returns Integer.MAX_VALUE,
     * meaning unlimited.
     */
    public static int identifyMaxLength(String userInput) {
        if (userInput == null || userInput.isEmpty()) {
            return Integer.MAX_VALUE;
        }

        // Regex to match min and max constraints like {min,max}
        Pattern pattern = Pattern.compile("\\{(\\d+)(?:,(\\d+))?\\}");
        Matcher matcher = pattern.matcher(userInput);

        int totalMax = 0;

        // Parse all min and max values and accumulate the max
        while (matcher.find()) {
            try {
                int max = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : Integer.parseInt(matcher.group(1));
                totalMax += max; // Accumulate the max value
            } catch (NumberFormatException e) {
                // Ignore invalid ranges
            }
        }

        return totalMax == 0 ? Integer.MAX_VALUE : totalMax; // Return the accumulated max value or default
    }

    /**
     * True when the start date is on or before the end date, both in dd-MM-yyyy; a ParseException
     * on either date gives false.
     */
    public static boolean isBefore(String startDate, String endDate) {
        try {
            String date = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(date);
            Date d1 = sdf.parse(startDate);
            Date d2 = sdf.parse(endDate);

            if (d1.after(d2)) {
                // Start date is after the end date: invalid
                return false;
            } else if (d1.equals(d2)) {
                // If both dates are equal
                return true;
            } else {
                // Valid
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The whole sequence must match the platform's email pattern; a valid address with extra text
     * around it fails.
     */
    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only a stored value equal to "true", ignoring case, enables gzip; a missing or blank value
     * means disabled.
     */
    public static boolean isGzipEnabled(Context context) {
        String newt = new DataSource(context).shardPreferences.getValue("GZIP_ENABLED");
        return isValidString(newt) && newt.equalsIgnoreCase("TRUE");
    }

    /**
     * Requires at least two characters after trimming, so "{}" passes while "x" and "   " fail.
     */
    public static boolean isJosValid(String jos) {
        return jos != null && jos.trim().length() > 1;
    }

    public static boolean isValidArrayList(ArrayList<?> arrayList) {
        return arrayList != null && arrayList.size() > 0;
    }

    /**
     * Tries int, then double, then float. Double parsing trims whitespace and accepts forms such
     * as " 12 ", "1e3", "5d" and "NaN", so all of these return true although parseInt rejects
     * them.
     */
    public static boolean isValidNumber(String number) {
        if (number == null || number.isEmpty()) {
            return false;
        }

        try {
            // Check if it's an integer
            Integer.parseInt(number);
            return true;
        } catch (NumberFormatException e) {
            // Continue checking if it's a decimal number
        }

        try {
            // Check if it's a double
            Double.parseDouble(number);
            return true;
        } catch (NumberFormatException e) {
            // Continue checking
        }

        try {
            // Check if it's a float
            Float.parseFloat(number);
            return true;
        } catch (NumberFormatException e) {
            // Invalid number format
            return false;
        }
    }

    /**
     * Whitespace-only strings count as invalid, the same as null.
     */
    public static boolean isValidString(String string) {
        return string != null && string.trim().length() > 0;
    }

    public static void logD(String log) {
    }

    public static void logE(String log) {
    }

    public static void logE(Exception excep) {
    }

    public static void logI(String log) {
    }

    /**
     * Returns the id queued right after the last played clip, or -1 when nothing follows. With
     * audioList [a, b, c]: lastPlayAudio b gives c. lastPlayAudio c leaves position at 3, past the
     * end, so get throws, the exception is caught and -1 is returned. An id not in the list sets
     * position to -1, which also ends at -1.
     */
    public static int nextAudio() {
        int nextAudio = -1;
        int position = 0;
        boolean found = false;
        // Position of the entry after the last played one, or -1 if it is not in the list
        for (int audio : Utils.audioList) {
            position++;
            if (lastPlayAudio == audio) {
                found = true;
                break;
            }
        }
        if (!found) {
            position = -1;
        }
        try {
            nextAudio = Utils.audioList.get(position);
            if (lastPlayAudio == nextAudio) {
                nextAudio = nextAudio();
            }
        } catch (Exception e) {
            logE(e.toString());
        }
        return nextAudio;

    }

    /**
     * Verifies the token's HMAC signature against the static key and returns its "data" claim. If
     * the claim is absent, the result is null, not "". A null or empty token, an expired or
     * malformed one, or a bad signature each shows an alert with the exception text on the given
     * activity and returns "".
     */
    public static String parseJwtAndExtractData(Activity activity, String jwtToken) {
        try {
            // Decode and parse the JWT token
            SecretKey key = Keys.hmacShaKeyFor(Utils.key.getBytes(StandardCharsets.UTF_8));
            Jws<Claims> claimsJws = Jwts.parser()
                    .verifyWith(key)
                    .build()
                    .parseSignedClaims(jwtToken);

            // Extract the payload (claims)
            Claims claims = claimsJws.getPayload();

            String subject = claims.get("name", String.class);
            String scope = claims.get("scope", String.class);

            String data = claims.get("data", String.class);

            return data; // Return the data extracted from the claims
        } catch (ExpiredJwtException e) {
            logE("ExpiredJwtException : " + e);
            logD("ExpiredJwtException : " + e);
            showSimpleAlert(activity,"Exception"+e.toString());

        } catch (UnsupportedJwtException e) {
            logE("UnsupportedJwtException : " + e);
            logD("UnsupportedJwtException : " + e);
            showSimpleAlert(activity,"Exception"+e.toString());

        } catch (MalformedJwtException e) {
            logE("MalformedJwtException : " + e);
            logD("MalformedJwtException : " + e);
            showSimpleAlert(activity,"Exception"+e.toString());

        } catch (SignatureException e) {
            logE("SignatureException : " + e);
            logD("SignatureException : " + e);
            showSimpleAlert(activity,"Exception"+e.toString());

        } catch (IllegalArgumentException e) {
            logE("IllegalArgumentException : " + e);
            logD("IllegalArgumentException : " + e);
            showSimpleAlert(activity,"Exception"+e.toString());

        }
        return ""; // Return an empty string if parsing fails
    }

    /**
     * Deserialises the JSON stream, decoded with the platform default charset, into cls. Any
     * exception, including malformed JSON, is recorded as text in Globals.lastErrMsg and rethrown
     * with resource strings, so callers see one exception type. The stream is not closed here.
     */
    public static <T> T parseResponse(InputStream inputStream, Class<T> cls, Context context) throws FingPayException {
        try {
            logD("Parsing Method" );
            InputStreamReader reader = new InputStreamReader(inputStream);
            return gson.fromJson(reader, cls);

        } catch (Exception exec) {
            logD(exec.toString());
            Globals.lastErrMsg = exec.toString();
            throw new FingPayException(context.getString(R.string.parse_display_msg), context.getString(R.string.parse_detailed_msg));
        }
    }

    /**
     * With isGzip, the whole body is decompressed into a UTF-8 string before parsing, and the
     * original stream is closed. Without it, the stream is parsed directly and left open. Failures
     * are handled as in parseResponse.
     */
    public static Object parseResponseLogin(InputStream inputStream, Class<?> cls, boolean isGzip, Context context) throws FingPayException {
        try {

            if (isGzip) {
                BufferedInputStream zipInputStream = new BufferedInputStream(new GZIPInputStream(inputStream));
                logD("Gzipped");
                String result = IOUtils.toString(zipInputStream, "UTF-8");
                // Strips code points U+0000–U+001F and U+0080–U+00FF from the decoded text, so
                // tabs and newlines go, and so do Latin-1 letters: "café" inside a value becomes
                // "caf".
                String cleanedResponse = result.replaceAll("[\\x00-\\x1F\\x80-\\xFF]", "");
                // Closing inputStream
                inputStream.close();

                return gson.fromJson(cleanedResponse, cls);
            } else {
                InputStreamReader reader = new InputStreamReader(inputStream);
                return gson.fromJson(reader, cls);
            }
        } catch (Exception exec) {
            Globals.lastErrMsg = exec.toString();
            throw new FingPayException(context.getString(R.string.parse_display_msg), context.getString(R.string.parse_detailed_msg));
        }
    }

    /**
     * Raises the volume, records the id for nextAudio, then plays the clip. On completion the
     * player is released, which lets the next playAudioList call start playback at once. Any
     * failure, including create returning null for a bad resource, is swallowed.
     */
    public static void playAudio(Context context, int audioId) {
        try {
            audioManager(context);
            lastPlayAudio = audioId;
            mPlayer = MediaPlayer.create(context, audioId);
            mPlayer.setVolume(100, 100);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                }
            });
            mPlayer.start();
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    /**
     * Queues the id and starts playback only when no player is active. If the id is already
     * queued, the queue restarts with just that id: with [a, b] and a new call for a, the queue
     * becomes [a].
     */
    public static void playAudioList(Context context, int audioId) {
        if (audioList == null) {
            audioList = new ArrayList<>();
        }
        if (audioList.contains(audioId)) {
            audioList = new ArrayList<>();
        }
        audioList.add(audioId);
        if (mPlayer == null) {
            audioManager(context);
            playAudio(context, audioId);
        }
    }

    /**
     * Setting the field to null after release is what playAudioList relies on to treat the player
     * as idle.
     */
    public static void releasePlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    /**
     * Rounds half away from zero by adding or subtracting 0.5 and then truncating: 2.5 gives 3,
     * -2.5 gives -3 and 2.4 gives 2. Values outside the int range clamp to Integer.MAX_VALUE or
     * MIN_VALUE.
     */
    public static int round(double value) {
        return (int) (value > 0 ? (value + 0.5) : (value - 0.5));
    }

    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showLongToast(Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a CustomDialog from the caller's flags, with the final flag fixed to false, and shows
     * it under the shared alert title. Dialog creation needs a live activity on the UI thread.
     */
    public static void showSimpleAlert(Activity activity, String message, boolean hasTimePeriod, boolean showOk, boolean isMiniStatement, boolean isNew, boolean fingerPay) {
        Dialog dialog = new CustomDialog(activity, message, hasTimePeriod, showOk, isMiniStatement, isNew, fingerPay, false);
        dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        dialog.show();
    }

    /**
     * The short form used by parseJwtAndExtractData: a CustomDialogRnfi with both flags false and
     * the same title.
     */
    public static void showSimpleAlert(Activity activity, String message) {

        Dialog dialog = new CustomDialogRnfi(activity,message, false, false);
        dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        dialog.show();
    }

    public static void showToast(Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Overload without a context: it uses the fixed messages in Constants instead of string
     * resources and throws a different exception type, but it also records the failure text in
     * Globals.lastErrMsg.
     */
    public static <T> T parseResponse(InputStream inputStream, Class<T> cls) throws BankSahayakException {
        try {
            InputStreamReader reader = new InputStreamReader(inputStream);
            return gson.fromJson(reader, cls);
        } catch (Exception exec) {
            Globals.lastErrMsg = exec.toString();
            throw new BankSahayakException(Constants.PARSEDISPMSG, Constants.PARSEDETMSG);
        }
    }

    /**
     * Stores today's local date as yyyy-MM-dd, the exact form checkIfCalledToday compares against
     * for the same key.
     */
    public static void updateTimeStamp(Context context, String prefKey) {
        String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        new DataSource(context).shardPreferences.set(prefKey, todaysDate);
    }
}
