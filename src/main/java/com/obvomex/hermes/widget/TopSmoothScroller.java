/*
 * A LinearSmoothScroller that snaps the target to the start on both axes. The box it fits into is
 * shrunk by viewStartOffset at the start and viewEndOffset at the end.
 */
package com.obvomex.hermes.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    private int viewStartOffset;
    private int viewEndOffset;

    public TopSmoothScroller(Context context, int viewStartOffset, int viewEndOffset) {
        super(context);
        this.viewStartOffset = viewStartOffset;
        this.viewEndOffset = viewEndOffset;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // With SNAP_TO_START, super returns boxStart minus viewStart. With boxStart 0 and offset
        // 100, a view at 300 scrolls by -200 and lands at 100.
        boxStart = boxStart + viewStartOffset;
        boxEnd = boxEnd - viewEndOffset;
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
    }
}
