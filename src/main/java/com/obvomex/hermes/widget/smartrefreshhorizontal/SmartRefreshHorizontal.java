/*
 * Measures and lays out the base refresh layout in a box with width and height swapped. It then
 * centres the non-content children, re-lays the content in the unswapped box turned by +90
 * degrees, and turns the whole view by -90 degrees. The scroll boundary decider checks horizontal
 * scrollability across the content tree, so refresh and load more begin only at the list's left
 * and right ends.
 */
package com.obvomex.hermes.widget.smartrefreshhorizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * SmartRefreshLayout turned on its side: the layout is laid out with width and height swapped and
 * rotated -90 degrees, and its content is turned back, so that the header shows at the left and the
 * footer (load more) at the right of a horizontal list.
 */
public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Refresh may begin only when nothing in the content can scroll further left
                // (direction -1); load more works the same way to the right.
                return !canScrollHorizontally(content, -1);
            }

            @Override
            public boolean canLoadMore(View content) {
                return !canScrollHorizontally(content, 1);
            }
        });
    }

    /**
     * True if the view or any visible descendant can scroll that way, so a list wrapped in other
     * layouts still counts; INVISIBLE and GONE children are skipped.
     */
    private static boolean canScrollHorizontally(View view, int direction) {
        if (view.canScrollHorizontally(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollHorizontally(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View content() {
        // Null-checked, so measure and layout also run before any content is set.
        return mRefreshContent == null ? null : mRefreshContent.getView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        // Without an exact height, e.g. wrap_content, the height comes from measuring the content
        // at full width: a content 300 px tall makes this view 300 px tall.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        // The base layout gets the height as its width and the width as its height, because it
        // ends up turned on its side.
        super.onMeasure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        // The parent is told the unswapped size, which is the box seen on screen.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        // The base layout works in a box as wide as this view is tall, e.g. a 1080x400 view lays
        // out in 400x1080.
        super.onLayout(changed, l, t, l + height, t + width);
        // Moves that box's children so its centre matches this view's centre, which is the
        // rotation pivot: for 1080x400, dx is 340 and dy is -340.
        int dx = (width - height) / 2, dy = (height - width) / 2;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content) {
                child.offsetLeftAndRight(dx);
                child.offsetTopAndBottom(dy);
            }
        }
        // The content gets the unswapped box at the origin and a +90 turn, which the -90 turn of
        // the whole view cancels, so it shows upright.
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            content.layout(0, 0, width, height);
            content.setRotation(90);
        }
        // A -90 turn maps the base layout's top edge to the left, so what the base treats as a
        // downward pull is a rightward drag on screen.
        setRotation(-90);
    }
}
