/*
 * Vertical LinearLayoutManager whose smooth scrolls move slowly, so the auto-polling list glides
 * from row to row.
 */
package com.obvomex.hermes.widget.autopoll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical layout manager whose smooth scrolls run slowly, for the auto-polling message list.
 */
public class AutoPollLinearLayoutManager extends LinearLayoutManager {

    public AutoPollLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel at 300 per inch: at 480 dpi that is 0.625 ms per pixel,
                // so a 200 px row takes about 125 ms.
                return 300f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
