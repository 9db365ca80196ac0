package com.obvoria.utils;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Button;

import com.obvoria.passcodeview.IndicatorDots;
import com.obvoria.passcodeview.PinLockListener;
import com.obvoria.passcodeview.PinLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The refund-OTP screens' PIN pad: changes, completion at the set length, and empty. */
@RunWith(RobolectricTestRunner.class)
public class PinPadTest {

    @Test
    public void padReportsChangesCompletionAndEmpty() {
        PinLockView pad = new PinLockView(RuntimeEnvironment.getApplication());
        pad.setPinLength(3);
        pad.attachIndicatorDots(new IndicatorDots(RuntimeEnvironment.getApplication()));
        List<String> events = new ArrayList<>();
        pad.setPinLockListener(new PinLockListener() {
            @Override public void onComplete(String pin) { events.add("complete " + pin); }
            @Override public void onEmpty() { events.add("empty"); }
            @Override public void onPinChange(int pinLength, String intermediatePin) { events.add(pinLength + " " + intermediatePin); }
        });
        for (String key : new String[]{"4", "0", "7", "\u232B", "\u232B", "\u232B"}) {
            press(pad, key);
        }
        assertEquals("[1 4, 2 40, complete 407, 2 40, 1 4, empty]", events.toString());
    }

    private static void press(ViewGroup pad, String key) {
        for (int r = 0; r < pad.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                Button button = (Button) row.getChildAt(c);
                if (key.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }
}
