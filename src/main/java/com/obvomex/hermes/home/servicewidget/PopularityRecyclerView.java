/*
 * RecyclerView that changes how it shares touches with its parent. It intercepts a gesture only
 * after a horizontal move of at least 30 pixels from the down point. It stops reporting touch
 * events as consumed once a drag turns mostly vertical. Both checks compare raw screen coordinates
 * against values saved on ACTION_DOWN.
 */
package com.obvomex.hermes.home.servicewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class PopularityRecyclerView extends RecyclerView {

    private int mTouchSlop;
    private int mDownX;
    private int mDownY;

    public PopularityRecyclerView(Context context) {
        super(context);
    }

    public PopularityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopularityRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so the list still scrolls on every event, and the checks below change
        // only the value returned.
        boolean consume = super.onTouchEvent(event);

        int x = 0;
        int y = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remember location of down touch
                mDownY = (int) event.getRawY();
                mDownX = (int) event.getRawX();
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                y = (int) event.getRawY();
                x = (int) event.getRawX();
                // A drag of more than 700 pixels vertically that stays within 100 pixels
                // horizontally is reported as not consumed.
                if (Math.abs(mDownY - y) > 700 && Math.abs(mDownX - x) < 100) {
                    return false;
                }
                break;

            default:
                break;
        }

        return consume;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //先交给RecyclerView自身的拦截判断
        boolean consume = super.onInterceptTouchEvent(event);
        int x = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getRawX();
                // ACTION_DOWN is never intercepted, so children still get taps. super has already
                // seen the event, so the RecyclerView's own gesture state stays current.
                return false;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getRawX();
                if (Math.abs(mDownX - x) < 30) {

                    return false;

                }
                break;
            case MotionEvent.ACTION_UP:

                return false;

            default:
                break;
        }
        return consume;
    }
}
