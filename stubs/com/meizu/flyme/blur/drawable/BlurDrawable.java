/*
 * Stand-in for Meizu's BlurDrawable, whose blur the phone's own system draws. It does no blur: it
 * fills its bounds with the colour filter's colour at its alpha, so that the tint over the
 * wallpaper shows.
 */
package com.meizu.flyme.blur.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class BlurDrawable extends Drawable {

    private final Paint paint = new Paint();
    private int color;
    private int alpha = 255;

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /** The system's blur strength; this stand-in draws no blur. */
    public void setBlurLevel(float level) {
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
