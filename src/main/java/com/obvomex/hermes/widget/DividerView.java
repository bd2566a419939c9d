/*
 * Draws a single dashed line through the middle of the view, either horizontal or vertical. The
 * constructor reads dash length, gap, thickness, color and orientation from the DividerView
 * styleable and bakes them into one Paint, which onDraw uses.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obvomex.hermes.R;

/**
 * 虚线
 */
public class DividerView extends View {

    /**
     * Compared with the orientation attribute; onDraw draws vertically for any value other than 0.
     */
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private int orientation;
    private Paint mPaint;


    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = null;
        // Pixel defaults used when an attribute is absent: a 5px dash, a 5px gap, a 3px stroke and
        // black.
        int dashGap = 5;
        int dashLength = 5;
        int dashThickness = 3;
        int color = Color.BLACK;
        try {
            ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
            // Indices 0 to 4 follow the order of the attributes in the styleable array.
            dashLength = ta.getDimensionPixelSize(0, dashLength);
            dashGap = ta.getDimensionPixelSize(1, dashGap);
            dashThickness = ta.getDimensionPixelSize(2, dashThickness);
            color = ta.getColor(3, color);
            orientation = ta.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // One dash followed by one gap, repeated along the line from offset 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    public void setBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The line runs the full width at half the height; for example, a 10px-tall view draws
            // it at y 5.
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }

}
