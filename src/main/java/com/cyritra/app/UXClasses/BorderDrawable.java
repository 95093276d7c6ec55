/*
 * Draws an optional background drawable stretched to its own bounds, then strokes a 2-pixel gray
 * rectangle over those bounds. Alpha and color filter reach only the border paint, not the
 * background.
 */
package com.cyritra.app.UXClasses;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws a background drawable with a thin border around it.
 */
public class BorderDrawable extends Drawable {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable background;

    public BorderDrawable() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.GRAY);
    }

    public void setBackground(Drawable background) {
        this.background = background;
        // Redraws so the new background shows at once.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(getBounds());
            background.draw(canvas);
        }
        // Drawn last so the border sits on top. The stroke is centered on the bounds' edge, so
        // half its width falls outside them.
        canvas.drawRect(getBounds(), borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the background may be absent or see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
