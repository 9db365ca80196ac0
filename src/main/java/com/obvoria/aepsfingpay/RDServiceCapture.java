package com.obvoria.aepsfingpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import android.util.Xml;

import com.obvoria.R;
import com.obvoria.utils.AlertMessages;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Fingerprint capture through the UIDAI RD-service app, shared by the AEPS FingPay, Aadhar Pay and
 * AEPS NSDL screens: an implicit Intent with "PID_OPTIONS" out, the PID XML back in "PID_DATA".
 */
public final class RDServiceCapture {

    /**
     * No instances; every entry point is static.
     */
    private RDServiceCapture() {
    }

    /** Starts the capture; shows the missing-device message when no RD-service app answers. */
    public static void launch(Context context, ActivityResultLauncher<Intent> launcher, AlertMessages alertMessages) {
        // The action comes from resources, so whichever installed app answers it gets the request.
        // The catch below handles the case where no app does.
        Intent intent = new Intent(context.getString(R.string.aeps_intent_action));
        intent.putExtra("PID_OPTIONS", context.getString(R.string.aeps_fingpay_ekyc_pidoption_str));
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            alertMessages.showCustomErrorMessage(context.getString(R.string.error_not_found_finger_device));
        }
    }

    /**
     * The PID XML of a usable capture (error code 0), or null: cancelled captures give null
     * silently, failed ones after showing the device's error.
     */
    public static String pidData(Context context, ActivityResult result, AlertMessages alertMessages) {
        // A cancelled or empty result returns null with no message, so callers need only a null
        // check.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return null;
        }
        String pid = result.getData().getStringExtra("PID_DATA");
        try {
            // The PID block's <Resp errCode=".." errInfo=".."/> tells whether the capture is usable.
            XmlPullParser parser = Xml.newPullParser();
            // A null PID_DATA makes StringReader throw, and malformed XML throws here or in
            // next(). Both end in the reinstall message in the catch.
            parser.setInput(new StringReader(pid));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "Resp".equals(parser.getName())) {
                    // Only the first Resp tag is read. A missing or non-numeric errCode throws and
                    // also ends in the reinstall message.
                    int errorCode = Integer.parseInt(parser.getAttributeValue(null, "errCode").trim());
                    if (errorCode == 0) {
                        return pid;
                    }
                    // -1121 gets its own message from resources. Any other non-zero code is shown
                    // as "code: errInfo".
                    alertMessages.showCustomMessage(errorCode == -1121 ? context.getString(R.string.error_1_goto_rdservice_settings)
                            : errorCode + ": " + parser.getAttributeValue(null, "errInfo"));
                    return null;
                }
            }
            // The document ended without any Resp tag.
            alertMessages.showCustomErrorMessage(context.getString(R.string.error_reinstall_device_rd_service));
        } catch (Exception e) {
            alertMessages.showCustomErrorMessage(context.getString(R.string.error_reinstall_device_rd_service));
        }
        return null;
    }
}
