/*
 * A SwipeRecyclerView whose one change is how it handles disallow-intercept requests from
 * children. The override never calls super, so the request is neither recorded here nor passed up
 * the hierarchy, and ancestor ViewGroups keep intercepting too.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SmoothChangeRecyclerView extends SwipeRecyclerView {
    public SmoothChangeRecyclerView(Context context) {
        super(context);
    }

    public SmoothChangeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothChangeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Ignored so that children can never stop this view from intercepting touches
    }
}
