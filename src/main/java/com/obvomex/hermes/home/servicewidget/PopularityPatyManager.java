/*
 * Layout manager whose smooth scroll centers the target item, as CenterLayoutManager does, and
 * runs at a pace the caller sets through setSpeedPerPixel.
 */
package com.obvomex.hermes.home.servicewidget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class PopularityPatyManager extends LinearLayoutManager {
    boolean looperEnable = true;
    /**
     * LinearSmoothScroller reads this as milliseconds per pixel when it times a scroll, so a
     * larger value scrolls more slowly. At 25, a 100-pixel scroll takes about 2500 ms.
     */
    private float speedPerPixel = 25f;

    public void setSpeedPerPixel(float speedPerPixel) {
        this.speedPerPixel = speedPerPixel;
    }

    public PopularityPatyManager(Context context) {
        super(context);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new PopularitySmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * The class is not static, so each new scroller reads the manager's current speedPerPixel and
     * gets its direction from the manager's computeScrollVectorForPosition.
     */
    private class PopularitySmoothScroller extends LinearSmoothScroller {

        PopularitySmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return PopularityPatyManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box center minus view center, so the target ends up in the middle of the visible
            // area.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return speedPerPixel;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
