// Stand-in for Transferee's ProgressPieIndicator (not served): a round progress spinner in the middle of a loading page.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

/**
 * An indeterminate platform ProgressBar stands in for the pie here, unlike Transferee, whose pie
 * fills with the loading percentage.
 */
public class ProgressPieIndicator implements IProgressIndicator {
    private final SparseArray<ProgressBar> progressBars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout parent) {
        ProgressBar bar = new ProgressBar(parent.getContext());
        bar.setVisibility(View.GONE);
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressBars.put(position, bar);
    }

    @Override
    public void onStart(int position) {
        ProgressBar bar = progressBars.get(position);
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = progressBars.get(position);
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
