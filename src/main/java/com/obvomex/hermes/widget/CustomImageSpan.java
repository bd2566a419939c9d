/*
 * ImageSpan whose draw centres the drawable vertically on the text line, instead of placing it by
 * the alignment given to the constructor.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

public class CustomImageSpan extends ImageSpan {


    public CustomImageSpan(Drawable d) {
        super(d);
    }

    public CustomImageSpan(Context context, Bitmap b) {
        super(context, b, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 将图片中心与文字中心对齐
        int center = (y + y + fm.descent + fm.ascent) / 2;
        int drawableHalfHeight = (d.getBounds().bottom + d.getBounds().top) / 2;
        int transY = center - drawableHalfHeight;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

}
