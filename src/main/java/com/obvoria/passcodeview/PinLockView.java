/*
 * Holds the typed digits in one StringBuilder that all the key handlers share. Each digit or
 * delete press edits that buffer, pushes its new length to the attached dots, and then calls the
 * listener; a missing listener or missing dots view is skipped. setPinLength, attachIndicatorDots
 * and resetPinLockView change or resync the buffer without notifying the listener.
 */
package com.obvoria.passcodeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A numeric PIN pad (1-9, 0 and a delete key). It collects up to pinLength digits, shows them on
 * the attached {@link IndicatorDots} and reports changes to its {@link PinLockListener}: every
 * change, the full PIN once all digits are in (again on each further key while full), and
 * empty after deleting the last digit. A long press on delete clears the entry.
 */
public class PinLockView extends LinearLayout {

    /**
     * Label of the delete key; makeKey also compares against it to give that key its delete
     * behaviour.
     */
    private static final String DELETE = "\u232B";
    private final StringBuilder pin = new StringBuilder();
    /**
     * Separate from the dots' own length, so set both to keep the pad and the dots in agreement.
     */
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The blank slot keeps 0 under 8 in the middle column.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (String key : row) {
                // Zero width with weight 1 splits each row into three equal keys.
                line.addView(makeKey(context, key), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private Button makeKey(Context context, String key) {
        Button button = new Button(context);
        button.setText(key);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        button.setAllCaps(false);
        if (key.isEmpty()) {
            button.setEnabled(false);
            // INVISIBLE rather than GONE, so the blank still takes its third of the row.
            button.setVisibility(INVISIBLE);
        } else if (key.equals(DELETE)) {
            button.setContentDescription("Delete");
            button.setOnClickListener(v -> deleteDigit());
            // Returning true consumes the press, so the ordinary click delete does not also run;
            // on an empty entry nothing happens and onEmpty is not sent.
            button.setOnLongClickListener(v -> {
                if (pin.length() > 0) {
                    resetPinLockView();
                    if (listener != null) listener.onEmpty();
                }
                return true;
            });
        } else {
            button.setOnClickListener(v -> addDigit(key));
        }
        return button;
    }

    /**
     * With pinLength 4, pressing 1, 2 and 3 sends onPinChange(1,"1"), (2,"12") and (3,"123");
     * pressing 4 sends onComplete("1234"). A fifth press is not stored but sends
     * onComplete("1234") again.
     */
    private void addDigit(String digit) {
        if (pin.length() < pinLength) {
            pin.append(digit);
            // The dots update before the listener check, so they stay in step even when no
            // listener is set.
            updateDots();
            if (listener == null) return;
            if (pin.length() == pinLength) {
                listener.onComplete(pin.toString());
            } else {
                listener.onPinChange(pin.length(), pin.toString());
            }
        } else if (listener != null) {
            listener.onComplete(pin.toString());
        }
    }

    private void deleteDigit() {
        // Delete on an empty entry does nothing and sends no callback.
        if (pin.length() == 0) return;
        pin.deleteCharAt(pin.length() - 1);
        updateDots();
        if (listener == null) return;
        if (pin.length() == 0) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }

    private void updateDots() {
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        // Extra digits are cut without any callback, so the listener is not told that the PIN got
        // shorter.
        if (pin.length() > pinLength) pin.setLength(pinLength);
        updateDots();
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        // Syncs the newly attached dots with any digits already entered.
        updateDots();
    }

    /** Clears the entered digits and the dots, without telling the listener. */
    public void resetPinLockView() {
        pin.setLength(0);
        updateDots();
    }
}
