/*
 * Draws pinLength round dots in a centred row and colours the first filled dots as entered.
 * setPinLength rebuilds all the dots, while updateDot only recolours them, so after any rebuild
 * the child count equals pinLength.
 */
package com.obvoria.passcodeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One dot per PIN digit; the dots of the digits entered so far are filled. Driven by the
 * {@link PinLockView} it is attached to.
 */
public class IndicatorDots extends LinearLayout {

    private static final int FILLED = Color.rgb(0x1A, 0x23, 0x7E);
    private static final int EMPTY = Color.rgb(0xC5, 0xCA, 0xE9);
    /**
     * Field initialisers run before the constructor body, so the first buildDots call sees 4 here.
     */
    private int pinLength = 4;
    /**
     * Count of filled dots, kept within 0..pinLength so that a rebuild can restore it.
     */
    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        buildDots();
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
        // Clamp before rebuilding: shrinking the length to 3 while 4 dots are filled leaves 3
        // filled.
        filled = Math.min(filled, pinLength);
        buildDots();
    }

    /** Fills the first {@code length} dots. */
    void updateDot(int length) {
        // Clamped to 0..pinLength: with 4 dots, updateDot(6) fills all 4 and updateDot(-1) fills
        // none.
        filled = Math.max(0, Math.min(pinLength, length));
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i < filled ? FILLED : EMPTY);
        }
    }

    /**
     * Each dot gets its own GradientDrawable background, which updateDot casts back in order to
     * recolour it.
     */
    private void buildDots() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Scaled by density: at density 2.0, a dot is 28 px with 16 px margins on each side, so it
        // takes 60 px across.
        int size = (int) (14 * density);
        int margin = (int) (8 * density);
        for (int i = 0; i < pinLength; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        updateDot(filled);
    }
}
