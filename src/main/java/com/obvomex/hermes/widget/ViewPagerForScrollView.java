/*
 * ViewPager whose height follows the registered view of the current page: selecting a page, or
 * registering the current one, requests layout. Measuring then gives that view an unbounded height
 * and fixes the pager to exactly the height it reports.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a ScrollView: it takes the height of the page on show, which each page registers
 * through setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {
    /**
     * Registered views by position; registering the same position again replaces the view.
     */
    private final Map<Integer, View> mChildren = new HashMap<>();
    private int mCurrentPosition;

    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        mChildren.put(position, view);
        if (position == mCurrentPosition) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildren.get(mCurrentPosition);
        // Without a registered view for the current page the parent's spec is kept unchanged.
        if (child != null) {
            // The width spec is passed through; the height is unbounded so the page reports its
            // full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
