/*
 * A letter avatar: ShapeDrawable fills the shape with the given colour, then draw() centres the
 * text on top in bold white, sized to half of the shorter side. The builder fixes the shape before
 * the text and colour are given.
 */
package com.obvoria.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A solid shape (square unless round() is chosen) with centred text, for letter avatars:
 * {@code TextDrawable.builder().round().build("A", color)}.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private TextDrawable(Shape shape, String text, int color) {
        super(shape);
        // Null text becomes an empty string, so drawText never receives null.
        this.text = text == null ? "" : text;
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int size = Math.min(bounds.width(), bounds.height());
        // Recomputed on every draw so it follows changes to the bounds; bounds of 100x80 give size
        // 80 and a text size of 40.
        textPaint.setTextSize(size / 2f);
        // Ascent is negative, so this moves the baseline down to centre the glyphs: with centerY
        // 40, ascent -37 and descent 10, y = 40 + 13.5 = 53.5.
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }

    /** The shape step: round() for a circle. */
    public interface IShapeBuilder {
        IBuilder round();
    }

    /** The final step: text and colour. */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    private static class Builder implements IShapeBuilder, IBuilder {
        /**
         * The default shape; builder() exposes only round(), so callers reach build() only after
         * round() has replaced it with an oval.
         */
        private Shape shape = new RectShape();

        @Override
        public IBuilder round() {
            shape = new OvalShape();
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(shape, text, color);
        }
    }
}
