/*
 * Draws a six-slot OTP field. init limits input to six characters from the number keyboard and
 * hides the cursor and background. onDraw splits the inner width into six underlined slots with
 * five gaps and paints each entered character centred above its slot.
 */
package com.obvoria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit OTP field: digits only, at most six, each drawn centred over its own underline slot.
 */
public class OtpEditTextLen6 extends AppCompatEditText {

    private static final int LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpEditTextLen6(Context context) {
        super(context);
        init();
    }

    public OtpEditTextLen6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpEditTextLen6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops any character past the sixth, so onDraw never needs more than
        // six slots.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.GRAY);
        digitPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The slots replace the normal text drawing.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) return;
        // Each gap is a thirtieth of the width. With 600 px available, gap is 20 and slot is (600
        // - 100) / 6 ≈ 83.3, so six slots and five gaps fill exactly 600.
        float gap = available / (LENGTH * 5f);
        float slot = (available - gap * (LENGTH - 1)) / LENGTH;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        digitPaint.setTextSize(getTextSize());
        digitPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * (slot + gap);
            canvas.drawLine(left, bottom, left + slot, bottom, linePaint);
            if (i < text.length()) {
                // The baseline sits four line widths above the underline. At density 2 the stroke
                // is 4 px, so digits sit 16 px above it.
                canvas.drawText(text, i, i + 1, left + slot / 2f, bottom - linePaint.getStrokeWidth() * 4, digitPaint);
            }
        }
    }
}
