/*
 * Draws a row of stars, each painted first in the background colour and then in the fill colour,
 * clipped to the part of the rating that falls on that star. Every rating change goes through
 * setRating, which clamps the value and snaps it down to the step size. Touches call setRating
 * too, unless the bar is an indicator or is disabled. onMeasure sizes the view as numberOfStars
 * squares of starSize plus padding. onDraw reuses one Path, rebuilding it for each star.
 */
package com.obvoria.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five-pointed stars filled up to the rating (hotel star ratings). As an indicator it
 * only shows the rating; otherwise a touch sets it, in steps of the step size.
 */
public class SimpleRatingBar extends View {

    private int numberOfStars = 5;
    private float rating;
    private float stepSize = 1f;
    private float starSize;
    private boolean indicator;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = 20 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        backgroundPaint.setColor(Color.LTGRAY);
    }

    public void setNumberOfStars(int numberOfStars) {
        this.numberOfStars = Math.max(1, numberOfStars);
        // Re-clamps the current rating to the new count; for example, a rating of 5 becomes 3 when
        // the count drops to 3.
        setRating(rating);
        requestLayout();
    }

    /** Rating in stars, rounded down to the step size and kept within 0..numberOfStars. */
    public void setRating(float rating) {
        float value = Math.max(0f, Math.min(numberOfStars, rating));
        // Worked example: with step 0.5, 3.7 / 0.5 = 7.4, which floors to 7 and gives 3.5. The
        // small epsilon keeps a float quotient such as 2.9999998 from flooring to 2. A step of
        // zero or less leaves the value unsnapped.
        if (stepSize > 0) value = (float) Math.floor(value / stepSize + 1e-4f) * stepSize;
        this.rating = value;
        invalidate();
    }

    public void setStepSize(float stepSize) {
        // The current rating is not re-snapped here; the new step applies from the next setRating
        // call.
        this.stepSize = stepSize;
    }

    /** Star size in pixels. */
    public void setStarSize(float starSize) {
        this.starSize = starSize;
        requestLayout();
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStarBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (starSize * numberOfStars) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars shrink to fit a view shorter than starSize, but their horizontal spacing stays at
        // starSize.
        float size = Math.min(starSize, (getHeight() - getPaddingTop() - getPaddingBottom()));
        if (size <= 0) return;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * starSize;
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(star, backgroundPaint);
            // This is the fraction of star i that is filled; for example, rating 2.5 at i = 2
            // gives 0.5, so the left half is clipped in.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                // Save and restore keep this clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f, cy = top + size / 2f;
        float outer = size / 2f, inner = outer * 0.4f;
        // Ten points 36 degrees apart, starting at the top (-90 degrees), alternate between the
        // outer and inner radius to form the five-pointed outline.
        for (int p = 0; p < 10; p++) {
            double angle = Math.toRadians(-90 + p * 36);
            float r = (p % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Adding one step lets a touch anywhere on a star count that star. With starSize 60,
            // step 1 and no padding, x = 130 gives 2.17 + 1 = 3.17, which snaps to 3.
            setRating((event.getX() - getPaddingLeft()) / starSize + (stepSize > 0 ? stepSize : 0));
            return true;
        }
        // ACTION_UP is consumed so the gesture stays with this view; other actions go to the
        // default handling.
        return event.getAction() == MotionEvent.ACTION_UP || super.onTouchEvent(event);
    }
}
