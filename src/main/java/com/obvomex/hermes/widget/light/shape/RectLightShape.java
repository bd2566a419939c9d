/*
 * Punches a hole in the mask by drawing a CLEAR-mode rectangle, which turns the covered mask
 * pixels transparent so the view beneath shows through.
 */
package com.obvomex.hermes.widget.light.shape;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Clears a rectangle of the mask over the highlighted view, grown by dx/dy and softened by
 * blurRadius.
 */
public class RectLightShape {
    private final float mDx;
    private final float mDy;
    private final float mBlurRadius;

    public RectLightShape(float dx, float dy, float blurRadius) {
        mDx = dx;
        mDy = dy;
        mBlurRadius = blurRadius;
    }

    public void shape(Canvas canvas, RectF rect) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // A radius of zero or less leaves the edges hard; a positive radius feathers them with a
        // SOLID blur.
        if (mBlurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(mBlurRadius, BlurMaskFilter.Blur.SOLID));
        }
        // Grows the rect on every side, e.g. left 100 and right 200 with dx 8 become 92 and 208.
        canvas.drawRect(rect.left - mDx, rect.top - mDy, rect.right + mDx, rect.bottom + mDy, paint);
    }
}
