/*
 * Shows one dot per item of a banner's data and darkens the dot of the current page.
 * bindDataAndView sets the count, resets the selection to the first dot and registers a page
 * listener on the banner that moves the selection and redraws; measuring and drawing use the same
 * row width.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.buding.common.util.DisplayUtils;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Small dots under a goods image banner; the dot of the current page is dark.
 */
public class GoodsDotIndictor extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius = DisplayUtils.dp2px(2.5f);
    private final int mGap = DisplayUtils.dp2px(6);
    private int mCount;
    private int mSelected;

    public GoodsDotIndictor(Context context) {
        this(context, null);
    }

    public GoodsDotIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDataAndView(List dataList, Banner banner) {
        // A null list means no dots and zero content width.
        mCount = dataList == null ? 0 : dataList.size();
        mSelected = 0;
        requestLayout();
        invalidate();
        if (banner != null) {
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The banner's position is used as the dot index as is.
                    mSelected = position;
                    invalidate();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots and gaps; e.g. 3 dots of radius 3px with 6px gaps need 3*6 + 2*6 = 30px, and zero
        // dots give 0 instead of a negative width.
        int w = mCount == 0 ? 0 : mCount * 2 * mRadius + (mCount - 1) * mGap;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * mRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int total = mCount == 0 ? 0 : mCount * 2 * mRadius + (mCount - 1) * mGap;
        // Centers the row in the view's width and starts at the first dot's center.
        float x = (getWidth() - total) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelected ? Color.parseColor("#333333") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x + i * (2 * mRadius + mGap), y, mRadius, mPaint);
        }
    }
}
