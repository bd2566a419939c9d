/*
 * Extends ViewPager with debug logging only: dispatchTouchEvent, onTouchEvent and
 * onInterceptTouchEvent each log and then return the ViewPager result unchanged, so paging behaves
 * as in the base class.
 */
package com.obvomex.hermes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public class HomeVerticalViewPager extends ViewPager {
    private static final String TAG = HomeVerticalViewPager.class.getSimpleName();
    /**
     * Starts at 15 and is replaced by the platform's scaled touch slop only through the
     * two-argument constructor; the one-argument constructor keeps 15.
     */
    private int touchSlop = 15;

    public HomeVerticalViewPager(Context context) {
        super(context);
    }

    public HomeVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        Log.d(TAG, "HomeVerticalViewPager: ");
    }

    public void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each case only logs; the horizontal branch under MOVE has empty bodies, so no case
        // changes what is returned.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "dispatchTouchEvent: " +  ev.getRawX() + " " +  ev.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - 0;
                float dx = ev.getRawX() - 0;
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        //左滑动
                    } else if (dx > 0) {
                        //右滑动
                    }
                }
                Log.d(TAG, "dispatchTouchEvent: " +  ev.getRawX() + " " +  ev.getRawY());
                break;

            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;

        }
        Log.d(TAG, "dispatchTouchEvent: ");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onTouchEvent: ");
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onInterceptTouchEvent: ");
        return super.onInterceptTouchEvent(ev);
    }
}
