/*
 * Draws a row of five-pointed stars, filled in the highlight color up to the selected count and
 * gray after it, and turns touches into a selection. setSelectedNumber keeps the count within
 * 0..total and touches keep it within 1..total; only changes made by touch notify the listener.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

/**
 * Row of stars; a tap or drag selects 1..total stars.
 */
public class CustomRatingBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mTotal = 5;
    private int mSelected;
    private final int mStarSize = DisplayUtils.dp2px(24);
    private final int mSpace = DisplayUtils.dp2px(10);
    private final int mOnColor;
    private OnStarChangeListener mListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.color_f19722);
    }

    public void setStartTotalNumber(int total) {
        // At least one star, so measuring and drawing always have a slot; changing the count
        // changes the width, hence requestLayout.
        mTotal = Math.max(total, 1);
        requestLayout();
        invalidate();
    }

    public void setSelectedNumber(int selected) {
        // Clamped, e.g. 7 with 5 stars gives 5 and -1 gives 0; no listener call.
        mSelected = Math.max(0, Math.min(selected, mTotal));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them; e.g. 5 stars of 24dp with 10dp gaps need 160dp before
        // padding.
        int w = getPaddingLeft() + getPaddingRight() + mTotal * mStarSize + (mTotal - 1) * mSpace;
        int h = getPaddingTop() + getPaddingBottom() + mStarSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = mStarSize / 2f;
        for (int i = 0; i < mTotal; i++) {
            float cx = getPaddingLeft() + i * (mStarSize + mSpace) + r;
            float cy = getPaddingTop() + r;
            mStar.reset();
            // Ten vertices 36 degrees apart, starting at the top and alternating the full radius
            // with 0.4 of it, trace the star outline.
            for (int k = 0; k < 10; k++) {
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) mStar.moveTo(x, y);
                else mStar.lineTo(x, y);
            }
            mStar.close();
            mPaint.setColor(i < mSelected ? mOnColor : Color.parseColor("#DDDDDD"));
            canvas.drawPath(mStar, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Slot index from the x position, counting each star together with its following gap;
            // e.g. at 1dp per px, x 70 past the left padding gives 70/34 = 2, so 3 stars. A touch
            // in a gap counts as the star to its left.
            int n = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mSpace)) + 1;
            // Touches left or right of the row select the first or last star, so a touch never
            // sets the rating to zero.
            n = Math.max(1, Math.min(n, mTotal));
            if (n != mSelected) {
                mSelected = n;
                invalidate();
                if (mListener != null) {
                    // Both arguments carry the same whole-star count.
                    mListener.OnStarChanged(n, n);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int markNum);
    }
}
